package com.melritra.exhibitor.bean.shipment;

/**
 * The v1 name of the shipmentv2 example of the same table; its Criteria is the shipmentv2 one.
 */
public class SmebShipmentServiceBaseExample extends com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBaseExample {
}
