/*
 * Filters build-declaration records by declaration id and status.
 */
package com.melritra.exhibitor.bean.bulid;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebExhibitionBuildRecord (table smeb_exhibition_build_record).
 */
public class SmebExhibitionBuildRecordExample extends BaseExample<SmebExhibitionBuildRecordExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Paired with andStatusEqualTo in one group, this keeps only one declaration's records
         * that have the given status.
         */
        public Criteria andBuildIdEqualTo(Integer value) {
            addCriterion("build_id =", value, "buildId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
