// Stand-in for the in-house library org.example.common: EasyExcel helpers (download header, sheets, template fill, plain write).
package org.example.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;

public final class ExcelUtil {

    private static final String XLSX_CONTENT_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    private ExcelUtil() {
    }

    /**
     * Marks the response as an xlsx attachment named fileName + ".xlsx".
     */
    public static void setResponseHeader(HttpServletResponse response, String fileName) {
        String encodedName = URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
        response.setContentType(XLSX_CONTENT_TYPE);
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        response.setHeader("Content-Disposition", "attachment;filename=" + encodedName + ".xlsx;filename*=utf-8''" + encodedName + ".xlsx");
    }

    /**
     * Writes the rows to sheet sheetNo of the writer, with the head of the given class less the excluded fields.
     */
    public static void writeSheet(ExcelWriter writer, int sheetNo, String sheetName, Class<?> head,
                                  List<String> excludeColumnFieldNames, List<?> data) {
        WriteSheet writeSheet = EasyExcel.writerSheet(sheetNo, sheetName)
                .head(head)
                .excludeColumnFieldNames(excludeColumnFieldNames)
                .build();
        writer.write(data, writeSheet);
    }

    /**
     * Fills the template's list placeholders ({.field}) with the rows and returns the filled workbook.
     */
    public static <T> InputStream fillExcel(InputStream template, List<T> data, Class<T> type) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        EasyExcel.write(outputStream, type).withTemplate(template).sheet().doFill(data);
        return new ByteArrayInputStream(outputStream.toByteArray());
    }

    /**
     * Writes the rows as one sheet with the head of the given class.
     */
    public static <T> void write(OutputStream outputStream, List<T> data, Class<T> type) {
        EasyExcel.write(outputStream, type).sheet().doWrite(data);
    }
}
