/*
 * Filters exhibitor-role link rows by exhibitor id only.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebExhibitorInfoRole (table smeb_exhibitor_info_role).
 */
public class SmebExhibitorInfoRoleExample extends BaseExample<SmebExhibitorInfoRoleExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * For example, 12 adds one single-value Criterion, and null throws "Value for
         * exhibitorInfoId cannot be null".
         */
        public Criteria andExhibitorInfoIdEqualTo(Integer value) {
            addCriterion("exhibitor_info_id =", value, "exhibitorInfoId");
            return this;
        }
    }
}
