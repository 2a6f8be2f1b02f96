/*
 * Holds pass totals for one booth of an exhibitor in one session. It records booth details and
 * payment flags, and counts of standard, paid, printed, received, claimed and unpaid-over-standard
 * passes. It also keeps the receivers, the signer and the epidemic-prevention status fields.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * 展商证统计(SmebPassTicketTotal)实体类: one row per exhibitor and booth of a session.
 */
@Data
@ApiModel
public class SmebPassTicketTotal extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "合同公司名")
    private String agreementName;

    @ApiModelProperty(value = "展馆号")
    private String boothId;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "展位面积")
    private String boothArea;

    /**
     * A Boolean, while the cost flags below are Integer 1 or 0; both kinds may be null.
     */
    @ApiModelProperty(value = "临时展商(无企业编号)")
    private Boolean tmpFlag;

    @ApiModelProperty(value = "展位费是否已付清(1:是,0:否)")
    private Integer boothCost;

    @ApiModelProperty(value = "展商服务费是否已付清(1:是,0:否)")
    private Integer exhibitorCost;

    /**
     * The counts are stored fields, and nothing in this class derives one from another, so they
     * stay consistent only if the code writing them keeps them so.
     */
    @ApiModelProperty(value = "标准数量")
    private Integer standardNumber;

    @ApiModelProperty(value = "已缴费数量")
    private Integer costNumber;

    @ApiModelProperty(value = "已制证数量")
    private Integer accreditationNumber;

    @ApiModelProperty(value = "已领取数量")
    private Integer receiveNumber;

    @ApiModelProperty(value = "已申领数量")
    private Integer claimedNumber;

    @ApiModelProperty(value = "超出标准数量且未付费的数量")
    private Integer unCostNumber;

    /**
     * A JSON array of {name, mobile} objects.
     */
    @ApiModelProperty(value = "领取人")
    private String receivePerson;

    /**
     * A Date, unlike SmebPassTicket's text sitTime.
     */
    @ApiModelProperty(value = "签收时间")
    private Date signTime;

    @ApiModelProperty(value = "签收人手机号")
    private String signMobile;

    @ApiModelProperty(value = "签收人")
    private String signPerson;

    @ApiModelProperty(value = "类型")
    private Integer type;

    /**
     * A stored Boolean; this class does not compute it from the current date.
     */
    @ApiModelProperty(value = "今日是否已申报人员信息")
    private Boolean todayApplyFlag;

    @ApiModelProperty(value = "防疫承诺书url")
    private String epidemicPreventionUrl;

}
