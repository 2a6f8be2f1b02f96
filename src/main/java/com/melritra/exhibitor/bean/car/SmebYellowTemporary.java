/*
 * Vehicle temporary pass record carried as a plain data bean on top of BaseBean; Lombok generates
 * its accessors, builder and both constructors, and Swagger reads the field notes for API docs.
 */
package com.melritra.exhibitor.bean.car;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;

/**
 * <p>
 * 车辆临时车证
 * </p>
 *
 */
@Data
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class SmebYellowTemporary  extends BaseBean {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "通行证编号")
    private String trafficNo;

    /**
     * Lombok getters hand back this same mutable Date instance, so changing it outside changes the
     * record.
     */
    @ApiModelProperty(value = "发证日期")
    private Date certificateTime;

    @ApiModelProperty(value = "有效开始时间")
    private Date effectiveStartTime;

    @ApiModelProperty(value = "有效结束时间")
    private Date effectiveEndTime;

    @ApiModelProperty(value = "二维码")
    private String qrUrl;

    /**
     * Integer, so null is possible besides the two listed values.
     */
    @ApiModelProperty(value = "-1：不可用，1：可用")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "")
    private String remark;


}
