/*
 * Criteria for the payment-log table that filters by invoicing state, status, exhibitor unique id
 * or a list of order numbers. Chained calls all apply to the same Criteria.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

public class ShipmentPaymentLogExample extends BaseExample<ShipmentPaymentLogExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andOpenInvoiceEqualTo(Integer value) {
            addCriterion("open_invoice =", value, "openInvoice");
            return this;
        }

        /**
         * Matches by order number rather than order id, e.g. two order numbers load the payment
         * logs of both orders in one query.
         */
        public Criteria andOrderNoIn(List<String> values) {
            addCriterion("order_no in", values, "orderNo");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }
    }
}
