/*
 * Lombok data bean for one feedback entry; updateFlag holds its handling mark.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 意见反馈
 */
@Data
@ApiModel
public class SmebFeedback extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "处理标记")
    private Integer updateFlag;
}
