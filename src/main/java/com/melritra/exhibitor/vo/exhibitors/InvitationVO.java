/*
 * Carries an invitation record to API clients and is described to Swagger through @ApiModel;
 * Lombok generates accessors, both constructors and a builder, so it can be built field by field
 * or all at once.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@ApiModel
public class InvitationVO extends BaseVO {


    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "品牌名")
    private String brandName;

    @ApiModelProperty(value = "唯一id")
    private String uniqueId;

    @ApiModelProperty(value = "模板id")
    private Integer templateId;

    @ApiModelProperty(value = "公司邀请函模板id")
    private Integer exhibitorInfoInvitationId;

    /**
     * Holds only a URL string, not the QR image data itself.
     */
    @ApiModelProperty(value = "二维码url")
    private String qrCodeUrl;
}
