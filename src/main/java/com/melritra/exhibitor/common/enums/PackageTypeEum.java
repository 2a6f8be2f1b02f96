/*
 * Packaging kinds: 1 is packed and 2 is bare machine. Lookups go from the int type or the Chinese
 * label to the constant.
 */
package com.melritra.exhibitor.common.enums;

public enum PackageTypeEum {

    HAS_WRAPPER(1, "包装"),
    NO_WRAPPER(2, "裸机")
    ;
    private final int type;
    private final String name;

    public static String getByType(Integer type) {
        for (PackageTypeEum packageTypeEum : PackageTypeEum.values()) {
            // getType() is an int, so the Integer argument is unboxed; a null type throws
            // NullPointerException, and an unknown type gives null.
            if (packageTypeEum.getType() == type) {
                return packageTypeEum.getName();
            }
        }
        return null;
    }

    public static PackageTypeEum getByName(String packageTypeName) {
        for (PackageTypeEum packageTypeEum : PackageTypeEum.values()) {
            // Exact match on the Chinese label; null or an unmatched label gives null.
            if (packageTypeEum.getName().equals(packageTypeName)) {
                return packageTypeEum;
            }
        }
        return null;
    }

    private PackageTypeEum(int type, String name) {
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
