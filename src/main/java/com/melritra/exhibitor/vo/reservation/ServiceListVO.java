/*
 * Holds one entry of a reservation service list for display, pairing each text field with an
 * English counterpart; Lombok generates the accessors and toString, and BaseVO is the supertype.
 */
package com.melritra.exhibitor.vo.reservation;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * @Description 服务列表vo
 */
@Data
@ToString
public class ServiceListVO extends BaseVO {

	@ApiModelProperty(value = "主键id")
	private Integer id;
	@ApiModelProperty(value = "服务种类（smeb_service_kind.id）")
	private Integer serviceKindId;
	@ApiModelProperty(value = "名称")
	private String name;
	@ApiModelProperty(value = "英文名称")
	private String nameEn;
	@ApiModelProperty(value = "图片路径")
	private String imgUrl;
	@ApiModelProperty(value = "规格")
	private String specifica;
	@ApiModelProperty(value = "英文规格")
	private String specificaEn;
	@ApiModelProperty(value = "单位")
	private String unit;
	@ApiModelProperty(value = "英文单位")
	private String unitEn;
	@ApiModelProperty(value = "展馆结算价")
	private Integer innerPrice;
	@ApiModelProperty(value = "价格备注")
	private String priceRemark;
	@ApiModelProperty(value = "英文价格备注")
	private String priceRemarkEn;
	@ApiModelProperty(value = "押金")
	private Integer deposit;
	@ApiModelProperty(value = "启用(1:是,0:否)")
	private Integer enable;
	@ApiModelProperty(value = "排序")
	private Integer sort;
	/**
	 * Has no initializer, so it stays null until set, unlike the lists in LoginVO that start
	 * empty; callers should check for null before iterating.
	 */
	@ApiModelProperty(value = "自定义价格段")
	private List<ServiceListPriceVO> priceList;
	/**
	 * Boxed Integer, so it is null rather than zero when no quantity was filled in.
	 */
	@ApiModelProperty(value = "购物车数量")
	private Integer orderTempTotal;
	@ApiModelProperty(value = "计费类型")
	private Integer chargeType;
}
