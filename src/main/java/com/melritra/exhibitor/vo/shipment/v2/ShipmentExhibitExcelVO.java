/*
 * Defines one row of the booth shipment order spreadsheet export: with EasyExcel, each field
 * becomes a column headed by its @ExcelProperty text, read through the accessors Lombok's @Data
 * generates. The class-level @ColumnWidth sets every column to a width of 30.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 展位发运订单管理导出类
 */
@Data
@ColumnWidth(30)
public class ShipmentExhibitExcelVO {

    @ExcelProperty("公司名称")
    private String businessName;

    @ExcelProperty("展位号")
    private String boothNo;

    @ExcelProperty("服务单号")
    private String orderNo;

    @ExcelProperty("体积(立方米)")
    private BigDecimal volume;

    /**
     * Weight is held as a whole number of kilograms, so fractional weights cannot appear in this
     * column.
     */
    @ExcelProperty("重量(千克)")
    private Integer weight;

    @ExcelProperty("包装类型")
    private String packageType;

    /**
     * Empty-box figures are separate columns from the cargo volume above.
     */
    @ExcelProperty("空箱体积(立方米)")
    private BigDecimal packageVolume;

    @ExcelProperty("空箱存储金额(元)")
    private BigDecimal packageAmount;

    @ExcelProperty("进出馆金额(元)")
    private BigDecimal transportAmount;

    @ExcelProperty("超重超限金额(元)")
    private BigDecimal overAmount;

    @ExcelProperty("金额(元)")
    private BigDecimal amount;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ExcelProperty("申报时间")
    private Date declarationTime;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ExcelProperty("作业时间")
    private Date workTime;
}
