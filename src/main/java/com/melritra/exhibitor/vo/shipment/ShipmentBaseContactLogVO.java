package com.melritra.exhibitor.vo.shipment;

import io.swagger.annotations.ApiModel;

/**
 * The v1 name of the same view: every property is that of vo.shipment.v2.ShipmentBaseContactLogVO.
 */
@ApiModel
public class ShipmentBaseContactLogVO extends com.melritra.exhibitor.vo.shipment.v2.ShipmentBaseContactLogVO {
}
