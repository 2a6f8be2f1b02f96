package com.melritra.exhibitor.bean.shipment;

import io.swagger.annotations.ApiModel;

/**
 * The v1 name of the exhibit transport tariff item: same table and properties as the shipmentv2
 * class, kept because the v1 mapper and services return this type.
 */
@ApiModel
public class SmebShipmentExhibitService extends com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService {
}
