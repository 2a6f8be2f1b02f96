/*
 * Describes one row of an exhibit-import spreadsheet for a shipment, bound column by column
 * through EasyExcel's @ExcelProperty header names. Bean Validation constraints set what a row may
 * hold. Length, width and height are required whole centimetres, weight is a required ton value
 * capped at 100, and package type must not be blank. The row also carries an error column with a
 * styled font. Equality and hashing cover every column, including the row number and the error
 * text.
 */
package com.melritra.exhibitor.dto.shipment;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * A plain mutable row in which every field starts null, so a column that is never set stays null.
 */
public class ShipmentExhibitImportExcelDTO {

    @ExcelProperty({"序号"})
    private Integer index;

    @ExcelProperty({"展品名称"})
    private String name;

    @ExcelProperty({"*长(单位:厘米)"})
    @Max(value = 2000L, message = "长不能超过2000cm")
    @Min(value = 10L, message = "长不能低于10cm")
    @NotNull(message = "长不能为空")
    @Digits(integer = 4, fraction = 0, message = "长格式错误")
    private Integer len;

    /**
     * Width is required, must lie in 10 to 600 inclusive and may have at most three integer
     * digits, so 600 passes and 601 fails.
     */
    @ExcelProperty({"*宽(单位:厘米)"})
    @NotNull(message = "宽不能为空")
    @Max(value = 600L, message = "宽不能超过600cm")
    @Min(value = 10L, message = "宽不能低于10cm")
    @Digits(integer = 3, fraction = 0, message = "宽格式错误")
    private Integer width;

    /**
     * Height has the same limits as width. Annotation order does not matter, because every
     * constraint is checked and one value can collect several messages.
     */
    @ExcelProperty({"*高(单位:厘米)"})
    @NotNull(message = "高不能为空")
    @Max(value = 600L, message = "高不能超过600cm")
    @Min(value = 10L, message = "高不能低于10cm")
    @Digits(integer = 3, fraction = 0, message = "高格式错误")
    private Integer height;

    @ExcelProperty({"*重量(单位：吨)"})
    @NotNull(message = "重量不能为空")
    @DecimalMax(value = "100", message = "重量不能超过100T")
    private BigDecimal weight;

    @ExcelProperty({"*运输服务"})
    private String transportName;

    @ExcelProperty({"*包装类型"})
    @NotBlank(message = "包装类型不能为空")
    private String packageTypeName;

    /**
     * An optional decimal with no constraint.
     */
    @ExcelProperty({"空箱体积（单位:立方米）"})
    private BigDecimal packageVolume;


    @ExcelProperty({"空箱存储天数"})
    @Digits(integer = 3, fraction = 0, message = "空箱存储天数格式错误")
    private Integer storageDays;

    @ExcelProperty({"错误"})
    @ContentFontStyle(color = 10)
    private String error;

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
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

    public BigDecimal getWeight() {
        return weight;
    }

