// Stand-in for the remote ERP's Dubbo enum: the product type of a payment.
package com.melritra.erp.dubbo.payment.enums;

public enum ProductTypeEnum {

    SERVICE(1),
    SHIPMENT(2);

    private final Integer type;

    ProductTypeEnum(final Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
