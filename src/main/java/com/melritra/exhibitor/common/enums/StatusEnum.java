/*
 * Yes/no flag: 1 with label 是 and 0 with label 否, plus a lookup from label to number.
 */
package com.melritra.exhibitor.common.enums;

import java.util.Objects;

/**
 * @Description 状态枚举
 */
public enum StatusEnum {

    YES(1,"是"),
    NO(0,"否");

    private final int status;
    private final String name;

    public static Integer getByName(String name) {
        // Null or empty input returns null at once, without a scan.
        if (Objects.isNull(name) || "".equals(name)) {
            return null;
        }

        for (StatusEnum statusEnum : StatusEnum.values()) {
            // Compares the Chinese label exactly, so 是 gives 1 and 否 gives 0; any other text gives
            // null.
            if (statusEnum.name.equals(name)) {
                return statusEnum.status;
            }
        }
        return null;
    }

    StatusEnum(final int status, final String name){
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
