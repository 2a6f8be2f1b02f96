/*
 * Holds five lists of row objects, split into review and declare groups, in one serializable
 * holder whose accessors, equals, hashCode and toString Lombok generates.
 */
package com.melritra.exhibitor.vo.shipment;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ShipmentExcelVO implements Serializable {

    private List<ShipmentExhibitExcelVO> reviewExhibitExcelVOList;

    private List<ShipmentServiceExcelVO> reviewServiceExcelVOList;

    private List<ShipmentReviewDiscountExcelVO> reviewDiscountExcelVOList;

    private List<ShipmentDeclareExhibitExcelVO> declareExhibitExcelVOList;

    /**
     * Uses the same element type as the review service list, so both service groups share one row
     * shape.
     */
    private List<ShipmentServiceExcelVO> declareServiceExcelVOList;
}
