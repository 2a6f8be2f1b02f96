/*
 * Offers one condition of its own, rows whose worksheet_id equals the given id, and returns the
 * same Criteria so it chains with the conditions BaseExample provides.
 */
package com.melritra.exhibitor.bean.workContent;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebRoleWorksheet (table smeb_role_worksheet).
 */
public class SmebRoleWorksheetExample extends BaseExample<SmebRoleWorksheetExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andWorksheetIdEqualTo(Integer value) {
            addCriterion("worksheet_id =", value, "worksheetId");
            return this;
        }
    }
}
