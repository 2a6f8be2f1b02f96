/*
 * Holds one exhibitor's booth build details: exhibitor and booth identity, contact details, fascia
 * board type, standard or custom booth configuration, file path, carpet time and remarks. Lombok
 * generates accessors, equals, hashCode, toString, a builder and constructors, while the Swagger
 * annotations supply field descriptions for the API docs.
 */
package com.melritra.exhibitor.bean.bulid;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * The no-argument and all-argument constructors are both declared because Lombok's builder needs
 * the all-argument one once another constructor exists.
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmebExhibitionBuild extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "参展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "参展商名称")
    private String exhibitor;

    @ApiModelProperty(value = "展馆号")
    private String boothId;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "联系人")
    private String contactName;

    @ApiModelProperty(value = "联系人手机号码")
    private String contactMobile;

    @ApiModelProperty(value = "联系人座机号码")
    private String contactPhone;

    @ApiModelProperty(value = "联系人邮箱")
    private String contactEmail;

    /**
     * Per its description, 1 means uniform fascia board and 2 means custom.
     */
    @ApiModelProperty(value = "楣板类型(1:统一楣板,2:自定义楣板)")
    private Integer template;

    @ApiModelProperty(value = "公司名称（中文）")
    private String companyName;

    @ApiModelProperty(value = "公司名称（英文）")
    private String companyEname;

    @ApiModelProperty(value = "标准展位配置")
    private String standardBooth;

    @ApiModelProperty(value = "标准配置数量")
    private Integer standardQuantity;

    /**
     * Unlike standardBooth, which is a plain string, the custom configuration is a nested object.
     */
    @ApiModelProperty(value = "自定义展位配置")
    private CustomStandardBooth customStandardBooth;

    @ApiModelProperty(value = "文件路径")
    private String fileUrl;

    /**
     * Kept as a String, unlike createTime, so its type enforces no date format.
     */
    @ApiModelProperty(value = "申请铺地毯时间")
    private String decTime;

    @ApiModelProperty(value = "是否需要间隔板说明")
    private String clapboardDesc;

    @ApiModelProperty(value = "特殊要求说明")
    private String remark;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    private List<String> exhibitorUniqueIds;

    private Integer exhibitorBaseinfoId;
}
