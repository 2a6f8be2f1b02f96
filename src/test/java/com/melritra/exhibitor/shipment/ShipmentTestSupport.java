/*
 * Sets up the ground the shipment v1 tests stand on and gives them calls that read replies as
 * JSON. Before each test it keeps the pre-declaration window open, replaces the price rules and
 * two base services, and drops their Redis copies. The request helpers add the login cookie and
 * parse the body, and the builders make the exhibit, declaration and Excel bodies the tests send.
 * transport repeats the program's freight sum through the same rule service, so tests can predict
 * transportAmount.
 */
package com.melritra.exhibitor.shipment;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.service.shipment.SmebShipmentExhibitServiceService;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Shipment v1 data of the tests: the price rules and service list the organiser keeps, the pre-declaration window
 * open, exhibitors with their waiting money, and calls of the real URLs read as JSON.
 */
abstract class ShipmentTestSupport extends ExhibitorTestSupport {

    /**
     * Redis key that holds the end of the pre-declaration window; before each test it is set to a
     * date a year ahead.
     */
    static final String END_TIME_KEY = "shipment:pre_declare:end_time:cache";

    @Resource
    protected StringRedisTemplate stringRedisTemplate;

    /**
     * The price rules as the program reads them (Redis-cached, so possibly filled by another program on this Redis).
     */
    @Resource
    protected SmebShipmentExhibitServiceService priceRules;

    /**
     * Puts these tests' price rules in place of whatever rules other tests left in the shared table (shipment v2 keeps
     * its own in the same table), and drops their cached copies so the program reads these.
     */
    @BeforeEach
    void priceRulesAndOpenPreDeclaration() {
        // The window is moved a year ahead at each test, so it never closes during a run.
        stringRedisTemplate.opsForValue().set(END_TIME_KEY, LocalDate.now().plusYears(1).toString());
        // Clears every rule so that only the rules below can be found by type.
        jdbcTemplate.update("delete from smeb_shipment_exhibit_service");
        // Each entry is a type, its pre-declaration price and its original price; the pre_end_date
        // lies far ahead, so the first price applies.
        String[][] rules = {{"201", "100", "120"}, {"301", "30000", "36000"}, {"302", "30000", "36000"},
                {"401", "20000", "24000"}, {"402", "20000", "24000"}};
        for (String[] rule : rules) {
            jdbcTemplate.update("insert into smeb_shipment_exhibit_service (type, price, original_price, pre_end_date, create_time)"
                    + " values (?, ?, ?, '2099-12-31', now())", rule[0], Integer.valueOf(rule[1]), Integer.valueOf(rule[2]));
            // The rule's cached copy is dropped, or findByType could still return an older price.
            stringRedisTemplate.delete("exhibit:price:cache:" + rule[0]);
        }
        // Rule 501 is the only rule here given a length, width and height.
        jdbcTemplate.update("insert into smeb_shipment_exhibit_service (type, price, original_price, pre_end_date, length, width, height, create_time)"
                + " values ('501', 30, 30, '2099-12-31', 600, 240, 250, now())");
        stringRedisTemplate.delete("exhibit:price:cache:501");
        // Only types 601 and 603 are replaced, leaving other base services in place; 601 is active
        // (status 1) at 50000, and 603 has status 0.
        jdbcTemplate.update("delete from smeb_shipment_service_base where type in ('601', '603')");
        jdbcTemplate.update("insert into smeb_shipment_service_base (type, name, unit, price, status, create_time) values"
                + " ('601', '叉车服务', '次', 50000, 1, now()), ('603', '停用服务', '次', 100, 0, now())");
    }

    /**
     * A new exhibitor with this much prepaid money waiting to be used; returns its user name (unique id "U" + name).
     */
    protected String exhibitor(int waitConfirmMoney) {
        String username = newExhibitor();
        // With zero or a negative amount, the new exhibitor keeps its account values untouched.
        if (waitConfirmMoney > 0) {
            // The waiting amount and its total are both set to the same value.
            jdbcTemplate.update("update smeb_exhibitor_info set wait_confirm_money = ?, wait_confirm_total_money = ? where username = ?",
                    waitConfirmMoney, waitConfirmMoney, username);
        }
        return username;
    }

