/*
 * Holds one reservation service kind for API responses and Swagger docs; Lombok generates
 * accessors, a builder and both constructors. The enable flag uses 1 and 0, while boothType is a
 * String holding "1" or "2".
 */
package com.melritra.exhibitor.vo.reservation;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 预定服务种类
 * </p>
 *
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class ServiceKindVO extends BaseVO {
    /**
     * 主键id
     */
    @ApiModelProperty("主键id")
    private Integer id;

    /**
     * 种类名称
     */
    @ApiModelProperty("种类名称")
    private String kindName;

    /**
     * Unlike the other fields, the Swagger description here is empty; this field pairs with
     * kindName the way promptEn pairs with prompt.
     */
    @ApiModelProperty("")
    private String kindNameEn;

    /**
     * 结算方式
     */
    @ApiModelProperty("结算方式")
    private String paymentMethod;

    /**
     * 提示
     */
    @ApiModelProperty("提示")
    private String prompt;

    /**
     * 英文提示
     */
    @ApiModelProperty("英文提示")
    private String promptEn;

    /**
     * 启用(1:是,0:否)
     */
    @ApiModelProperty("启用(1:是,0:否)")
    private Integer enable;

    /**
     * 排序
     */
    @ApiModelProperty("排序")
    private Integer sort;

    /**
     * 1:标摊,2:光地
     */
    @ApiModelProperty("展位类型（1:标摊,2:光地）")
    private String boothType;
}
