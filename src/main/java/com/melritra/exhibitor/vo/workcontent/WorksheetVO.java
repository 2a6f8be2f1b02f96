/*
 * Carries one worksheet entry between the service layer and API clients as a Swagger-documented
 * Lombok bean extending BaseVO. Most text fields come in pairs, a Chinese value and an English
 * variant with the En suffix. Numeric codes classify the entry and the service it belongs to.
 */
package com.melritra.exhibitor.vo.workcontent;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Builder needs the all-args constructor, and the no-args constructor lets reflective frameworks
 * create an empty instance and fill it through setters.
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WorksheetVO extends BaseVO {


    @ApiModelProperty(value = "主键id")
    private  Integer id;
    @ApiModelProperty(value = "条目名称")
    private String entryName;

    @ApiModelProperty(value = "条目名称英文")
    private String entryNameEn;

    @ApiModelProperty(value = "条目类型（1：网址，2:上传文档，3：弹出框文字说明）")
    private Integer entryType;
    @ApiModelProperty(value = "服务类型（1：展位费用，2:展商资料，3：服务预订，4：上传位置图，5：申领展商证，6：标准展位搭建申报，7：用电安全承诺书，8：非深蓝牌车通行证申请，9：黄牌车通行证申请，10展品申报，11：台湾展品报关）")
    private Integer serviceType;

    @ApiModelProperty(value = "服务状态（0：未完成，1：已完成）")
    private Boolean serviceStatus;

    @ApiModelProperty(value = "条目附件")
    private String entryAttachment;

    @ApiModelProperty(value = "")
    private String entryAttachmentEn;

    @ApiModelProperty(value = "条目描述")
    private String entryDescribe;

    @ApiModelProperty(value = "条目描述英文")
    private String entryDescribeEn;

    /**
     * Per its annotation, 1 means a picked date held in expireDate and 2 means free text held in
     * expireDateText and expireDateTextEn.
     */
    @ApiModelProperty(value = "截止时间类型（1：选择框，2：文本）")
    private Integer expireDateType;

    @ApiModelProperty(value = "截止时间")
    private String expireDate;

    @ApiModelProperty(value = "截止时间文本方式")
    private String expireDateText;

    @ApiModelProperty(value = "截止时间文本方式英文")
    private String expireDateTextEn;

    @ApiModelProperty(value = "对应展商")
    private String faceExhibitor;

    @ApiModelProperty(value = "对应展商英文")
    private String faceExhibitorEn;

    /**
     * Flags here and below are Integer codes, 0 for no and 1 for yes, not Boolean.
     */
    @ApiModelProperty(value = "必需完成（0：否，1：是）")
    private Integer isNecessary;

    @ApiModelProperty(value = "是否短信提醒条目信息（0：否，1：是）")
    private Integer isSmsNotice;

    @ApiModelProperty(value = "排序")
    private Integer sorting;

    @ApiModelProperty(value = "是否置顶（0：否，1：是）")
    private Integer isTop;

}
