/*
 * Discount row for an EasyExcel sheet, with 30-wide columns in field order.
 */
package com.melritra.exhibitor.vo.shipment;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 承运折扣导出行. discountAmount is read in fen and turned into yuan before writing.
 */
@Data
@ColumnWidth(30)
public class ShipmentReviewDiscountExcelVO implements Serializable {
    @ExcelProperty(value = "公司名称")
    private String businessName;

    @ExcelProperty(value = "展位号")
    private String boothNo;

    @ExcelProperty(value = "服务单号")
    private String orderNo;

    /**
     * BigDecimal keeps the yuan value exact to the cent, so 1250 fen is written as 12.50 rather
     * than as a rounded double.
     */
    @ExcelProperty(value = "折扣金额(元)")
    private BigDecimal discountAmount;
}
