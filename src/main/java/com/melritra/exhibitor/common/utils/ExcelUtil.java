/*
 * Static helpers that turn lists of bean-like row objects into Excel sheets, and read cells back
 * as text. Most exports take a map whose keys name row-object properties and whose values are
 * header captions. They write a caption row plus one row per object into a new HSSF (.xls)
 * workbook, with an optional numbered sequence column. The bytes then go to a file, an output
 * stream, an HTTP response, or the OssService bean looked up from the Spring context. excelTitle
 * builds that map from a JSON array, so the array order sets the column order. exportPassTicket
 * appends rows to a supplied .xlsx template, and writeSheet and setResponseHeader serve
 * EasyExcel-based .xlsx downloads; no mutable state is shared between calls.
 */
package com.melritra.exhibitor.common.utils;

import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.DVConstraint;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataValidation;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.example.common.oss.OssService;
import org.springframework.beans.BeanUtils;
import org.springframework.web.multipart.MultipartFile;

public class ExcelUtil {
    /**
     * Both suffixes are matched with endsWith against the original file name and carry no leading
     * dot, so any name ending in these letters matches.
     */
    private static final String EXTENSION_XLS = "xls";
    private static final String EXTENSION_XLSX = "xlsx";

    /**
     * Chooses the POI implementation from the file name suffix: a name ending in xls gets an
     * HSSFWorkbook, one ending in xlsx gets an XSSFWorkbook, and any other name yields null, so
     * callers must check the result. Testing xls first cannot catch .xlsx names, because their
     * last three letters are lsx.
     */
    public static Workbook getWorkbook(MultipartFile file) throws IOException {
        Workbook workbook = null;
        String fileName = file.getOriginalFilename();
        InputStream is = file.getInputStream();
        // The assert is active only when the JVM runs with assertions enabled; the endsWith calls
        // below need a non-null name in every case.
        assert fileName != null;
        if (fileName.endsWith(EXTENSION_XLS)) {
            workbook = new HSSFWorkbook(is);
        } else if (fileName.endsWith(EXTENSION_XLSX)) {
            workbook = new XSSFWorkbook(is);
        }
        return workbook;
    }

    /**
     * 读取excel表格中的每个单元格，返回String类型的值
     */
    public static String getStringCellValue(Cell cell) {
        // Null cells read as empty text, so callers can pass row.getCell results for missing
        // columns straight in. Strings come back as stored, numbers in plain decimal form and
        // booleans as true or false. Blank, formula, error and any other cell types all give the
        // empty string.
        if (cell == null) {
            return "";
        }
        String strCell = "";
        switch (cell.getCellType()) {
            case STRING:
                strCell = cell.getStringCellValue();
                break;
            // Numbers pass through BigDecimal so they print without an exponent or a trailing .0:
            // 1.0E7 becomes 10000000 and 12.50 becomes 12.5. A date-formatted cell is numeric as
            // well, so it comes back as its serial day number, not as a date string.
            case NUMERIC:
                //对科学计数法进行处理
                String value = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
                strCell = value;
                break;
            case BOOLEAN:
                strCell = String.valueOf(cell.getBooleanCellValue());
                break;
            case BLANK:
                strCell = "";
                break;
            default:
                strCell = "";
                break;
        }
        if ("".equals(strCell) || strCell == null) {
            return "";
        }
        return strCell;
    }


    /**
     * 导出普通EXCEL
     */
    public static void exportExcel(String path, Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME, String fileName) throws Exception {
        // Creates the missing directory chain, then writes to path/fileName, replacing any
        // existing file of that name. No extension is appended here, so fileName must carry its
        // own. The stream overload closes the file stream once the workbook is written.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        OutputStream os = new FileOutputStream(file + File.separator + fileName);
        exportExcel(os, titleList, CONTENT_LIST, SEQ_TITLE, SEQ_INDEX, SEQ_START_INDEX, SEQ_STEP_LENGTH, SHEET_NAME);
    }

