/*
 * Holds one vehicle pass record tied to an exhibitor's booth, with its vehicle, driver and
 * validity window, exposed as a Swagger API model. The move-in or move-out type is kept as a
 * String code ("1" or "2"), while status is an Integer (1 or -1), so comparisons must match each
 * field's type.
 */
package com.melritra.exhibitor.bean.car;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Lombok generates accessors, a builder and both constructors; the generated equals and hashCode
 * compare only the fields declared here, not those inherited from BaseBean.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class SmebYellowcarInfo extends BaseBean{

    /**
     * 主键
     */
    @ApiModelProperty("")
    private Integer id;
    /**
     * 公司名
     */
    @ApiModelProperty("公司名")
    private String comFullName;
    /**
     * 展商id
     */
    @ApiModelProperty("展商id")
    private String  exhibitorUniqueId;
    /**
     * 展位号
     */
    @ApiModelProperty("展位号")
    private String boothNo;
    /**
     * 类型(1:布展,2:撤展)
     */
    @ApiModelProperty("类型(1:布展,2:撤展)")
    private String infoType;
    /**
     * 车牌号码
     */
    @ApiModelProperty("车牌号码")
    private String carNo;
    /**
     * 挂车号码
     */
    @ApiModelProperty("挂车号码")
    private String trailerNo;
    /**
     * 司机姓名
     */
    @ApiModelProperty("司机姓名")
    private String driverName;
    /**
     * 司机电话
     */
    @ApiModelProperty("司机电话")
    private String driverPhone;
    /**
     * 临时证件
     */
    @ApiModelProperty("临时证件")
    private String temporaryNo;
    /**
     * 通行证开始时间
     */
    @ApiModelProperty("通行证开始时间")
    private Date effectiveStartTime;
    /**
     * 通行证结束时间
     */
    @ApiModelProperty("通行证结束时间")
    private Date effectiveEndTime;
    /**
     * 状态(1:正常,-1:删除)
     */
    @ApiModelProperty("状态(1:正常,-1:删除)")
    private Integer status;
    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;
    /**
     * 最后更新时间
     */
    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
    /**
     * Carries no Swagger description, unlike the other fields, and is held alongside boothNo as a
     * separate value.
     */
    private String  boothId;

}
