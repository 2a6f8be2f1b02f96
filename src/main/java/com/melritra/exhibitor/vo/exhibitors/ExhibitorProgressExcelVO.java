/*
 * Holds one row of the rental-progress spreadsheet export; each @ExcelProperty value becomes a
 * column header, so EasyExcel writes six text columns from these properties.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * description:租位进度导出excel
 *
 */
@Data
public class ExhibitorProgressExcelVO implements Serializable {

    @ExcelProperty(value = "事项")
    private String item;

    @ExcelProperty(value = "公司名")
    private String businessName;

    @ExcelProperty(value = "展位号")
    private String boothNo;

    /**
     * The area is kept as text, so the sheet shows whatever string the caller supplies, units and
     * blanks included.
     */
    @ExcelProperty(value = "面积")
    private String boothArea;

    @ExcelProperty(value = "展位类型")
    private String boothType;

    @ExcelProperty(value = "跟进人")
    private String followUpName;
}
