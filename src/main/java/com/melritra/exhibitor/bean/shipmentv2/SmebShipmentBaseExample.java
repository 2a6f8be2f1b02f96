/*
 * Criteria for the shipmentv2 base table: filters by id list, status, one or many exhibitor unique
 * ids, and whether a declaration time is set. Calls chain on the same Criteria, so status plus
 * unique id narrows to one exhibitor's rows in that status.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.Date;
import java.util.List;

public class SmebShipmentBaseExample extends BaseExample<SmebShipmentBaseExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Adds a condition with no value, so it keeps only rows whose declaration_time has been
         * set.
         */
        public Criteria andDeclarationTimeIsNotNull() {
            addCriterion("declaration_time is not null");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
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

        public Criteria andUniqueIdIn(List<String> values) {
            addCriterion("unique_id in", values, "uniqueId");
            return this;
        }
    }
}
