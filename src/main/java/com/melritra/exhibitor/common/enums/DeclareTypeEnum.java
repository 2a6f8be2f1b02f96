/*
 * Maps each declare type to its Integer code; getType returns a boxed Integer, so compare it with
 * equals.
 */
package com.melritra.exhibitor.common.enums;

/**
 * 申报类型: the same codes as ShipmentConstant.DECLARE_TYPE_PRE / DECLARE_TYPE_SCENE.
 */
public enum DeclareTypeEnum {

    PRE_DECLARE(1), // 预申报
    SCENE_INPUT(2); // 现场录入

    private final Integer type;

    DeclareTypeEnum(final Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
