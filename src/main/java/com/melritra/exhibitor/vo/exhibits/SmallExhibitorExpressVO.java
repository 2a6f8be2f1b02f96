/*
 * Describes one small-exhibit courier shipment: the sender, the item with its size and weight, and
 * the exhibitor's company and booth. Size and weight have units but are stored as strings, so
 * numeric use must parse them, and malformed text is not rejected here.
 */
package com.melritra.exhibitor.vo.exhibits;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 小件展品快递
 */
@ApiModel
@Data
public class SmallExhibitorExpressVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "公司名")
    private String businessName;

    @ApiModelProperty(value = "展商id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "物品名称")
    private String itemName;

    @ApiModelProperty(value = "寄件人")
    private String sendName;

    @ApiModelProperty(value = "寄件人手机号码")
    private String sendMobile;

    @ApiModelProperty(value = "展品长(单位:cm)")
    private String length;

    @ApiModelProperty(value = "展品宽(单位:cm)")
    private String width;

    @ApiModelProperty(value = "展品高(单位:cm)")
    private String height;

    @ApiModelProperty(value = "展品重量(单位:kg)")
    private String weight;

    /**
     * The booth number and hall number are separate fields, so both are needed to place the booth.
     */
    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "展馆号")
    private String boothId;
}
