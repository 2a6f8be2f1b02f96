/*
 * Builds query conditions on exhibit rows by exhibitor, work order, declare type, review state,
 * creation time and reviewed fees. Each method adds one condition through BaseExample's
 * addCriterion: the SQL column with its operator, the value, and the bean property name. It
 * returns the same Criteria, so calls chain.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.Date;
import java.util.List;

public class SmebShipmentExhibitExample extends BaseExample<SmebShipmentExhibitExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Inclusive bound; paired with andCreateTimeLessThanOrEqualTo it gives a closed range, so
         * a row created exactly at either bound is included.
         */
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return this;
        }

        public Criteria andCreateTimeLessThanOrEqualTo(Date value) {
            addCriterion("create_time <=", value, "createTime");
            return this;
        }

        public Criteria andDeclareTypeEqualTo(Integer value) {
            addCriterion("declare_type =", value, "declareType");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * Adds a condition with no value, matching exhibits whose order_no is null, that is,
         * exhibits not yet on a work order.
         */
        public Criteria andOrderNoIsNull() {
            addCriterion("order_no is null");
            return this;
        }

        public Criteria andOrderNoEqualTo(String value) {
            addCriterion("order_no =", value, "orderNo");
            return this;
        }

        public Criteria andOrderNoIn(List<String> values) {
            addCriterion("order_no in", values, "orderNo");
            return this;
        }

        public Criteria andReviewEqualTo(Boolean value) {
            addCriterion("review =", value, "review");
            return this;
        }

        /**
         * Strictly greater: passing 0 keeps only rows with a positive reviewed overrun fee. Rows
         * where the column is null don't match either, as an SQL comparison with NULL is never
         * true.
         */
        public Criteria andReviewOverrunAmountGreaterThan(Integer value) {
            addCriterion("review_overrun_amount >", value, "reviewOverrunAmount");
            return this;
        }

        public Criteria andReviewOverweightAmountGreaterThan(Integer value) {
            addCriterion("review_overweight_amount >", value, "reviewOverweightAmount");
            return this;
        }

        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }

        public Criteria andUniqueIdIn(List<String> values) {
            addCriterion("unique_id in", values, "uniqueId");
            return this;
        }
    }
}
