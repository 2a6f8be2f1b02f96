/*
 * Offers one condition, is_sms_notice equal to a given code, and returns the same Criteria for
 * chaining; the flag is an Integer code here, not a Boolean.
 */
package com.melritra.exhibitor.bean.workContent;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebWorksheet (table smeb_worksheet).
 */
public class SmebWorksheetExample extends BaseExample<SmebWorksheetExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andIsSmsNoticeEqualTo(Integer value) {
            addCriterion("is_sms_notice =", value, "isSmsNotice");
            return this;
        }
    }
}
