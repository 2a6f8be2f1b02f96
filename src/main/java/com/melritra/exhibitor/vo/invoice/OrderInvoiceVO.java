/*
 * Flat serializable record joining an order's exhibitor, sponsor, product and amount figures with
 * its invoice fields, mostly boxed so unset values stay null.
 */
package com.melritra.exhibitor.vo.invoice;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates accessors plus equals and hashCode comparing every field.
 */
@Data
public class OrderInvoiceVO implements Serializable {

    private Integer id;
    private String orderNo;
    private Integer exhibitorId;
    private String exhibitorName;
    private String agreementExhibitName;
    private Integer productType;
    private String productName;
    /**
     * Integer amounts hold whole numbers only, no fractions.
     */
    private Integer agreementAmount;
    private Integer paidAmount;
    private Integer openInvoiceAmount;
    private Integer invoiceCount;

    private String uniqueId;
    private String invoiceTime;
    private Integer openInvoice;

    private String sponsorName;
    private Integer sponsorId;
    private Integer invoiceApply;
    private Integer urgentInvoice;
    private Integer platformType;

}
