/*
 * Carries one vehicle pass record for an exhibitor's booth, with company, vehicle and driver
 * details, the pass validity window and a permit link. Swagger documents it as an API model, and
 * Lombok generates accessors, equals/hashCode, toString, a builder and both constructors.
 */
package com.melritra.exhibitor.vo.car;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder and all-args constructor take only the fields declared here, not those inherited
 * from BaseVO, and the generated equals/hashCode skip superclass fields.
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class YellowcarInfoVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;
    @ApiModelProperty(value = "公司名")
    private String comFullName;
    @ApiModelProperty(value = "展商id")
    private String exhibitorUniqueId;
    @ApiModelProperty(value = "展位号")
    private String boothNo;
    /**
     * Held as a String, so the type codes travel as text such as "1", not as numbers.
     */
    @ApiModelProperty(value = "类型(1:布展,2:撤展)")
    private String infoType;
    @ApiModelProperty(value = "车牌号码")
    private String carNo;
    @ApiModelProperty(value = "挂车号码")
    private String trailerNo;
    @ApiModelProperty(value = "司机姓名")
    private String driverName;
    @ApiModelProperty(value = "司机电话")
    private String driverPhone;
    @ApiModelProperty(value = "临时证件")
    private String temporaryNo;
    /**
     * All times here are plain strings with no enforced format, so callers must parse or compare
     * them themselves.
     */
    @ApiModelProperty(value = "通行证开始时间")
    private String effectiveStartTime;
    @ApiModelProperty(value = "通行证结束时间")
    private String effectiveEndTime;
    @ApiModelProperty(value = "创建时间")
    private String createTime;
    @ApiModelProperty(value = "最后更新时间")
    private String lastUpdateTime;
    @ApiModelProperty(value = "通行证")
    private String trafficPermitUrl;
}
