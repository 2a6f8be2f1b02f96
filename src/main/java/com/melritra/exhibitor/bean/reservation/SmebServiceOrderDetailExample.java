/*
 * Criteria for smeb_service_order_detail, the line items of service orders. Lines can be selected
 * by service list entry, exhibitor, order, status and year, with list forms for service lists,
 * orders and statuses. Each method adds one condition to the same Criteria and returns it, so a
 * chain such as order id plus status narrows a single row set.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebServiceOrderDetail (table smeb_service_order_detail).
 */
public class SmebServiceOrderDetailExample extends BaseExample<SmebServiceOrderDetailExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andServiceListIdIn(List<Integer> values) {
            addCriterion("service_list_id in", values, "serviceListId");
            return this;
        }

        public Criteria andServiceListIdEqualTo(Integer value) {
            addCriterion("service_list_id =", value, "serviceListId");
            return this;
        }

        /**
         * The exhibitor is matched by its String unique id, not by a numeric account id.
         */
        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        public Criteria andOrderIdEqualTo(Integer value) {
            addCriterion("order_id =", value, "orderId");
            return this;
        }

        public Criteria andOrderIdIn(List<Integer> values) {
            addCriterion("order_id in", values, "orderId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * Column year is compared exactly, so 2024 matches only rows stored with that year value.
         */
        public Criteria andYearEqualTo(Integer value) {
            addCriterion("year =", value, "year");
            return this;
        }

        /**
         * The list form matches any of the given codes: [1, 2] keeps rows whose status is 1 or 2.
         */
        public Criteria andStatusIn(List<Integer> values) {
            addCriterion("status in", values, "status");
            return this;
        }
    }
}
