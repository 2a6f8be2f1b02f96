/*
 * Hall transport directions: 1 move-in, 2 move-out, 3 both. getByName turns a Chinese label into
 * its constant.
 */
package com.melritra.exhibitor.common.enums;

public enum TransportTypeEnum {

    ENTRY_HALL(1,"进馆"),
    OUT_HALL(2,"出馆"),
    ENTRY_AND_OUT_HALL(3,"进出馆");

    private final int type;
    private final String name;

    public static TransportTypeEnum getByName(String transportName) {
        for (TransportTypeEnum transportTypeEnum : TransportTypeEnum.values()) {
            // A case-sensitive label match; for example 进出馆 gives ENTRY_AND_OUT_HALL (type 3),
            // while null or unknown text gives null.
            if (transportTypeEnum.getName().equals(transportName)) {
                return transportTypeEnum;
            }
        }
        return null;
    }

    TransportTypeEnum(final int type, final String name){
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
