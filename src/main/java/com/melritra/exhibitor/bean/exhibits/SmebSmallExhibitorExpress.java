/*
 * Holds one exhibitor's express shipment of an exhibit item: company and exhibitor id, item name,
 * sender and phone, size, weight and booth location. Lombok generates accessors, a builder and
 * both constructors, and Swagger annotations describe each field.
 */
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SmebSmallExhibitorExpress extends BaseBean {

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
    /**
     * Size and weight are free text in cm and kg, so any arithmetic must parse them first.
     */
    @ApiModelProperty(value = "展品长(单位:cm)")
    private String length;
    @ApiModelProperty(value = "展品宽(单位:cm)")
    private String width;
    @ApiModelProperty(value = "展品高(单位:cm)")
    private String height;
    @ApiModelProperty(value = "展品重量(单位:kg)")
    private String weight;
    @ApiModelProperty(value = "展位号")
    private String boothNo;
    @ApiModelProperty(value = "展馆号")
    private String boothId;
}
