/*
 * Builds query conditions on smeb_exhibitor_info_exhibit by row ids, by the owning exhibitor info
 * id (one value or a list) and by new_flag.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebExhibitorInfoExhibit (table smeb_exhibitor_info_exhibit).
 */
public class SmebExhibitorInfoExhibitExample extends BaseExample<SmebExhibitorInfoExhibitExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andExhibitorInfoIdEqualTo(Integer value) {
            addCriterion("exhibitor_info_id =", value, "exhibitorInfoId");
            return this;
        }

        /**
         * Matches all rows for several exhibitor infos at once; andIdIn instead filters on this
         * table's own ids.
         */
        public Criteria andExhibitorInfoIdIn(List<Integer> values) {
            addCriterion("exhibitor_info_id in", values, "exhibitorInfoId");
            return this;
        }

        /**
         * The comparison is strictly greater, so with value 0 a row with new_flag 1 matches, while
         * rows with 0 or NULL do not.
         */
        public Criteria andNewFlagGreaterThan(Integer value) {
            addCriterion("new_flag >", value, "newFlag");
            return this;
        }
    }
}
