/*
 * Filters menu-button configuration rows by menu id and button configuration value.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebMenuButtonConfiguration (table smeb_menu_button_configuration).
 */
public class SmebMenuButtonConfigurationExample extends BaseExample<SmebMenuButtonConfigurationExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        /**
         * Chained with andButtonConfigurationEqualTo in one group, both must match, e.g. menu 4
         * with button 2.
         */
        public Criteria andMenuIdEqualTo(Integer value) {
            addCriterion("menu_id =", value, "menuId");
            return this;
        }

        public Criteria andButtonConfigurationEqualTo(Integer value) {
            addCriterion("button_configuration =", value, "buttonConfiguration");
            return this;
        }
    }
}
