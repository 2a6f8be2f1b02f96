/*
 * Criteria for smeb_service_list that selects rows by a list of ids, so several service list
 * entries load in one query.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebServiceList (table smeb_service_list).
 */
public class SmebServiceListExample extends BaseExample<SmebServiceListExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }
    }
}
