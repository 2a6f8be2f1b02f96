/*
 * Builds query conditions on declared-service rows by exhibitor, declare type, type code and
 * creation time. Each method adds one condition via addCriterion with the column and operator, the
 * value and the property name. It returns the same Criteria for chaining.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.Date;
import java.util.List;

public class SmebShipmentServiceExample extends BaseExample<SmebShipmentServiceExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Inclusive lower bound; with andCreateTimeLessThanOrEqualTo it forms a closed range, so a
         * row created exactly at either bound is kept.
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

        public Criteria andTypeEqualTo(String value) {
            addCriterion("type =", value, "type");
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
