/*
 * Builds query conditions on smeb_exhibitor_info_invitation by its own row ids or by exhibitor
 * unique id, either one value or a list.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebExhibitorInfoInvitation (table smeb_exhibitor_info_invitation).
 */
public class SmebExhibitorInfoInvitationExample extends BaseExample<SmebExhibitorInfoInvitationExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        /**
         * Filters on this table's own id column, not on any exhibitor key.
         */
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }

        /**
         * The whole list goes into one in condition, so duplicate values in it do not multiply the
         * matched rows.
         */
        public Criteria andUniqueIdIn(List<String> values) {
            addCriterion("unique_id in", values, "uniqueId");
            return this;
        }
    }
}
