/*
 * Criteria for the shipment order table, with no column methods beyond what BaseCriteria offers.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.exhibitor.bean.BaseExample;

public class ShipmentOrderExample extends BaseExample<ShipmentOrderExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
    }
}
