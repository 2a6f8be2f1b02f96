/*
 * Carries the filter and paging criteria for querying exhibitors' epidemic-prevention personnel
 * declarations, with accessors, equals, hashCode and toString generated by Lombok's @Data.
 */
package com.melritra.exhibitor.bean.exhibitors;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class SmebEpidemicPreventionQueryDTO implements Serializable {
    private static final long serialVersionUID = 8503770118187492383L;
    @ApiModelProperty("展会名称")
    private String exhibitName;
    @ApiModelProperty("年份")
    private Integer year;
    @ApiModelProperty("届数")
    private Integer number;
    @ApiModelProperty("公司名")
    private String businessName;
    @ApiModelProperty("展馆")
    private String boothId;
    @ApiModelProperty(("'展位号"))
    private String boothNo;
    @ApiModelProperty("开始时间")
    private Date startTime;
    @ApiModelProperty("结束时间")
    private Date endTime;
    /**
     * Both this field and applyStatus are described as using 0 for not declared and 1 for
     * declared.
     */
    @ApiModelProperty("人员信息申报状态，0：未申报，1：已申报")
    private Integer personnelApplyStatus;
    @ApiModelProperty("人员信息申报状态，0：未申报，1：已申报")
    private Integer applyStatus;
    @ApiModelProperty("人员信息申报日期")
    private String personnelApplyDate;
    @ApiModelProperty("展商唯一id")
    private String uniqueId;
    /**
     * The paging inputs have no Swagger description, and as Integer fields they stay null when a
     * caller omits them.
     */
    private Integer pageNum;
    private Integer pageSize;
}
