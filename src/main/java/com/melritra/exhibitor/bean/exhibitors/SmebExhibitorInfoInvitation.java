/*
 * Holds one exhibitor invitation template as a Lombok data bean with generated getters, setters,
 * builder and both constructors; equals and hashCode compare only the fields declared here, not
 * those inherited from BaseBean.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * <p>
 * 展商邀请函信息通用模板
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@ApiModel
@EqualsAndHashCode(callSuper = false)
public class SmebExhibitorInfoInvitation extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "唯一id")
    private String uniqueId;

    @ApiModelProperty(value = "模板名")
    private String name;

    @ApiModelProperty(value = "合同公司名")
    private String agreementName;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "展馆号")
    private String boothId;

    @ApiModelProperty(value = "邀请函logo")
    private String logoUrl;

    @ApiModelProperty(value = "公司简介")
    private String companyProfile;

    /**
     * Exhibits are kept as one JSON text, so this class neither parses nor checks its structure,
     * and any reader must decode it.
     */
    @ApiModelProperty(value = "展品 （json 字符串）")
    private String exhibits;

}
