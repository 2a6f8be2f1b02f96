/*
 * Builds query conditions on smeb_electricbox_img: a creation-time window, exhibitor unique id
 * (one value or a list), company name and booth number patterns, an exact booth id and status.
 */
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.Date;
import java.util.List;

/**
 * MyBatis-generator criteria for SmebElectricboxImg (table smeb_electricbox_img).
 */
public class SmebElectricboxImgExample extends BaseExample<SmebElectricboxImgExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        /**
         * Together with andCreateTimeLessThan, this forms a half-open range, so consecutive
         * windows, such as one day and then the next, never count a row twice.
         */
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return this;
        }

        public Criteria andCreateTimeLessThan(Date value) {
            addCriterion("create_time <", value, "createTime");
            return this;
        }

        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        public Criteria andExhibitorUniqueIdIn(List<String> values) {
            addCriterion("exhibitor_unique_id in", values, "exhibitorUniqueId");
            return this;
        }

        /**
         * Like patterns are passed through as given, so the caller supplies the % wildcards, and a
         * value without them matches only the exact text.
         */
        public Criteria andComFullNameLike(String value) {
            addCriterion("com_full_name like", value, "comFullName");
            return this;
        }

        /**
         * The booth id is matched exactly while the booth number uses like, so a partial booth id
         * finds nothing.
         */
        public Criteria andBoothIdEqualTo(String value) {
            addCriterion("booth_id =", value, "boothId");
            return this;
        }

        public Criteria andBoothNoLike(String value) {
            addCriterion("booth_no like", value, "boothNo");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