    protected JSONObject call(MockHttpServletRequestBuilder request, Cookie ticket) throws Exception {
        // The body is read as UTF-8 so that Chinese messages compare equal; a reply that is not a
        // JSON object fails here.
        String body = mockMvc.perform(request.cookie(ticket)).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        return JSON.parseObject(body);
    }

    protected JSONObject postJson(String url, Cookie ticket, Object body) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)), ticket);
    }

    protected JSONObject getJson(String url, Cookie ticket, Object... uriVariables) throws Exception {
        // The variables fill the {u} and {id} placeholders of the URL in order.
        return call(get(url, uriVariables), ticket);
    }

    /**
     * Declares an exhibit through /shipment/declare/exhibit/add; the idempotent-submit mark of the previous add is
     * cleared first, as the five seconds it lasts would have passed between two real clicks.
     */
    protected JSONObject addDeclareExhibit(Cookie ticket, JSONObject exhibit) throws Exception {
        // The mark is per exhibitor, so consecutive adds for one uniqueId would otherwise meet it.
        stringRedisTemplate.delete("shipment:declare:exhibit:save:" + exhibit.getString("uniqueId"));
        return postJson("/shipment/declare/exhibit/add", ticket, exhibit);
    }

    protected static JSONObject exhibit(String uniqueId, int packageType, int len, int width, int height, int transport, int weight) {
        return JSONObject.of("uniqueId", uniqueId, "packageType", packageType, "len", len, "width", width, "height", height,
                "transport", transport, "weight", weight);
    }

    protected static JSONObject declaration(String uniqueId) {
        return JSONObject.of("uniqueId", uniqueId, "contactName", "Contact", "contactMobile", "13800000000",
                "workDate", "2025-03-20", "carNo", "粤A12345");
    }

    /**
     * Transport of one way at the rule's pre-declaration price (the window of the rules is open): m³ rounded to two
     * places times the price, truncated.
     */
    protected int transport(String type, int volumeCm3) {
        SmebShipmentExhibitService rule = priceRules.findByType(type);
        // Takes the pre-declaration price while pre_end_date is still ahead, and the original
        // price otherwise.
        int price = rule.getPreEndDate().after(new java.util.Date()) ? rule.getPrice() : rule.getOriginalPrice();
        // Cubic centimetres become m³ rounded half up to two places, then are multiplied and
        // truncated: 6,000,000 → 6.00 × 30000 = 180000, and 1,234,567 → 1.23.
        return BigDecimal.valueOf(volumeCm3).divide(BigDecimal.valueOf(1000000), 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal.valueOf(price)).intValue();
    }

    /**
     * An exhibit import sheet: a title row, the head row, then the rows given.
     */
    protected static byte[] exhibitSheet(Object[]... rows) throws Exception {
        String[] heads = {"序号", "展品名称", "*长(单位:厘米)", "*宽(单位:厘米)", "*高(单位:厘米)", "*重量(单位：吨)", "*运输服务", "*包装类型",
                "空箱体积（单位:立方米）", "空箱存储天数"};
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // Row 0 holds the title and row 1 the heads, so data rows start at row 2.
            workbook.createSheet().createRow(0).createCell(0).setCellValue("展品导入");
            XSSFRow head = workbook.getSheetAt(0).createRow(1);
            for (int i = 0; i < heads.length; i++) {
                head.createCell(i).setCellValue(heads[i]);
            }
            for (int r = 0; r < rows.length; r++) {
                XSSFRow row = workbook.getSheetAt(0).createRow(r + 2);
                for (int i = 0; i < rows[r].length; i++) {
                    // Numbers are written as numeric cells and null leaves the cell out; any other
                    // value must be a String, or the cast throws ClassCastException.
                    if (rows[r][i] instanceof Number) {
                        row.createCell(i).setCellValue(((Number) rows[r][i]).doubleValue());
                    } else if (rows[r][i] != null) {
                        row.createCell(i).setCellValue((String) rows[r][i]);
                    }
                }
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }

    /**
     * The bytes a URL of the OSS stand-in serves.
     */
    protected byte[] download(String url) throws Exception {
        // Keeps the path from "/stub/oss/" on and serves it through MockMvc without a cookie; a
        // URL without that segment makes substring throw.
        String path = url.substring(url.indexOf("/stub/oss/"));
        return mockMvc.perform(get(path)).andReturn().getResponse().getContentAsByteArray();
    }
}
