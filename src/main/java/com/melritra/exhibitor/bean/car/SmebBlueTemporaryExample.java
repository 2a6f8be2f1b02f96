/*
 * Filters temporary blue-plate rows by number and traffic number.
 */
package com.melritra.exhibitor.bean.car;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebBlueTemporary (table smeb_blue_temporary).
 */
public class SmebBlueTemporaryExample extends BaseExample<SmebBlueTemporaryExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andNumberEqualTo(Integer value) {
            addCriterion("number =", value, "number");
            return this;
        }

        /**
         * Exact match on traffic_no; null throws "Value for trafficNo cannot be null".
         */
        public Criteria andTrafficNoEqualTo(String value) {
            addCriterion("traffic_no =", value, "trafficNo");
            return this;
        }
    }
}
