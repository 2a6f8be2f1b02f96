/*
 * Tests an exhibitor's epidemic-prevention commitment and the staff declarations uploaded under
 * it, all through MockMvc. Staff sheets are built in memory as xlsx with POI. Each response is
 * either matched with jsonPath or parsed with fastjson so ids can be reused. The first test shows
 * the required order: an upload is refused until a commitment exists, and a commitment can be
 * updated only by its id. The second test calls the public query endpoints without a session
 * cookie.
 */
package com.melritra.exhibitor.exhibitors;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.ExhibitorTestSupport;

import java.io.ByteArrayOutputStream;

import javax.servlet.http.Cookie;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The exhibitor's epidemic-prevention commitment and the declarations of its staff.
 */
class EpidemicPreventionTest extends ExhibitorTestSupport {

    /**
     * A staff declaration sheet: people from the sixth row, name, id card, mobile, a mark in one of five condition columns, temperature.
     */
    private MockMultipartFile staffSheet(String... temperatures) throws Exception {
        // Row index 0 holds a title, and people start at index 5. Columns are: 0 sequence, 1 name,
        // 2 id card, 3 mobile, 4 to 8 condition marks, and 9 temperature.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            workbook.createSheet().createRow(0).createCell(0).setCellValue("人员信息申报表");
            for (int i = 0; i < temperatures.length; i++) {
                Row row = workbook.getSheetAt(0).createRow(5 + i);
                String[] cells = {String.valueOf(i + 1), "Staff " + i, "11010119900307000" + i, "1390000000" + i, "", "", "", "", "", temperatures[i]};
                // i % 5 picks the marked column. Rows 0, 1 and 2 mark columns 4, 5 and 6, so three
                // rows give three distinct conditions.
                cells[4 + i % 5] = "√";
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            workbook.write(out);
            // The part is named "file", and its content type is left null.
            return new MockMultipartFile("file", "staff.xlsx", null, out.toByteArray());
        }
    }

    /**
     * Parses the response body so a test can read values such as the new commitment id.
     */
    private JSONObject call(org.springframework.test.web.servlet.RequestBuilder request) throws Exception {
        return JSON.parseObject(mockMvc.perform(request).andReturn().getResponse().getContentAsString());
    }

    @Test
    void commitmentIsCreatedFoundAndUpdatedAndTheStaffSheetIsReadIntoDeclarations() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        // Uploading before any commitment exists is refused with a message asking for the
        // commitment first.
        mockMvc.perform(multipart("/smeb/epidemic/prevention/info/upload").file(staffSheet("36.5")).cookie(ticket))
                .andExpect(jsonPath("$.msg").value("请先上传防疫承诺书"));

