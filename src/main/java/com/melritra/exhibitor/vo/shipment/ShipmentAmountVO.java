/*
 * Carries one shipment declaration's fee figures after a manual adjustment, with most fee kinds
 * held as an original amount beside an adjusted amount. It also holds discount, total and actual
 * figures, package and transport dimensions, and lists of linked exhibit, service and discount
 * records alongside separate lists of IDs. The class has no logic of its own: each getter returns
 * its field and each setter overwrites it with no checks, so any field is null until set. No
 * figure is derived from another here. Lombok builds toString, equals and hashCode from all the
 * fields, so two objects compare equal only when every amount and every list's contents match.
 */
package com.melritra.exhibitor.vo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 手动调整运费记录
 *
 */
@ToString
@EqualsAndHashCode
public class ShipmentAmountVO implements Serializable{

    /**
     * Boxed, like every number in this class, so it reads null until set. Unboxing it without a
     * check throws NullPointerException.
     */
    private Integer id;

    /**
     * 申报单标识
     */
    private String uniqueId;

    /**
     * 订单ID
     */
    private Integer orderId;

    /**
     * 包装类型：1-木架包装,2-纸箱包装,3-进口物品包装,4-其他包装
     */
    private Integer packageType;

    /**
     * 包装体积
     */
    private BigDecimal packageVolume;

    /**
     * 免费期后存放天数
     */
    private Integer storageDays;

    /**
     * 是否重货计费
     */
    private Boolean weightBilling;

    /**
     * 运输费-长度
     */
    private Integer len;

    /**
     * 运输费-宽度
     */
    private Integer width;

    /**
     * 运输费-高度
     */
    private Integer height;

    /**
     * 运输费-体积
     */
    private Integer volume;

    /***************************** 申报服务费 *****************************/
    /**
     * 申报服务费（原金额）
     */
    private Integer originDeclareServiceAmount;

    /**
     * 申报服务费（调整后金额）
     */
    private Integer declareServiceAmount;

    /***************************** 审核服务费 *****************************/
    /**
     * 审核服务费（原金额）
     */
    private Integer originReviewServiceAmount;

    /**
     * 审核服务费（调整后金额）
     */
    private Integer reviewServiceAmount;

    /***************************** 运输费 *****************************/

    /**
     * 运输费（正常体积）
     */
    private Integer transport;

    /**
     * 运输费（正常体积 原金额）
     */
    private Integer originTransportAmount;

    /**
     * 运输费（正常体积 调整后金额）
     */
    private Integer transportAmount;

    /***************************** 包装费 *****************************/

    /**
     * 包装费（原金额）
     */
    private Integer originPackageAmount;

    /**
     * 包装费（调整后金额）
     */
    private Integer packageAmount;

    /***************************** 数量超出费用 *****************************/

    /**
     * 数量超出费用（原金额）
     */
    private Integer originOverrunAmount;

    /**
     * 数量超出费用（调整后金额）
     */
    private Integer overrunAmount;

    /***************************** 重货费 *****************************/

    /**
     * 重货费（原金额）
     */
    private Integer originOverweightAmount;

    /**
     * 重货费（调整后金额）
     */
    private Integer overweightAmount;

    /***************************** 空箱费 *****************************/

    /**
     * 空箱费（原金额）
     */
    private Integer originEmptyContainerAmount;

    /**
     * 空箱费（调整后金额）
     */
    private Integer emptyContainerAmount;

    /***************************** 优惠费用 *****************************/

    /**
     * 优惠费用
     */
    private Integer discountAmount;

    /***************************** 总费用 *****************************/

    /**
     * 总费用
     */
    private Integer totalAmount;

    /**
     * 总实给费用
     */
    private Integer actualAmount;

    /**
     * 运输费-重量
     */
    private Integer weight;

    /* 运费优惠项 */
    private List<ShipmentDeclareDiscount> declareDiscounts;

    /* 调整的优惠项 */
    private List<ShipmentDiscountVO> reviewDiscounts;

    /*---------- 优惠项ID ----------*/
    private List<Integer> declareDiscountIds;

    /**
     * Set and read on its own, apart from reviewExhibits. Nothing here keeps these IDs matching
     * those records, so that is left to callers.
     */
    private List<Integer> reviewExhibitIds;

    /**
     * This class holds no list of review service records to pair these IDs with. The only service
     * records it holds are in declareServices.
     */
    private List<Integer> reviewServiceIds;

