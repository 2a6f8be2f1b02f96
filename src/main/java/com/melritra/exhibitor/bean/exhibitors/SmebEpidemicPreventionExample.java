/*
 * Builds query conditions on smeb_epidemic_prevention by exhibitor unique id, either one value or
 * a list. This table's column is unique_id, while the per-person table uses exhibitor_unique_id.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebEpidemicPrevention (table smeb_epidemic_prevention).
 */
public class SmebEpidemicPreventionExample extends BaseExample<SmebEpidemicPreventionExample.Criteria> {

    /**
     * Hook for BaseExample, so the criteria it creates are this subclass with the column methods
     * below.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }

        public Criteria andUniqueIdIn(List<String> values) {
            addCriterion("unique_id in", values, "uniqueId");
            return this;
        }
    }
}
