/*
 * Holds one exhibitor's booth image record: company, booth hall, number and area, image address, a
 * contact and a status flag. Lombok generates the accessors and constructors, and the Swagger
 * annotations describe each field.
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
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmebElectricboxImg extends BaseBean {
    @ApiModelProperty(value = "")
    private Integer id;

    /**
     * 展商id
     */
    @ApiModelProperty(value = "展商id")
    private String exhibitorUniqueId;

    /**
     * 公司名
     */
    @ApiModelProperty(value = "公司名")
    private String comFullName;

    /**
     * 展馆号
     */
    @ApiModelProperty(value = "展馆号")
    private String boothId;

    /**
     * 展位号
     */
    @ApiModelProperty(value = "展位号")
    private String boothNo;

    /**
     * 展位面积
     */
    @ApiModelProperty(value = "展位面积")
    private String boothArea;

    /**
     * 图片地址
     */
    @ApiModelProperty(value = "图片地址")
    private String fileUrl;
    
    @ApiModelProperty(value = "联系人")
    private String contactName;
    
    /**
     * Kept as a string so leading zeros and separators in phone numbers survive.
     */
    @ApiModelProperty(value = "联系电话")
    private String contactPhone;

    /**
     * 状态(1:正常,-1:异常)
     */
    @ApiModelProperty(value = "状态(1:正常,-1:异常)")
    private Integer status;
}
