/*
 * Holds one shipment order's identifiers, amounts, status codes, timestamps and discounts as a
 * serializable value object whose accessors, equals, hashCode and toString Lombok generates.
 */
package com.melritra.exhibitor.vo.shipment;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Setters make every field mutable, and the generated equals and hashCode read all fields, so an
 * instance's hash changes when it is edited.
 */
@Data
public class ShipmentOrderVO implements Serializable {
    /**
     * Numeric fields are Integer wrappers, so each may be null rather than zero.
     */
    private Integer id;
    private String businessName;
    private String boothNo;
    private String orderNo;
    private String carNo;
    private Integer amount;
    private Integer actualAmount;
    private Integer paidAmount;
    private Integer unpaidAmount;
    private Integer transportAmount;
    private Integer overrunAmount;
    private Integer packageAmount;
    private Integer originOverweightAmount;
    private Integer overweightAmount;
    private Integer originPackageAmount;
    private Integer originOverrunAmount;
    private Integer originTransportAmount;
    private Integer originServiceAmount;
    private Integer serviceAmount;
    private Integer originEmptyContainerAmount;
    private Integer emptyContainerAmount;
    private Integer discountAmount;
    private Integer appendDiscountAmount;
    private Integer openInvoiceAmount;
    private Integer openInvoice;
    private Integer invoiceCount;
    private Integer platformType;
    private Integer printStatus;
    private Integer invoiceStatus;
    /**
     * Jackson writes and parses this pattern without a zone, using the mapper's default time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date lastUpdateTime;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    private List<ShipmentReviewDiscount> discounts;
    private String uniqueId;
    private String miniQrCodeUrl;
}
