/*
 * Maps each declaration status to its Integer code; getStatus returns a boxed Integer, so compare
 * codes with equals rather than ==.
 */
package com.melritra.exhibitor.common.enums;

/**
 * 申报状态: the same codes the declaration page sets (1, ShipmentConstant.SHIPMENT_STATUS_WAIT_BACK,
 * ShipmentConstant.SHIPMENT_STATUS_DONE_BACK).
 */
public enum DeclarationStatusEnum {

    UN_DECLARED(1), // 未申报
    DECLARED(2), // 已申报
    RETURN_UPLOAD_DECLARE_SIGN(3); // 已回传申报

    private final Integer status;

    DeclarationStatusEnum(final Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
