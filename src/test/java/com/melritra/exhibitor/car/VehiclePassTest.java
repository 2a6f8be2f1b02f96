/*
 * Exercises blue- and yellow-plate vehicle passes in two ways: through HTTP endpoints with
 * MockMvc, and directly through the exported service beans. Results are checked against JSON paths
 * and against rows read back with jdbcTemplate. The tests cover how imported temporary passes are
 * stored and matched to cars, how a yellow car takes a free pass, and how deleting the car gives
 * it back. They also cover admin queries by exhibit name, the zip built by the blue-car download,
 * and the download log. Plates, pass numbers and exhibit names get random suffixes from unique so
 * rows from other tests or earlier runs in the shared database do not collide.
 */
package com.melritra.exhibitor.car;

import cn.hutool.http.HttpUtil;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;
import com.melritra.exhibitor.bean.car.SmebBlueTemporary;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.bean.car.SmebYellowTemporary;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;
import com.melritra.exhibitor.export.SmebBlueCarDownloadLogServiceExport;
import com.melritra.exhibitor.export.SmebBlueTemporaryServiceExport;
import com.melritra.exhibitor.export.SmebBluecarInfoServiceExport;
import com.melritra.exhibitor.export.SmebYellowTemporaryServiceExport;
import com.melritra.exhibitor.export.SmebYellowcarInfoServiceExport;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.example.common.oss.OssService;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Blue- and yellow-plate vehicle passes, and their admin over Dubbo.
 */
class VehiclePassTest extends ExhibitorTestSupport {

    /**
     * The exported service beans are called directly, skipping the controllers and session cookies
     * that the HTTP calls go through.
     */
    @Resource
    private SmebBluecarInfoServiceExport bluecarInfoServiceExport;
    @Resource
    private SmebBlueTemporaryServiceExport blueTemporaryServiceExport;
    @Resource
    private SmebYellowTemporaryServiceExport yellowTemporaryServiceExport;
    @Resource
    private SmebYellowcarInfoServiceExport yellowcarInfoServiceExport;
    @Resource
    private SmebBlueCarDownloadLogServiceExport blueCarDownloadLogServiceExport;
    /**
     * Used only by the download test, to upload the image each car's synthesis file URL points at.
     */
    @Resource
    private OssService ossService;

