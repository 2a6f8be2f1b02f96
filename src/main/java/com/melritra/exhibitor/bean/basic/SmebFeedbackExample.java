/*
 * Adds no table-specific conditions, so a group created here stays empty and isValid reports
 * false.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebFeedback (table smeb_feedback).
 */
public class SmebFeedbackExample extends BaseExample<SmebFeedbackExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
    }
}
