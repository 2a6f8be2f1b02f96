/*
 * Adds no conditions of its own, so queries built with it can use only what
 * BaseExample.BaseCriteria provides.
 */
package com.melritra.exhibitor.bean.workContent;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebWorksheetNoticeLog (table smeb_worksheet_notice_log).
 */
public class SmebWorksheetNoticeLogExample extends BaseExample<SmebWorksheetNoticeLogExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
    }
}
