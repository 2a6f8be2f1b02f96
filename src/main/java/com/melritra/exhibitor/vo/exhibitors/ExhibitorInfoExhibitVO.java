/*
 * Carries one exhibit to API clients: its Chinese and English name and introduction, an image URL,
 * coded new-product and type flags, category and industry data, fields naming a business, and a
 * list of further exhibits of the same type, so the structure can nest. Lombok generates the
 * accessors, both constructors and a builder, and the swagger annotations only describe the fields
 * in the API documentation.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.melritra.common.vo.BaseVO;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExhibitorInfoExhibitVO extends BaseVO {

    /**
     * Boxed types let an unset field stay null rather than zero.
     */
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private Integer exhibitorInfoId;

    @ApiModelProperty(value = "展品名")
    private String name;

    @ApiModelProperty(value = "展品英文名")
    private String nameEn;

    @ApiModelProperty(value = "展品介绍")
    private String introduce;

    @ApiModelProperty(value = "展品英文介绍")
    private String introduceEn;

    @ApiModelProperty(value = "展品url")
    private String imgUrl;

    /**
     * 是否新品，0：否，1：全球首发，2：中国首发
     */
    @ApiModelProperty(value = "是否新品，0：否，1：全球首发，2：中国首发")
    private Integer newFlag;

    /**
     * 展品类型，0：无类型，1：热销类型，2：主打产品，3：口碑产品
     */
    @ApiModelProperty(value = "展品类型，0：无类型，1：热销类型，2：主打产品，3：口碑产品")
    private Integer type;

    private String industry;

    private String industryEn;

    private List<ExhibitCategory> exhibitCategoryList; // 展品大类列表

    /**
     * Held apart from exhibitCategoryList; nothing in this class keeps the two lists consistent.
     */
    private List<Integer> exhibitCategoryIds; // 展品大类id列表

    private List<SmebExhibitApplicationIndustry> exhibitApplicationIndustryList; // 展品范畴

    private String businessName;

    private String businessNameEn;

    private String businessIntroduceEn;

    private String businessLogoUrl;

    private String businessIntroduce;

    private String comBusinessName;

    private String comBusinessNameEn;

    // 同公司的其他展品
    private List<ExhibitorInfoExhibitVO> otherExhibitList;

}