    /**
     * Sits beside reviewDiscounts, whose elements are ShipmentDiscountVO. declareDiscounts holds a
     * different record type, ShipmentDeclareDiscount.
     */
    private List<Integer> reviewDiscountIds;

    /* 运费审核展位记录 */
    private List<ShipmentReviewExhibit> reviewExhibits;

    /* 正常运费展位记录 */
    private List<ShipmentDeclareExhibit> declareExhibits;

    /* 运费申报服务记录 */
    private List<ShipmentDeclareService> declareServices;

	public Integer getId() {
		return id;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public Integer getOrderId() {
		return orderId;
	}

	/**
	 * No check holds the value to the codes listed on the field. Any Integer, or null, comes back
	 * as it was stored.
	 */
	public Integer getPackageType() {
		return packageType;
	}

	/**
	 * BigDecimal.equals also compares scale, so 1.0 and 1.00 differ, and the generated equals
	 * inherits this. Use compareTo when only the numeric volume matters.
	 */
	public BigDecimal getPackageVolume() {
		return packageVolume;
	}

	public Integer getStorageDays() {
		return storageDays;
	}

	/**
	 * May return null. A bare if (getWeightBilling()) throws NullPointerException when the flag
	 * was never set, while Boolean.TRUE.equals(...) treats null as false.
	 */
	public Boolean getWeightBilling() {
		return weightBilling;
	}

	public Integer getLen() {
		return len;
	}

	public Integer getWidth() {
		return width;
	}

	public Integer getHeight() {
		return height;
	}

	public Integer getVolume() {
		return volume;
	}

	public Integer getOriginDeclareServiceAmount() {
		return originDeclareServiceAmount;
	}

	public Integer getDeclareServiceAmount() {
		return declareServiceAmount;
	}

	public Integer getOriginReviewServiceAmount() {
		return originReviewServiceAmount;
	}

	public Integer getReviewServiceAmount() {
		return reviewServiceAmount;
	}

	/**
	 * Three transport figures are kept: this one, the original and the adjusted. None of them is
	 * computed from the others or from len, width, height or weight.
	 */
	public Integer getTransport() {
		return transport;
	}

	public Integer getOriginTransportAmount() {
		return originTransportAmount;
	}

	public Integer getTransportAmount() {
		return transportAmount;
	}

	public Integer getOriginPackageAmount() {
		return originPackageAmount;
	}

	public Integer getPackageAmount() {
		return packageAmount;
	}

	public Integer getOriginOverrunAmount() {
		return originOverrunAmount;
	}

	public Integer getOverrunAmount() {
		return overrunAmount;
	}

	public Integer getOriginOverweightAmount() {
		return originOverweightAmount;
	}

	public Integer getOverweightAmount() {
		return overweightAmount;
	}

	public Integer getOriginEmptyContainerAmount() {
		return originEmptyContainerAmount;
	}

	public Integer getEmptyContainerAmount() {
		return emptyContainerAmount;
	}

	/**
	 * A single figure, unlike the fees that have an original and an adjusted pair. It is not
	 * summed from declareDiscounts or reviewDiscounts.
	 */
	public Integer getDiscountAmount() {
		return discountAmount;
	}

	/**
	 * Returns whatever was last set. If a part amount changes afterwards, the total can disagree
	 * with the sum of the parts.
	 */
	public Integer getTotalAmount() {
		return totalAmount;
	}

	public Integer getActualAmount() {
		return actualAmount;
	}

	public Integer getWeight() {
		return weight;
	}

	/**
	 * Returns the held list itself, not a copy. Adding or removing elements through it changes
	 * this object's state and the result of its hashCode.
	 */
	public List<ShipmentDeclareDiscount> getDeclareDiscounts() {
		return declareDiscounts;
	}

	public List<ShipmentDiscountVO> getReviewDiscounts() {
		return reviewDiscounts;
	}

	public List<Integer> getDeclareDiscountIds() {
		return declareDiscountIds;
	}

	public List<Integer> getReviewExhibitIds() {
		return reviewExhibitIds;
	}

	public List<Integer> getReviewServiceIds() {
		return reviewServiceIds;
	}

	public List<Integer> getReviewDiscountIds() {
		return reviewDiscountIds;
	}

	public List<ShipmentReviewExhibit> getReviewExhibits() {
		return reviewExhibits;
	}

	public List<ShipmentDeclareExhibit> getDeclareExhibits() {
		return declareExhibits;
	}

	public List<ShipmentDeclareService> getDeclareServices() {
		return declareServices;
	}

	/**
	 * Like every setter below, this stores the argument directly, with no validation or
	 * defaulting, and null is accepted.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public void setPackageType(Integer packageType) {
		this.packageType = packageType;
	}

	public void setPackageVolume(BigDecimal packageVolume) {
		this.packageVolume = packageVolume;
	}

	public void setStorageDays(Integer storageDays) {
		this.storageDays = storageDays;
	}

	public void setWeightBilling(Boolean weightBilling) {
		this.weightBilling = weightBilling;
	}

	public void setLen(Integer len) {
		this.len = len;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public void setVolume(Integer volume) {
		this.volume = volume;
	}

	/**
	 * Setting the original amount leaves the adjusted declareServiceAmount as it was. Each member
	 * of a pair is written on its own.
	 */
	public void setOriginDeclareServiceAmount(Integer originDeclareServiceAmount) {
		this.originDeclareServiceAmount = originDeclareServiceAmount;
	}

	public void setDeclareServiceAmount(Integer declareServiceAmount) {
		this.declareServiceAmount = declareServiceAmount;
	}

	public void setOriginReviewServiceAmount(Integer originReviewServiceAmount) {
		this.originReviewServiceAmount = originReviewServiceAmount;
	}

	public void setReviewServiceAmount(Integer reviewServiceAmount) {
		this.reviewServiceAmount = reviewServiceAmount;
	}

	public void setTransport(Integer transport) {
		this.transport = transport;
	}

	public void setOriginTransportAmount(Integer originTransportAmount) {
		this.originTransportAmount = originTransportAmount;
	}

	public void setTransportAmount(Integer transportAmount) {
		this.transportAmount = transportAmount;
	}

	public void setOriginPackageAmount(Integer originPackageAmount) {
		this.originPackageAmount = originPackageAmount;
	}

	public void setPackageAmount(Integer packageAmount) {
		this.packageAmount = packageAmount;
	}

	public void setOriginOverrunAmount(Integer originOverrunAmount) {
		this.originOverrunAmount = originOverrunAmount;
	}

	public void setOverrunAmount(Integer overrunAmount) {
		this.overrunAmount = overrunAmount;
	}

	public void setOriginOverweightAmount(Integer originOverweightAmount) {
		this.originOverweightAmount = originOverweightAmount;
	}

	public void setOverweightAmount(Integer overweightAmount) {
		this.overweightAmount = overweightAmount;
	}

	public void setOriginEmptyContainerAmount(Integer originEmptyContainerAmount) {
		this.originEmptyContainerAmount = originEmptyContainerAmount;
	}

	public void setEmptyContainerAmount(Integer emptyContainerAmount) {
		this.emptyContainerAmount = emptyContainerAmount;
	}

	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}

