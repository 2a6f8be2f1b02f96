/*
 * Builds equality conditions on smeb_invitation by exhibitor unique id, by the
 * exhibitor_info_invitation_id column and by brand name.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebInvitation (table smeb_invitation).
 */
public class SmebInvitationExample extends BaseExample<SmebInvitationExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }

        public Criteria andExhibitorInfoInvitationIdEqualTo(Integer value) {
            addCriterion("exhibitor_info_invitation_id =", value, "exhibitorInfoInvitationId");
            return this;
        }

        /**
         * This is an exact equality, not a like pattern, so a partial brand name finds nothing.
         */
        public Criteria andBrandNameEqualTo(String value) {
            addCriterion("brand_name =", value, "brandName");
            return this;
        }
    }
}
