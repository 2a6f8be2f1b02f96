/*
 * Filters permission rows by status, enable, menu flag and a set of ids; each call adds one
 * condition to the current group.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebAuth (table smeb_auth).
 */
public class SmebAuthExample extends BaseExample<SmebAuthExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andEnableEqualTo(Integer value) {
            addCriterion("enable =", value, "enable");
            return this;
        }

        /**
         * Stores the whole list as one Criterion value, so isListValue is true, e.g. [3, 7]
         * becomes "id in" with that list; a null list throws.
         */
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * The column is is_menu, while the error text uses the property name isMenu.
         */
        public Criteria andIsMenuEqualTo(Integer value) {
            addCriterion("is_menu =", value, "isMenu");
            return this;
        }
    }
}
