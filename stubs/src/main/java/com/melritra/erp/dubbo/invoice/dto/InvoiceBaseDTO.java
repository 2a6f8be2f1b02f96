// Stand-in for the remote ERP's Dubbo DTO: an invoice application (fields mirror the project's dto.invoice.Invoice).
package com.melritra.erp.dubbo.invoice.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class InvoiceBaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer exhibitorId;

    private Integer detailLogId;

    private Integer orderId;

    private String businessName;

    private Integer invoiceType;

    private String taxNo;

    private String taxpayerNo;

    private Integer taxpayerType;

    private String businessLicenseUrl;

    private String recipientsEmail;

    private String sponsorName;

    private Integer invoiceAmount;

    private String openId;

    private Integer platformType;

    private List<Integer> detailLogIds;

    private List<String> orderNos;
}
