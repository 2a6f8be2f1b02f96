/*
 * Row model for an EasyExcel worksheet export: each field becomes one column headed by its
 * ExcelProperty title, every column 30 wide, with the deadline and the status passed as ready-made
 * strings.
 */
package com.melritra.exhibitor.vo.workcontent;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import lombok.Data;

import java.io.Serializable;

/**
 * 工作表导出: one row per worksheet entry of the current exhibitor.
 */
@Data
@ColumnWidth(30)
public class WorksheetExcelVO implements Serializable {

    @ExcelProperty(value = "条目名称")
    private String entryName;

    @ExcelProperty(value = "截止时间")
    private String date;

    /**
     * 已完成 / 未完成.
     */
    @ExcelProperty(value = "状态")
    private String status;
}
