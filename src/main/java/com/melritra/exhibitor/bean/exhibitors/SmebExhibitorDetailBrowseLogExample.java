/*
 * Builds equality conditions on smeb_exhibitor_detail_browse_log for the two exhibitor keys and
 * for the viewer's app id and open id. Combining all four finds the log row for one exhibitor and
 * one viewer.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebExhibitorDetailBrowseLog (table smeb_exhibitor_detail_browse_log).
 */
public class SmebExhibitorDetailBrowseLogExample extends BaseExample<SmebExhibitorDetailBrowseLogExample.Criteria> {

    /**
     * Lets BaseExample create this subclass, so callers reach the column methods below.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    /**
     * Each method adds one condition and returns the same Criteria, so calls can be chained.
     */
    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        public Criteria andExhibitorBaseinfoIdEqualTo(Integer value) {
            addCriterion("exhibitor_baseinfo_id =", value, "exhibitorBaseinfoId");
            return this;
        }

        public Criteria andAppIdEqualTo(String value) {
            addCriterion("app_id =", value, "appId");
            return this;
        }

        public Criteria andOpenIdEqualTo(String value) {
            addCriterion("open_id =", value, "openId");
            return this;
        }
    }
}
