/*
 * Builds query conditions on smeb_small_exhibitor_express by a business name pattern and by
 * exhibitor unique id, either one value or a list.
 */
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebSmallExhibitorExpress (table smeb_small_exhibitor_express).
 */
public class SmebSmallExhibitorExpressExample extends BaseExample<SmebSmallExhibitorExpressExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        /**
         * The column here is business_name, where several other tables use com_full_name, and the
         * pattern needs caller-supplied % wildcards.
         */
        public Criteria andBusinessNameLike(String value) {
            addCriterion("business_name like", value, "businessName");
            return this;
        }

        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        /**
         * Passes the whole list as one in condition.
         */
        public Criteria andExhibitorUniqueIdIn(List<String> values) {
            addCriterion("exhibitor_unique_id in", values, "exhibitorUniqueId");
            return this;
        }
    }
}
