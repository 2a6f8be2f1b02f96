/*
 * Criteria for smeb_payment_voucher keyed on the String unique_id, either one value with "=" or
 * several at once with "in".
 */
package com.melritra.exhibitor.bean.invoice;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.List;

/**
 * MyBatis-generator criteria for SmebPaymentVoucher (table smeb_payment_voucher).
 */
public class SmebPaymentVoucherExample extends BaseExample<SmebPaymentVoucherExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * The list form loads the vouchers of several unique ids in one query instead of one query
         * per id.
         */
        public Criteria andUniqueIdIn(List<String> values) {
            addCriterion("unique_id in", values, "uniqueId");
            return this;
        }

        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }
    }
}
