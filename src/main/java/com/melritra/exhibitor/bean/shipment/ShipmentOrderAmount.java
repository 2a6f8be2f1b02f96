package com.melritra.exhibitor.bean.shipment;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class ShipmentOrderAmount extends BaseBean {

  @ApiModelProperty(value = "")
  private Integer id;

  @ApiModelProperty(value = "订单金额")
  private Integer orderAmount;

  @ApiModelProperty(value = "已付金额")
  private Integer paidAmount;

  @ApiModelProperty(value = "追加折扣金额")
  private Integer appendDiscountAmount;

  @ApiModelProperty(value = "未付金额")
  private Integer unpaidAmount;

  @ApiModelProperty(value = "展商唯一id")
  private String uniqueId;

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public static ShipmentOrderAmountBuilder builder() {
    return new ShipmentOrderAmountBuilder();
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getId() {
    return this.id;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getOrderAmount() {
    return this.orderAmount;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getPaidAmount() {
    return this.paidAmount;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getAppendDiscountAmount() {
    return this.appendDiscountAmount;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getUnpaidAmount() {
    return this.unpaidAmount;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public String getUniqueId() {
    return this.uniqueId;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setId(final Integer id) {
    this.id = id;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setOrderAmount(final Integer orderAmount) {
    this.orderAmount = orderAmount;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setPaidAmount(final Integer paidAmount) {
    this.paidAmount = paidAmount;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setAppendDiscountAmount(final Integer appendDiscountAmount) {
    this.appendDiscountAmount = appendDiscountAmount;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setUnpaidAmount(final Integer unpaidAmount) {
    this.unpaidAmount = unpaidAmount;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setUniqueId(final String uniqueId) {
    this.uniqueId = uniqueId;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public boolean equals(final Object o) {
    if (o == this)
      return true;
    if (!(o instanceof ShipmentOrderAmount))
      return false;
    final ShipmentOrderAmount other = (ShipmentOrderAmount) o;
    if (!other.canEqual(this))
      return false;
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id))
      return false;
    final Object this$orderAmount = this.getOrderAmount();
    final Object other$orderAmount = other.getOrderAmount();
    if (this$orderAmount == null ? other$orderAmount != null
        : !this$orderAmount.equals(other$orderAmount))
      return false;
    final Object this$paidAmount = this.getPaidAmount();
    final Object other$paidAmount = other.getPaidAmount();
    if (this$paidAmount == null ? other$paidAmount != null
        : !this$paidAmount.equals(other$paidAmount))
      return false;
    final Object this$appendDiscountAmount = this.getAppendDiscountAmount();
    final Object other$appendDiscountAmount = other.getAppendDiscountAmount();
    if (this$appendDiscountAmount == null ? other$appendDiscountAmount != null
        : !this$appendDiscountAmount.equals(other$appendDiscountAmount))
      return false;
    final Object this$unpaidAmount = this.getUnpaidAmount();
    final Object other$unpaidAmount = other.getUnpaidAmount();
    if (this$unpaidAmount == null ? other$unpaidAmount != null
        : !this$unpaidAmount.equals(other$unpaidAmount))
      return false;
    final Object this$uniqueId = this.getUniqueId();
    final Object other$uniqueId = other.getUniqueId();
    if (this$uniqueId == null ? other$uniqueId != null
        : !this$uniqueId.equals(other$uniqueId))
      return false;
    return true;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  protected boolean canEqual(final Object other) {
    return other instanceof ShipmentOrderAmount;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    final Object $orderAmount = this.getOrderAmount();
    result = result * PRIME + ($orderAmount == null ? 43 : $orderAmount.hashCode());
    final Object $paidAmount = this.getPaidAmount();
    result = result * PRIME + ($paidAmount == null ? 43 : $paidAmount.hashCode());
    final Object $appendDiscountAmount = this.getAppendDiscountAmount();
    result = result * PRIME
        + ($appendDiscountAmount == null ? 43 : $appendDiscountAmount.hashCode());
    final Object $unpaidAmount = this.getUnpaidAmount();
    result = result * PRIME + ($unpaidAmount == null ? 43 : $unpaidAmount.hashCode());
    final Object $uniqueId = this.getUniqueId();
    result = result * PRIME + ($uniqueId == null ? 43 : $uniqueId.hashCode());
    return result;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public String toString() {
    return "ShipmentOrderAmount(id=" + this.getId() + ", orderAmount=" + this.getOrderAmount()
        + ", paidAmount=" + this.getPaidAmount() + ", appendDiscountAmount="
        + this.getAppendDiscountAmount() + ", unpaidAmount=" + this.getUnpaidAmount()
        + ", uniqueId=" + this.getUniqueId() + ")";
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public ShipmentOrderAmount() {
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public ShipmentOrderAmount(final Integer id, final Integer orderAmount, final Integer paidAmount,
      final Integer appendDiscountAmount, final Integer unpaidAmount, final String uniqueId) {
    this.id = id;
    this.orderAmount = orderAmount;
    this.paidAmount = paidAmount;
    this.appendDiscountAmount = appendDiscountAmount;
    this.unpaidAmount = unpaidAmount;
    this.uniqueId = uniqueId;
  }

  @java.lang.SuppressWarnings("all")
  public static class ShipmentOrderAmountBuilder {
    @java.lang.SuppressWarnings("all")
    private Integer id;
    @java.lang.SuppressWarnings("all")
    private Integer orderAmount;
    @java.lang.SuppressWarnings("all")
    private Integer paidAmount;
    @java.lang.SuppressWarnings("all")
    private Integer appendDiscountAmount;
    @java.lang.SuppressWarnings("all")
    private Integer unpaidAmount;
    @java.lang.SuppressWarnings("all")
    private String uniqueId;

    @java.lang.SuppressWarnings("all")
    ShipmentOrderAmountBuilder() {
    }

    @java.lang.SuppressWarnings("all")
    public ShipmentOrderAmountBuilder id(final Integer id) {
      this.id = id;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    public ShipmentOrderAmountBuilder orderAmount(final Integer orderAmount) {
      this.orderAmount = orderAmount;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    public ShipmentOrderAmountBuilder paidAmount(final Integer paidAmount) {
      this.paidAmount = paidAmount;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    public ShipmentOrderAmountBuilder appendDiscountAmount(final Integer appendDiscountAmount) {
      this.appendDiscountAmount = appendDiscountAmount;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    public ShipmentOrderAmountBuilder unpaidAmount(final Integer unpaidAmount) {
      this.unpaidAmount = unpaidAmount;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    public ShipmentOrderAmountBuilder uniqueId(final String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    public ShipmentOrderAmount build() {
      return new ShipmentOrderAmount(this.id, this.orderAmount, this.paidAmount,
          this.appendDiscountAmount, this.unpaidAmount, this.uniqueId);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public String toString() {
      return "ShipmentOrderAmount.ShipmentOrderAmountBuilder(id=" + this.id + ", orderAmount="
          + this.orderAmount + ", paidAmount=" + this.paidAmount + ", appendDiscountAmount="
          + this.appendDiscountAmount + ", unpaidAmount=" + this.unpaidAmount + ", uniqueId="
          + this.uniqueId + ")";
    }
  }
}
