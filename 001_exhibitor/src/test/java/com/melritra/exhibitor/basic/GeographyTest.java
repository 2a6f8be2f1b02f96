package com.melritra.exhibitor.basic;

import com.melritra.exhibitor.ExhibitorTestSupport;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * H1: the public country, province, city and district lookups.
 */
class GeographyTest extends ExhibitorTestSupport {

    private int insert(String sql, Object... args) {
        jdbcTemplate.update(sql, args);
        return jdbcTemplate.queryForObject("select last_insert_id()", Integer.class);
    }

    @Test
    void lookupsListEveryLevelAndFollowTheParent() throws Exception {
        String tag = String.valueOf(System.nanoTime());
        int country = insert("insert into smeb_country (country, ecountry) values (?, ?)", "中国" + tag, "China" + tag);
        int province = insert("insert into smeb_province (province, hp) values (?, 'GD')", "广东" + tag);
        int shenzhen = insert("insert into smeb_city (city, pid) values (?, ?)", "深圳" + tag, province);
        int guangzhou = insert("insert into smeb_city (city, pid) values (?, ?)", "广州" + tag, province);
        int nanshan = insert("insert into smeb_area (area, pid, hp) values (?, ?, 'NS')", "南山" + tag, shenzhen);
        insert("insert into smeb_area (area, pid, hp) values (?, ?, 'FT')", "福田" + tag, shenzhen);

        mockMvc.perform(get("/smeb/country/countryAll")).andExpect(jsonPath("$.data[*].ecountry", hasItems("China" + tag)));
        mockMvc.perform(get("/smeb/province/provinceList")).andExpect(jsonPath("$.data[*].id", hasItems(province)));
        mockMvc.perform(get("/smeb/province/findSmebProvinceById").param("id", "" + province))
                .andExpect(jsonPath("$.data.province").value("广东" + tag));
        mockMvc.perform(get("/smeb/city/cityList")).andExpect(jsonPath("$.data[*].id", hasItems(shenzhen, guangzhou)));
        mockMvc.perform(get("/smeb/city/findCityByPid").param("pid", "" + province))
                .andExpect(jsonPath("$.data[*].city", containsInAnyOrder("深圳" + tag, "广州" + tag)));
        mockMvc.perform(get("/smeb/city/findSmebCityById").param("id", "" + guangzhou)).andExpect(jsonPath("$.data.pid").value(province));
        mockMvc.perform(get("/smeb/area/areaList")).andExpect(jsonPath("$.data[*].id", hasItems(nanshan)));
        mockMvc.perform(get("/smeb/area/findAreaByPid").param("pid", "" + shenzhen))
                .andExpect(jsonPath("$.data[*].area", containsInAnyOrder("南山" + tag, "福田" + tag)));
        mockMvc.perform(get("/smeb/area/findAreaById").param("id", "" + nanshan)).andExpect(jsonPath("$.data.hp").value("NS"));
        // an unknown id answers an empty record, not an error
        mockMvc.perform(get("/smeb/city/findSmebCityById").param("id", "-1"))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data.city").doesNotExist());
    }
}
