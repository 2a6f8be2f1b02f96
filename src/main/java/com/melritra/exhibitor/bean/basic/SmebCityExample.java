/*
 * Filters city rows by province id and exact city name.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebCity (table smeb_city).
 */
public class SmebCityExample extends BaseExample<SmebCityExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Selects one province's cities, e.g. pid 5 adds "pid =" with 5; null throws.
         */
        public Criteria andPidEqualTo(Integer value) {
            addCriterion("pid =", value, "pid");
            return this;
        }

        public Criteria andCityEqualTo(String value) {
            addCriterion("city =", value, "city");
            return this;
        }
    }
}
