/*
 * Records one SMS notice sent for a worksheet item, with the phone number, the text and whether
 * sending worked. Without @EqualsAndHashCode(callSuper = true), Lombok's equals and hashCode
 * ignore BaseBean's fields.
 */
package com.melritra.exhibitor.bean.workContent;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 工作条目短信通知记录
 */
@Data
@ApiModel
public class SmebWorksheetNoticeLog extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "展商唯一标识")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "工作条目id")
    private Integer worksheetId;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "通知内容")
    private String content;

    @ApiModelProperty(value = "发送是否成功")
    private Boolean status;
}
