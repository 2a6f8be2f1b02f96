/*
 * Filters exhibit categories by one or several application-industry ids and by status.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for ExhibitCategory (table exhibit_category).
 */
public class ExhibitCategoryExample extends BaseExample<ExhibitCategoryExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andApplicationIndustryIdEqualTo(Integer value) {
            addCriterion("application_industry_id =", value, "applicationIndustryId");
            return this;
        }

        /**
         * Stores the list whole as one list-valued Criterion, e.g. [2, 4] selects the categories
         * of both industries; null throws.
         */
        public Criteria andApplicationIndustryIdIn(List<Integer> values) {
            addCriterion("application_industry_id in", values, "applicationIndustryId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
