/*
 * Holds six summary totals for a shipment: three whole-number amount totals (declared, paid,
 * unpaid) stored as Integer, and three measure totals (empty-box volume, volume, weight) stored as
 * Double. Callers fill it through the no-argument constructor and the setters. Every field starts
 * null, and no total is derived from another here, so unpaid is never computed from declared minus
 * paid. Equality, hashing and the text form all read the fields through the getters, so a subclass
 * that overrides a getter changes all three.
 */
package com.melritra.exhibitor.dto.shipment;

import java.io.Serializable;

/**
 * 金额、体积及重量汇总
 */
public class ShipmentAmountCountInfoDTO implements Serializable {
    /**
     * 申报金额汇总
     */
    private Integer actualAmountTotal;
    /**
     * 已付金额汇总
     */
    private Integer paidAmountTotal;
    /**
     * 未付金额汇总
     */
    private Integer unpaidAmountTotal;
    /**
     * 空箱体积
     */
    private Double packageVolumeTotal;
    /**
     * 体积汇总
     */
    private Double volumeTotal;
    /**
     * 重量汇总
     */
    private Double weightTotal;

    /**
     * Leaves all six totals null and checks nothing.
     */
    public ShipmentAmountCountInfoDTO() {
    }

    public Integer getActualAmountTotal() {
        return this.actualAmountTotal;
    }

    public Integer getPaidAmountTotal() {
        return this.paidAmountTotal;
    }

    public Integer getUnpaidAmountTotal() {
        return this.unpaidAmountTotal;
    }

    public Double getPackageVolumeTotal() {
        return this.packageVolumeTotal;
    }

    public Double getVolumeTotal() {
        return this.volumeTotal;
    }

    public Double getWeightTotal() {
        return this.weightTotal;
    }

    /**
     * Each setter stores the given value as is, null included, with no range or sign check.
     */
    public void setActualAmountTotal(final Integer actualAmountTotal) {
        this.actualAmountTotal = actualAmountTotal;
    }

    public void setPaidAmountTotal(final Integer paidAmountTotal) {
        this.paidAmountTotal = paidAmountTotal;
    }

    public void setUnpaidAmountTotal(final Integer unpaidAmountTotal) {
        this.unpaidAmountTotal = unpaidAmountTotal;
    }

    public void setPackageVolumeTotal(final Double packageVolumeTotal) {
        this.packageVolumeTotal = packageVolumeTotal;
    }

    public void setVolumeTotal(final Double volumeTotal) {
        this.volumeTotal = volumeTotal;
    }

    public void setWeightTotal(final Double weightTotal) {
        this.weightTotal = weightTotal;
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShipmentAmountCountInfoDTO)) {
            return false;
        }
        ShipmentAmountCountInfoDTO other = (ShipmentAmountCountInfoDTO)o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // narrows canEqual; for two plain instances this is always true.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$actualAmountTotal = getActualAmountTotal(), other$actualAmountTotal = other.getActualAmountTotal();
        // Null-safe comparison: two nulls match, null against a value does not, and otherwise the
        // wrapper's own equals decides.
        if ((this$actualAmountTotal == null) ? (other$actualAmountTotal != null) : !this$actualAmountTotal.equals(other$actualAmountTotal)) {
            return false;
        }
        Object this$paidAmountTotal = getPaidAmountTotal(), other$paidAmountTotal = other.getPaidAmountTotal();
        if ((this$paidAmountTotal == null) ? (other$paidAmountTotal != null) : !this$paidAmountTotal.equals(other$paidAmountTotal)) {
            return false;
        }
        Object this$unpaidAmountTotal = getUnpaidAmountTotal(), other$unpaidAmountTotal = other.getUnpaidAmountTotal();
        if ((this$unpaidAmountTotal == null) ? (other$unpaidAmountTotal != null) : !this$unpaidAmountTotal.equals(other$unpaidAmountTotal)) {
            return false;
        }
        // Double.equals compares bit patterns, so totals of 0.0 and -0.0 count as different, while
        // two NaN totals count as equal.
        Object this$packageVolumeTotal = getPackageVolumeTotal(), other$packageVolumeTotal = other.getPackageVolumeTotal();
        if ((this$packageVolumeTotal == null) ? (other$packageVolumeTotal != null) : !this$packageVolumeTotal.equals(other$packageVolumeTotal)) {
            return false;
        }
        Object this$volumeTotal = getVolumeTotal(), other$volumeTotal = other.getVolumeTotal();
        if ((this$volumeTotal == null) ? (other$volumeTotal != null) : !this$volumeTotal.equals(other$volumeTotal)) {
            return false;
        }
        Object this$weightTotal = getWeightTotal(), other$weightTotal = other.getWeightTotal();
        // The last pair's result is returned directly, so the method is true only when all six
        // pairs matched.
        return !((this$weightTotal == null) ? (other$weightTotal != null) : !this$weightTotal.equals(other$weightTotal));
    }

    /**
     * A subclass that adds state can override this to refuse equality with plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ShipmentAmountCountInfoDTO;
    }

    /**
     * Folds the fields in the same order that equals checks them, so equal objects always hash
     * alike. Each step multiplies by 59 and adds the field's hash, or 43 for null. With all fields
     * null the steps give 102, 6061, 357642, 21100921 and 1244954382. The sixth step then
     * overflows int and wraps to 437864549.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $actualAmountTotal = getActualAmountTotal();
        result = result * 59 + (($actualAmountTotal == null) ? 43 : $actualAmountTotal.hashCode());
        Object $paidAmountTotal = getPaidAmountTotal();
        result = result * 59 + (($paidAmountTotal == null) ? 43 : $paidAmountTotal.hashCode());
        Object $unpaidAmountTotal = getUnpaidAmountTotal();
        result = result * 59 + (($unpaidAmountTotal == null) ? 43 : $unpaidAmountTotal.hashCode());
        Object $packageVolumeTotal = getPackageVolumeTotal();
        result = result * 59 + (($packageVolumeTotal == null) ? 43 : $packageVolumeTotal.hashCode());
        Object $volumeTotal = getVolumeTotal();
        result = result * 59 + (($volumeTotal == null) ? 43 : $volumeTotal.hashCode());
        Object $weightTotal = getWeightTotal();
        result = result * 59 + (($weightTotal == null) ? 43 : $weightTotal.hashCode());
        return result;
    }

    /**
     * Builds the text from the getters, and a null total prints as null.
     */
    public String toString() {
        return "ShipmentAmountCountInfoDTO(actualAmountTotal=" + getActualAmountTotal() + ", paidAmountTotal=" + getPaidAmountTotal() + ", unpaidAmountTotal=" + getUnpaidAmountTotal() + ", packageVolumeTotal=" + getPackageVolumeTotal() + ", volumeTotal=" + getVolumeTotal() + ", weightTotal=" + getWeightTotal() + ")";
    }
}
