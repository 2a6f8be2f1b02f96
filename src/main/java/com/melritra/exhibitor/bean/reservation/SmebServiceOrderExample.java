/*
 * Criteria for smeb_service_order, which filters orders by exhibitor, id, several status columns,
 * creation time, invoicing, source, guarantee flag, agreement exhibit name and amounts. Each
 * method adds one condition to the same Criteria and returns it, so calls chain into a single row
 * filter. status, order_status and service_status are three separate columns with their own
 * methods, and mixing up the methods filters on the wrong column.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.Date;
import java.util.List;

/**
 * MyBatis-generator criteria for SmebServiceOrder (table smeb_service_order).
 */
public class SmebServiceOrderExample extends BaseExample<SmebServiceOrderExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andExhibitorUniqueIdIn(List<String> values) {
            addCriterion("exhibitor_unique_id in", values, "exhibitorUniqueId");
            return this;
        }

        /**
         * The value goes to LIKE as given, with no wildcards added, so a search for names
         * containing abc must pass "%abc%"; passing "abc" behaves like an equality match.
         */
        public Criteria andAgreementExhibitNameLike(String value) {
            addCriterion("agreement_exhibit_name like", value, "agreementExhibitName");
            return this;
        }

        /**
         * Filters order_status, not status or service_status; andOrderStatusGreaterThan further
         * down gives the range form of the same column.
         */
        public Criteria andOrderStatusEqualTo(Integer value) {
            addCriterion("order_status =", value, "orderStatus");
            return this;
        }

        public Criteria andServiceStatusEqualTo(Integer value) {
            addCriterion("service_status =", value, "serviceStatus");
            return this;
        }

        public Criteria andServiceStatusIn(List<Integer> values) {
            addCriterion("service_status in", values, "serviceStatus");
            return this;
        }

        /**
         * Pairs with andCreateTimeLessThan into a half-open range: start 2024-05-01 00:00
         * inclusive and end 2024-05-02 00:00 exclusive cover exactly one day, with no overlap
         * between consecutive days.
         */
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return this;
        }

        public Criteria andCreateTimeLessThan(Date value) {
            addCriterion("create_time <", value, "createTime");
            return this;
        }

        public Criteria andInvoiceApplyEqualTo(Integer value) {
            addCriterion("invoice_apply =", value, "invoiceApply");
            return this;
        }

        public Criteria andSourceEqualTo(String value) {
            addCriterion("source =", value, "source");
            return this;
        }

        public Criteria andIsGuaranteeEqualTo(Integer value) {
            addCriterion("is_guarantee =", value, "isGuarantee");
            return this;
        }

        public Criteria andAgreementExhibitNameEqualTo(String value) {
            addCriterion("agreement_exhibit_name =", value, "agreementExhibitName");
            return this;
        }

        /**
         * SQL "<>" is never true when the column is NULL, so rows with a NULL total_price drop out
         * as well as rows equal to the value.
         */
        public Criteria andTotalPriceNotEqualTo(Integer value) {
            addCriterion("total_price <>", value, "totalPrice");
            return this;
        }

        /**
         * Same NULL rule as above: a row with a NULL unpaid_amount is excluded, not kept.
         */
        public Criteria andUnpaidAmountNotEqualTo(Integer value) {
            addCriterion("unpaid_amount <>", value, "unpaidAmount");
            return this;
        }

        public Criteria andStatusIn(List<Integer> values) {
            addCriterion("status in", values, "status");
            return this;
        }

        /**
         * Strictly greater: with value 1, rows whose order_status is 1 are excluded.
         */
        public Criteria andOrderStatusGreaterThan(Integer value) {
            addCriterion("order_status >", value, "orderStatus");
            return this;
        }
    }
}
