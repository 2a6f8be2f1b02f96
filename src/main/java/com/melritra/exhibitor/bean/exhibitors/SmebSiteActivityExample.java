/*
 * Builds query conditions on smeb_site_activity by the Integer exhibitor id.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebSiteActivity (table smeb_site_activity).
 */
public class SmebSiteActivityExample extends BaseExample<SmebSiteActivityExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        /**
         * Takes the numeric exhibitor id, not the string unique id that most other tables here
         * use.
         */
        public Criteria andExhibitorIdEqualTo(Integer value) {
            addCriterion("exhibitor_id =", value, "exhibitorId");
            return this;
        }
    }
}
