/*
 * Offers no table-specific conditions, only ordering and the base groups.
 */
package com.melritra.exhibitor.bean.bulid;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebCarpet (table smeb_carpet).
 */
public class SmebCarpetExample extends BaseExample<SmebCarpetExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
    }
}
