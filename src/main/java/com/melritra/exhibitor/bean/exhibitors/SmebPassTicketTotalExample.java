/*
 * Builds query conditions on smeb_pass_ticket_total by exhibitor unique id only.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebPassTicketTotal (table smeb_pass_ticket_total).
 */
public class SmebPassTicketTotalExample extends BaseExample<SmebPassTicketTotalExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        /**
         * An exhibitor with several booths has several total rows, so this filter can return more
         * than one row.
         */
        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }
    }
}
