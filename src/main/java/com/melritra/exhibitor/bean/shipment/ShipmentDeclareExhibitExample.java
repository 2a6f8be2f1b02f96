/*
 * Criteria for the declared-exhibit table that loads several exhibits by a list of ids in one
 * query.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

public class ShipmentDeclareExhibitExample extends BaseExample<ShipmentDeclareExhibitExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }
    }
}
