/*
 * Filters role-permission link rows by a single role id or a list of role ids.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebRoleAuth (table smeb_role_auth).
 */
public class SmebRoleAuthExample extends BaseExample<SmebRoleAuthExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andRoleIdEqualTo(Integer value) {
            addCriterion("role_id =", value, "roleId");
            return this;
        }

        /**
         * Stores the list whole, e.g. [1, 2] gives "role_id in" for both roles; an empty list is
         * kept and null throws.
         */
        public Criteria andRoleIdIn(List<Integer> values) {
            addCriterion("role_id in", values, "roleId");
            return this;
        }
    }
}
