/*
 * Builds equality conditions on smeb_exhibit_application_industry by parent id and by status.
 */
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebExhibitApplicationIndustry (table smeb_exhibit_application_industry).
 */
public class SmebExhibitApplicationIndustryExample extends BaseExample<SmebExhibitApplicationIndustryExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        /**
         * There is no is-null method, and an SQL equality never matches NULL, so rows with no
         * parent id cannot be selected through this Criteria.
         */
        public Criteria andParentIdEqualTo(Integer value) {
            addCriterion("parent_id =", value, "parentId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
