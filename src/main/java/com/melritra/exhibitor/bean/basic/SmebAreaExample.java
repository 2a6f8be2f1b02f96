/*
 * Filters area rows by parent id and exact area name, AND-ed within one group.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebArea (table smeb_area).
 */
public class SmebAreaExample extends BaseExample<SmebAreaExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Compares the pid column; passing null throws a RuntimeException from addCriterion.
         */
        public Criteria andPidEqualTo(Integer value) {
            addCriterion("pid =", value, "pid");
            return this;
        }

        public Criteria andAreaEqualTo(String value) {
            addCriterion("area =", value, "area");
            return this;
        }
    }
}
