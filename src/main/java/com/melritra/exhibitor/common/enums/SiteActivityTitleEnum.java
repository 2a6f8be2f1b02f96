/*
 * On-site activity titles, each a Chinese label with an Integer value from 1 to 5;
 * getName(Integer) finds the label for a value.
 */
package com.melritra.exhibitor.common.enums;

import java.io.Serializable;

public enum SiteActivityTitleEnum implements Serializable {

    PUBLIST_PRODUCT("产品发布",1),
    TECHNICAL_SPEECH("技术宣讲",2),
    COOPERATION("战略合作发布",3),

    LIVE("现场直播",4),

    INTERACTION("抽奖互动",5);

    private String name;
    private Integer value;

    public static String getName(Integer value) {
        for (SiteActivityTitleEnum titleEnum : values()) {
            // Integer.equals avoids unboxing the argument, so null or an unknown value gives null;
            // a constant with a null value would throw here.
            if (titleEnum.getValue().equals(value)) {
                return titleEnum.getName();
            }
        }
        return null;
    }

    SiteActivityTitleEnum(String name, Integer value) {
        this.name = name;
        this.value = value;
    }

    /**
     * No constant uses this constructor; a constant that did would have null name and value.
     */
    SiteActivityTitleEnum() {
    }

    public String getName() {
        return name;
    }
    public Integer getValue() {
        return value;
    }
}