    /**
     * Appends the first 8 characters of a random UUID, which are always hex digits before the
     * first dash. For example, "BT" becomes something like "BT3f9a0c1e".
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Checks that an imported pass whose licence equals a car's plate shows up on that car in the
     * list, and that only the car's own session can delete it.
     */
    @Test
    void blueCarsAreListedWithTheMatchedPassAndDeleted() throws Exception {
        // One session is kept for every step, so the list totals below count only the cars it
        // created.
        Cookie ticket = login();
        String plate = unique("粤B");
        mockMvc.perform(post("/smeb/bluecar/info/createBluecarInfo").cookie(ticket).param("carNo", plate).param("carOwner", "Li"))
                .andExpect(jsonPath("$.code").value("200"));
        // A second car is created so the list total is 2 and the filter by plate has something to
        // exclude.
        mockMvc.perform(post("/smeb/bluecar/info/createBluecarInfo").cookie(ticket).param("carNo", unique("湘A")).param("carOwner", "Wu"))
                .andExpect(jsonPath("$.code").value("200"));

        // The organiser imports the temporary passes; the one whose licence matches a car is linked to it
        SmebBlueTemporary pass = new SmebBlueTemporary();
        // Three passes are built: one whose licence matches the car, one whose licence matches
        // nothing, and one with no licence at all.
        pass.setTrafficNo(unique("BT"));
        pass.setLicenseNo(plate);
        pass.setQrUrl("http://qr.example/" + pass.getTrafficNo());
        pass.setEffectiveStartTime(new SimpleDateFormat("yyyy-MM-dd").parse("2025-10-01"));
        SmebBlueTemporary unmatched = new SmebBlueTemporary();
        unmatched.setTrafficNo(unique("BT"));
        unmatched.setLicenseNo(unique("无"));
        SmebBlueTemporary noLicence = new SmebBlueTemporary();
        noLicence.setTrafficNo(unique("BT"));
        // Passes are imported in one batch, the way the organiser would import them.
        blueTemporaryServiceExport.batchInsert(Arrays.asList(pass, unmatched, noLicence));
        // Re-importing the same traffic number must not add a second row, as the count of 1 below
        // asserts.
        blueTemporaryServiceExport.batchInsert(Collections.singletonList(pass));
        assertEquals(1, count("smeb_blue_temporary where traffic_no = ?", pass.getTrafficNo()));
        // A pass with no licence number is not stored at all.
        assertEquals(0, count("smeb_blue_temporary where traffic_no = ?", noLicence.getTrafficNo()));
        // A stored pass whose licence matches no car keeps match_status 0, while the matched one
        // reads back as 1.
        assertEquals(0, (int) jdbcTemplate.queryForObject("select match_status from smeb_blue_temporary where traffic_no = ?", Integer.class, unmatched.getTrafficNo()));
        SmebBlueTemporary byLicence = new SmebBlueTemporary();
        byLicence.setLicenseNo(plate);
        assertEquals(1, blueTemporaryServiceExport.yellowTemporaryPage(byLicence).getList().get(0).getMatchStatus());

        // The matched pass's fields are read off the car row picked by plate: the traffic number
        // as temporaryNo, approveStatus 1, the start date as "2025-10-01", and the QR URL as
        // trafficPermitUrl.
        mockMvc.perform(post("/smeb/bluecar/info/bluecarInfoList").cookie(ticket).param("pageNum", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.list[?(@.carNo == '" + plate + "')].temporaryNo").value(pass.getTrafficNo()))
                .andExpect(jsonPath("$.data.list[?(@.carNo == '" + plate + "')].approveStatus").value(1))
                .andExpect(jsonPath("$.data.list[?(@.carNo == '" + plate + "')].effectiveStartTime").value("2025-10-01"))
                .andExpect(jsonPath("$.data.list[?(@.carNo == '" + plate + "')].trafficPermitUrl").value(pass.getQrUrl()));

        // The response to create does not carry the id, so it is read from the table by plate.
        Integer id = jdbcTemplate.queryForObject("select id from smeb_bluecar_info where car_no = ?", Integer.class, plate);
        // A fresh login() session asking to delete this car is expected to get code 500.
        mockMvc.perform(get("/smeb/bluecar/info/deleteBluecarInfo").cookie(login()).param("id", id.toString()))
                .andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(get("/smeb/bluecar/info/deleteBluecarInfo").cookie(ticket).param("id", id.toString()))
                .andExpect(jsonPath("$.code").value("200"));
        // After the owner deletes one car, only the other one is left, so the total drops from 2
        // to 1.
        mockMvc.perform(post("/smeb/bluecar/info/bluecarInfoList").cookie(ticket).param("pageNum", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(1));
    }

    /**
     * Checks that each yellow car takes one free pass, that creation fails once none is free, and
     * that deleting a car releases its pass.
     */
    @Test
    void yellowCarsTakeAFreePassUntilNoneIsLeftAndDeletingReleasesIt() throws Exception {
        // Every stored pass is set to status -1, so no pass counts as free. The first create must
        // then fail with the shortage message.
        jdbcTemplate.update("update smeb_yellow_temporary set status = -1");
        String user = newExhibitor();
        Cookie ticket = login(user);
        mockMvc.perform(post("/smeb/yellowcar/info/createYellowcarInfo").cookie(ticket).param("carNo", "粤B1"))
                .andExpect(jsonPath("$.code").value("500"))
                .andExpect(jsonPath("$.msg").value("黄牌车临时通行证不足，请联系主办方"));

        // The organiser imports the yellow passes; blanks and numbers already stored are skipped
        List<SmebYellowTemporary> passes = new ArrayList<>();
        // Two unique numbers and one blank are imported. The blank is dropped and re-importing the
        // first adds nothing, which leaves exactly 2 passes with status 1.
        for (String no : Arrays.asList(unique("Y"), unique("Y"), "")) {
            SmebYellowTemporary pass = new SmebYellowTemporary();
            pass.setTrafficNo(no);
            pass.setQrUrl("http://qr.example/" + no);
            passes.add(pass);
        }
        yellowTemporaryServiceExport.batchInsert(passes);
        yellowTemporaryServiceExport.batchInsert(passes.subList(0, 1));
        SmebYellowTemporary query = new SmebYellowTemporary();
        query.setStatus(1);
        assertEquals(2, yellowTemporaryServiceExport.yellowTemporaryPage(query).getTotal());

        // Two cars take the two free passes, so the third create below finds none and gets code
        // 500.
        for (String car : Arrays.asList("粤B2", "粤B3")) {
            mockMvc.perform(post("/smeb/yellowcar/info/createYellowcarInfo").cookie(ticket).param("carNo", car).param("driverName", "Zhao"))
                    .andExpect(jsonPath("$.code").value("200"));
        }
        mockMvc.perform(post("/smeb/yellowcar/info/createYellowcarInfo").cookie(ticket).param("carNo", "粤B4"))
                .andExpect(jsonPath("$.code").value("500"));
        // The first car listed carries the QR URL of the first imported pass.
        mockMvc.perform(post("/smeb/yellowcar/info/yellowcarInfoList").cookie(ticket).param("pageNum", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.list[0].trafficPermitUrl").value("http://qr.example/" + passes.get(0).getTrafficNo()));

        // The test builds the exhibitor unique id as "U" plus the username and uses it to find the
        // car row.
        String uniqueId = "U" + user;
        Integer id = jdbcTemplate.queryForObject("select id from smeb_yellowcar_info where exhibitor_unique_id = ? and car_no = '粤B2'", Integer.class, uniqueId);
        // Both update and delete from another session must fail with 500, and the plate is then
        // read back to prove it is still 粤B2.
        Cookie other = login();
        mockMvc.perform(post("/smeb/yellowcar/info/updateYellowcarInfo").cookie(other).param("id", id.toString()).param("carNo", "粤B0"))
                .andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(get("/smeb/yellowcar/info/deleteYellowcarInfo").cookie(other).param("id", id.toString()))
                .andExpect(jsonPath("$.code").value("500"));
        assertEquals("粤B2", jdbcTemplate.queryForObject("select car_no from smeb_yellowcar_info where id = ?", String.class, id));
        // The owner's update sends the new plate together with its unique id and the pass the car
        // already holds.
        mockMvc.perform(post("/smeb/yellowcar/info/updateYellowcarInfo").cookie(ticket).param("id", id.toString()).param("carNo", "粤B22")
                        .param("exhibitorUniqueId", uniqueId).param("temporaryNo", passes.get(0).getTrafficNo()))
                .andExpect(jsonPath("$.code").value("200"));
        mockMvc.perform(get("/smeb/yellowcar/info/deleteYellowcarInfo").cookie(ticket).param("id", id.toString()))
                .andExpect(jsonPath("$.code").value("200"));
        // After the delete, the car's pass is back at status 1, so creating 粤B5 succeeds again.
        assertEquals(1, (int) jdbcTemplate.queryForObject("select status from smeb_yellow_temporary where traffic_no = ?", Integer.class, passes.get(0).getTrafficNo()));
        mockMvc.perform(post("/smeb/yellowcar/info/createYellowcarInfo").cookie(ticket).param("carNo", "粤B5"))
                .andExpect(jsonPath("$.code").value("200"));
    }

    /**
     * Checks that the admin queries find cars by exhibit name and that cars are moved onto the
     * exhibitor's current booth.
     */
    @Test
    void adminListsCarsOfTheChosenExhibitAndMovesThemToTheNewBooth() throws Exception {
        String user = newExhibitor();
        Cookie ticket = login(user);
        String uniqueId = "U" + user;
        SmebYellowTemporary pass = new SmebYellowTemporary();
        pass.setTrafficNo(unique("Y"));
        // One pass is imported so the yellow car created below has one to take.
        yellowTemporaryServiceExport.batchInsert(Collections.singletonList(pass));
        String exhibit = unique("展");
        // The exhibitor is given a unique exhibit name and the booth NEW1 directly in the table.
        // The cars are then created with booth OLD1, and their responses are not checked.
        jdbcTemplate.update("update smeb_exhibitor_info set exhibit_name = ?, booth_no = 'NEW1' where unique_id = ?", exhibit, uniqueId);
        mockMvc.perform(post("/smeb/bluecar/info/createBluecarInfo").cookie(ticket).param("carNo", "粤B9").param("boothNo", "OLD1"));
        mockMvc.perform(post("/smeb/yellowcar/info/createYellowcarInfo").cookie(ticket).param("carNo", "粤Y9").param("boothNo", "OLD1"));

        List<String> exhibits = Collections.singletonList(exhibit);
        SmebBluecarInfo query = new SmebBluecarInfo();
        // Only the exhibit name list varies across these calls; the three trailing arguments stay
        // the same. An exhibit name nobody has returns total 0.
        PageInfo<SmebBluecarInfo> page = bluecarInfoServiceExport.findBluecarInfoPage(query, exhibits, 26, 2025, null);
        assertEquals(1, page.getTotal());
        assertEquals(1, bluecarInfoServiceExport.findBluecarInfo(query, exhibits, 26, 2025, null).size());
        assertEquals(0, bluecarInfoServiceExport.findBluecarInfoPage(query, Collections.singletonList(unique("无")), 26, 2025, null).getTotal());

        // After this call the car reports the exhibitor's booth NEW1, not the OLD1 passed in.
        bluecarInfoServiceExport.updateBoothNoByExhibitorUniqueId("OLD1", uniqueId);
        assertEquals("NEW1", bluecarInfoServiceExport.findBluecarInfo(query, exhibits, 26, 2025, null).get(0).getBoothNo());

        SmebYellowcarInfo yellow = new SmebYellowcarInfo();
        assertEquals(1, yellowcarInfoServiceExport.findYellowcarInfoPage(yellow, exhibits, 26, 2025, null).getTotal());
        // The list-argument overload is expected to give the same total as the scalar one.
        assertEquals(1, yellowcarInfoServiceExport.findYellowcarInfoPage(yellow, exhibits, Arrays.asList(26), Arrays.asList(2025), null).getTotal());
        // The yellow car is expected to hold the pass imported at the start of this test.
        assertEquals(pass.getTrafficNo(), yellowcarInfoServiceExport.findYellowcarInfo(yellow, exhibits, 26, 2025, null).get(0).getTemporaryNo());
    }

    /**
     * Checks that the download zip holds the sheet with one row per car and one numbered image
     * folder per car, and that the zip's URL is returned.
     */
    @Test
    void downloadPacksTheTemplateWithOneRowAndOneImagePerCarAndStoresTheZip() throws Exception {
        // An empty car list yields null rather than a URL.
        assertNull(bluecarInfoServiceExport.download(new ArrayList<>()));

        // Five bytes that start with the JPEG start-of-image marker. Only their length is compared
        // later.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        List<SmebBluecarInfo> cars = new ArrayList<>();
        for (String plate : Arrays.asList("粤B10001", "湘A20002")) {
            SmebBluecarInfo car = new SmebBluecarInfo();
            car.setCarNo(plate);
            car.setCarOwner("Owner " + plate);
            car.setSynthesisFileUrl(ossService.uploadObject(new ByteArrayInputStream(image), "test/blueCar/" + unique("c") + ".jpeg"));
            cars.add(car);
        }
        // The first package has three cars, the third reusing the first image. The later two-car
        // package must hold no folder 3, so nothing carries over from the earlier build.
        SmebBluecarInfo third = new SmebBluecarInfo();
        third.setCarNo("赣C30003");
        third.setSynthesisFileUrl(cars.get(0).getSynthesisFileUrl());
        bluecarInfoServiceExport.download(Arrays.asList(cars.get(0), cars.get(1), third));
        // a smaller package later carries nothing of the earlier one
        String url = bluecarInfoServiceExport.download(cars);
        // The URL must end in blueCar/download/, a 36-character UUID, and the fixed zip file name.
        assertTrue(url.matches(".*blueCar/download/[0-9a-f-]{36}/2020非深圳号牌车辆临时通行证.zip"));

        List<String> names = new ArrayList<>();
        Sheet sheet = null;
        // The zip is fetched over HTTP and walked entry by entry. The .xls entry is read as an
        // HSSF workbook, and the first image is checked by size.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(HttpUtil.downloadBytes(url)))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                names.add(entry.getName());
                if (entry.getName().endsWith(".xls")) {
                    sheet = new HSSFWorkbook(new ByteArrayInputStream(zip.readAllBytes())).getSheetAt(0);
                } else if (entry.getName().endsWith("1/1.jpeg")) {
                    assertEquals(image.length, zip.readAllBytes().length);
                }
            }
        }
        // Each car gets a folder named by its 1-based position, holding an image with the same
        // number, for example blueCarTemporary/2/2.jpeg.
        assertTrue(names.contains("blueCarTemporary/1/1.jpeg") && names.contains("blueCarTemporary/2/2.jpeg"), names.toString());
        assertTrue(names.stream().noneMatch(name -> name.startsWith("blueCarTemporary/3")), names.toString());
        // The two car rows are the sheet's last two. With a last row index of 7, they are rows 6
        // and 7.
        int first = sheet.getLastRowNum() - 1;
        // Column 2 holds the plate, column 4 the owner, and column 0 the position, which is 2 for
        // the second car.
        assertEquals("粤B10001", sheet.getRow(first).getCell(2).getStringCellValue());
        assertEquals("Owner 湘A20002", sheet.getRow(first + 1).getCell(4).getStringCellValue());
        assertEquals(2, (int) sheet.getRow(first + 1).getCell(0).getNumericCellValue());
        // Column 1 of a car row still holds the template's fixed label text.
        assertEquals("车牌号码", sheet.getRow(first).getCell(1).getStringCellValue());
    }

    @Test
    void downloadLogIsSavedUpdatedAndListed() {
        SmebBlueCarDownloadLog log = new SmebBlueCarDownloadLog();
        log.setRemark(unique("download "));
        // The object returned by save is the one updated and then looked for in listAll.
        SmebBlueCarDownloadLog saved = blueCarDownloadLogServiceExport.save(log);
        saved.setRemark(log.getRemark() + " done");
        assertTrue(blueCarDownloadLogServiceExport.update(saved));
        assertTrue(blueCarDownloadLogServiceExport.listAll().stream().anyMatch(l -> saved.getRemark().equals(l.getRemark())));
        SmebBlueCarDownloadLog missing = new SmebBlueCarDownloadLog();
        missing.setId(-1);
        missing.setRemark("x");
        // Updating a log with id -1, which matches no row, returns false.
        assertFalse(blueCarDownloadLogServiceExport.update(missing));
    }

    /**
     * fromWhere is appended after "select count(*) from", so callers pass a table plus a where
     * clause whose ? marks are bound to args in order.
     */
    private int count(String fromWhere, Object... args) {
        return jdbcTemplate.queryForObject("select count(*) from " + fromWhere, Integer.class, args);
    }

}
