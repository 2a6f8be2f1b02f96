/*
 * Exercises the exhibit endpoints over HTTP with each exhibitor's session ticket: declaring,
 * updating and deleting exhibits, reviewing them, importing them from a workbook, and the
 * per-booth report. The exhibit(...) helper from the support class supplies the declared JSON
 * body. Some tests edit that body by string replacement to add an id or uniqueId or to change
 * storageDays. Amounts are read from each saved exhibit and the base total is read again after
 * each change, so the assertions also check the recalculation done on add, update and delete.
 */
package com.melritra.exhibitor.shipmentv2;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Exhibits declared, imported from Excel, reviewed on site and reported.
 */
class ShipmentExhibitTest extends ShipmentV2TestSupport {

    @Test
    void declaredExhibitsArePricedAndRecalculateTheBase() throws Exception {
        Exhibitor e = exhibitor(0);
        call(post("/smeb/shipment/base/update"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\"}");
        JSONObject packed = call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(1, 1, false, 100, 100, 100, 500)).getJSONObject("data");
        // The first add prices this 1 cubic metre exhibit at 10000 freight and 3000 packing.
        assertEquals(10000, packed.getIntValue("transportAmount"));
        assertEquals(3000, packed.getIntValue("packageAmount"));
        JSONObject heavy = call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(3, 2, true, 400, 150, 150, 6000)).getJSONObject("data");
        assertEquals(99000, heavy.getIntValue("transportAmount"));
        // This exhibit also gets overweight and overrun charges; only the overweight one reaches
        // the base total below.
        assertEquals(120000, heavy.getIntValue("overweightAmount"));
        assertEquals(19800, heavy.getIntValue("overrunAmount"));
        call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(2, 2, false, 120, 80, 90, 300));

        // 118460 freight + 120000 overweight + 3000 packing, the packing waived before the pre-declaration end
        assertEquals(238460, baseTotal(e.uniqueId()));
        // findList returns the session's three exhibits. The third one's freight is 118460 - 10000
        // - 99000 = 9460.
        assertEquals(3, call(get("/smeb/shipment/exhibit/findList"), e.ticket()).getJSONArray("data").size());

        int id = packed.getIntValue("id");
        // The update body is the first exhibit again, with its id put in front and storageDays cut
        // from 3 to 1, which lowers its packing from 3000 to 1000.
        JSONObject updated = call(post("/smeb/shipment/exhibit/updateExhibit"), e.ticket(),
                exhibit(1, 1, false, 100, 100, 100, 500).replace("{", "{\"id\":" + id + ",").replace("\"storageDays\":3", "\"storageDays\":1"));
        assertEquals(1000, updated.getJSONObject("data").getIntValue("packageAmount"));
        // findById returns the same amount, so the update was stored and not only echoed back.
        assertEquals(1000, call(get("/smeb/shipment/exhibit/findById/{id}", id), e.ticket()).getJSONObject("data").getIntValue("packageAmount"));

        // Deleting the heavy exhibit drops its 99000 freight and 120000 overweight: 238460 -
        // 219000 = 19460. That is the 10000 + 9460 freight, with the packing still left out.
        call(get("/smeb/shipment/exhibit/delete/{id}", heavy.getIntValue("id")), e.ticket());
        assertEquals(19460, baseTotal(e.uniqueId()));
    }

    @Test
    void reviewedExhibitsArePricedOnTheirReviewFiguresAndCannotBeDeleted() throws Exception {
        Exhibitor e = exhibitor(0);
        // addExhibitByUniqueId takes the exhibitor from the uniqueId in the body, while addExhibit
        // takes it from the session.
        int a = call(post("/smeb/shipment/exhibit/addExhibitByUniqueId"), e.ticket(),
                exhibit(1, 1, false, 100, 100, 100, 500).replace("{", "{\"uniqueId\":\"" + e.uniqueId() + "\",")).getJSONObject("data").getIntValue("id");
        int b = call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(2, 2, false, 120, 80, 90, 300)).getJSONObject("data").getIntValue("id");
        // Shared review fields. The reviewed size of 110 × 100 × 100 cm is 1.1 cubic metres,
        // priced 11000, and the review packing with volume 2.5 over 2 days is priced 2500.
        String review = ",\"weightBilling\":false,\"reviewTransport\":1,\"reviewPackageType\":1,\"reviewPackageVolume\":2.5,\"reviewStorageDays\":2,"
                + "\"reviewWeightBilling\":false,\"reviewLen\":110,\"reviewWidth\":100,\"reviewHeight\":100,\"reviewWeight\":550}";
        JSONObject reviewed = call(post("/smeb/shipment/exhibit/reviewExhibit"), e.ticket(), "{\"id\":" + a + review).getJSONObject("data");
        assertEquals(11000, reviewed.getIntValue("reviewTransportAmount"));
        assertEquals(2500, reviewed.getIntValue("reviewPackageAmount"));
        // The batch call takes an array and reviews b with review transport 2.
        call(post("/smeb/shipment/exhibit/batchReviewExhibit"), e.ticket(), "[{\"id\":" + b + review.replace("\"reviewTransport\":1", "\"reviewTransport\":2") + "]");
        // addReviewExhibit creates an on-site exhibit of declare type 2 that is reviewed from the
        // start, with the same review figures.
        int onSite = call(post("/smeb/shipment/exhibit/addReviewExhibit"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\",\"declareType\":2,"
                + "\"transport\":1,\"packageType\":2,\"len\":50,\"width\":50,\"height\":50,\"weight\":100" + review).getJSONObject("data").getIntValue("id");

        JSONArray preOrder = call(get("/smeb/shipment/exhibit/findPreOrderExhibit/{u}", e.uniqueId()), e.ticket()).getJSONArray("data");
        // All three reviewed exhibits wait for an order; only the on-site one has declare type 2.
        assertEquals(3, preOrder.size());
        assertEquals(1, call(get("/smeb/shipment/exhibit/findListByUniqueId/{u}", e.uniqueId()).param("declareType", "2"), e.ticket())
                .getJSONArray("data").size());

        JSONObject refused = call(get("/smeb/shipment/exhibit/delete/{id}", a), e.ticket());
        // A reviewed exhibit is refused on delete with code 500 and this message.
        assertEquals("500", refused.getString("code"));
        assertEquals("该展品已复核,不能删除", refused.getString("msg"));

        // Cancelling the review of the on-site exhibit sets review to 0 and clears its review
        // amount, so only two exhibits remain waiting for an order.
        call(post("/smeb/shipment/exhibit/cencelReviewExhibit/{id}", onSite), e.ticket());
        assertEquals(0, id("select review from smeb_shipment_exhibit where id = ?", onSite));
        assertNull(jdbcTemplate.queryForObject("select review_transport_amount from smeb_shipment_exhibit where id = ?", Integer.class, onSite));
        assertEquals(2, call(get("/smeb/shipment/exhibit/findPreOrderExhibit/{u}", e.uniqueId()), e.ticket()).getJSONArray("data").size());
    }

    @Test
    void batchDeleteRemovesOnlyTheSessionsOwnExhibits() throws Exception {
        Exhibitor owner = exhibitor(0);
        Exhibitor other = exhibitor(0);
        int a = call(post("/smeb/shipment/exhibit/addExhibit"), owner.ticket(), exhibit(1, 2, false, 100, 100, 100, 500)).getJSONObject("data").getIntValue("id");
        int b = call(post("/smeb/shipment/exhibit/addExhibit"), owner.ticket(), exhibit(2, 2, false, 100, 100, 100, 500)).getJSONObject("data").getIntValue("id");

        // Another exhibitor's ticket sends the owner's ids. Nothing is deleted, so the batch
        // delete only reaches the session's own exhibits.
        call(post("/smeb/shipment/exhibit/batchDelete"), other.ticket(), "[" + a + "," + b + "]");
        assertEquals(2, id("select count(*) from smeb_shipment_exhibit where unique_id = ?", owner.uniqueId()));
        call(post("/smeb/shipment/exhibit/batchDelete"), owner.ticket(), "[" + a + "," + b + "]");
        assertEquals(0, id("select count(*) from smeb_shipment_exhibit where unique_id = ?", owner.uniqueId()));
    }

    @Test
    void uploadSavesTheRowsOnlyWhenEveryRowIsValid() throws Exception {
        Exhibitor e = exhibitor(0);
        // Row 1 is below the minimum length, and row 2 has an unknown transport value and a packed
        // type with no empty-box volume. The reply has code 501 and one message per faulty row,
        // keyed by its sequence number, and no exhibit is stored.
        JSONObject rejected = call(multipart("/smeb/shipment/exhibit/upload").file(workbook(
                Arrays.asList(1, "Lathe", 5, 80, 90, 1.2, "进馆", "裸机", null, null),
                Arrays.asList(2, "Press", 200, 100, 100, 0.5, "飞机", "包装", null, 2))), e.ticket());
        assertEquals("501", rejected.getString("code"));
        assertEquals(List.of("序号为1数据错误：长不能低于10cm", "序号为2数据错误：运输服务错误;包装类型为包装时，空箱体积不能为空;"),
                rejected.getJSONArray("data").toJavaList(String.class));
        assertEquals(0, id("select count(*) from smeb_shipment_exhibit where unique_id = ?", e.uniqueId()));

        // Corrected rows. The first is 1 × 0.8 × 0.9 m = 0.72 cubic metres, priced 7200, and its
        // weight of 1.2 is stored as 1200. The second is 2 cubic metres with the other transport
        // value, priced 42000, and its 1.5 cubic metre box over 2 days gives 1500 packing.
        JSONObject accepted = call(multipart("/smeb/shipment/exhibit/upload").file(workbook(
                Arrays.asList(1, "Lathe", 100, 80, 90, 1.2, "进馆", "裸机", null, null),
                Arrays.asList(2, "Press", 200, 100, 100, 0.5, "进出馆", "包装", 1.5, 2))), e.ticket());
        assertEquals("200", accepted.getString("code"));
        JSONArray saved = call(get("/smeb/shipment/exhibit/findList"), e.ticket()).getJSONArray("data");
        assertEquals(2, saved.size());
        assertEquals(1200, saved.getJSONObject(0).getIntValue("weight"));
        assertEquals(7200, saved.getJSONObject(0).getIntValue("transportAmount"));
        assertEquals(42000, saved.getJSONObject(1).getIntValue("transportAmount"));
        assertEquals(1500, saved.getJSONObject(1).getIntValue("packageAmount"));
    }

    @Test
    void reportTotalsTheExhibitsAndTheirReviewPerBooth() throws Exception {
        Exhibitor e = exhibitor(0);
        int a = call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(1, 2, false, 100, 100, 100, 500)).getJSONObject("data").getIntValue("id");
        call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(2, 2, false, 200, 100, 100, 700));
        call(post("/smeb/shipment/exhibit/reviewExhibit"), e.ticket(), "{\"id\":" + a + ",\"weightBilling\":false,\"reviewTransport\":1,"
                + "\"reviewPackageType\":2,\"reviewWeightBilling\":false,\"reviewLen\":100,\"reviewWidth\":100,\"reviewHeight\":150,\"reviewWeight\":650}");

        // The report is filtered by booth and returns one row for it. Volumes are summed in cubic
        // centimetres: 100×100×100 + 200×100×100 = 3000000 declared, and only exhibit a's review
        // 100×100×150 = 1500000. Weights are 500 + 700 = 1200 declared and 650 reviewed.
        JSONArray rows = call(post("/smeb/shipment/report/totalExhibit"), e.ticket(), "{\"boothId\":\"" + e.boothId() + "\"}").getJSONArray("data");
        assertEquals(1, rows.size());
        JSONObject row = rows.getJSONObject(0);
        assertEquals(e.boothId(), row.getString("boothId"));
        assertEquals(3000000, row.getIntValue("volume"));
        assertEquals(1200, row.getIntValue("weight"));
        assertEquals(1500000, row.getIntValue("reviewVolume"));
        assertEquals(650, row.getIntValue("reviewWeight"));
    }

    /**
     * Writes the sheet with EasyExcel as plain rows: a title row and the column header row first,
     * then the given data rows. Cells may be null, which List.of rejects, so the rows are built
     * with Arrays.asList.
     */
    private static MockMultipartFile workbook(List<Object>... rows) {
        List<List<Object>> sheet = new ArrayList<>();
        sheet.add(List.of("展品导入"));
        sheet.add(List.of("序号", "展品名称", "*长(单位:厘米)", "*宽(单位:厘米)", "*高(单位:厘米)", "*重量(单位：吨)", "*运输服务", "*包装类型",
                "空箱体积（单位:立方米）", "空箱存储天数"));
        sheet.addAll(Arrays.asList(rows));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out).sheet("展品").doWrite(sheet);
        return new MockMultipartFile("file", "exhibits.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", out.toByteArray());
    }
}
