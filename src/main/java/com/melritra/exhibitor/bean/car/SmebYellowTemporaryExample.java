/*
 * Filters temporary yellow-plate rows by status, traffic number, number or id.
 */
package com.melritra.exhibitor.bean.car;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebYellowTemporary (table smeb_yellow_temporary).
 */
public class SmebYellowTemporaryExample extends BaseExample<SmebYellowTemporaryExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * A null status throws instead of matching all rows.
         */
        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andTrafficNoEqualTo(String value) {
            addCriterion("traffic_no =", value, "trafficNo");
            return this;
        }

        public Criteria andNumberEqualTo(Integer value) {
            addCriterion("number =", value, "number");
            return this;
        }

        /**
         * Combined with the other equals conditions in one group, all must hold for the row to
         * match.
         */
        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }
    }
}
