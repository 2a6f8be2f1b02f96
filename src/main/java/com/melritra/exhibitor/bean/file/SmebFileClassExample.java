/*
 * Builds equality conditions on smeb_file_class by id and by the Integer enable code.
 */
package com.melritra.exhibitor.bean.file;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebFileClass (table smeb_file_class).
 */
public class SmebFileClassExample extends BaseExample<SmebFileClassExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        /**
         * Combined with andIdEqualTo, this selects one class only if it carries the given enable
         * value; otherwise nothing is returned.
         */
        public Criteria andEnableEqualTo(Integer value) {
            addCriterion("enable =", value, "enable");
            return this;
        }
    }
}
