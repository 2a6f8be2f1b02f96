/*
 * Builds query conditions on payment rows by id, order number, exhibitor, status and invoicing
 * state. Each method adds one condition via addCriterion, naming the SQL column and operator, the
 * value and the bean property. It returns the same Criteria for chaining.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

public class SmebShipmentPaymentLogExample extends BaseExample<SmebShipmentPaymentLogExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andOpenInvoiceEqualTo(Integer value) {
            addCriterion("open_invoice =", value, "openInvoice");
            return this;
        }

        /**
         * Matches payments on any of the given order numbers, so one query covers several orders;
         * pair it with andStatusEqualTo to keep a single status.
         */
        public Criteria andOrderNoIn(List<String> values) {
            addCriterion("order_no in", values, "orderNo");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }

        public Criteria andUniqueIdIn(List<String> values) {
            addCriterion("unique_id in", values, "uniqueId");
            return this;
        }
    }
}
