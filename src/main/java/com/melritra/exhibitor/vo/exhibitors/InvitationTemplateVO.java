/*
 * Holds an invitation template's id, name and on/off flag.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 邀请函模板
 */
@ApiModel
@Data
public class InvitationTemplateVO extends BaseVO {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "模板名称")
    private String name;

    /**
     * An Integer flag whose values are not defined in this class.
     */
    @ApiModelProperty(value = "是否启用")
    private Integer enable;
}
