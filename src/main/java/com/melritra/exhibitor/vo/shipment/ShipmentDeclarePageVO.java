/*
 * Serializable value object holding one row of a shipment declaration list query result: booth and
 * company details, contact, declaration status, pending-amount and declarable flags, document URLs
 * and timestamps. Lombok's @Data generates the getters, setters, equals, hashCode and toString, so
 * the class holds no logic of its own.
 */
package com.melritra.exhibitor.vo.shipment;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @desc 申报列表查询返回数据
 */
@Data
public class ShipmentDeclarePageVO implements Serializable{
    /**
     * Boxed like the other numeric fields, so an unset value stays null instead of defaulting to
     * zero.
     */
    private Integer id;
    /**
     * 展位id
     */
    private String uniqueId;
    /**
     * 公司名称
     */
    private String businessName;
    /**
     * 展位号
     */
    private String boothNo;

    /**
     * 展位面积
     */
    private Double boothArea;
    /**
     *
     * 展位类型
     */
    private Integer boothType;

    /**
     * 联系人姓名
     */
    private String contactName;

    /**
     * 联系人手机号
     */
    private String contactMobile;

    /**
     * 申报状态（字典表17）0:未生成;1:已生成;2:已取消;3:现场,
     */
    private Integer declarationStatus;

    /**
     * 待确认金额 0 否 1 是 此处是多币种
     */
    private Integer waitConfirmTotalMoney;

    /**
     * 待确认进仓费是否有(现场使用)  0 否 1 是
     * 图标是否显示  0和null 不显示 1 显示
     */
    private Integer waitConfirmMoneyStatus;

    /**
     * 申报书生成之后 申报书上传之前 跳转申报书页面
     */
    private String declarationSignUrl;

    /**
     * 申报书
     */
    private String declarationUrl;

    /**
     * 是否可申报 1 可申报 0 否
     */
    private Integer declareAmount;

    /**
     * 生成时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date lastUpdateTime;

}