    public String getTransportName() {
        return transportName;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public BigDecimal getPackageVolume() {
        return packageVolume;
    }

    public Integer getStorageDays() {
        return storageDays;
    }

    public String getError() {
        return error;
    }

    /**
     * Setters store values unchecked, and the constraints above apply only when a validator is run
     * on the object.
     */
    public void setIndex(final Integer index) {
        this.index = index;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setLen(final Integer len) {
        this.len = len;
    }

    public void setWidth(final Integer width) {
        this.width = width;
    }

    public void setHeight(final Integer height) {
        this.height = height;
    }

    public void setWeight(final BigDecimal weight) {
        this.weight = weight;
    }

    public void setTransportName(final String transportName) {
        this.transportName = transportName;
    }

    public void setPackageTypeName(final String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }

    public void setPackageVolume(final BigDecimal packageVolume) {
        this.packageVolume = packageVolume;
    }

    public void setStorageDays(final Integer storageDays) {
        this.storageDays = storageDays;
    }

    public void setError(final String error) {
        this.error = error;
    }

    /**
     * Compares all eleven fields null-safely in declaration order, so two rows that differ only in
     * index or error text are not equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ShipmentExhibitImportExcelDTO)) return false;
        ShipmentExhibitImportExcelDTO other = (ShipmentExhibitImportExcelDTO) o;
        // Lets a subclass refuse equality so that the check stays symmetric.
        if (!other.canEqual(this)) return false;
        Object this$index = getIndex(), other$index = other.getIndex();
        if ((this$index == null) ? (other$index != null) : !this$index.equals(other$index)) return false;
        Object this$name = getName(), other$name = other.getName();
        if ((this$name == null) ? (other$name != null) : !this$name.equals(other$name)) return false;
        Object this$len = getLen(), other$len = other.getLen();
        if ((this$len == null) ? (other$len != null) : !this$len.equals(other$len)) return false;
        Object this$width = getWidth(), other$width = other.getWidth();
        if ((this$width == null) ? (other$width != null) : !this$width.equals(other$width)) return false;
        Object this$height = getHeight(), other$height = other.getHeight();
        if ((this$height == null) ? (other$height != null) : !this$height.equals(other$height)) return false;
        // BigDecimal.equals also compares scale, so weights of 1.0 and 1.00 count as different
        // here even though they are numerically equal; packageVolume behaves the same way.
        Object this$weight = getWeight(), other$weight = other.getWeight();
        if ((this$weight == null) ? (other$weight != null) : !this$weight.equals(other$weight)) return false;
        Object this$transportName = getTransportName(), other$transportName = other.getTransportName();
        if ((this$transportName == null) ? (other$transportName != null) : !this$transportName.equals(other$transportName))
            return false;
        Object this$packageTypeName = getPackageTypeName(), other$packageTypeName = other.getPackageTypeName();
        if ((this$packageTypeName == null) ? (other$packageTypeName != null) : !this$packageTypeName.equals(other$packageTypeName))
            return false;
        Object this$packageVolume = getPackageVolume(), other$packageVolume = other.getPackageVolume();
        if ((this$packageVolume == null) ? (other$packageVolume != null) : !this$packageVolume.equals(other$packageVolume))
            return false;
        Object this$storageDays = getStorageDays(), other$storageDays = other.getStorageDays();
        if ((this$storageDays == null) ? (other$storageDays != null) : !this$storageDays.equals(other$storageDays))
            return false;
        Object this$error = getError(), other$error = other.getError();
        return !((this$error == null) ? (other$error != null) : !this$error.equals(other$error));
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ShipmentExhibitImportExcelDTO;
    }

    /**
     * Uses the same multiply-by-59, add-43-for-null scheme, in the same field order as equals.
     * Integer.hashCode is the value itself, so index 1 gives 1*59+1=60, and a null name then gives
     * 60*59+43=3583. BigDecimal's hash also depends on scale, so it agrees with equals.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $index = getIndex();
        result = result * 59 + (($index == null) ? 43 : $index.hashCode());
        Object $name = getName();
        result = result * 59 + (($name == null) ? 43 : $name.hashCode());
        Object $len = getLen();
        result = result * 59 + (($len == null) ? 43 : $len.hashCode());
        Object $width = getWidth();
        result = result * 59 + (($width == null) ? 43 : $width.hashCode());
        Object $height = getHeight();
        result = result * 59 + (($height == null) ? 43 : $height.hashCode());
        Object $weight = getWeight();
        result = result * 59 + (($weight == null) ? 43 : $weight.hashCode());
        Object $transportName = getTransportName();
        result = result * 59 + (($transportName == null) ? 43 : $transportName.hashCode());
        Object $packageTypeName = getPackageTypeName();
        result = result * 59 + (($packageTypeName == null) ? 43 : $packageTypeName.hashCode());
        Object $packageVolume = getPackageVolume();
        result = result * 59 + (($packageVolume == null) ? 43 : $packageVolume.hashCode());
        Object $storageDays = getStorageDays();
        result = result * 59 + (($storageDays == null) ? 43 : $storageDays.hashCode());
        Object $error = getError();
        result = result * 59 + (($error == null) ? 43 : $error.hashCode());
        return result;
    }

    /**
     * Lists all eleven fields, and nulls print as null.
     */
    public String toString() {
        return "ShipmentExhibitImportExcelDTO(index=" + getIndex() + ", name=" + getName() + ", len=" + getLen() + ", width=" + getWidth() + ", height=" + getHeight() + ", weight=" + getWeight() + ", transportName=" + getTransportName() + ", packageTypeName=" + getPackageTypeName() + ", packageVolume=" + getPackageVolume() + ", storageDays=" + getStorageDays() + ", error=" + getError() + ")";
    }
}
