/*
 * Builds tariff lookups, either by type code or by weight band through the two weight conditions.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.exhibitor.bean.BaseExample;

public class SmebShipmentExhibitServiceExample extends BaseExample<SmebShipmentExhibitServiceExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Used together with andMinWeightLessThan(w), this selects the band with minWeight < w <=
         * maxWeight; for w = 500, a band 0–500 matches and a band 500–1000 does not.
         */
        public Criteria andMaxWeightGreaterThanOrEqualTo(Integer value) {
            addCriterion("max_weight >=", value, "maxWeight");
            return this;
        }

        public Criteria andMinWeightLessThan(Integer value) {
            addCriterion("min_weight <", value, "minWeight");
            return this;
        }

        public Criteria andTypeEqualTo(String value) {
            addCriterion("type =", value, "type");
            return this;
        }
    }
}
