/*
 * Finds province rows by exact province name.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebProvince (table smeb_province).
 */
public class SmebProvinceExample extends BaseExample<SmebProvinceExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * A null name throws from addCriterion instead of adding a condition.
         */
        public Criteria andProvinceEqualTo(String value) {
            addCriterion("province =", value, "province");
            return this;
        }
    }
}
