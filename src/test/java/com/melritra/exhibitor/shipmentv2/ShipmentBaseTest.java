/*
 * Checks the shipment v2 base record, the admin page and the Excel exports through their URLs.
 * Each test makes its exhibitors and then writes any rows the URLs cannot make, such as shipment
 * v1 declarations, orders and reviews, straight into the tables. The test reads the results back
 * from JSON replies, from database queries, or from the workbook bytes that EasyExcel parses.
 */
package com.melritra.exhibitor.shipmentv2;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson2.JSONObject;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The exhibitor's shipment base record, the declaration lock, the admin list and the Excel exports.
 */
class ShipmentBaseTest extends ShipmentV2TestSupport {

    @Test
    void updateBuildsTheBaseFromTheAccountWithItsTotalAndFindsIt() throws Exception {
        Exhibitor e = exhibitor(0);
        call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(1, 2, false, 100, 100, 120, 300));
        // The comFullName sent is ignored; the name comes from the account, and the total counts
        // the exhibit added before.
        JSONObject saved = call(post("/smeb/shipment/base/update"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId()
                + "\",\"comFullName\":\"Other\",\"contactName\":\"Wang\",\"workDate\":\"2025-06-01\",\"carNo\":\"B12345\"}");
        assertEquals(e.username() + " Co.", saved.getJSONObject("data").getString("comFullName"));
        // 12000 is the amount of the one exhibit added above.
        assertEquals(12000, saved.getJSONObject("data").getIntValue("totalAmount"));

        JSONObject found = call(get("/smeb/shipment/base/findByUniqueId/{u}", e.uniqueId()), e.ticket()).getJSONObject("data");
        assertEquals("2025-06-01", found.getString("workDate"));
        assertEquals("Wang", found.getString("contactName"));
        assertEquals(e.boothId(), found.getString("boothId"));
        // Updating does not declare: there is no declaration time and no lock.
        assertNull(found.getString("declarationTime"));
        assertFalse(found.getBoolean("declarationLock"));

        JSONObject unknown = call(post("/smeb/shipment/base/update"), e.ticket(), "{\"uniqueId\":\"no-such-exhibitor\"}");
        // A uniqueId with no account is refused with code 500 and this message.
        assertEquals("500", unknown.getString("code"));
        assertEquals("账号不存在", unknown.getString("msg"));
    }

