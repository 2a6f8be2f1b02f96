/*
 * Criteria for smeb_service_order_temp, the exhibitor's pending service selections, matched by row
 * id, by service list entry (one or many) and by exhibitor unique id. Chaining
 * andExhibitorUniqueIdEqualTo with a service list filter limits the result to one exhibitor's
 * rows.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebServiceOrderTemp (table smeb_service_order_temp).
 */
public class SmebServiceOrderTempExample extends BaseExample<SmebServiceOrderTempExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        public Criteria andServiceListIdEqualTo(Integer value) {
            addCriterion("service_list_id =", value, "serviceListId");
            return this;
        }

        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        /**
         * The list form checks several service list entries in one query, e.g. [5, 9] matches rows
         * for entry 5 or entry 9.
         */
        public Criteria andServiceListIdIn(List<Integer> values) {
            addCriterion("service_list_id in", values, "serviceListId");
            return this;
        }
    }
}