        mockMvc.perform(post("/smeb/epidemic/prevention/create").cookie(ticket).contentType(MediaType.APPLICATION_JSON)
                .content("{\"uniqueId\":\"U" + username + "\",\"fileUrl\":\"http://files.example/commitment.pdf\"}")).andExpect(jsonPath("$.code").value("200"));
        Integer id = call(get("/smeb/epidemic/prevention/find").cookie(ticket)).getJSONObject("data").getInteger("id");
        // An update without an id fails with 500. The same update with the id found above
        // succeeds.
        mockMvc.perform(post("/smeb/epidemic/prevention/update").cookie(ticket).contentType(MediaType.APPLICATION_JSON)
                .content("{\"fileUrl\":\"http://files.example/other.pdf\"}")).andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(post("/smeb/epidemic/prevention/update").cookie(ticket).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + ",\"fileUrl\":\"http://files.example/signed.pdf\"}")).andExpect(jsonPath("$.code").value("200"));

        // A sheet whose second person has a blank temperature is rejected with the
        // empty-temperature message.
        mockMvc.perform(multipart("/smeb/epidemic/prevention/info/upload").file(staffSheet("36.5", "")).cookie(ticket))
                .andExpect(jsonPath("$.msg").value("当前体温不能为空"));
        mockMvc.perform(multipart("/smeb/epidemic/prevention/info/upload").file(staffSheet("36.5", "36.8", "37.0")).cookie(ticket))
                .andExpect(jsonPath("$.code").value("200"));
        JSONObject commitment = call(get("/smeb/epidemic/prevention/find").cookie(ticket)).getJSONObject("data");
        assertEquals("http://files.example/signed.pdf", commitment.getString("fileUrl"));
        // After the accepted upload, commitmentUrl holds one URL under the stub OSS
        // epidemicPrevention path.
        assertEquals(1, commitment.getJSONArray("commitmentUrl").size());
        assertTrue(commitment.getJSONArray("commitmentUrl").getString(0).contains("/stub/oss/exhibitor/epidemicPrevention/"));

        // With pageSize 2, the total is still 3 while the list holds 2.
        JSONObject page = call(post("/smeb/epidemic/prevention/info/findPage").cookie(ticket).param("pageSize", "2")).getJSONObject("data");
        assertEquals(3, page.getIntValue("total"));
        assertEquals(2, page.getJSONArray("list").size());
        assertEquals(3, jdbcTemplate.queryForObject("select count(distinct `condition`) from smeb_epidemic_prevention_info where exhibitor_unique_id = ?",
                Integer.class, "U" + username));

        // A fresh login() session deleting the declaration gets 500. The owner's delete, and the
        // delete of the commitment, are not checked until the totals below.
        mockMvc.perform(get("/smeb/epidemic/prevention/info/delete").cookie(login()).param("id", page.getJSONArray("list").getJSONObject(0).getString("id")))
                .andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(get("/smeb/epidemic/prevention/info/delete").cookie(ticket).param("id", page.getJSONArray("list").getJSONObject(0).getString("id")));
        mockMvc.perform(get("/smeb/epidemic/prevention/delete").cookie(ticket).param("id", id.toString()));
        mockMvc.perform(post("/smeb/epidemic/prevention/info/findPage").cookie(ticket)).andExpect(jsonPath("$.data.total").value(2));
        // Once the commitment is deleted, find returns no data.
        mockMvc.perform(get("/smeb/epidemic/prevention/find").cookie(ticket)).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void publicQueriesListCommitmentsWithTheirDeclarationStatusAndTheDeclarations() throws Exception {
        String signed = newExhibitor();
        String unsigned = newExhibitor();
        // The commitment row is inserted directly, so only the signed exhibitor has one.
        jdbcTemplate.update("insert into smeb_epidemic_prevention (unique_id, file_url, create_time) values (?, 'http://files.example/c.pdf', now())", "U" + signed);
        // addInfo is called without a cookie and records one declaration dated 2026-01-02.
        mockMvc.perform(post("/smeb/epidemic/prevention/info/addInfo").param("exhibitorUniqueId", "U" + signed).param("name", "Guest")
                .param("phone", "13900000009").param("condition", "1").param("temperature", "36.6").param("date", "2026-01-02"))
                .andExpect(jsonPath("$.code").value("200"));

        // Without paging fields, data is an array. The signed exhibitor shows signFlag true,
        // personnelApplyStatus 1, and a business name of the username plus " Co.".
        JSONObject mine = call(post("/smeb/epidemic/prevention/findByParam").contentType(MediaType.APPLICATION_JSON)
                .content("{\"uniqueId\":\"U" + signed + "\"}")).getJSONArray("data").getJSONObject(0);
        assertEquals(true, mine.getBoolean("signFlag"));
        assertEquals(1, mine.getIntValue("personnelApplyStatus"));
        assertEquals(signed + " Co.", mine.getString("businessName"));
        mockMvc.perform(post("/smeb/epidemic/prevention/findByParam").contentType(MediaType.APPLICATION_JSON)
                .content("{\"uniqueId\":\"U" + unsigned + "\"}")).andExpect(jsonPath("$.data[0].signFlag").value(false));
        // With pageNum and pageSize, data is a page. Filtering by a date with no declaration
        // yields total 0.
        mockMvc.perform(post("/smeb/epidemic/prevention/findByParam").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"uniqueId\":\"U" + signed + "\",\"personnelApplyStatus\":1,\"personnelApplyDate\":\"2026-01-03\",\"pageNum\":1,\"pageSize\":5}"))
                .andExpect(jsonPath("$.data.total").value(0));

        // The username alone finds the declaration of the company named after it, and the result
        // carries a non-empty booth number.
        mockMvc.perform(post("/smeb/epidemic/prevention/findInfoByParam").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessName\":\"" + signed + "\",\"personnelApplyDate\":\"2026-01-02\"}"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].name").value("Guest"))
                .andExpect(jsonPath("$.data[0].boothNo").isNotEmpty());
    }
}
