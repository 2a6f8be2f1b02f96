/*
 * Holds one forklift record for an exhibitor's booth: the exhibitor and booth, contact details,
 * the exhibit with its weight and dimensions, an application flag, a status and timestamps.
 * Lombok's @Data supplies accessors, equals, hashCode and toString, while @Builder builds
 * instances through the explicit all-argument constructor below.
 */
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.util.Date;

/**
 * 
 * 叉车(SmebForklift)实体类
 * 
 * 
 */
@Data
@Builder
@ApiModel
public class SmebForklift extends BaseBean {
	/**
	 * The Swagger description is empty for this key and for the measurement fields.
	 */
	@ApiModelProperty(value = "")
	private Integer id;
	/** 展商id */
	@ApiModelProperty(value = "展商id")
	private String exhibitorUniqueId;
	/** 公司名 */
	@ApiModelProperty(value = "公司名")
	private String comFullName;
	/** 展馆id */
	@ApiModelProperty(value = "展馆id")
	private String boothId;
	/** 展位号 */
	@ApiModelProperty(value = "展位号")
	private String boothNo;
	/** 联系人 */
	@ApiModelProperty(value = "联系人")
	private String contactName;
	/** 联系电话 */
	@ApiModelProperty(value = "联系电话")
	private String contactMobile;
	/** 展品 */
	@ApiModelProperty(value = "展品")
	private String exhibit;
	/** 重量 */
	@ApiModelProperty(value = "")
	private String weight;
	/** 长度 */
	@ApiModelProperty(value = "")
	private String length;
	/** 宽 */
	@ApiModelProperty(value = "")
	private String width;
	/** 高 */
	@ApiModelProperty(value = "")
	private String height;
	/**
	 * Stored as free text like the dimensions; nothing in this class derives it from the weight or
	 * size.
	 */
	@ApiModelProperty(value = "")
	private String total;
	/** 是否已申请预约（0：否，1：是） */
	@ApiModelProperty(value = "是否已申请预约（0：否，1：是）")
	private Integer isApply;
	/** 状态(1:正常,-1:删除)  */
	@ApiModelProperty(value = "状态(1:正常,-1:删除)")
	private Integer status;
	/** 创建时间 */
	@ApiModelProperty(value = "创建时间")
	private Date createTime;
	/** 最后更新时间 */
	@ApiModelProperty(value = "最后更新时间")
	private Date lastUpdateTime;

	/**
	 * Lets the object be created empty and filled later through the generated setters.
	 */
	public SmebForklift() {
	}

	public SmebForklift(Integer id, String exhibitorUniqueId, String comFullName, String boothId, String boothNo,
			String contactName, String contactMobile, String exhibit, String weight, String length, String width,
			String height, String total, Integer isApply, Integer status, Date createTime, Date lastUpdateTime) {
		this.id = id;
		this.exhibitorUniqueId = exhibitorUniqueId;
		this.comFullName = comFullName;
		this.boothId = boothId;
		this.boothNo = boothNo;
		this.contactName = contactName;
		this.contactMobile = contactMobile;
		this.exhibit = exhibit;
		this.weight = weight;
		this.length = length;
		this.width = width;
		this.height = height;
		this.total = total;
		this.isApply = isApply;
		this.status = status;
		this.createTime = createTime;
		this.lastUpdateTime = lastUpdateTime;
	}

}
