/*
 * Service row for an EasyExcel sheet, with 30-wide columns in field order. declarationTime is
 * always stored as text, through either of its two setters, while workTime is kept as a Date.
 */
package com.melritra.exhibitor.vo.shipment;

import cn.hutool.core.date.DateUtil;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 承运服务导出行 (declared and reviewed services alike). Columns follow field order; money is in
 * yuan.
 */
@Data
@ColumnWidth(30)
public class ShipmentServiceExcelVO implements Serializable {
    @ExcelProperty(value = "公司名称")
    private String businessName;

    @ExcelProperty(value = "展位号")
    private String boothNo;

    @ExcelProperty(value = "服务单号")
    private String orderNo;

    @ExcelProperty(value = "服务名称")
    private String name;

    @ExcelProperty(value = "单位")
    private String unit;

    /**
     * The unit price is in yuan, and quantity is a BigDecimal so fractional units such as 1.5
     * survive.
     */
    @ExcelProperty(value = "单价(元)")
    private BigDecimal price;

    @ExcelProperty(value = "数量")
    private BigDecimal quantity;

    /**
     * Written as set; this class never computes it from price times quantity.
     */
    @ExcelProperty(value = "金额(元)")
    private BigDecimal totalAmount;

    /**
     * yyyy-MM-dd HH:mm:ss text; the v2 export passes the Date itself.
     */
    @ExcelProperty(value = "申报时间")
    private String declarationTime;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ExcelProperty(value = "作业时间")
    private Date workTime;

    /**
     * Written by hand because Lombok skips its own setter once a same-named one-argument method
     * exists. Without it, only the Date overload would be available.
     */
    public void setDeclarationTime(String declarationTime) {
        this.declarationTime = declarationTime;
    }

    /**
     * Formats with hutool's DateUtil.formatDateTime, which keeps the time of day to the second.
     */
    public void setDeclarationTime(Date declarationTime) {
        this.declarationTime = DateUtil.formatDateTime(declarationTime);
    }
}
