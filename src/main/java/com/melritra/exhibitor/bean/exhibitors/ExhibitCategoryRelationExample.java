/*
 * Filters exhibit-to-category link rows by exhibit id or category id, each given as one value or a
 * list.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for ExhibitCategoryRelation (table exhibit_category_relation).
 */
public class ExhibitCategoryRelationExample extends BaseExample<ExhibitCategoryRelationExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andExhibitIdEqualTo(Integer value) {
            addCriterion("exhibit_id =", value, "exhibitId");
            return this;
        }

        /**
         * Loads the links for several exhibits in one query; an empty list is kept, since only
         * null is rejected.
         */
        public Criteria andExhibitIdIn(List<Integer> values) {
            addCriterion("exhibit_id in", values, "exhibitId");
            return this;
        }

        /**
         * With andExhibitIdEqualTo in one group, this checks whether one exhibit is linked to one
         * category.
         */
        public Criteria andExhibitCategoryIdEqualTo(Integer value) {
            addCriterion("exhibit_category_id =", value, "exhibitCategoryId");
            return this;
        }

        public Criteria andExhibitCategoryIdIn(List<Integer> values) {
            addCriterion("exhibit_category_id in", values, "exhibitCategoryId");
            return this;
        }
    }
}
