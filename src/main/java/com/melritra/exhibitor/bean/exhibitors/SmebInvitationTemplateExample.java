/*
 * Query holder for smeb_invitation_template. Its Criteria adds no column methods of its own, so
 * only the conditions from BaseExample.BaseCriteria are available.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebInvitationTemplate (table smeb_invitation_template).
 */
public class SmebInvitationTemplateExample extends BaseExample<SmebInvitationTemplateExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
    }
}
