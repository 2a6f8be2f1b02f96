/*
 * Holds one service order's booth number, builder company and contact, attachment and signature
 * links, service list id and total quantity. Lombok generates accessors, equals/hashCode,
 * toString, a builder and both constructors, and Swagger documents each field.
 */
package com.melritra.exhibitor.dto.reservation;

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
public class ServiceOrderDto3 {

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "搭建商公司名")
    private String exhibitorProduceCompany;

    @ApiModelProperty(value = "搭建商联系人")
    private String exhibitorProduceName;

    @ApiModelProperty(value = "搭建商手机联系人号码")
    private String exhibitorProduceMobile;

    @ApiModelProperty(value = "附件url")
    private String attachmentUrl;

    /**
     * Boxed rather than int, so it stays null when never set.
     */
    @ApiModelProperty(value = "服务列表id")
    private Integer serviceListId;

    @ApiModelProperty(value = "总数量")
    private Integer total;

    @ApiModelProperty(value = "电子签名url")
    private String signatureUrl;
}
