/*
 * Builds query conditions on shipment discount rows by unique_id, order_no, id, description and
 * expired. Each method adds one condition through BaseExample's addCriterion and returns the same
 * Criteria, so conditions can be chained.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

public class SmebShipmentDiscountExample extends BaseExample<SmebShipmentDiscountExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andDescriptionEqualTo(String value) {
            addCriterion("description =", value, "description");
            return this;
        }

        /**
         * Takes a Boolean, so passing false matches rows marked not expired; the third argument is
         * the bean property name, not the column.
         */
        public Criteria andExpiredEqualTo(Boolean value) {
            addCriterion("expired =", value, "expired");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andOrderNoEqualTo(String value) {
            addCriterion("order_no =", value, "orderNo");
            return this;
        }

        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }
    }
}
