/*
 * Holds one row of a shipment work amount summary spreadsheet; EasyExcel maps each annotated field
 * to a column headed by the annotation's text, and the class itself computes no amounts.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class ShipmentWorkAmountSummaryExcelVO {

    @ExcelProperty("公司名称")
    private String businessName;

    @ExcelProperty("展位号")
    private String boothNo;

    /**
     * Money columns use BigDecimal so totals and discounts keep exact decimal values without
     * floating-point rounding.
     */
    @ExcelProperty("价格总计")
    private BigDecimal totalAmount;

    @ExcelProperty("含进出馆总金额")
    private BigDecimal transportAmount;

    @ExcelProperty("含空箱存储总金额")
    private BigDecimal packageAmount;

    @ExcelProperty("空箱存储优惠总金额")
    private BigDecimal packageDiscountAmount;

    @ExcelProperty("含超重超限总金额")
    private BigDecimal overAmount;

    @ExcelProperty("三件超重超限优惠总金额")
    private BigDecimal threeOverAmount;

    @ExcelProperty("招华/主办优惠")
    private BigDecimal sponsorDiscountAmount;


    @ExcelProperty("共优惠")
    private BigDecimal discountTotalAmount;


    @ExcelProperty("优惠后合计")
    private BigDecimal finalAmount;
}
