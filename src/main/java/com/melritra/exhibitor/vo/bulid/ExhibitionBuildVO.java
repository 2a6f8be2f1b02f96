/*
 * Holds one exhibitor's booth-build request for transfer through the API. It carries exhibitor and
 * contact details, the fascia board choice with company names, either a standard booth
 * configuration with its quantity or a custom configuration, an uploaded file path, carpet timing,
 * partition notes and special requirements. Every field is a reference type that may be null, and
 * nothing here validates it. Lombok generates the accessors, constructors and builder, so no call
 * order is required.
 */
package com.melritra.exhibitor.vo.bulid;

import com.melritra.common.vo.BaseVO;
import com.melritra.exhibitor.bean.bulid.CustomStandardBooth;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's generated equals and hashCode use only the fields declared in this class and ignore
 * those inherited from BaseVO. The builder goes through the all-args constructor, which likewise
 * covers only these fields, so inherited values cannot be set through the builder.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class ExhibitionBuildVO extends BaseVO {
    /**
     * 主键id
     */
    @ApiModelProperty("主键id")
    private Integer id;

    /**
     * 参展商id
     */
    @ApiModelProperty("参展商唯一id")
    private String exhibitorUniqueId;

    /**
     * 参展商名称
     */
    @ApiModelProperty("参展商名称")
    private String exhibitor;

    /**
     * 展馆号
     */
    @ApiModelProperty("展馆号")
    private String boothNo;

    /**
     * 展位号
     */
    @ApiModelProperty("展位号")
    private String boothId;

    /**
     * 联系人
     */
    @ApiModelProperty("联系人")
    private String contactName;

    /**
     * 联系人手机号码
     */
    @ApiModelProperty("联系人手机号码")
    private String contactMobile;

    /**
     * 联系人座机号码
     */
    @ApiModelProperty("联系人座机号码")
    private String contactPhone;

    /**
     * 联系人邮箱
     */
    @ApiModelProperty("联系人邮箱")
    private String contactEmail;

    /**
     * 楣板类型(1:统一楣板,2:自定义楣板)
     */
    @ApiModelProperty("楣板类型(1:统一楣板,2:自定义楣板)")
    private Integer template;

    /**
     * 公司名称（中文）
     */
    @ApiModelProperty("公司名称（中文）")
    private String companyName;

    /**
     * 公司名称（英文）
     */
    @ApiModelProperty("公司名称（英文）")
    private String companyEname;

    /**
     * 标准展位配置
     */
    @ApiModelProperty("标准展位配置")
    private String standardBooth;

    /**
     * 标准配置数量
     */
    @ApiModelProperty("标准配置数量")
    private Integer standardQuantity;

    /**
     * 自定义展位配置
     */
    @ApiModelProperty("自定义展位配置")
    private CustomStandardBooth customStandardBooth;

    /**
     * 文件路径
     */
    @ApiModelProperty("文件路径")
    private String fileUrl;

    /**
     * 申请铺地毯时间
     */
    @ApiModelProperty("申请铺地毯时间")
    private String decTime;

    /**
     * 是否需要间隔板说明
     */
    @ApiModelProperty("是否需要间隔板说明")
    private String clapboardDesc;

    /**
     * 备注
     */
    @ApiModelProperty("特殊要求说明")
    private String remark;
}
