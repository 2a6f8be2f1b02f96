/*
 * Builds query conditions on smeb_epidemic_prevention_info by exhibitor unique id and by
 * declaration day, which together pick out one exhibitor's declarations for a given day.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebEpidemicPreventionInfo (table smeb_epidemic_prevention_info).
 */
public class SmebEpidemicPreventionInfoExample extends BaseExample<SmebEpidemicPreventionInfoExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        /**
         * This is a plain text equality, so the value must use the same zero-padded yyyy-MM-dd
         * form as the stored text; a one-digit month written without its leading zero will not
         * match.
         */
        public Criteria andDateEqualTo(String value) {
            addCriterion("date =", value, "date");
            return this;
        }
    }
}
