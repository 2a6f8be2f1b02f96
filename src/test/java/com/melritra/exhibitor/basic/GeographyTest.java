/*
 * Seeds one country, one province, two cities under that province and two districts under the
 * first city, then calls every public lookup endpoint and checks that the seeded rows come back.
 * The insert helper returns each generated id, which becomes the pid of the next level down. This
 * is how the by-parent queries can be checked against exactly the children made here. The list
 * endpoints are checked with hasItems, because the shared tables also hold rows from other runs.
 */
package com.melritra.exhibitor.basic;

import com.melritra.exhibitor.ExhibitorTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The public country, province, city and district lookups.
 */
class GeographyTest extends ExhibitorTestSupport {

    /**
     * Pairs the arguments as column and value. For example, ("city", "X", "pid", 7) becomes
     * {city=X, pid=7}. The row is inserted, and the generated "id" key is returned as an int.
     */
    private int insert(String table, Object... columnsAndValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return new SimpleJdbcInsert(jdbcTemplate).withTableName(table).usingGeneratedKeyColumns("id").executeAndReturnKey(row).intValue();
    }

    @Test
    void lookupsListEveryLevelAndFollowTheParent() throws Exception {
        // Appended to every name so that the values asserted below belong to this run only.
        String tag = String.valueOf(System.nanoTime());
        insert("smeb_country", "country", "中国" + tag, "ecountry", "China" + tag);
        int province = insert("smeb_province", "province", "广东" + tag, "hp", "GD");
        int shenzhen = insert("smeb_city", "city", "深圳" + tag, "pid", province);
        int guangzhou = insert("smeb_city", "city", "广州" + tag, "pid", province);
        int nanshan = insert("smeb_area", "area", "南山" + tag, "pid", shenzhen, "hp", "NS");
        insert("smeb_area", "area", "福田" + tag, "pid", shenzhen, "hp", "FT");

        mockMvc.perform(get("/smeb/country/countryAll")).andExpect(jsonPath("$.data[*].ecountry", hasItems("China" + tag)));
        mockMvc.perform(get("/smeb/province/provinceList")).andExpect(jsonPath("$.data[*].id", hasItems(province)));
        mockMvc.perform(get("/smeb/province/findSmebProvinceById").param("id", "" + province))
                .andExpect(jsonPath("$.data.province").value("广东" + tag));
        mockMvc.perform(get("/smeb/city/cityList")).andExpect(jsonPath("$.data[*].id", hasItems(shenzhen, guangzhou)));
        // containsInAnyOrder needs the result to be exactly these two cities; this holds because
        // the province was just created and has no other children.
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
