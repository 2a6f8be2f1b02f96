/*
 * Carries shipment order request data as a serializable Lombok bean with accessors, both
 * constructors and a builder, holding an identifier, paging values, filters and review discounts.
 */
package com.melritra.exhibitor.dto.shipment;

import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * @ClassName ShipmentOrderDTO
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ShipmentOrderDTO implements Serializable {

    /**
     * Bean Validation rejects a null, empty or whitespace-only uniqueId, but only where this
     * object is actually validated.
     */
    @NotBlank(message = "uniqueId不能为空")
    private String uniqueId;
    private List<ShipmentDiscountVO> reviewDiscounts;
    private Integer pageNum;
    private Integer pageSize;
    private Integer year;
    private String searchKey;
    private String boothId;
    private String boothNo;
    /**
     * Wrapper types such as this Boolean can stay null when unset, unlike primitives.
     */
    private Boolean hasShipmentOrder;
    private Integer createById;
    private Integer orderStatus;
    private Integer printStatus;
    private Integer declarationStatus;
    private Integer waitConfirmMoneyStatus;
    private Integer confirmMoneyStatus;
    private Boolean calUnReviewDiscount;
    private String carNo;
    private Boolean hasAppendDiscountAmount;
    private Integer openInvoice;

}
