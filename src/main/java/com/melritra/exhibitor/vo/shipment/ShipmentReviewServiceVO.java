/*
 * Adds company, booth and order number to the reviewed service entity under the same names as
 * ShipmentServiceExcelVO's fields, which the copy by property name relies on. Equality includes
 * the entity's fields.
 */
package com.melritra.exhibitor.vo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 复核服务导出行: the reviewed service with the company, booth and order it belongs to, copied by
 * property name into ShipmentServiceExcelVO.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ShipmentReviewServiceVO extends ShipmentReviewService {

    private String businessName;

    private String boothNo;

    private String orderNo;
}
