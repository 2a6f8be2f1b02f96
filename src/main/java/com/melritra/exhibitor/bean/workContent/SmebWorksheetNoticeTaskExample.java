/*
 * Matches notice tasks by exhibitor and by the is_notice Integer code. Each method adds one
 * condition via addCriterion and returns the same Criteria, so both can be chained in one query.
 */
package com.melritra.exhibitor.bean.workContent;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebWorksheetNoticeTask (table smeb_worksheet_notice_task).
 */
public class SmebWorksheetNoticeTaskExample extends BaseExample<SmebWorksheetNoticeTaskExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        public Criteria andIsNoticeEqualTo(Integer value) {
            addCriterion("is_notice =", value, "isNotice");
            return this;
        }
    }
}
