package com.melritra.exhibitor.bean.shipment;

import io.swagger.annotations.ApiModel;

/**
 * The v1 name of the shipment service catalogue entry: same table and properties as the shipmentv2
 * class, kept because the v1 mapper and services return this type.
 */
@ApiModel
public class SmebShipmentServiceBase extends com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase {
}
