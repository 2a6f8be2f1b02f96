/*
 * Checks the worksheet list an exhibitor sees for its roles, its export to Excel, and the internal
 * list served to another system. Each test creates a random role, an exhibitor with that role
 * active and role + 1 inactive, and tasks linked to one role or the other. The test marks tasks as
 * done through the exhibitor's records. The booth cost is marked paid in the ERP cost stub, the
 * profile through a registered company name, the electric box through an image row, and exhibits
 * through a shipment declaration.
 */
package com.melritra.exhibitor.workContent;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.vo.workcontent.WorksheetExcelVO;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The pre-show task list of the exhibitor's roles, each task's completion read from the exhibitor's own
 * records (the booth cost from the ERP's cost service), and its Excel export.
 */
class WorksheetTest extends ExhibitorTestSupport {

    /**
     * Random for each test instance, so tasks linked to this role and to role + 1 are not shared
     * with other tests.
     */
    private final int role = 100000 + new Random().nextInt(1000000);

    /**
     * A new exhibitor with the role, booth cost of exhibitor base id {@code baseId}; returns its user name.
     */
    private String exhibitorWithRole(int baseId) {
        String username = newExhibitor();
        jdbcTemplate.update("update smeb_exhibitor_info set exhibitor_baseinfo_id = ? where username = ?", baseId, username);
        Integer id = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info where username = ?", Integer.class, username);
        // The role rows have status 1 and 0. The task of role + 1 must not be listed, so only the
        // active role link counts.
        jdbcTemplate.update("insert into smeb_exhibitor_info_role (exhibitor_info_id, role_id, status) values (?, ?, 1), (?, ?, 0)", id, role, id, role + 1);
        return username;
    }

    private void task(String name, Integer serviceType, int sorting, int top, int forRole) {
        // Every task has entry type 1 and expires on 2025-05-01.
        jdbcTemplate.update("insert into smeb_worksheet (entry_name, entry_type, service_type, expire_date, sorting, is_top, status) values (?, 1, ?, '2025-05-01', ?, ?, 1)",
                name, serviceType, sorting, top);
        // Links the worksheet just inserted; max(id) assumes no other insert happens in between.
        jdbcTemplate.update("insert into smeb_role_worksheet (role_id, worksheet_id) values (?, (select max(id) from smeb_worksheet))", forRole);
    }

    private Map<String, Boolean> statuses(JSONArray tasks) {
        // LinkedHashMap keeps the response order, so keySet() shows the sort. A repeated entry
        // name would keep only its last status.
        Map<String, Boolean> statuses = new LinkedHashMap<>();
        tasks.forEach(t -> statuses.put(((JSONObject) t).getString("entryName"), ((JSONObject) t).getBoolean("serviceStatus")));
        return statuses;
    }

    @Test
    void tasksOfTheExhibitorsRolesShowWhatItHasDoneAndExportToExcel() throws Exception {
        // Base ids here lie in 900000–989999 and those of the unpaid test in 800000–889999, so a
        // cost marked paid here never applies there.
        int baseId = 900000 + new Random().nextInt(90000);
        String username = exhibitorWithRole(baseId);
        String uniqueId = "U" + username;
        String boothNo = jdbcTemplate.queryForObject("select booth_no from smeb_exhibitor_info where username = ?", String.class, username);
        task("booth cost", 1, 1, 0, role);
        task("profile", 2, 2, 0, role);
        task("electric box", 4, 3, 0, role);
        task("pass tickets", 5, 4, 0, role);
        task("exhibits", 10, 5, 0, role);
        // 'read me' has no service type, is_top 1 and the highest sorting, yet it must come first,
        // because top tasks precede the sorting order.
        task("read me", null, 6, 1, role);
        // With sorting 0 this task would come first if it were listed; it belongs to the inactive
        // role.
        task("other role", 2, 0, 0, role + 1);
        // Marks the booth cost of this base id and booth as paid in the ERP cost stub.
        mockMvc.perform(post("/stub/cost/paid").contentType(MediaType.APPLICATION_JSON)
                .content("{\"exhibitorId\":" + baseId + ",\"booth\":\"" + boothNo + "\"}"));
        jdbcTemplate.update("update smeb_exhibitor_info set com_business_name = 'Registered Co.' where username = ?", username);
        jdbcTemplate.update("insert into smeb_electricbox_img (exhibitor_unique_id, status) values (?, 1)", uniqueId);
        // Profile, electric box and exhibits now have records; pass tickets has none, so it stays
        // false.
        jdbcTemplate.update("insert into shipment_declare (unique_id) values (?)", uniqueId);
        Cookie ticket = login(username);

        JSONArray tasks = JSON.parseObject(mockMvc.perform(get("/smeb/worksheet/worksheet").cookie(ticket))
                .andReturn().getResponse().getContentAsString()).getJSONArray("data");
        Map<String, Boolean> statuses = statuses(tasks);
        assertEquals(List.of("read me", "booth cost", "profile", "electric box", "pass tickets", "exhibits"), List.copyOf(statuses.keySet()));
        // skip(1) drops 'read me'. The rest are booth cost, profile, electric box, pass tickets
        // and exhibits, in that order.
        assertEquals(List.of(true, true, true, false, true), statuses.values().stream().skip(1).collect(Collectors.toList()));
        // A task without a service type has no status at all.
        assertNull(statuses.get("read me"));
        // Index 1 is the booth cost task.
        assertEquals("2025-05-01", tasks.getJSONObject(1).getString("expireDate"));

        String url = JSON.parseObject(mockMvc.perform(get("/smeb/worksheet/exportExcel").cookie(ticket))
                .andReturn().getResponse().getContentAsString()).getString("data");
        byte[] excel = mockMvc.perform(get(URI.create(url).getPath())).andReturn().getResponse().getContentAsByteArray();
        List<WorksheetExcelVO> rows = EasyExcel.read(new ByteArrayInputStream(excel)).head(WorksheetExcelVO.class).sheet().doReadSync();
        // Six rows, so the task of the inactive role is not exported either.
        assertEquals(6, rows.size());
        // 'read me' (null) and pass tickets (false) are both written as 未完成, and booth cost (true)
        // as 已完成.
        assertEquals("未完成", rows.get(0).getStatus());
        assertEquals("已完成", rows.get(1).getStatus());
        assertEquals("2025-05-01", rows.get(1).getDate());
        assertEquals("未完成", rows.get(4).getStatus());

        Integer id = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info where username = ?", Integer.class, username);
        // The internal list needs no cookie: the source header and the exhibitor's id and uniqueId
        // pick the exhibitor. It answers a bare array that must carry the same tasks and statuses
        // in the same order.
        String inner = mockMvc.perform(get("/smeb/worksheet/getWorksheetList").header("source", "ites-oa")
                .param("exhibitorInfoId", id.toString()).param("uniqueId", uniqueId)).andReturn().getResponse().getContentAsString();
        assertEquals(statuses, statuses(JSON.parseArray(inner)));
    }

    @Test
    void unpaidBoothCostIsNotDoneAndAnExhibitorWithoutRolesHasNoTasks() throws Exception {
        String username = exhibitorWithRole(800000 + new Random().nextInt(90000));
        task("booth cost", 1, 1, 0, role);
        // No paid cost is recorded for this base id, so the only task is not done.
        mockMvc.perform(get("/smeb/worksheet/worksheet").cookie(login(username)))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].serviceStatus").value(false));
        // The exhibitor from login() has neither role, so no task reaches it.
        mockMvc.perform(get("/smeb/worksheet/worksheet").cookie(login())).andExpect(jsonPath("$.data.length()").value(0));
    }
}
