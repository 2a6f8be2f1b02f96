/*
 * Builds WHERE conditions for smeb_file queries: a caller gets a Criteria from the base example,
 * chains checks on enable and id, then hands the example to a mapper.
 */
package com.melritra.exhibitor.bean.file;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebFile (table smeb_file).
 */
public class SmebFileExample extends BaseExample<SmebFileExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        // Returns the subclass Criteria so that the base example holds the type that has these
        // column methods.
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andEnableEqualTo(Integer value) {
            addCriterion("enable =", value, "enable");
            return this;
        }

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }
    }
}
