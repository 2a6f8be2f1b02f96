/*
 * Carries one exhibitor invitation as a Lombok data bean that refers to a company invitation
 * template by integer id and repeats the contract company, booth and hall fields; equals and
 * hashCode ignore inherited BaseBean state.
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

import java.util.List;

/**
 * <p>
 * 展商邀请函信息
 * </p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
@ApiModel
@EqualsAndHashCode(callSuper = false)
public class SmebInvitation extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "唯一id")
    private String uniqueId;

    @ApiModelProperty(value = "公司邀请函模板id")
    private Integer exhibitorInfoInvitationId;

    @ApiModelProperty(value = "品牌名")
    private String brandName;

    @ApiModelProperty(value = "模板id")
    private Integer templateId;

    @ApiModelProperty(value = "二维码url")
    private String qrCodeUrl;

    @ApiModelProperty(value = "合同公司名")
    private String agreementName;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "展馆号")
    private String boothId;

    /**
     * Unlike the single uniqueId above, this field holds several exhibitor unique ids; the builder
     * and setter store whatever list they are given, null included.
     */
    @ApiModelProperty(value = "展商唯一id")
    private List<String> uniqueIds;

}
