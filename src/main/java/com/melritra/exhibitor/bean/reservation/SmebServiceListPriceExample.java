/*
 * Criteria for smeb_service_list_price, which selects prices by service_list_id, either for one
 * service list entry or for many.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebServiceListPrice (table smeb_service_list_price).
 */
public class SmebServiceListPriceExample extends BaseExample<SmebServiceListPriceExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andServiceListIdEqualTo(Integer value) {
            addCriterion("service_list_id =", value, "serviceListId");
            return this;
        }

        /**
         * The "in" form fetches the prices of several entries at once; the caller then groups the
         * rows by serviceListId.
         */
        public Criteria andServiceListIdIn(List<Integer> values) {
            addCriterion("service_list_id in", values, "serviceListId");
            return this;
        }
    }
}