	/**
	 * Setting a part amount never updates this, so set the total after the parts if they are meant
	 * to match.
	 */
	public void setTotalAmount(Integer totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setActualAmount(Integer actualAmount) {
		this.actualAmount = actualAmount;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	/**
	 * Keeps the caller's list reference. Later changes the caller makes to that list show through
	 * this object and shift its hashCode, which matters if the object sits in a hash-based
	 * collection.
	 */
	public void setDeclareDiscounts(List<ShipmentDeclareDiscount> declareDiscounts) {
		this.declareDiscounts = declareDiscounts;
	}

	public void setReviewDiscounts(List<ShipmentDiscountVO> reviewDiscounts) {
		this.reviewDiscounts = reviewDiscounts;
	}

	public void setDeclareDiscountIds(List<Integer> declareDiscountIds) {
		this.declareDiscountIds = declareDiscountIds;
	}

	public void setReviewExhibitIds(List<Integer> reviewExhibitIds) {
		this.reviewExhibitIds = reviewExhibitIds;
	}

	public void setReviewServiceIds(List<Integer> reviewServiceIds) {
		this.reviewServiceIds = reviewServiceIds;
	}

	public void setReviewDiscountIds(List<Integer> reviewDiscountIds) {
		this.reviewDiscountIds = reviewDiscountIds;
	}

	public void setReviewExhibits(List<ShipmentReviewExhibit> reviewExhibits) {
		this.reviewExhibits = reviewExhibits;
	}

	public void setDeclareExhibits(List<ShipmentDeclareExhibit> declareExhibits) {
		this.declareExhibits = declareExhibits;
	}

	/**
	 * A null argument is stored as is, so the getter then returns null rather than an empty list.
	 */
	public void setDeclareServices(List<ShipmentDeclareService> declareServices) {
		this.declareServices = declareServices;
	}
}
