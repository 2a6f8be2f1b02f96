/*
 * Describes one row of an Excel export of exhibit shipments. EasyExcel turns each annotated field
 * into a column headed by its @ExcelProperty text, in the order the fields are declared. Each row
 * pairs a company's booth and service order with cargo volume, weight and packaging, the separate
 * charge amounts, and the declaration and work times.
 */
package com.melritra.exhibitor.vo.shipment;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

@Data
@ColumnWidth(30)
public class ShipmentExhibitExcelVO implements Serializable {
    @ExcelProperty(value = "公司名称")
    private String businessName;

    @ExcelProperty(value = "展位号")
    private String boothNo;

    @ExcelProperty(value = "服务单号")
    private String orderNo;

    @ExcelProperty(value = "体积(立方米)")
    private BigDecimal volume;

    @ExcelProperty(value = "进出馆")
    private String transport;

    @ExcelProperty(value = "重量(千克)")
    private Integer weight;

    @ExcelProperty(value = "包装类型")
    private String packageType;

    @ExcelProperty(value = "空箱体积(立方米)")
    private BigDecimal packageVolume;

    /**
     * Money columns are BigDecimal in yuan, so fractional amounts such as 12.50 keep exact decimal
     * digits in the cell.
     */
    @ExcelProperty(value = "空箱存储金额(元)")
    private BigDecimal packageAmount;

    @ExcelProperty(value = "空箱搬运金额(元")
    private BigDecimal emptyContainerAmount;

    @ExcelProperty(value = "进出馆金额(元)")
    private BigDecimal transportAmount;

    @ExcelProperty(value = "超限金额(元)")
    private BigDecimal overrunAmount;

    @ExcelProperty(value = "超重金额(元)")
    private BigDecimal overweightAmount;

    @ExcelProperty(value = "超重超限金额(元)")
    private BigDecimal overAmount;

    @ExcelProperty(value = "金额(元)")
    private BigDecimal amount;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ExcelProperty(value = "申报时间")
    private Date declarationTime;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ExcelProperty(value = "作业时间")
    private String workDate;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ExcelProperty(value = "作业时间")
    private Date workTime;
}
