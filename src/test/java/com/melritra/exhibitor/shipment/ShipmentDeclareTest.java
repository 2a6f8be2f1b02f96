/*
 * Drives the exhibitor-facing shipment pre-declaration through MockMvc: each test creates a fresh
 * exhibitor with exhibitor(0), derives its uniqueId as "U" plus the username, and sends the login
 * cookie on every request. The first test adds exhibits and services, checks the per-exhibit
 * transport and the amount trial, saves the declaration and opens the returned zip, then applies a
 * discount and uploads a signed copy. The second test covers refusals: a deadline stored in Redis,
 * request validation, an unknown exhibitor, a missing id and a locked declaration. The third test
 * covers Excel import with its error workbook, exhibit edit and delete rules, service repricing
 * and discount removal.
 */
package com.melritra.exhibitor.shipment;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.http.Cookie;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The exhibitor's shipment pre-declaration, from its exhibits and services to the zipped declaration and
 * hoisting-payment PDFs, its discounts and the signed copy.
 */
class ShipmentDeclareTest extends ShipmentTestSupport {

    @Test
    void exhibitsServicesAndDiscountsMakeTheDeclarationAndItsPdfs() throws Exception {
        String username = exhibitor(0);
        String uniqueId = "U" + username;
        Cookie ticket = login(username);
        // A new exhibitor has nothing unsubmitted yet, so this is false; after exhibits and
        // services are added, the same check turns true.
        assertFalse(getJson("/shipment/declare/checkUnSubmitDeclare?uniqueId={u}", ticket, uniqueId).getBoolean("data"));

        // The three middle numbers multiply to the volume, here 200×150×120 = 3600000. Package
        // volume and storage days are added only to this exhibit.
        JSONObject packed = exhibit(uniqueId, 1, 200, 150, 120, 3, 1200).fluentPut("packageVolume", 2.5).fluentPut("storageDays", 3);
        assertEquals("200", addDeclareExhibit(ticket, packed).getString("code"));
        assertEquals("200", addDeclareExhibit(ticket, exhibit(uniqueId, 2, 300, 200, 100, 1, 800)).getString("code"));
        postJson("/shipment/declare/service/batchAdd", ticket, JSONArray.of(
                JSONObject.of("uniqueId", uniqueId, "price", 50000, "quantity", 2), JSONObject.of("uniqueId", uniqueId, "price", 8000, "quantity", 1.5)));
        assertTrue(getJson("/shipment/declare/checkUnSubmitDeclare?uniqueId={u}", ticket, uniqueId).getBoolean("data"));

        JSONArray exhibits = getJson("/shipment/declare/exhibit/findDeclareExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data");
        // The first exhibit's transport amount is the sum of two transport(...) results for its
        // 3600000 volume. The second exhibit has one result for 300×200×100 = 6000000.
        assertEquals(transport("301", 3600000) + transport("302", 3600000), exhibits.getJSONObject(0).getIntValue("transportAmount"));
        assertEquals(transport("301", 6000000), exhibits.getJSONObject(1).getIntValue("transportAmount"));
        // The amount trial's transport total must equal the sum of the two per-exhibit amounts
        // listed above.
        JSONObject trial = getJson("/shipment/amount/calculateDeclareAmount?uniqueId={u}", ticket, uniqueId).getJSONObject("data");
        assertEquals(112000, trial.getIntValue("declareServiceAmount"));
        assertEquals(exhibits.getJSONObject(0).getIntValue("transportAmount") + exhibits.getJSONObject(1).getIntValue("transportAmount"),
                trial.getIntValue("transportAmount"));

        // Saving returns a URL to a zip of the generated PDFs, which is downloaded and opened
        // below.
        String url = postJson("/shipment/declare/save", ticket, declaration(uniqueId)).getString("data");
        List<String> pdfs = new ArrayList<>();
        // Entry names are decoded as GBK so that the Chinese file names compare equal to the
        // expected text.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(download(url)), Charset.forName("GBK"))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                pdfs.add(entry.getName());
                // Only the first four bytes of each entry are compared, against the PDF header
                // "%PDF".
                assertArrayEquals("%PDF".getBytes(), java.util.Arrays.copyOf(zip.readAllBytes(), 4));
            }
        }
        assertEquals(2, pdfs.size());
        // The order is fixed: the exhibit declaration form comes first and the hoisting payment
        // notice second.
        assertTrue(pdfs.get(0).contains("展品申报单") && pdfs.get(1).contains("吊装付款通知函"), pdfs.toString());

        JSONObject declare = getJson("/shipment/declare/findByUniqueId?uniqueId={u}", ticket, uniqueId).getJSONObject("data");
        assertEquals(trial.getIntValue("actualAmount"), declare.getIntValue("actualAmount"));
        assertEquals(username + " Co.", declare.getString("businessName"));
        // The download endpoint takes no uniqueId and returns the same URL that the save returned,
        // so it resolves the declaration from the logged-in exhibitor.
        assertEquals(url, getJson("/shipment/declare/downloadDeclaration", ticket).getString("data"));
        // With this Redis key removed, a repeat save answers with the already-submitted message.
        stringRedisTemplate.delete("shipment:declare:save:" + uniqueId);
        assertEquals("已提交申报信息", postJson("/shipment/declare/save", ticket, declaration(uniqueId)).getString("msg"));
        JSONArray page = postJson("/shipment/declare/findPage", ticket, JSONObject.of("pageNum", 1, "pageSize", 1000))
                .getJSONObject("data").getJSONArray("list");
        // The page is requested with size 1000 so that this exhibitor's row is present among other
        // tests' rows; after saving, its declarationStatus is 2.
        assertTrue(page.stream().anyMatch(row -> uniqueId.equals(((JSONObject) row).getString("uniqueId"))
                && ((JSONObject) row).getIntValue("declarationStatus") == 2));

        postJson("/shipment/discount/addDeclareDiscount", ticket, JSONObject.of("uniqueId", uniqueId, "discountAmount", 10000));
        JSONObject discounted = getJson("/shipment/declare/findByUniqueId?uniqueId={u}", ticket, uniqueId).getJSONObject("data");
        assertEquals(10000, discounted.getIntValue("discountAmount"));
        // The discount is taken straight off the stored actual amount, and a new discount row
        // starts with status 0.
        assertEquals(declare.getIntValue("actualAmount") - 10000, discounted.getIntValue("actualAmount"));
        assertEquals(0, getJson("/shipment/discount/findDeclareDiscountByUniqueId?uniqueId={u}", ticket, uniqueId)
                .getJSONArray("data").getJSONObject(0).getIntValue("status"));

        MockMultipartFile sign = new MockMultipartFile("file", "sign.png", "image/png", "signed".getBytes());
        assertTrue(call(multipart("/shipment/declare/uploadDeclarationSign").file(sign), ticket).getBoolean("data"));
        JSONObject detail = getJson("/shipment/declare/findDeclareDetailById?uniqueId={u}", ticket, uniqueId).getJSONObject("data");
        // The signed file is stored and returned byte for byte, and its URL appears in the detail
        // view beside the exhibits, services and discounts.
        assertArrayEquals("signed".getBytes(), download(detail.getString("declarationSignUrl")));
        assertEquals(2, detail.getJSONArray("exhibits").size());
        assertEquals(2, detail.getJSONArray("services").size());
        assertEquals(1, detail.getJSONArray("discounts").size());
    }

    @Test
    void deadlineLockAndInputMistakesAreRefused() throws Exception {
        String username = exhibitor(0);
        String uniqueId = "U" + username;
        Cookie ticket = login(username);
        // Setting the end date to today already closes pre-declaration. The finally block moves it
        // a year ahead again so that later steps and other tests can still declare.
        stringRedisTemplate.opsForValue().set(END_TIME_KEY, LocalDate.now().toString());
        try {
            assertEquals("预申报已截止,无法提交", addDeclareExhibit(ticket, exhibit(uniqueId, 2, 100, 100, 100, 1, 100)).getString("msg"));
        } finally {
            stringRedisTemplate.opsForValue().set(END_TIME_KEY, LocalDate.now().plusYears(1).toString());
        }
        // A first dimension of 2500 is rejected by request validation with HTTP 400, before any
        // business message.
        mockMvc.perform(post("/shipment/declare/exhibit/add").cookie(ticket).contentType("application/json")
                .content(exhibit(uniqueId, 2, 2500, 100, 100, 1, 100).toJSONString())).andExpect(status().isBadRequest());
        // A null workDate also fails validation with 400.
        mockMvc.perform(post("/shipment/declare/save").cookie(ticket).contentType("application/json")
                .content(declaration(uniqueId).fluentPut("workDate", null).toJSONString())).andExpect(status().isBadRequest());
        // An unknown uniqueId is refused as a missing exhibitor, and modify without an id is
        // refused before any lookup.
        assertEquals("展商不存在", postJson("/shipment/declare/save", ticket, declaration("nobody-" + uniqueId)).getString("msg"));
        assertEquals("id不能为空", postJson("/shipment/declare/modify", ticket, declaration(uniqueId)).getString("msg"));

        addDeclareExhibit(ticket, exhibit(uniqueId, 2, 100, 100, 100, 1, 100));
        postJson("/shipment/declare/save", ticket, declaration(uniqueId));
        // The lock flag is set directly in the database because this test has no exhibitor-side
        // call that locks.
        Integer id = jdbcTemplate.queryForObject("select id from shipment_declare where unique_id = ?", Integer.class, uniqueId);
        jdbcTemplate.update("update shipment_declare set declaration_lock = 1 where id = ?", id);
        JSONObject change = declaration(uniqueId).fluentPut("id", id).fluentPut("contactMobile", "13900000000");
        assertEquals("申报单已被锁定", postJson("/shipment/declare/modify", ticket, change).getString("msg"));
        getJson("/shipment/declare/unLock?uniqueId={u}", ticket, uniqueId);
        // After unLock, modify goes through and returns a new zip URL, and the changed mobile
        // number is stored.
        assertTrue(postJson("/shipment/declare/modify", ticket, change).getString("data").endsWith(".zip"));
        assertEquals("13900000000", getJson("/shipment/declare/findByUniqueId?uniqueId={u}", ticket, uniqueId)
                .getJSONObject("data").getString("contactMobile"));
    }

    @Test
    void exhibitsAreImportedEditedAndDeletedAndServicesRepriced() throws Exception {
        String username = exhibitor(0);
        String uniqueId = "U" + username;
        Cookie ticket = login(username);
        // Each row holds index, name, three dimensions, weight, a transport cell, packing and
        // optional extras. The third row's first dimension of 5 is below the 10 cm minimum.
        byte[] sheet = exhibitSheet(new Object[]{1, "机床", 300, 200, 150, 2.5, "进馆", "包装", 3, 2},
                new Object[]{2, "样品", 100, 100, 100, 0.5, null, "裸机"},
                new Object[]{3, "坏行", 5, 100, 100, 1, "进馆", "木箱"});
        JSONObject upload = call(multipart("/shipment/declare/exhibit/uploadExcel").file(new MockMultipartFile("file", "e.xlsx", null, sheet)), ticket);
        // A failed upload returns the failure text as its code and an error workbook URL as msg.
        // The valid rows are still imported, which is why two exhibits appear below.
        assertEquals("上传失败", upload.getString("code"));
        try (XSSFWorkbook errors = new XSSFWorkbook(new ByteArrayInputStream(download(upload.getString("msg"))))) {
            // In the error workbook, the bad row sits at row index 2; its name is in column 1 and
            // the reason in column 10.
            assertEquals("坏行", errors.getSheetAt(0).getRow(2).getCell(1).getStringCellValue());
            assertEquals("长不能低于10cm", errors.getSheetAt(0).getRow(2).getCell(10).getStringCellValue());
        }
        JSONArray imported = getJson("/shipment/declare/exhibit/findDeclareExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data");
        assertEquals(2, imported.size());
        // A weight cell of 2.5 is stored as 2500. The second row's blank transport cell is stored
        // as transport 3, with remark "Excel导入".
        assertEquals(2500, imported.getJSONObject(0).getIntValue("weight"));
        assertEquals(3, imported.getJSONObject(1).getIntValue("transport"));
        assertEquals("Excel导入", imported.getJSONObject(1).getString("remark"));

        int first = imported.getJSONObject(0).getIntValue("id");
        int second = imported.getJSONObject(1).getIntValue("id");
        postJson("/shipment/declare/exhibit/modify", ticket, exhibit(uniqueId, 2, 200, 100, 100, 1, 500).fluentPut("id", second));
        // The modified second exhibit's volume is 200×100×100 = 2000000.
        assertEquals(2000000, getJson("/shipment/declare/exhibit/findUnReviewExhibitList?uniqueId={u}", ticket, uniqueId)
                .getJSONArray("data").getJSONObject(1).getIntValue("volume"));
        // A reviewed exhibit cannot be deleted one by one, and it drops out of the unreviewed
        // list.
        jdbcTemplate.update("update shipment_declare_exhibit set review = 1 where id = ?", first);
        assertEquals("该展品已复核,不能删除", getJson("/shipment/declare/exhibit/delete?id={id}", ticket, first).getString("msg"));
        assertEquals(1, getJson("/shipment/declare/exhibit/findUnReviewExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").size());
        postJson("/shipment/declare/exhibit/batchDelete", ticket, JSONArray.of(second));
        assertEquals(1, getJson("/shipment/declare/exhibit/findDeclareExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").size());
        // Deleting by uniqueId also removes the reviewed exhibit that single delete refused, which
        // leaves an empty list.
        call(post("/shipment/declare/exhibit/deleteByUniqueId").param("uniqueId", uniqueId), ticket);
        assertEquals(0, getJson("/shipment/declare/exhibit/findDeclareExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").size());

        postJson("/shipment/declare/service/batchAdd", ticket, JSONArray.of(JSONObject.of("uniqueId", uniqueId, "price", 8000, "quantity", 1)));
        int service = getJson("/shipment/declare/service/findDeclareServiceList?uniqueId={u}", ticket, uniqueId)
                .getJSONArray("data").getJSONObject(0).getIntValue("id");
        // Changing the quantity recomputes the total: 8000×2.5 = 20000.
        getJson("/shipment/declare/service/updateQuantity?id={id}&quantity=2.5", ticket, service);
        assertEquals(20000, getJson("/shipment/declare/service/findDeclareServiceList?uniqueId={u}", ticket, uniqueId)
                .getJSONArray("data").getJSONObject(0).getIntValue("totalAmount"));
        getJson("/shipment/declare/service/delete?id={id}", ticket, service);
        assertEquals(0, getJson("/shipment/declare/service/findDeclareServiceList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").size());

        postJson("/shipment/discount/addDeclareDiscount", ticket, JSONObject.of("uniqueId", uniqueId, "discountAmount", 500));
        postJson("/shipment/discount/addReviewDiscount", ticket, JSONObject.of("uniqueId", uniqueId, "discountAmount", 300));
        JSONArray unreviewed = getJson("/shipment/discount/findUnReviewDiscountList?uniqueId={u}", ticket, uniqueId).getJSONArray("data");
        assertEquals(2, unreviewed.size());
        // Declaration and review discounts both appear in the unreviewed list. Each row carries
        // its declareType, which delete needs in order to tell the two kinds apart.
        for (Object discount : unreviewed) {
            JSONObject d = (JSONObject) discount;
            assertTrue(getJson("/shipment/discount/delete?id={id}&declareType={t}", ticket, d.get("id"), d.get("declareType")).getBoolean("data"));
        }
        assertEquals(0, getJson("/shipment/discount/findUnReviewDiscountList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").size());
        assertNotNull(getJson("/shipment/discount/findReviewDiscountByUniqueId?uniqueId={u}", ticket, uniqueId).getJSONArray("data"));
    }
}
