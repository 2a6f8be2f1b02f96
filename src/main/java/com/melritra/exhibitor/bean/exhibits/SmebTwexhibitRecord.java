/*
 * Holds one exhibit registration of an exhibitor: company, booth, contact, exhibit description, a
 * status flag and creation and update times. Lombok supplies accessors, builder and constructors.
 */
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@ApiModel
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SmebTwexhibitRecord extends BaseBean {

    @ApiModelProperty(value = "")
    private Integer id;
    @ApiModelProperty(value = "展商id")
    private String exhibitorUniqueId;
    @ApiModelProperty(value = "公司名")
    private String comFullName;
    @ApiModelProperty(value = "展位号")
    private String boothNo;
    @ApiModelProperty(value = "联系人")
    private String contactName;
    @ApiModelProperty(value = "联系电话")
    private String contactMobile;
    @ApiModelProperty(value = "展品")
    private String exhibit;
    /**
     * Per its label, 1 means normal and -1 deleted; as an Integer it may also be null.
     */
    @ApiModelProperty(value = "状态(1:正常,-1:删除)")
    private Integer status;
    /**
     * Lombok getters return this Date instance itself, so changing it alters the record.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime;
    //展馆号
    private String boothId;
}
