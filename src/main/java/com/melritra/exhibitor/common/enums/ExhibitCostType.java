/*
 * Cost categories for exhibit handling, each a string type code with a Chinese label: empty-crate
 * storage 201, move-in/out by volume 301/302, by weight 401/402, oversize 501 and overweight 502.
 */
package com.melritra.exhibitor.common.enums;

public enum  ExhibitCostType {

    PACKAGE_STORAGE("201","空箱存储"),
    EXHIBIT_VOLUME_IN("301","展品按体积进馆服务"),
    EXHIBIT_VOLUME_OUT("302","展品按体积出馆服务"),
    EXHIBIT_WEIGHT_IN("401","展品按重量进馆服务"),
    EXHIBIT_WEIGHT_OUT("402","展品按重量出馆服务"),
    EXHIBIT_OVERRUN("501","展品超限服务"),
    EXHIBIT_OVERWEIGHT("502","展品超重服务");

    private final String type;
    private final String name;

    ExhibitCostType(final String type, final String name){
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the Chinese label, not the constant name that name() gives.
     */
    public String getName() {
        return name;
    }
}
