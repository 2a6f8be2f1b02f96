/*
 * Adds company, booth, order number and work date to the reviewed exhibit entity so that one
 * object can fill an export row. Equality includes the entity's own fields because callSuper is
 * true.
 */
package com.melritra.exhibitor.vo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 复核展品导出行: the reviewed exhibit with the company, booth and order it belongs to, copied by
 * property name into ShipmentExhibitExcelVO.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ShipmentReviewExhibitVO extends ShipmentReviewExhibit {

    private String businessName;

    private String boothNo;

    private String orderNo;

    /**
     * 作业时间
     */
    private String workDate;
}
