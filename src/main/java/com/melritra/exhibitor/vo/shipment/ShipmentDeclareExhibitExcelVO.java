/*
 * Declared-exhibit row for an EasyExcel sheet, with every column 30 characters wide and in field
 * order. The work date always ends up as text: one setWorkDate overload stores a string, the other
 * formats a Date.
 */
package com.melritra.exhibitor.vo.shipment;

import cn.hutool.core.date.DateUtil;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 申报展品导出行. Columns follow field order; sizes are in metres, volumes in cubic metres and
 * weight in kilograms.
 */
@Data
@ColumnWidth(30)
public class ShipmentDeclareExhibitExcelVO implements Serializable {
    @ExcelProperty(value = "公司名称")
    private String exhibitorName;

    @ExcelProperty(value = "展位号")
    private String boothNo;

    @ExcelProperty(value = "包装类型")
    private String packageType;

    /**
     * BigDecimal keeps fractional metres exactly, for example 1.25.
     */
    @ExcelProperty(value = "长(米)")
    private BigDecimal len;

    @ExcelProperty(value = "宽(米)")
    private BigDecimal width;

    @ExcelProperty(value = "高(米)")
    private BigDecimal height;

    /**
     * Volume is its own column and is never computed from the three sizes in this class.
     */
    @ExcelProperty(value = "体积(立方米)")
    private BigDecimal volume;

    @ExcelProperty(value = "重量(千克)")
    private BigDecimal weight;

    @ExcelProperty(value = "空箱体积(立方米)")
    private BigDecimal packageVolume;

    @ExcelProperty(value = "空箱存储天数")
    private Integer storageDays;

    /**
     * yyyy-MM-dd text; the v2 export passes the Date itself.
     */
    @ExcelProperty(value = "作业时间")
    private String workDate;

    @ExcelProperty(value = "备注")
    private String remark;

    /**
     * Written by hand because Lombok generates no setter once a same-named one-argument method
     * exists. Without this method only the Date overload would remain.
     */
    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    /**
     * Formats with hutool's DateUtil.formatDate, which keeps only the date part, so the time of
     * day is dropped.
     */
    public void setWorkDate(Date workDate) {
        this.workDate = DateUtil.formatDate(workDate);
    }
}