    /**
     * Builds a one-sheet .xls workbook: row 0 holds the captions and row n holds CONTENT_LIST
     * element n-1. When SEQ_INDEX is zero or more, an extra column at that position is numbered
     * from SEQ_START_INDEX in steps of SEQ_STEP_LENGTH, and the other columns follow the title
     * map's key order. Example: titles {name=Name, phone=Phone}, SEQ_INDEX 0, start 1, step 1 and
     * two rows give columns [SEQ_TITLE, Name, Phone] and sequence values 1 and 2.
     */
    public static void exportExcel(OutputStream os, Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME) throws Exception {

        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        HSSFSheet sheet1 = hssfWorkBook.createSheet();
        if (StringUtils.isBlank(SHEET_NAME)) {
            // A blank or null sheet name is replaced by a fixed default before it is set on sheet
            // 0.
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);
        int TITLE_LIST_SIZE = titleList.size();
        // A negative SEQ_INDEX means no sequence column. A SEQ_INDEX past the last position still
        // adds a column, but no k ever matches it, so that column stays empty. With 2 titles and
        // SEQ_INDEX 5, three columns are made and the third has neither caption nor values.
        int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        // POI column widths are in units of 1/256 of a character, so 256 * 22 = 5632 makes every
        // column about 22 characters wide.
        short COLUMN_WIDTH = 256 * 22;
        int index = 0;
        for (int i = 0; i < COLUMN_COUNT; i++) { // 设置列宽
            sheet1.setColumnWidth(index++, COLUMN_WIDTH);
        }

        //首行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
        // 首行单元格背景色索引
        short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9;
        // 首行单元格边框色索引
        short FIRST_ROW_BORDER_COLOR_INDEX = 10;

        //其余行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
        // 单元格背景色索引
        short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11;
        // 其余行单元格边框色索引
        short OTHER_ROW_BORDER_COLOR_INDEX = 12;

        //设置首行及其余行单元格背景色-———>>>>>>>>>>>>>>>>>>>
        HSSFPalette palette = hssfWorkBook.getCustomPalette(); //类HSSFPalette用于求得Excel的自定义调色板
        //将指定对象的指定颜色索引改为新的RGB值
        palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX,(byte) (-26), (byte) (-11), (byte) (-18));
        // Each of these calls replaces one slot, 9 to 12, of the workbook's custom palette with
        // the RGB bytes given; the styles below refer to colours only through these slot indexes.
        // Negative literals are how signed Java bytes carry channel values above 127.
        palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX,(byte) 0, (byte) (-103), (byte) (102));
        palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX,(byte) (-1), (byte) (-1), (byte) (-1));
        palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX,(byte) (-103), (byte) (-103), (byte) (-103));

        // The counter spans all data rows and moves only when a sequence cell is written. With the
        // sequence column in range, data row n therefore shows SEQ_START_INDEX + (n - 1) *
        // SEQ_STEP_LENGTH, e.g. start 10 and step 5 give 10, 15, 20.
        int sequence = SEQ_START_INDEX;
        int j = CONTENT_LIST.size();
        // The loop runs size + 1 times because row 0 is the caption row, so an empty list still
        // yields a sheet holding only captions.
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet1.createRow(i);
            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            // Rows 0 and 1 each create a new style, and every later row fetches the most recently
            // created one, which is row 1's, because nothing else creates styles in between. The
            // caption row therefore has its own style and all data rows share one.
            HSSFCellStyle cellStyle = i <= 1 ? hssfWorkBook.createCellStyle() : hssfWorkBook.getCellStyleAt(hssfWorkBook.getNumCellStyles() - 1);
            // Wrapping lets the CRLF-joined list values below show as separate lines inside one
            // cell.
            cellStyle.setWrapText(true);    // 使单元格可换行
            cellStyle.setAlignment(HorizontalAlignment.CENTER);    // 单元格 水平居中
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);    // 单元格 垂直居中

            // A solid pattern is needed for the foreground colour set below to show as the cell
            // background.
            cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);    // 纯色填充

            // Cells hold a reference to the style, so border and colour changes made after
            // setCellStyle still reach them. Repeating these setters for each cell and each data
            // row writes the same values again.
            for (int k = 0; k < COLUMN_COUNT; k++) {
                HSSFCell cell = row.createCell(colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);
                cellStyle.setBorderTop(BorderStyle.THIN);    //上边框
                cellStyle.setBorderLeft(BorderStyle.THIN);    //左边框
                cellStyle.setBorderRight(BorderStyle.THIN);    //右边框
                cellStyle.setBorderBottom(BorderStyle.THIN);    //下边框
                cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //下边框颜色
                cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);    //背景颜色
            }
            // The caption row's style was just given the data-row colours in the loop above, so
            // the header colours must be set after that loop to override them.
            if (0 == i) { // 首行设置
                // Row height is in twips (1/20 point), so 600 makes the caption row 30 points
                // tall.
                row.setHeight((short) 600);
                //设置首行单元格样式------>>>>>>>>>>>>>>>>>
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);    //首行背景颜色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //下边框颜色

                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                // Caption cells take SEQ_TITLE at the sequence position and the next map caption
                // elsewhere. Captions and data stay aligned because both loops walk the same key
                // set in the same order and skip the sequence position alike.
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else { // 否则赋值
                // Each data cell reads the bean property named by its map key through the
                // JavaBeans read method. Keys are therefore property names such as companyName,
                // and each one must be a readable property of the row object's class.
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        // The int is widened to a double, so sequence cells are numeric while
                        // every other data cell here is text.
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                        PropertyDescriptor sourcePd = BeanUtils.getPropertyDescriptor(dto.getClass(), key);
                        Method readMethod = sourcePd.getReadMethod();
                        Object obj = null;
                        // Reflection failures are printed and leave obj null, so that cell gets a
                        // single space and the export goes on.
                        try {
                            obj = readMethod.invoke(dto);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // A Date is formatted to minute precision in the JVM default time zone,
                        // e.g. 2024-01-05 09:30 style text. An ArrayList is joined with CRLF after
                        // each element, so [A, B] becomes A\r\nB\r\n. Null becomes a single space,
                        // and anything else, numbers included, is written as its toString text.
                        if (obj instanceof Date) {
                            cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj));
                        } else if (obj instanceof ArrayList) {
                            // Only ArrayList takes this branch; other List types fall through to
                            // toString. The elements are treated as Strings by the enhanced for
                            // loop.
                            List<String> item = (List<String>) obj;
                            StringBuffer registNoBuffer = new StringBuffer("");
                            for (String line : item) {
                                registNoBuffer.append(line + "\r\n");
                            }
                            cellList.get(k).setCellValue(registNoBuffer.toString());
                        } else if (null == obj) {
                            cellList.get(k).setCellValue(" ");
                        } else {
                            cellList.get(k).setCellValue(obj.toString());
                        }
                    }

                }
            }
        }

        // The caller's stream is flushed and closed here, so it cannot be written to after this
        // call returns.
        hssfWorkBook.write(os);
        os.flush();
        os.close();
    }

    /**
     * 导出普通EXCEL
     */
    public static void exportExcel(HttpServletResponse response, Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME, String fileName) throws Exception {

        // Builds the same one-sheet layout, sequence column and value rules as the stream-based
        // exportExcel. It then sends the workbook as an attachment named fileName plus .xls on the
        // response body.
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        HSSFSheet sheet1 = hssfWorkBook.createSheet();
        if (StringUtils.isBlank(SHEET_NAME)) {
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);
        int TITLE_LIST_SIZE = titleList.size();
        int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        short COLUMN_WIDTH = 256 * 22;
        int index = 0;
        for (int i = 0; i < COLUMN_COUNT; i++) { // 设置列宽
            sheet1.setColumnWidth(index++, COLUMN_WIDTH);
        }

        //首行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
        // 首行单元格背景色索引
        short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9;
        // 首行单元格边框色索引
        short FIRST_ROW_BORDER_COLOR_INDEX = 10;

        //其余行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
        // 单元格背景色索引
        short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11;
        // 其余行单元格边框色索引
        short OTHER_ROW_BORDER_COLOR_INDEX = 12;

        //设置首行及其余行单元格背景色-———>>>>>>>>>>>>>>>>>>>
        HSSFPalette palette = hssfWorkBook.getCustomPalette(); //类HSSFPalette用于求得Excel的自定义调色板
        //将指定对象的指定颜色索引改为新的RGB值
        palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX,(byte) (-26), (byte) (-11), (byte) (-18));
        palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX,(byte) 0, (byte) (-103), (byte) (102));
        palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX,(byte) (-1), (byte) (-1), (byte) (-1));
        palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX,(byte) (-103), (byte) (-103), (byte) (-103));

        int sequence = SEQ_START_INDEX;
        int j = CONTENT_LIST.size();
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet1.createRow(i);
            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            // As in the stream-based overload, the caption row and the data rows each get one
            // style, with later data rows reusing the newest style.
            HSSFCellStyle cellStyle = i <= 1 ? hssfWorkBook.createCellStyle() : hssfWorkBook.getCellStyleAt(hssfWorkBook.getNumCellStyles() - 1);
            cellStyle.setWrapText(true);    // 使单元格可换行
            cellStyle.setAlignment(HorizontalAlignment.CENTER);    // 单元格 水平居中
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);    // 单元格 垂直居中

            cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);    // 纯色填充

            for (int k = 0; k < COLUMN_COUNT; k++) {
                HSSFCell cell = row.createCell(colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);
                cellStyle.setBorderTop(BorderStyle.THIN);    //上边框
                cellStyle.setBorderLeft(BorderStyle.THIN);    //左边框
                cellStyle.setBorderRight(BorderStyle.THIN);    //右边框
                cellStyle.setBorderBottom(BorderStyle.THIN);    //下边框
                cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //下边框颜色
                cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);    //背景颜色
            }
            if (0 == i) { // 首行设置
                row.setHeight((short) 600);
                //设置首行单元格样式------>>>>>>>>>>>>>>>>>
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);    //首行背景颜色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //下边框颜色

                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else { // 否则赋值
                // Row objects are read through their JavaBeans getters by property key, and any
                // reflection failure leaves a single-space cell.
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                        PropertyDescriptor sourcePd = BeanUtils.getPropertyDescriptor(dto.getClass(), key);
                        Method readMethod = sourcePd.getReadMethod();
                        Object obj = null;
                        try {
                            obj = readMethod.invoke(dto);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (obj instanceof Date) {
                            cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj));
                        } else if (obj instanceof ArrayList) {
                            List<String> item = (List<String>) obj;
                            StringBuffer registNoBuffer = new StringBuffer("");
                            for (String line : item) {
                                registNoBuffer.append(line + "\r\n");
                            }
                            cellList.get(k).setCellValue(registNoBuffer.toString());
                        } else if (null == obj) {
                            cellList.get(k).setCellValue(" ");
                        } else {
                            cellList.get(k).setCellValue(obj.toString());
                        }
                    }

                }
            }
        }
        // Nothing is written to the body before hssfWorkBook.write, so the content type and
        // disposition header set next still go out with the response.
        OutputStream os = response.getOutputStream();
        response.setContentType("application/x-download");
        //设定输出文件头
        response.setCharacterEncoding("utf-8");
        // The file name's UTF-8 bytes are reread as ISO-8859-1, which carries each byte through
        // the header unchanged. A two-byte character thus travels as two Latin-1 characters, and a
        // client that decodes the header as UTF-8 sees the original name.
        response.setHeader("Content-disposition", "attachment;filename=" + new String(fileName.getBytes("utf-8"), "iso8859-1") + ".xls");

        hssfWorkBook.write(os);
        os.flush();
        os.close();
    }

    /**
     * Writes one sheet per element of CONTENT_LISTS and pairs element s with titleList.get(s) and
     * SHEET_NAMES.get(s), so both lists need at least as many entries. SEQ_TITLE and the sequence
     * settings apply to every sheet, and the counter restarts at SEQ_START_INDEX on each one. With
     * a null or empty CONTENT_LISTS nothing is written and the response is left untouched.
     */
    public static void exportExcel(HttpServletResponse response, List<Map<String, String>> titleList, List<List<?>> CONTENT_LISTS, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, List<String> SHEET_NAMES, String fileName) throws Exception {
        if (null != CONTENT_LISTS && CONTENT_LISTS.size() >= 1) {


            HSSFWorkbook hssfWorkBook = new HSSFWorkbook();

            HSSFSheet sheet;
            String SHEET_NAME = "";
            for (int s = 0; s < CONTENT_LISTS.size(); s++) {
                sheet = hssfWorkBook.createSheet();
                SHEET_NAME = SHEET_NAMES.get(s);
                // Sheet names must differ within one workbook, so each sheet needs its own
                // non-blank name; blank ones all map to the same default.
                if (StringUtils.isBlank(SHEET_NAME)) {
                    SHEET_NAME = "第一页";
                }
                System.out.println(SHEET_NAME + "---" + s);
                // The sheet created at the top of this iteration is at index s, because sheets are
                // added in order starting at 0.
                hssfWorkBook.setSheetName(s, SHEET_NAME);
                int TITLE_LIST_SIZE = titleList.get(s).size();
                int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
                short COLUMN_WIDTH = 256 * 22;
                int index = 0;
                for (int j = 0; j < COLUMN_COUNT; j++) { // 设置列宽
                    sheet.setColumnWidth(index++, COLUMN_WIDTH);
                }

                //首行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
                // 首行单元格背景色索引
                short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9;
                // 首行单元格边框色索引
                short FIRST_ROW_BORDER_COLOR_INDEX = 10;

                //其余行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
                // 单元格背景色索引
                short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11;
                // 其余行单元格边框色索引
                short OTHER_ROW_BORDER_COLOR_INDEX = 12;

                //设置首行及其余行单元格背景色-———>>>>>>>>>>>>>>>>>>>
                HSSFPalette palette = hssfWorkBook.getCustomPalette(); //类HSSFPalette用于求得Excel的自定义调色板
                //将指定对象的指定颜色索引改为新的RGB值
                palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX,(byte) (-26), (byte) (-11), (byte) (-18));
                // The palette belongs to the workbook, not the sheet, so each iteration rewrites
                // the same four slots with the same values.
                palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX,(byte) 0, (byte) (-103), (byte) (102));
                palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX,(byte) (-1), (byte) (-1), (byte) (-1));
                palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX,(byte) (-103), (byte) (-103), (byte) (-103));

                int sequence = SEQ_START_INDEX;
                int j = CONTENT_LISTS.get(s).size();
                for (int i = 0; i < j + 1; i++) {
                    HSSFRow row = sheet.createRow(i);
                    int colIndex = 0;
                    List<HSSFCell> cellList = new ArrayList<HSSFCell>();
                    // Every sheet creates fresh styles for its rows 0 and 1, and its later rows
                    // take the newest one. Each sheet's data rows therefore share a style of their
                    // own, and earlier sheets' styles stay unchanged.
                    HSSFCellStyle cellStyle = i <= 1 ? hssfWorkBook.createCellStyle() : hssfWorkBook.getCellStyleAt(hssfWorkBook.getNumCellStyles() - 1);
                    cellStyle.setWrapText(true);    // 使单元格可换行
                    cellStyle.setAlignment(HorizontalAlignment.CENTER);    // 单元格 水平居中
                    cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);    // 单元格 垂直居中

                    cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);    // 纯色填充

                    for (int k = 0; k < COLUMN_COUNT; k++) {
                        HSSFCell cell = row.createCell(colIndex++);
                        cell.setCellStyle(cellStyle);
                        cellList.add(cell);
                        cellStyle.setBorderTop(BorderStyle.THIN);    //上边框
                        cellStyle.setBorderLeft(BorderStyle.THIN);    //左边框
                        cellStyle.setBorderRight(BorderStyle.THIN);    //右边框
                        cellStyle.setBorderBottom(BorderStyle.THIN);    //下边框
                        cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                        cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                        cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                        cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //下边框颜色
                        cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);    //背景颜色
                    }
                    if (0 == i) { // 首行设置
                        row.setHeight((short) 600);
                        //设置首行单元格样式------>>>>>>>>>>>>>>>>>
                        cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);    //首行背景颜色
                        cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                        cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                        cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                        cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //下边框颜色

                        Set<String> titlePropertySet = titleList.get(s).keySet();
                        Iterator<String> itTitleProperty = titlePropertySet.iterator();
                        for (int k = 0; k < COLUMN_COUNT; k++) {
                            if (SEQ_INDEX == k) {
                                cellList.get(k).setCellValue(SEQ_TITLE);
                            } else if (itTitleProperty.hasNext()) {
                                cellList.get(k).setCellValue(titleList.get(s).get(itTitleProperty.next()));
                            }
                            cellList.get(k).setCellStyle(cellStyle);
                        }
                    } else { // 否则赋值
                        // Row objects are read by getter name here, so a missing getter raises
                        // NoSuchMethodException and the whole export stops instead of writing a
                        // blank cell.
                        Object dto = CONTENT_LISTS.get(s).get(i - 1);
                        Set<String> titlePropertySet = titleList.get(s).keySet();
                        Iterator<String> itTitleProperty = titlePropertySet.iterator();
                        for (int k = 0; k < COLUMN_COUNT; k++) {
                            if (SEQ_INDEX == k) {
                                cellList.get(k).setCellValue(sequence);
                                sequence += SEQ_STEP_LENGTH;
                            } else if (itTitleProperty.hasNext()) {
                                String key = itTitleProperty.next();
                                // Unlike the other exports, the getter name is get plus the key
                                // unchanged, so keys must already start with a capital, e.g.
                                // CompanyName for getCompanyName.
                                Object obj = dto.getClass().getMethod("get" + key).invoke(dto);
                                // Only this overload stores Number values as numeric cells, so
                                // Excel can sum and sort them. For example, an Integer 42 is
                                // stored as the double 42.0 and displayed through the cell format.
                                if (obj instanceof Number) {
                                    cellList.get(k).setCellValue(((Number) obj).doubleValue());
                                } else if (obj instanceof Date) {
                                    cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj));
                                } else if (obj instanceof ArrayList) {
                                    List<String> item = (List<String>) obj;
                                    StringBuffer registNoBuffer = new StringBuffer("");
                                    for (String line : item) {
                                        registNoBuffer.append(line + "\r\n");
                                    }
                                    cellList.get(k).setCellValue(registNoBuffer.toString());
                                } else if (null == obj) {
                                    cellList.get(k).setCellValue(" ");
                                } else {
                                    cellList.get(k).setCellValue(obj.toString());
                                }
                            }

                        }
                    }
                }
            }
            // The name is trimmed and URL-encoded here, so spaces become + and non-ASCII
            // characters become %XX escapes in the header. The content type names the .xls format
            // directly.
            OutputStream os = response.getOutputStream();
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
            response.setHeader("Content-disposition", "attachment;filename=" + URLEncoder.encode(fileName.trim(), "UTF-8") + ".xls");
            hssfWorkBook.write(os);
            os.flush();
            os.close();
        }
    }

    /**
     * A row counts as empty when every cell between the first and last index is missing or BLANK.
     * A cell holding an empty string is STRING and makes the row non-empty. getLastCellNum is one
     * past the last cell, hence the exclusive bound. A row with no cells skips the loop and
     * returns true. The row itself must be non-null.
     */
    public static boolean isRowEmpty(Row row) {
        for (int c = row.getFirstCellNum(); c < row.getLastCellNum(); c++) {
            Cell cell = row.getCell(c);
            if (cell != null && cell.getCellType() != CellType.BLANK) {
                return false;
            }
        }
        return true;
    }


    /**
     * 导出参展商
     */
    public static void exportExhibitor(HttpServletResponse response, Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME, String fileName, String filePath, List<String[]> downData, String[] downRows) throws Exception {

        // Builds a one-sheet .xls workbook with the same column and sequence layout as
        // exportExcel, adds drop-down lists to chosen columns and saves it to the file at
        // filePath. Row objects are read by getter name, so reflection errors propagate. This
        // palette is not customised, so colour indexes 9 and 10 refer to the workbook's default
        // entries.
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        HSSFSheet sheet1 = hssfWorkBook.createSheet();
        if (StringUtils.isBlank(SHEET_NAME)) {
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);
        int TITLE_LIST_SIZE = titleList.size();
        int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        short COLUMN_WIDTH = 256 * 22;
        int index = 0;
        for (int i = 0; i < COLUMN_COUNT; i++) { // 设置列宽
            sheet1.setColumnWidth(index++, COLUMN_WIDTH);
        }

        //首行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
        // 首行单元格背景色索引
        short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9;
        // 首行单元格边框色索引
        short FIRST_ROW_BORDER_COLOR_INDEX = 10;

        int sequence = SEQ_START_INDEX;
        int j = CONTENT_LIST.size();
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet1.createRow(i);
            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            // A new style is created for every row, caption row included, so 500 records create
            // 501 styles. No fill pattern or borders are set on these styles.
            HSSFCellStyle cellStyle = hssfWorkBook.createCellStyle();
            cellStyle.setWrapText(true);    // 使单元格可换行
            cellStyle.setAlignment(HorizontalAlignment.CENTER);    // 单元格 水平居中
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);    // 单元格 垂直居中

            for (int k = 0; k < COLUMN_COUNT; k++) {
                HSSFCell cell = row.createCell(colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);
            }
            if (0 == i) { // 首行设置
                row.setHeight((short) 600);
                //设置首行单元格样式------>>>>>>>>>>>>>>>>>
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);    //首行背景颜色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //下边框颜色

                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else { // 否则赋值
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                        // The key's first letter is upper-cased before get is prepended, so
                        // companyName calls getCompanyName; each key must be non-empty for
                        // substring(0, 1).
                        key = key.substring(0, 1).toUpperCase() + key.substring(1, key.length());
                        Object obj = dto.getClass().getMethod("get" + key).invoke(dto);
                        if (obj instanceof Date) {
                            cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj));
                        } else if (obj instanceof ArrayList) {
                            List<String> item = (List<String>) obj;
                            StringBuffer registNoBuffer = new StringBuffer("");
                            for (String line : item) {
                                registNoBuffer.append(line + "\r\n");
                            }
                            cellList.get(k).setCellValue(registNoBuffer.toString());
                        } else if (null == obj) {
                            // Null becomes an empty string here, whereas the other exports write a
                            // single space.
                            cellList.get(k).setCellValue("");
                        } else {
                            cellList.get(k).setCellValue(obj.toString());
                        }
                    }

                }
            }
        }

        // downRows and downData are parallel arrays: entry r of downRows is a column index written
        // as decimal text, and downData.get(r) supplies that column's options. downData therefore
        // needs at least downRows.length entries. Example: downRows {"3"} with options {Yes, No}
        // limits column 3 to those two values.
        for (int rowIdx = 0; rowIdx < downRows.length; rowIdx++) {
            String downRow = downRows[rowIdx];
            String[] strs = downData.get(rowIdx);
            // 添加下拉列表行(参数一：起始行，参数二：终止行，参数三：起始列，参数四：终止列)
            CellRangeAddressList regions = new CellRangeAddressList(0, 1000, Integer.valueOf(downRow), Integer.valueOf(downRow));
            // 创建下拉列表数据对象
            DVConstraint constraint = DVConstraint.createExplicitListConstraint(strs);
            // 绑定下拉列表数据对象
            HSSFDataValidation dataValidation = new HSSFDataValidation(regions, constraint);
            // Each list covers rows 0 to 1000 inclusive in its column, the caption row included,
            // and no row beyond 1000.
            sheet1.addValidationData(dataValidation);
        }
        // The file is written straight to filePath, replacing any existing file there; its
        // directory must already exist, because none is created here.
        FileOutputStream fileOutputStream = new FileOutputStream(filePath);
        hssfWorkBook.write(fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
    }


    /**
     * 导出服务单EXCEL
     */
    public static String exportServiceOrderExcel(HttpServletResponse response, Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME, String filePath, String bucketName) throws Exception {

        // Produces the same layout and value rules as the stream-based exportExcel. It keeps the
        // bytes in memory, passes them to OssService.uploadObject with filePath as the object
        // path, and returns the string that call returns.
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        HSSFSheet sheet1 = hssfWorkBook.createSheet();
        if (StringUtils.isBlank(SHEET_NAME)) {
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);
        int TITLE_LIST_SIZE = titleList.size();
        int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        short COLUMN_WIDTH = 256 * 22;
        int index = 0;
        for (int i = 0; i < COLUMN_COUNT; i++) { // 设置列宽
            sheet1.setColumnWidth(index++, COLUMN_WIDTH);
        }

        //首行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
        // 首行单元格背景色索引
        short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9;
        // 首行单元格边框色索引
        short FIRST_ROW_BORDER_COLOR_INDEX = 10;

        //其余行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
        // 单元格背景色索引
        short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11;
        // 其余行单元格边框色索引
        short OTHER_ROW_BORDER_COLOR_INDEX = 12;

        //设置首行及其余行单元格背景色-———>>>>>>>>>>>>>>>>>>>
        HSSFPalette palette = hssfWorkBook.getCustomPalette(); //类HSSFPalette用于求得Excel的自定义调色板
        //将指定对象的指定颜色索引改为新的RGB值
        palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX,(byte) (-26), (byte) (-11), (byte) (-18));
        palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX,(byte) 0, (byte) (-103), (byte) (102));
        palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX,(byte) (-1), (byte) (-1), (byte) (-1));
        palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX,(byte) (-103), (byte) (-103), (byte) (-103));

        int sequence = SEQ_START_INDEX;
        int j = CONTENT_LIST.size();
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet1.createRow(i);
            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            // The caption row and the data rows each get one style, as in the other exports built
            // on this pattern.
            HSSFCellStyle cellStyle = i <= 1 ? hssfWorkBook.createCellStyle() : hssfWorkBook.getCellStyleAt(hssfWorkBook.getNumCellStyles() - 1);
            cellStyle.setWrapText(true);    // 使单元格可换行
            cellStyle.setAlignment(HorizontalAlignment.CENTER);    // 单元格 水平居中
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);    // 单元格 垂直居中

            cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);    // 纯色填充

            for (int k = 0; k < COLUMN_COUNT; k++) {
                HSSFCell cell = row.createCell(colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);

                cellStyle.setBorderTop(BorderStyle.THIN);    //上边框
                cellStyle.setBorderLeft(BorderStyle.THIN);    //左边框
                cellStyle.setBorderRight(BorderStyle.THIN);    //右边框
                cellStyle.setBorderBottom(BorderStyle.THIN);    //下边框
                cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //下边框颜色
                cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);    //背景颜色
            }
            if (0 == i) { // 首行设置
                row.setHeight((short) 600);
                //设置首行单元格样式------>>>>>>>>>>>>>>>>>
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);    //首行背景颜色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //下边框颜色

                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else { // 否则赋值
                // Row objects are read through their JavaBeans getters by property key, and a
                // reflection failure leaves a single-space cell.
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                        PropertyDescriptor sourcePd = BeanUtils.getPropertyDescriptor(dto.getClass(), key);
                        Method readMethod = sourcePd.getReadMethod();
                        Object obj = null;
                        try {
                            obj = readMethod.invoke(dto);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (obj instanceof Date) {
                            cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj));
                        } else if (obj instanceof ArrayList) {
                            List<String> item = (List<String>) obj;
                            StringBuffer registNoBuffer = new StringBuffer("");
                            for (String line : item) {
                                registNoBuffer.append(line + "\r\n");
                            }
                            cellList.get(k).setCellValue(registNoBuffer.toString());
                        } else if (null == obj) {
                            cellList.get(k).setCellValue(" ");
                        } else {
                            cellList.get(k).setCellValue(obj.toString());
                        }
                    }

                }
            }
        }
        // The whole workbook is held in memory twice, once in this buffer and once in the array
        // copy that feeds the upload stream.
        ByteArrayOutputStream os=new ByteArrayOutputStream();
        hssfWorkBook.write(os);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(os.toByteArray());;
        String url = getOssService().uploadObject(byteArrayInputStream,filePath);
        os.flush();
        os.close();
        return url;
    }

    /**
     * Turns a JSON array of objects with name (caption) and value (property key) into the ordered
     * title map the exports take, mapping value to name. LinkedHashMap keeps array order, which
     * becomes column order: [{name: Company, value: companyName}, {name: Phone, value: phone}]
     * gives columns Company then Phone. A repeated value keeps its first position but takes the
     * later caption. Both fields must be JSON strings or absent; an absent field gives null.
     */
    public static Map<String, String> excelTitle(JSONArray json) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i < json.size(); i++) {
            JSONObject job = json.getJSONObject(i);
            String name = (String) job.get("name");
            String value = (String) job.get("value");
            map.put(value, name);
        }
        return map;
    }
    /**
     * 说明: 导出通证excel
     */
    public static String exportPassTicket(InputStream inputStream, List<String> listTitle, List<SmebPassTicket> list, String fileSavePath) {
        // Fills an .xlsx template read from inputStream by appending one row per ticket below the
        // first sheet's last row. It then uploads the result to fileSavePath through OssService
        // and returns that call's result. Column k takes the getter named by listTitle entry k
        // with its first letter upper-cased, converted by objToString. Any exception from parsing,
        // reflection or upload is printed and becomes a null return.
        try {
            Workbook workbook = new XSSFWorkbook(inputStream);
            Sheet sheet = workbook.getSheetAt(0);
            // One style is shared by all Remark cells: a red 12-point 宋体 font.
            CellStyle style = workbook.createCellStyle();
            Font font = workbook.createFont();
            font.setColor(Font.COLOR_RED);
            font.setFontHeightInPoints((short) 12);
            font.setFontName("宋体");
            style.setFont(font);
            // getLastRowNum is the 0-based index of the template's last row, so new rows start
            // just after it. A template whose headers fill rows 0 and 1 gets its first ticket in
            // row 2.
            int rowNum = sheet.getLastRowNum();
            Row row = null;
            for (int i = 0; i < list.size(); i++) {
                row = sheet.createRow(i + rowNum + 1);
                Object dto = list.get(i);
                for (int k = 0; k < listTitle.size(); k++) {
                    String key = listTitle.get(k);
                    key = key.substring(0, 1).toUpperCase() + key.substring(1, key.length());
                    Object obj = dto.getClass().getMethod("get" + key).invoke(dto);
                    String value = objToString(obj);
                    Cell cell = row.createCell(k);
                    cell.setCellValue(value);
                    // The comparison runs on the capitalised key, so a listTitle entry of remark
                    // or Remark both get the red style.
                    if (key.equals("Remark")) {
                        cell.setCellStyle(style);
                    }
                }
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            workbook.write(os);
            InputStream is = new ByteArrayInputStream(os.toByteArray());
            return getOssService().uploadObject(is, fileSavePath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Applies the same conversion rules as the export loops: a Date becomes yyyy-MM-dd HH:mm in
     * the default time zone, an ArrayList becomes CRLF-terminated lines and any other object its
     * toString text. Null becomes the empty string rather than a space.
     */
    private static String objToString(Object obj) {
        String value = "";
        if (obj instanceof Date) {
            value = new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj);
        } else if (obj instanceof ArrayList) {
            List<String> item = (List<String>) obj;
            StringBuffer registNoBuffer = new StringBuffer("");
            for (String line : item) {
                registNoBuffer.append(line + "\r\n");
            }
            value = registNoBuffer.toString();
        } else if (null == obj) {
            value = "";
        } else {
            value = obj.toString();
        }
        return value;
    }

    /**
     * Same sheet layout, sequence column and value rules as the stream-based exportExcel. The
     * workbook is buffered in memory and uploaded through OssService to filePath, and the method
     * returns what uploadObject returns.
     */
    public static String exportExcelOss ( Map<String, String> titleList, List <?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME, String filePath) throws Exception {
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        HSSFSheet sheet1 = hssfWorkBook.createSheet();
        if (StringUtils.isBlank(SHEET_NAME)) {
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);
        int TITLE_LIST_SIZE = titleList.size();
        int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        short COLUMN_WIDTH = 256 * 22;
        int index = 0;
        for (int i = 0; i < COLUMN_COUNT; i++) { // 设置列宽
            sheet1.setColumnWidth(index++, COLUMN_WIDTH);
        }

        //首行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
        // 首行单元格背景色索引
        short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9;
        // 首行单元格边框色索引
        short FIRST_ROW_BORDER_COLOR_INDEX = 10;

        //其余行单元格属性定义------>>>>>>>>>>>>>>>>>>>>>>>
        // 单元格背景色索引
        short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11;
        // 其余行单元格边框色索引
        short OTHER_ROW_BORDER_COLOR_INDEX = 12;

        //设置首行及其余行单元格背景色-———>>>>>>>>>>>>>>>>>>>
        HSSFPalette palette = hssfWorkBook.getCustomPalette(); //类HSSFPalette用于求得Excel的自定义调色板
        //将指定对象的指定颜色索引改为新的RGB值
        palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX,(byte) (-26), (byte) (-11), (byte) (-18));
        palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX,(byte) 0, (byte) (-103), (byte) (102));
        palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX,(byte) (-1), (byte) (-1), (byte) (-1));
        palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX,(byte) (-103), (byte) (-103), (byte) (-103));

        int sequence = SEQ_START_INDEX;
        int j = CONTENT_LIST.size();
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet1.createRow(i);
            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            // The caption row and the data rows each get one style, with later data rows reusing
            // the newest style.
            HSSFCellStyle cellStyle = i <= 1 ? hssfWorkBook.createCellStyle() : hssfWorkBook.getCellStyleAt(hssfWorkBook.getNumCellStyles() - 1);
            cellStyle.setWrapText(true);    // 使单元格可换行
            cellStyle.setAlignment(HorizontalAlignment.CENTER);    // 单元格 水平居中
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);    // 单元格 垂直居中

            cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);    // 纯色填充

            for (int k = 0; k < COLUMN_COUNT; k++) {
                HSSFCell cell = row.createCell(colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);

                cellStyle.setBorderTop(BorderStyle.THIN);    //上边框
                cellStyle.setBorderLeft(BorderStyle.THIN);    //左边框
                cellStyle.setBorderRight(BorderStyle.THIN);    //右边框
                cellStyle.setBorderBottom(BorderStyle.THIN);    //下边框
                cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);    //下边框颜色
                cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);    //背景颜色
            }
            if (0 == i) { // 首行设置
                row.setHeight((short) 600);
                //设置首行单元格样式------>>>>>>>>>>>>>>>>>
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);    //首行背景颜色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //上边框颜色
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //左边框颜色
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //右边框颜色
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);    //下边框颜色

                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else { // 否则赋值
                // Row objects are read through their JavaBeans getters by property key, and a
                // reflection failure leaves a single-space cell.
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                                PropertyDescriptor sourcePd = BeanUtils.getPropertyDescriptor(dto.getClass(), key);
                                Method readMethod = sourcePd.getReadMethod();
                                Object obj = null;
                                try {
                                    obj = readMethod.invoke(dto);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                                if (obj instanceof Date) {
                                    cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj));
                                } else if (obj instanceof ArrayList) {
                                    List<String> item = (List<String>) obj;
                                    StringBuffer registNoBuffer = new StringBuffer("");
                                    for (String line : item) {
                                        registNoBuffer.append(line + "\r\n");
                                    }
                                    cellList.get(k).setCellValue(registNoBuffer.toString());
                                } else if (null == obj) {
                                    cellList.get(k).setCellValue(" ");
                                } else {
                                    cellList.get(k).setCellValue(obj.toString());
                                }
                            }

                        }
                    }
            }
        // The workbook is copied into a byte array before upload, so it is held in memory twice
        // during the call.
        ByteArrayOutputStream os=new ByteArrayOutputStream();
        hssfWorkBook.write(os);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(os.toByteArray());;
        String url = getOssService().uploadObject(byteArrayInputStream,filePath);
        os.flush();
        os.close();
        return url;
    }

    /**
     * Looks the OssService bean up in the Spring context on each call. This lets static code reach
     * it, but it needs an application context holding that bean.
     */
    private static OssService getOssService() {
        return SpringUtil.getBean(OssService.class);
    }
    /**
     * 设置响应头
     * @param response
     * @param fileName excel文件名
     * @throws UnsupportedEncodingException
     */
    public static void setResponseHeader(HttpServletResponse response,String fileName) throws UnsupportedEncodingException {
        // Prepares an .xlsx download: it sets the spreadsheetml content type and names the
        // attachment with the URL-encoded fileName plus .xlsx. It also lists Content-disposition
        // in Access-Control-Expose-Headers so cross-origin browser scripts can read the file name.
        // Call it before any body bytes are written.
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
        response.setCharacterEncoding("utf-8");
        response.setHeader("Content-disposition", "attachment;filename=" +  URLEncoder.encode(fileName, "UTF-8") + ".xlsx");
        response.setHeader("Access-Control-Expose-Headers", "Content-disposition");
    }


    /**
     * 写excel文档
     * @param writer
     * @param sheetNo
     * @param sheetName
     * @param clazz     excel的Model类型
     * @param excludeColumnFiledNames
     * @param data
     * @param <T>
     */
    public static <T> void writeSheet(ExcelWriter writer,int sheetNo,String sheetName,Class<T> clazz,List<String> excludeColumnFiledNames,List<T> data){
        // Adds one sheet to an EasyExcel writer: the head comes from clazz, fields named in
        // excludeColumnFiledNames are left out, and data is written as rows. The writer is not
        // finished here, so callers can call this once per sheet number, e.g. 0 and then 1 for two
        // sheets, and finish the writer themselves afterwards.
        WriteSheet writeSheet= EasyExcel.writerSheet(sheetNo,sheetName).head(clazz).excludeColumnFiledNames(excludeColumnFiledNames).build();
        writer.write(data,writeSheet);
    }
}
