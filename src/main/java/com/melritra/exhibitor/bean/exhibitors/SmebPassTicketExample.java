/*
 * Builds query conditions on smeb_pass_ticket: a creation-time window, row ids, pass number,
 * exhibitor key, company and booth text, phone, charge flag, year and status. Each method adds one
 * condition and returns the Criteria, so calls can be chained.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.Date;
import java.util.List;

/**
 * MyBatis-generator criteria for SmebPassTicket (table smeb_pass_ticket).
 */
public class SmebPassTicketExample extends BaseExample<SmebPassTicketExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        /**
         * Paired with andCreateTimeLessThan, this gives a half-open window. From midnight of one
         * day to midnight of the next covers that whole day, and a row created exactly at the
         * second midnight falls only into the next window.
         */
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return this;
        }

        public Criteria andCreateTimeLessThan(Date value) {
            addCriterion("create_time <", value, "createTime");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andUniqueNoEqualTo(String value) {
            addCriterion("unique_no =", value, "uniqueNo");
            return this;
        }

        /**
         * Selects passes that have no exhibitor, and takes no value, unlike the equality below.
         */
        public Criteria andExhibitorUniqueIdIsNull() {
            addCriterion("exhibitor_unique_id is null");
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
         * The value goes in unchanged, so the caller must add % wildcards; a plain name matches
         * only the exact value.
         */
        public Criteria andAgreementNameLike(String value) {
            addCriterion("agreement_name like", value, "agreementName");
            return this;
        }

        public Criteria andBusinessNameLike(String value) {
            addCriterion("business_name like", value, "businessName");
            return this;
        }

        public Criteria andBoothNoIsNotNull() {
            addCriterion("booth_no is not null");
            return this;
        }

        public Criteria andBoothNoEqualTo(String value) {
            addCriterion("booth_no =", value, "boothNo");
            return this;
        }

        /**
         * Rows whose booth_no is NULL never match, because an SQL <> test against NULL is not
         * true. This already excludes them, just as andBoothNoIsNotNull would.
         */
        public Criteria andBoothNoNotEqualTo(String value) {
            addCriterion("booth_no <>", value, "boothNo");
            return this;
        }

        public Criteria andBoothNoLike(String value) {
            addCriterion("booth_no like", value, "boothNo");
            return this;
        }

        public Criteria andPhoneEqualTo(String value) {
            addCriterion("phone =", value, "phone");
            return this;
        }

        /**
         * Takes the 1 or 0 charge flag stored on SmebPassTicket.
         */
        public Criteria andIsChargeEqualTo(Integer value) {
            addCriterion("is_charge =", value, "isCharge");
            return this;
        }

        public Criteria andYearEqualTo(Integer value) {
            addCriterion("year =", value, "year");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
