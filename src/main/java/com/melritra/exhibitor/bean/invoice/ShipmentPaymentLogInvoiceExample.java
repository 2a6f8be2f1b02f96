/*
 * Criteria for the table that links shipment payment logs to invoice bases, filtered by payment
 * log ids or by one invoice base id.
 */
package com.melritra.exhibitor.bean.invoice;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for ShipmentPaymentLogInvoice (table shipment_payment_log_invoice).
 */
public class ShipmentPaymentLogInvoiceExample extends BaseExample<ShipmentPaymentLogInvoiceExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Takes a list so that one query covers many payment logs; [3, 7] matches rows whose
         * payment_log_id is 3 or 7.
         */
        public Criteria andPaymentLogIdIn(List<Integer> values) {
            addCriterion("payment_log_id in", values, "paymentLogId");
            return this;
        }

        public Criteria andInvoiceBaseIdEqualTo(Integer value) {
            addCriterion("invoice_base_id =", value, "invoiceBaseId");
            return this;
        }
    }
}
