/*
 * Covers two read endpoints. The hall list needs the login cookie and returns three entries in a
 * fixed order. The hall-area list is read without a cookie and keeps only rows of one year with
 * status 1.
 */
package com.melritra.exhibitor.basic;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.melritra.exhibitor.ExhibitorTestSupport;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The ERP's halls and this year's hall areas.
 */
class HallTest extends ExhibitorTestSupport {

    @Test
    void hallsComeFromTheErpForALoggedInExhibitor() throws Exception {
        mockMvc.perform(get("/hall/list").cookie(login()))
                .andExpect(jsonPath("$.data.length()").value(3))
                .andExpect(jsonPath("$.data[0]").value("1号馆"));
        // The same request without the cookie is refused with code 401 in the body, not with an
        // HTTP error status.
        mockMvc.perform(get("/hall/list")).andExpect(jsonPath("$.code").value("401"));
    }

    @Test
    void hallAreasAreThoseOfThisYearInNormalStatus() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        // Four rows, one for each case: two rows of 2025 with status 1, one row of 2024 and one
        // row with status -1. Only the first two may be listed.
        jdbcTemplate.update("insert into hall_area_divide (name, booth_id, year, status) values (?, 'A1/A2', 2025, 1), (?, 'B1', 2025, 1), (?, 'C1', 2024, 1), (?, 'D1', 2025, -1)",
                "A" + tag, "B" + tag, "old" + tag, "closed" + tag);
        JSONArray areas = JSON.parseArray(mockMvc.perform(get("/hall/area/divide/list")).andReturn().getResponse().getContentAsString());
        // The answer is a bare JSON array with no code/data wrapper, so it is parsed directly.
        List<String> names = areas.stream().map(a -> ((com.alibaba.fastjson2.JSONObject) a).getString("name")).collect(Collectors.toList());
        assertTrue(names.contains("A" + tag) && names.contains("B" + tag));
        assertFalse(names.contains("old" + tag) || names.contains("closed" + tag));
        // The index of the name in the list is also the index of its object. This checks that the
        // slash-joined booth_id comes back unchanged as boothId.
        assertEquals("A1/A2", areas.getJSONObject(names.indexOf("A" + tag)).getString("boothId"));
    }
}
