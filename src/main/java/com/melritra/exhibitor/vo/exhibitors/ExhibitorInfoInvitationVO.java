/*
 * Holds an exhibitor's invitation-letter template: company and booth details, logo, profile, and
 * the exhibits in two forms.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.melritra.common.vo.BaseVO;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 展商邀请函模板信息
 */
@ApiModel
@Data
public class ExhibitorInfoInvitationVO extends BaseVO {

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
     * Raw JSON text, kept alongside exhibitList; neither field is derived from the other in this
     * class.
     */
    @ApiModelProperty(value = "展品 （json 字符串）")
    private String exhibits;

    @ApiModelProperty(value = "邀请函")
    private List<SmebInvitation> invitationList;

    @ApiModelProperty(value = "展品")
    private List<ExhibitorInfoExhibitVO> exhibitList;
}
