/*
 * Builds where-conditions for exhibitor info queries. Chained and...() calls on one Criteria are
 * AND-ed, and or() starts another group that is OR-ed with the first. Each method passes its SQL
 * column text and property name to addCriterion, which rejects null. Lists are stored whole for
 * IN, and other values are stored as one value for =, <> or LIKE.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebExhibitorInfo (table smeb_exhibitor_info).
 */
public class SmebExhibitorInfoExample extends BaseExample<SmebExhibitorInfoExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Accepts an empty list, because addCriterion rejects only null.
         */
        public Criteria andExhibitNameIn(List<String> values) {
            addCriterion("exhibit_name in", values, "exhibitName");
            return this;
        }

        public Criteria andNumberEqualTo(Integer value) {
            addCriterion("number =", value, "number");
            return this;
        }

        public Criteria andYearEqualTo(Integer value) {
            addCriterion("year =", value, "year");
            return this;
        }

        public Criteria andBoothIdEqualTo(String value) {
            addCriterion("booth_id =", value, "boothId");
            return this;
        }

        public Criteria andBoothTypeEqualTo(Integer value) {
            addCriterion("booth_type =", value, "boothType");
            return this;
        }

        public Criteria andExhibitorBaseinfoIdIn(List<Integer> values) {
            addCriterion("exhibitor_baseinfo_id in", values, "exhibitorBaseinfoId");
            return this;
        }

        public Criteria andPidEqualTo(Integer value) {
            addCriterion("pid =", value, "pid");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * Takes no value, so it builds a no-value Criterion and cannot throw.
         */
        public Criteria andUniqueIdIsNotNull() {
            addCriterion("unique_id is not null");
            return this;
        }

        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }

        /**
         * The value is bound exactly as passed and no % is added here, so callers include
         * wildcards themselves, e.g. "%abc%".
         */
        public Criteria andBusinessNameLike(String value) {
            addCriterion("business_name like", value, "businessName");
            return this;
        }

        public Criteria andEnableEqualTo(Integer value) {
            addCriterion("enable =", value, "enable");
            return this;
        }

        public Criteria andApproveStatusEqualTo(Integer value) {
            addCriterion("approve_status =", value, "approveStatus");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * Like the other In methods, the list becomes one list-valued Criterion.
         */
        public Criteria andNumberIn(List<Integer> values) {
            addCriterion("number in", values, "number");
            return this;
        }

        public Criteria andYearIn(List<Integer> values) {
            addCriterion("year in", values, "year");
            return this;
        }

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        /**
         * The value goes into the condition unchanged.
         */
        public Criteria andPasswordEqualTo(String value) {
            addCriterion("password =", value, "password");
            return this;
        }

        /**
         * No wildcards are added here either, so without % this works as an exact match.
         */
        public Criteria andOpenIdLike(String value) {
            addCriterion("open_id like", value, "openId");
            return this;
        }

        public Criteria andExhibitorBaseinfoIdEqualTo(Integer value) {
            addCriterion("exhibitor_baseinfo_id =", value, "exhibitorBaseinfoId");
            return this;
        }

        /**
         * Chained with andBusinessNameEqualTo in the same group, this matches rows that have that
         * name but a different id.
         */
        public Criteria andIdNotEqualTo(Integer value) {
            addCriterion("id <>", value, "id");
            return this;
        }

        public Criteria andBusinessNameEqualTo(String value) {
            addCriterion("business_name =", value, "businessName");
            return this;
        }

        public Criteria andBoothNoIn(List<String> values) {
            addCriterion("booth_no in", values, "boothNo");
            return this;
        }

        public Criteria andUniqueIdIn(List<String> values) {
            addCriterion("unique_id in", values, "uniqueId");
            return this;
        }
    }
}
