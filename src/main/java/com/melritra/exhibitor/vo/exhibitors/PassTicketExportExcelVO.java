/*
 * Carries one pass ticket's columns for an EasyExcel write. Each ExcelProperty supplies the header
 * text, and because every field is a String, values reach the sheet as they were set, with no type
 * conversion.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 展商证申领表导出: one row filled into the template per pass ticket, the template's {field}
 * placeholders taking these field names.
 */
@Data
public class PassTicketExportExcelVO implements Serializable {

    @ExcelProperty(value = "公司名")
    private String businessName;

    @ExcelProperty(value = "展位号")
    private String boothNo;

    @ExcelProperty(value = "姓名")
    private String name;

    /**
     * One column serves both identity cards and passports, so the text is written as given and no
     * format is checked.
     */
    @ExcelProperty(value = "身份证号码/护照号")
    private String identityCard;

    @ExcelProperty(value = "手机号码")
    private String phone;

    @ExcelProperty(value = "邮箱")
    private String email;

    /**
     * 是 / 否 text, not the bean's 1 / 0 code.
     */
    @ExcelProperty(value = "是否境外人员")
    private String isAbroad;

    @ExcelProperty(value = "国家")
    private String countryName;

    @ExcelProperty(value = "省份")
    private String provinceName;
}
