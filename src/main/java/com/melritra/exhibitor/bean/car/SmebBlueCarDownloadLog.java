/*
 * Lombok data bean for blue-plate pass download log rows, showing only the id.
 */
package com.melritra.exhibitor.bean.car;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 蓝牌车通行证下载记录
 */
@Data
@ApiModel
public class SmebBlueCarDownloadLog extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;
}
