/*
 * Builds query conditions on smeb_exhibit_list by pid, selecting either rows with no pid or rows
 * with a given one.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebExhibitList (table smeb_exhibit_list).
 */
public class SmebExhibitListExample extends BaseExample<SmebExhibitListExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andPidIsNull() {
            addCriterion("pid is null");
            return this;
        }

        /**
         * Use andPidIsNull for rows without a pid, because an SQL equality test never matches
         * NULL.
         */
        public Criteria andPidEqualTo(Integer value) {
            addCriterion("pid =", value, "pid");
            return this;
        }
    }
}
