/*
 * Build declarations are made through the exhibitor's HTTP endpoint and read back both over HTTP
 * and through the export services injected here. Those services take a query object, a list of
 * exhibit names, 26, a year and a further filter. The carpet test empties its table, saves slots
 * through the export service, and checks that the exhibitor endpoint lists them in the same order
 * as the paged service. create posts one declaration and returns its new id as a string for the
 * later update and review record.
 */
package com.melritra.exhibitor.bulid;

import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.bulid.SmebCarpet;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildRecord;
import com.melritra.exhibitor.export.SmebCarpetServiceExport;
import com.melritra.exhibitor.export.SmebExhibitionBuildRecordServiceExport;
import com.melritra.exhibitor.export.SmebExhibitionBuildServiceExport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The standard-booth build declaration and carpet-laying schedule; the review of both over Dubbo.
 */
class BuildAndCarpetTest extends ExhibitorTestSupport {

    @Resource
    private SmebExhibitionBuildServiceExport exhibitionBuildServiceExport;
    @Resource
    private SmebExhibitionBuildRecordServiceExport exhibitionBuildRecordServiceExport;
    @Resource
    private SmebCarpetServiceExport carpetServiceExport;

    @Test
    void declarationsAreCreatedUpdatedAndListedWithTheirCustomBooth() throws Exception {
        Cookie ticket = login();
        // Before anything is created, the default exhibitor's list answers without data.
        mockMvc.perform(get("/smeb/exhibition/build/findByExhibitionBulid").cookie(ticket)).andExpect(jsonPath("$.data").doesNotExist());
        // Two shapes of declaration: template 2 with per-item counts in customStandardBooth, and
        // template 1 with a comma list and a quantity.
        String id = create(ticket, "{\"exhibitor\":\"A Co.\",\"companyName\":\"甲公司\",\"template\":2,"
                + "\"customStandardBooth\":{\"consultDesk\":1,\"roundDesk\":2,\"leatherChair\":4,\"whiteFoldingChair\":0}}");
        create(ticket, "{\"exhibitor\":\"A Co.\",\"companyName\":\"甲公司二\",\"template\":1,\"standardBooth\":\"桌,椅\",\"standardQuantity\":2}");

        // The update sends only id, decTime and one booth count. The listing below still shows
        // companyName "甲公司", so fields left out keep their values.
        mockMvc.perform(post("/smeb/exhibition/build/updateExhibitionBulid").cookie(ticket).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":" + id + ",\"decTime\":\"2025-10-01\",\"customStandardBooth\":{\"consultDesk\":3}}"))
                .andExpect(jsonPath("$.code").value("200"));
        // The list is in creation order, so the updated declaration is at index 0; boothId is
        // filled in without being sent.
        mockMvc.perform(get("/smeb/exhibition/build/findByExhibitionBulid").cookie(ticket))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].companyName").value("甲公司"))
                .andExpect(jsonPath("$.data[0].decTime").value("2025-10-01"))
                .andExpect(jsonPath("$.data[0].customStandardBooth.consultDesk").value(3))
                .andExpect(jsonPath("$.data[0].boothId").isNotEmpty())
                .andExpect(jsonPath("$.data[1].standardQuantity").value(2));
    }

    @Test
    void organiserSeesOnlyStandardBoothsOfTheExhibitAndTheirReviewRecords() throws Exception {
        String exhibit = "展" + UUID.randomUUID().toString().substring(0, 8);
        String standard = newExhibitor();
        String raw = newExhibitor();
        // Both exhibitors share the new exhibit name but differ in booth_type. Only the type-1
        // exhibitor's two declarations are counted, which gives a total of 2.
        jdbcTemplate.update("update smeb_exhibitor_info set exhibit_name = ?, booth_type = 1 where username = ?", exhibit, standard);
        jdbcTemplate.update("update smeb_exhibitor_info set exhibit_name = ?, booth_type = 2 where username = ?", exhibit, raw);
        String standardId = create(login(standard), "{\"exhibitor\":\"Standard Co.\",\"companyName\":\"标摊公司\"}");
        create(login(standard), "{\"exhibitor\":\"Standard Co.\",\"companyName\":\"标摊公司二\"}");
        create(login(raw), "{\"exhibitor\":\"Raw Co.\",\"companyName\":\"光地公司\"}");

        List<String> exhibits = Collections.singletonList(exhibit);
        SmebExhibitionBuild query = new SmebExhibitionBuild();
        assertEquals(2, exhibitionBuildServiceExport.findExhibitionBulidPage(query, exhibits, 26, 2025, null).getTotal());
        // searchKey matches the exhibitor "Standard Co.", and the pattern "%二" on companyName
        // leaves only the declaration whose name ends in 二.
        query.setSearchKey("Standard");
        query.setCompanyName("%二");
        List<SmebExhibitionBuild> found = exhibitionBuildServiceExport.findExhibitionBulid(query, exhibits, 26, 2025, null);
        assertEquals(1, found.size());
        assertEquals("标摊公司二", found.get(0).getCompanyName());
        // An exhibit name with no exhibitors gives an empty list, not an error.
        assertEquals(0, exhibitionBuildServiceExport.findExhibitionBulid(new SmebExhibitionBuild(), Collections.singletonList("无此展"), 26, 2025, null).size());

        Integer buildId = Integer.valueOf(standardId);
        SmebExhibitionBuildRecord record = new SmebExhibitionBuildRecord();
        record.setBuildId(buildId);
        record.setStatus(7);
        // create fills the new id into the record, which the update and findById below rely on.
        exhibitionBuildRecordServiceExport.create(record);
        record.setRemark("已审核");
        exhibitionBuildRecordServiceExport.update(record);
        assertEquals("已审核", exhibitionBuildRecordServiceExport.findById(record.getId()).getRemark());
        assertEquals(1, exhibitionBuildRecordServiceExport.findListByBuildId(buildId).size());
        assertTrue(exhibitionBuildRecordServiceExport.findBuildIdsByStatus(7).contains(buildId));
        // Status 7 returns the build id, while a status with no records answers null rather than
        // an empty list.
        assertNull(exhibitionBuildRecordServiceExport.findBuildIdsByStatus(-99));

        SmebExhibitionBuild page = new SmebExhibitionBuild();
        // The overload with build ids limits the page to those ids, so only the one reviewed
        // declaration is counted.
        assertEquals(1, exhibitionBuildServiceExport.findExhibitionBulidPage(page, exhibits, 26, 2025, null, Arrays.asList(buildId)).getTotal());
    }

    @Test
    void carpetScheduleIsKeptByTheOrganiserAndShownToExhibitors() throws Exception {
        // Empties the whole table so the counts below are exact, regardless of other tests or
        // runs.
        jdbcTemplate.update("delete from smeb_carpet");
        Cookie ticket = login();
        mockMvc.perform(get("/smeb/carpet/findCarpet").cookie(ticket)).andExpect(jsonPath("$.data").doesNotExist());
        for (String slot : Arrays.asList("1号馆 10月1日 8:00-12:00", "2号馆 10月1日 13:00-18:00")) {
            SmebCarpet carpet = new SmebCarpet();
            carpet.setRemark(slot);
            carpetServiceExport.save(carpet);
        }
        SmebCarpet query = new SmebCarpet();
        // With page size 1 the total still counts both slots, and the single item on the page is
        // the first in the service's order. The exhibitor endpoint must list that same slot first.
        query.setPageSize(1);
        assertEquals(2, carpetServiceExport.findItemByPage(query).getTotal());
        Integer first = carpetServiceExport.findItemByPage(query).getList().get(0).getId();
        mockMvc.perform(get("/smeb/carpet/findCarpet").cookie(ticket))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].id").value(first));
        // Deleting by id through the service leaves one slot for the exhibitor endpoint.
        carpetServiceExport.delete(first);
        mockMvc.perform(get("/smeb/carpet/findCarpet").cookie(ticket)).andExpect(jsonPath("$.data.length()").value(1));
    }

    /**
     * Fails the test unless the answer has code 200, then returns data.id of the new declaration.
     */
    private String create(Cookie ticket, String json) throws Exception {
        String body = mockMvc.perform(post("/smeb/exhibition/build/createExhibitionBulid").cookie(ticket)
                        .contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(jsonPath("$.code").value("200"))
                .andReturn().getResponse().getContentAsString();
        return com.alibaba.fastjson2.JSON.parseObject(body).getJSONObject("data").getString("id");
    }
}
