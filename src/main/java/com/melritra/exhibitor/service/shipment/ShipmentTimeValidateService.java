package com.melritra.exhibitor.service.shipment;

public interface ShipmentTimeValidateService {

    /**
     * Declares a pre-declaration end-time check that takes no arguments and returns nothing.
     */
    void checkPreDeclareEndTime();
}
