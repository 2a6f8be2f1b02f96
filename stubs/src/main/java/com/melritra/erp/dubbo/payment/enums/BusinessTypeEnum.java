// Stand-in for the remote ERP's Dubbo enum: the platform (business) type of a payment or invoice.
package com.melritra.erp.dubbo.payment.enums;

public enum BusinessTypeEnum {

    SERVICE(1),
    SHIPMENT(2);

    private final Integer type;

    BusinessTypeEnum(final Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
