/*
 * Links one exhibitor booth to an uploaded location image and a contact person. The equals and
 * hashCode that @Data generates cover only the fields declared here, not BaseVO's.
 */
package com.melritra.exhibitor.vo.exhibits;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 电箱位置图
 */
@ApiModel
@Data
public class ElectricboxImgVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "公司名")
    private String comFullName;

    @ApiModelProperty(value = "展馆号")
    private String boothId;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    /**
     * The area is kept as text, so no unit or numeric form is enforced, and anyone summing areas
     * must parse it first.
     */
    @ApiModelProperty(value = "展位面积")
    private String boothArea;

    /**
     * Holds only the image's address; the file itself is stored elsewhere.
     */
    @ApiModelProperty(value = "图片地址")
    private String fileUrl;

    @ApiModelProperty(value = "联系人")
    private String contactName;

    @ApiModelProperty(value = "联系电话")
    private String contactPhone;

    @ApiModelProperty(value = "状态(1:正常,-1:异常)")
    private Integer status;
}
