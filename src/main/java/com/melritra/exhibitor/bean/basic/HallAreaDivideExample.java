/*
 * Filters hall area rows by exact name and year.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for HallAreaDivide (table hall_area_divide).
 */
public class HallAreaDivideExample extends BaseExample<HallAreaDivideExample.Criteria> {

    /**
     * Called by the base or() and createCriteria(), so new groups have this Criteria type.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andNameEqualTo(String value) {
            addCriterion("name =", value, "name");
            return this;
        }

        public Criteria andYearEqualTo(Integer value) {
            // A null year throws "Value for year cannot be null" instead of adding a condition.
            addCriterion("year =", value, "year");
            return this;
        }
    }
}
