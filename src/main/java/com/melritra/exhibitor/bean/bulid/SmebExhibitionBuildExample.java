/*
 * Filters booth-build declarations by exhibitor unique ids, by LIKE on exhibitor, company name and
 * booth number, by exact booth id, and by a list of row ids.
 */
package com.melritra.exhibitor.bean.bulid;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebExhibitionBuild (table smeb_exhibition_build).
 */
public class SmebExhibitionBuildExample extends BaseExample<SmebExhibitionBuildExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * The whole list becomes one list-valued Criterion; an empty list is kept and null throws.
         */
        public Criteria andExhibitorUniqueIdIn(List<String> values) {
            addCriterion("exhibitor_unique_id in", values, "exhibitorUniqueId");
            return this;
        }

        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        /**
         * The value is bound as passed and no % is added, so a partial match needs wildcards such
         * as "%abc%".
         */
        public Criteria andExhibitorLike(String value) {
            addCriterion("exhibitor like", value, "exhibitor");
            return this;
        }

        public Criteria andCompanyNameLike(String value) {
            addCriterion("company_name like", value, "companyName");
            return this;
        }

        public Criteria andBoothNoLike(String value) {
            addCriterion("booth_no like", value, "boothNo");
            return this;
        }

        public Criteria andBoothIdEqualTo(String value) {
            addCriterion("booth_id =", value, "boothId");
            return this;
        }

        /**
         * Chain this with the other methods in the same group to narrow a fixed id set further.
         */
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }
    }
}
