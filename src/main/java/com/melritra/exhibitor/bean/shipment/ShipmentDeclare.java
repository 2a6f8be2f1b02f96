/*
 * Mutable bean holding one shipment declaration for a booth: company and booth references, a
 * contact checked by Bean Validation, and a work date that Jackson reads and writes as yyyy-MM-dd
 * in GMT+8. Each fee is kept as an original amount and a discounted amount, alongside discount,
 * total and cash figures, document links with their times, and a lock flag. Lombok generates the
 * accessors, builder and both constructors.
 */
package com.melritra.exhibitor.bean.shipment;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.melritra.common.bean.BaseBean;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality and hash code also include the fields of BaseBean because callSuper is true. The
 * builder goes through the all-args constructor. The no-args constructor lets frameworks such as
 * Jackson create an empty instance and fill it by setters. The NotBlank and NotNull rules only
 * take effect when a validator is run on the object.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ShipmentDeclare extends BaseBean {

    /**
     * A boxed type, so it is null until set, and no constraint requires it.
     */
    private Integer id;
    /**
     * A string identifier kept beside the numeric id, also without any validation rule.
     */
    private String uniqueId;
    /**
     * 申报公司名称
     */
    private String businessName;
    /**
     * 申报展位的唯一id
     */
    private String boothId;
    /**
     * 申报展位No
     */
    private String boothNo;
    /**
     * 联系人
     */
    @NotBlank(message = "联系人不能为空")
    private String contactName;
    /**
     * 联系电话
     */
    @NotBlank(message = "联系电话不能为空")
    private String contactMobile;
    /**
     * 作业时间
     */
    @NotNull(message = "作业时间不能为空")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date workDate;

    /**
     * 车号
     */
    private String carNo;
    /**
     * 申报服务费原始金额
     */
    private Integer originDeclareServiceAmount;
    /**
     * 申报服务费折扣后金额
     */
    private Integer declareServiceAmount;
    /**
     * 车辆运输费原始金额
     */
    private Integer originTransportAmount;
    /**
     * 车辆运输费折扣后金额
     */
    private Integer transportAmount;
    /**
     * 打包费原始金额
     */
    private Integer originPackageAmount;
    /**
     * 打包费折扣后金额
     */
    private Integer packageAmount;
    /**
     * 超限费原始金额
     */
    private Integer originOverrunAmount;
    /**
     * 超限费折扣后金额
     */
    private Integer overrunAmount;
    /**
     * 超重费原始金额
     */
    private Integer originOverweightAmount;
    /**
     * 超重费折扣后金额
     */
    private Integer overweightAmount;
    /**
     * 提还空箱费原始金额
     */
    private Integer originEmptyContainerAmount;
    /**
     * 提还空箱费折扣后金额
     */
    private Integer emptyContainerAmount;
    /**
     * 折扣金额
     */
    private Integer discountAmount;
    /**
     * 合计金额
     */
    private Integer totalAmount;

    /**
     * 实收现金
     */
    private Integer actualAmount;
    /**
     * 承诺书链接地址
     */
    private String declarationUrl;
    /**
     * 申报时间
     */
    private Date declarationTime;

    /**
     * 签字单链接地址
     */
    private String declarationSignUrl;
    /**
     * 签字时间
     */
    private Date declarationSignTime;

    /**
     * 备注
     */
    private String remark;
    /**
     * 申报锁定状态
     */
    private Boolean declarationLock;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 最后更新时间
     */
    private Date lastUpdateTime;
}
