/*
 * Builds query conditions on work-order service lines by id, order number, type and exhibitor.
 * Each method adds one condition through addCriterion and returns the same Criteria, so conditions
 * chain.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

public class SmebShipmentOrderServiceExample extends BaseExample<SmebShipmentOrderServiceExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * Takes no value and matches lines whose order_no is null, that is, lines not yet attached
         * to a work order; combine it with andUniqueIdEqualTo to find one exhibitor's unattached
         * lines.
         */
        public Criteria andOrderNoIsNull() {
            addCriterion("order_no is null");
            return this;
        }

        public Criteria andOrderNoEqualTo(String value) {
            addCriterion("order_no =", value, "orderNo");
            return this;
        }

        public Criteria andOrderNoIn(List<String> values) {
            addCriterion("order_no in", values, "orderNo");
            return this;
        }

        public Criteria andTypeEqualTo(String value) {
            addCriterion("type =", value, "type");
            return this;
        }

        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }
    }
}