    @Test
    void insertWritesOneRowPerExhibitorAndUnlockClearsTheLock() throws Exception {
        Exhibitor e = exhibitor(0);
        call(post("/smeb/shipment/base/insert"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\",\"carNo\":\"A1\"}");
        // The second insert for the same exhibitor changes the existing row instead of adding one.
        call(post("/smeb/shipment/base/insert"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\",\"carNo\":\"A2\"}");
        assertEquals(1, id("select count(*) from smeb_shipment_base where unique_id = ? and car_no = 'A2'", e.uniqueId()));
        assertEquals(1, id("select count(*) from smeb_shipment_base where unique_id = ?", e.uniqueId()));

        jdbcTemplate.update("update smeb_shipment_base set declaration_lock = 1 where unique_id = ?", e.uniqueId());
        assertEquals("200", call(get("/smeb/shipment/base/declarationUnlock/{u}", e.uniqueId()), e.ticket()).getString("code"));
        assertEquals(0, id("select declaration_lock from smeb_shipment_base where unique_id = ?", e.uniqueId()));
    }

    @Test
    void findPageShowsTheBoothsExhibitorsWithTheirPaymentState() throws Exception {
        Exhibitor withBase = exhibitor(0);
        Exhibitor without = exhibitor(0);
        // The second exhibitor is moved to the same booth but never gets a base record.
        jdbcTemplate.update("update smeb_exhibitor_info set booth_id = ? where unique_id = ?", withBase.boothId(), without.uniqueId());
        call(post("/smeb/shipment/base/update"), withBase.ticket(), "{\"uniqueId\":\"" + withBase.uniqueId() + "\"}");
        // Sets 1000 ordered and 400 paid, plus a declaration URL, for the payment state to show.
        jdbcTemplate.update("update smeb_shipment_base set order_amount = 1000, actual_amount = 400, declaration_url = 'u' where unique_id = ?",
                withBase.uniqueId());

        JSONObject page = call(post("/smeb/shipment/base/findPage"), withBase.ticket(),
                "{\"boothId\":\"" + withBase.boothId() + "\",\"pageNum\":1,\"pageSize\":10}").getJSONObject("data");
        // Both exhibitors of the booth are listed, with or without a base record.
        assertEquals(2, page.getIntValue("total"));
        for (Object o : page.getJSONArray("list")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("uniqueId").equals(withBase.uniqueId())) {
                assertTrue(row.getBoolean("shipment"));
                // 1000 − 400 = 600 still unpaid.
                assertEquals(600, row.getIntValue("unpaidAmount"));
                assertEquals(2, row.getIntValue("declarationStatus"));
                assertEquals(3, row.getIntValue("confirmMoneyStatus"));
            } else {
                // The exhibitor without a base record shows no shipment and declaration status 1.
                assertFalse(row.getBoolean("shipment"));
                assertEquals(1, row.getIntValue("declarationStatus"));
            }
        }
    }

    @Test
    void exportsWriteTheHallsDeclarationAndWorkData() throws Exception {
        Exhibitor one = exhibitor(0);
        Exhibitor two = exhibitor(0);
        String hall = one.boothId();
        // Both exhibitors then belong to the same hall, the boothId of the first.
        jdbcTemplate.update("update smeb_exhibitor_info set booth_id = ? where unique_id = ?", hall, two.uniqueId());
        for (Exhibitor e : List.of(one, two)) {
            jdbcTemplate.update("insert into shipment_declare (unique_id, work_date, create_time) values (?, '2025-06-01', '2025-05-01 10:00:00')", e.uniqueId());
            jdbcTemplate.update("insert into shipment_declare_exhibit (unique_id, package_type, package_volume, len, width, height, volume, weight,"
                    + " transport, create_time) values (?, 1, 1.5, 100, 100, 100, 1000000, 500, 1, now())", e.uniqueId());
            // Each order number is built from the user name, so the two orders differ.
            jdbcTemplate.update("insert into shipment_order (unique_id, order_no, create_time) values (?, ?, now())", e.uniqueId(), "V1" + e.username());
            Integer orderId = id("select id from shipment_order where unique_id = ?", e.uniqueId());
            // Each review exhibit is 2,000,000 cm³ and tied to the exhibitor's order.
            jdbcTemplate.update("insert into shipment_review_exhibit (unique_id, order_id, package_type, volume, weight, transport_amount, package_amount,"
                    + " overweight_amount, overrun_amount, create_time) values (?, ?, 1, 2000000, 800, 10000, 1500, 0, 2000, now())", e.uniqueId(), orderId);
            jdbcTemplate.update("insert into shipment_review_service (unique_id, order_id, price, quantity, create_time) values (?, ?, 30000, 1.5, now())",
                    e.uniqueId(), orderId);
        }
        // Only the first exhibitor has contact logs; two entries are added to test how they are
        // joined.
        jdbcTemplate.update("insert into shipment_contact_log (unique_id, content, create_time) values (?, 'called', now()), (?, 'at gate 3', now())",
                one.uniqueId(), one.uniqueId());
        call(post("/smeb/shipment/service/addService"), one.ticket(), "{\"uniqueId\":\"" + one.uniqueId() + "\",\"type\":\"F1\",\"name\":\"f\",\"quantity\":2,\"declareType\":1}");
        String today = LocalDate.now().toString();
        // Both ends are today, which takes in the rows created with now().
        String range = "{\"hall\":\"" + hall + "\",\"startDate\":\"" + today + "\",\"endDate\":\"" + today + "\"}";

        List<List<Map<Integer, String>>> declaration = workbook("/smeb/shipment/base/exportDeclarationData", range, one);
        assertEquals(3, declaration.get(0).size());
        // Column 11 joins the first exhibitor's two contact entries with a comma.
        assertTrue(declaration.get(0).stream().anyMatch(r -> (one.username() + " Co.").equals(r.get(0)) && "called,at gate 3".equals(r.get(11))));
        assertEquals(2, declaration.get(1).size());
        // The request named the service "f", yet the cell reads "Forklift 3t", so this column does
        // not come from the request.
        assertEquals("Forklift 3t", declaration.get(1).get(1).get(2));
        assertEquals("600", declaration.get(1).get(1).get(6));

        List<List<Map<Integer, String>>> work = workbook("/smeb/shipment/base/exportWorkData", range, one);
        assertEquals(4, work.get(0).size());
        Map<Integer, String> exhibitTotal = work.get(0).get(3);
        assertEquals("总计：", exhibitTotal.get(0));
        // Two review exhibits of 2,000,000 cm³ each add up to 4 in this total column.
        assertEquals("4", exhibitTotal.get(3));
        assertEquals("270", exhibitTotal.get(14));
        assertEquals("900", work.get(1).get(3).get(7));
    }

    private List<List<Map<Integer, String>>> workbook(String url, String body, Exhibitor e) throws Exception {
        byte[] bytes = mockMvc.perform(post(url).cookie(e.ticket()).contentType("application/json").content(body))
                .andReturn().getResponse().getContentAsByteArray();
        // The bytes are read twice, once per sheet, since each read uses up its stream.
        // headRowNumber(0) keeps every row as data, keyed by column index.
        List<Map<Integer, String>> first = EasyExcel.read(new ByteArrayInputStream(bytes)).sheet(0).headRowNumber(0).doReadSync();
        List<Map<Integer, String>> second = EasyExcel.read(new ByteArrayInputStream(bytes)).sheet(1).headRowNumber(0).doReadSync();
        return List.of(first, second);
    }
}
