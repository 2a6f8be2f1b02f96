/*
 * Vehicle pass record held as a plain data bean, carrying the plate number, pass number, issue
 * date, validity window, QR code string, match flag, creation time and remark. Lombok generates
 * the accessors, constructors and builder, and Swagger annotations describe the fields for the API
 * model.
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

@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SmebBlueTemporary extends BaseBean {
    /**
     * 主键
     */
    @ApiModelProperty("")
    private Integer id;

    /**
     * 届数
     */
    @ApiModelProperty("届数")
    private Integer number;

    /**
     * 车牌号
     */
    @ApiModelProperty("车牌号")
    private String licenseNo;

    /**
     * 通行证编号
     */
    @ApiModelProperty("通行证编号")
    private String trafficNo;

    /**
     * 发证日期
     */
    @ApiModelProperty("发证日期")
    private Date certificateTime;

    /**
     * 有效开始时间
     */
    @ApiModelProperty("有效开始时间")
    private Date effectiveStartTime;

    /**
     * 有效结束时间
     */
    @ApiModelProperty("有效结束时间")
    private Date effectiveEndTime;

    /**
     * 二维码
     */
    @ApiModelProperty("二维码")
    private String qrUrl;

    /**
     * 匹配状态（0：未匹配，1：已匹配）
     */
    @ApiModelProperty("匹配状态（0：未匹配，1：已匹配）")
    private Integer matchStatus;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * Free-text remark. Like every field here, it has no validation annotation, so it may be null
     * or any length.
     */
    @ApiModelProperty("")
    private String remark;
}
