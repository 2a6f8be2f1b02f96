/*
 * Builds query conditions on work-order rows by id, order number, exhibitor, settlement status and
 * work date. Each method adds one condition via addCriterion with the column and operator, the
 * value and the property name. It returns the same Criteria for chaining.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

public class SmebShipmentOrderExample extends BaseExample<SmebShipmentOrderExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andOrderNoEqualTo(String value) {
            addCriterion("order_no =", value, "orderNo");
            return this;
        }

        public Criteria andOrderStatusEqualTo(Integer value) {
            addCriterion("order_status =", value, "orderStatus");
            return this;
        }

        /**
         * Strictly greater than the given status code; because codes are Integers, passing n - 1
         * gives the same rows as "status >= n".
         */
        public Criteria andOrderStatusGreaterThan(Integer value) {
            addCriterion("order_status >", value, "orderStatus");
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

        public Criteria andWorkDateEqualTo(String value) {
            addCriterion("work_date =", value, "workDate");
            return this;
        }
    }
}
