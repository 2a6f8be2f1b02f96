/*
 * Holds an invitation template's id, name and enable flag, with accessors generated by Lombok's
 * @Data.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 邀请函模板(SmebInvitationTemplate)实体类
 */
@Data
@ApiModel
public class SmebInvitationTemplate extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "模板名称")
    private String name;

    /**
     * An Integer code rather than a Boolean, so it can also be null.
     */
    @ApiModelProperty(value = "是否启用")
    private Integer enable;

}
