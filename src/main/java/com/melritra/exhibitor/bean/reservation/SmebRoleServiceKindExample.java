/*
 * Criteria for the role-to-service-kind link table; andServiceKindIdEqualTo selects the rows of
 * one service kind, which give the roles linked to that kind.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebRoleServiceKind (table smeb_role_service_kind).
 */
public class SmebRoleServiceKindExample extends BaseExample<SmebRoleServiceKindExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andServiceKindIdEqualTo(Integer value) {
            addCriterion("service_kind_id =", value, "serviceKindId");
            return this;
        }
    }
}
