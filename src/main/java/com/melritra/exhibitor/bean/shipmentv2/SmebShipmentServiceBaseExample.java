/*
 * Builds catalogue lookups by status and by one or several type codes. Each method adds one
 * condition through addCriterion and returns the same Criteria, so conditions chain.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

public class SmebShipmentServiceBaseExample extends BaseExample<SmebShipmentServiceBaseExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andTypeEqualTo(String value) {
            addCriterion("type =", value, "type");
            return this;
        }

        /**
         * Takes a list, so one query can fetch the catalogue rows for many declared types at once.
         */
        public Criteria andTypeIn(List<String> values) {
            addCriterion("type in", values, "type");
            return this;
        }
    }
}
