/*
 * Criteria for service_order_invoice rows, filtered by order id and exhibitor id; each method adds
 * one equality condition and returns the same Criteria, so the calls chain.
 */
package com.melritra.exhibitor.bean.invoice;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for ServiceOrderInvoice (table service_order_invoice).
 */
public class ServiceOrderInvoiceExample extends BaseExample<ServiceOrderInvoiceExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andOrderIdEqualTo(Integer value) {
            addCriterion("order_id =", value, "orderId");
            return this;
        }

        /**
         * Chained after andOrderIdEqualTo, both conditions sit in one Criteria, so a row must
         * match the order and the exhibitor.
         */
        public Criteria andExhibitorIdEqualTo(Integer value) {
            addCriterion("exhibitor_id =", value, "exhibitorId");
            return this;
        }
    }
}
