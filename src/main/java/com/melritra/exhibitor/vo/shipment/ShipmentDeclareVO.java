/*
 * Carries one shipment declaration between layers: its booth and contact details, the work date,
 * fee totals per category, the declaration and signature document links with their times, and its
 * exhibit, service and discount rows. Each fee category has both an original and a current amount,
 * while the discount, total and actual amounts have no original counterpart. Jackson writes the
 * work date as a day only and the create and update times with seconds. The other two dates have
 * no pattern, so they follow the mapper's default date handling.
 */
package com.melritra.exhibitor.vo.shipment;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode. Equality therefore
 * compares every field, including the three child lists.
 */
@Data
public class ShipmentDeclareVO implements Serializable {

    /**
     * id
     */
    private Integer id;

    private String uniqueId;

    /**
     * 报关单位
     */
    private String businessName;

    /**
     * 展位id
     */
    private String boothId;

    /**
     * 展位号
     */
    private String boothNo;

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 联系人手机号
     */
    private String contactMobile;

    /**
     * 作业日
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date workDate;

    /**
     * 车架号
     */
    private String carNo;

    /**
     * 申报项总计原始金额
     */
    private Integer originDeclareServiceAmount;

    /**
     * 申报项总计
     */
    private Integer declareServiceAmount;

    /**
     * 运输费总计原始金额
     */
    private Integer originTransportAmount;

    /**
     * 运输费总计
     */
    private Integer transportAmount;

    /**
     * 包装费总计原始金额
     */
    private Integer originPackageAmount;

    /**
     * 包装费总计
     */
    private Integer packageAmount;

    /**
     * 超限费总计原始金额
     */
    private Integer originOverrunAmount;

    /**
     * 超限费总计
     */
    private Integer overrunAmount;

    /**
     * 超重费总计原始金额
     */
    private Integer originOverweightAmount;

    /**
     * 超重费总计
     */
    private Integer overweightAmount;

    /**
     * 空集装箱费总计原始金额
     */
    private Integer originEmptyContainerAmount;

    /**
     * 空集装箱费总计
     */
    private Integer emptyContainerAmount;

    /**
     * 折扣金额
     */
    private Integer discountAmount;

    /**
     * 总计
     */
    private Integer totalAmount;

    /**
     * 实际费用
     */
    private Integer actualAmount;

    /**
     * 报关单据url
     */
    private String declarationUrl;

    /**
     * 报关单据生成时间
     */
    private Date declarationTime;

    /**
     * 实际费用签章确认url
     */
    private String declarationSignUrl;

    /**
     * 实际费用签章确认时间
     */
    private Date declarationSignTime;

    /**
     * 实际费用确认是否锁定
     */
    private Boolean declarationLock;

    /**
     * 备注信息
     */
    private String remark;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * 最后一次修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date lastUpdateTime;

    /**
     * There is no initializer, so this stays null until it is set. Callers must check for null
     * before iterating.
     */
    private List<ShipmentDeclareExhibit> exhibits;

    /**
     * Like exhibits, this is null unless it is assigned.
     */
    private List<ShipmentDeclareService> services;

    /**
     * Like exhibits, this is null unless it is assigned.
     */
    private List<ShipmentDeclareDiscount> discounts;
}
