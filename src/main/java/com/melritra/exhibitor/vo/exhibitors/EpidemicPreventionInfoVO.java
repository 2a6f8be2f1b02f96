/*
 * Holds one person's health declaration for an exhibitor: identity, phone, condition, temperature
 * and date. The temperature and date are kept as text, not parsed values.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 展商人员疫情防控申报信息
 */
@ApiModel
@Data
public class EpidemicPreventionInfoVO extends BaseVO {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "身份证号码")
    private String identityCard;

    @ApiModelProperty(value = "手机号码")
    private String phone;

    /**
     * An Integer expected in the range 1 to 5, though nothing in this class checks that range.
     */
    @ApiModelProperty(value = "身体状况(1-5)")
    private Integer condition;

    @ApiModelProperty(value = "当前体温")
    private String temperature;

    @ApiModelProperty(value = "申报日期")
    private String date;
}
