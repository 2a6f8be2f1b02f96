/*
 * Finds country rows by exact country name, the only condition offered.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebCountry (table smeb_country).
 */
public class SmebCountryExample extends BaseExample<SmebCountryExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Exact match only; a null name throws a RuntimeException from addCriterion.
         */
        public Criteria andCountryEqualTo(String value) {
            addCriterion("country =", value, "country");
            return this;
        }
    }
}
