/*
 * Holds one work-sheet entry as a plain data bean extending BaseBean: Lombok generates accessors,
 * a builder and both constructors, and the Swagger annotations describe each field. The builder
 * relies on the all-args constructor, because declaring the no-args one stops Lombok from
 * generating it implicitly.
 */
package com.melritra.exhibitor.bean.workContent;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * @description: 工作条目信息
 *
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmebWorksheet extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "条目名称")
    private String entryName;

    @ApiModelProperty(value = "条目名称英文")
    private String entryNameEn;

    /**
     * The annotation defines the codes: 1 is a link, 2 an uploaded document and 3 text shown in a
     * pop-up.
     */
    @ApiModelProperty(value = "条目类型（1：网址，2:上传文档，3：弹出框文字说明）")
    private Integer entryType;

    @ApiModelProperty(value = "服务类型（1：展位费用，2:展商资料，3：服务预订，4：上传位置图，5：申领展商证，6：标准展位搭建申报，7：用电安全承诺书，8：非深蓝牌车通行证申请，9：黄牌车通行证申请，10展品申报，11：台湾展品报关）")
    private Integer serviceType;

    @ApiModelProperty(value = "条目附件")
    private String entryAttachment;

    @ApiModelProperty(value = "")
    private String entryAttachmentEn;

    @ApiModelProperty(value = "条目描述")
    private String entryDescribe;

    @ApiModelProperty(value = "条目描述英文")
    private String entryDescribeEn;

    /**
     * The annotation pairs code 1 with the picked expireDate and code 2 with the free-text
     * expireDateText fields.
     */
    @ApiModelProperty(value = "截止时间类型（1：选择框，2：文本）")
    private Integer expireDateType;

    @ApiModelProperty(value = "截止时间")
    private Date expireDate;

    @ApiModelProperty(value = "截止时间文本方式")
    private String expireDateText;

    @ApiModelProperty(value = "截止时间文本方式英文")
    private String expireDateTextEn;

    @ApiModelProperty(value = "对应展商")
    private String  faceExhibitor;

    @ApiModelProperty(value = "对应展商英文")
    private String  faceExhibitorEn;

    /**
     * Flags like this are boxed Integers using 0 and 1, so null remains a distinct unset state.
     */
    @ApiModelProperty(value = "必需完成（0：否，1：是）")
    private Integer isNecessary;

    @ApiModelProperty(value = "是否短信提醒条目信息（0：否，1：是）")
    private Integer isSmsNotice;

    @ApiModelProperty(value = "提醒内容")
    private String  noticeContent;

    @ApiModelProperty(value = "提醒时间")
    private Date noticeTime ;

    @ApiModelProperty(value = "排序")
    private Integer sorting ;

    @ApiModelProperty(value = "是否置顶（0：否，1：是）")
    private Integer isTop ;

    @ApiModelProperty(value = "状态(1:正常,-1:异常)")
    private Integer status;

    /**
     * Neither list carries a Swagger annotation, so the API model does not document them.
     */
    private List<Integer> roleIds;

    private List<SmebRoleWorksheet> roleWorksheetList;

}
