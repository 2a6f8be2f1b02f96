/*
 * Declares one query that returns aggregated shipment amounts for the filters carried in an order
 * DTO.
 */
package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentStatisticAmountVO;

public interface ShipmentStatisticAmountService {

    ShipmentStatisticAmountVO findShipmentStatisticAmount(ShipmentOrderDTO shipmentOrderDTO);
}
