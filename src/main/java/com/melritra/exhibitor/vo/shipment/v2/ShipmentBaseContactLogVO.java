/*
 * Records one contact note on a shipment declaration, found by its uniqueId, with who wrote it and
 * when. The v1 class of the same name adds nothing to this one, so any field added here appears
 * under both names.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 承运联系记录
 */
@ApiModel
@Data
public class ShipmentBaseContactLogVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "申报单标识")
    private String uniqueId;

    @ApiModelProperty(value = "联系内容")
    private String content;

    @ApiModelProperty(value = "记录人")
    private String createBy;

    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "最后更新时间")
    private String lastUpdateTime;
}
