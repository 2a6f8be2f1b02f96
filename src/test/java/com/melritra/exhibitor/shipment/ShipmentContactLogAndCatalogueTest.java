/*
 * Tests the carrier's contact log endpoints and two read-only lists, using the login, postJson and
 * getJson helpers of ShipmentTestSupport. Logs are added, paged and deleted under a fresh unique
 * id, while the rule and service checks rely on rows this class never inserts.
 */
package com.melritra.exhibitor.shipment;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The carrier's contact log of an exhibitor; the price rules and the service list as exhibitors see them.
 */
class ShipmentContactLogAndCatalogueTest extends ShipmentTestSupport {

    @Test
    void contactLogIsAddedPagedAndDeleted() throws Exception {
        Cookie ticket = login();
        // A nanoTime-based unique id keeps these logs apart from any others, so the page counts
        // below hold.
        String uniqueId = "C" + System.nanoTime();
        JSONObject first = postJson("/shipment/contact/log/addLog", ticket, JSONObject.of("uniqueId", uniqueId, "content", "电话联系，确认进馆时间"));
        assertEquals("电话联系，确认进馆时间", first.getJSONObject("data").getString("content"));
        postJson("/shipment/contact/log/addLog", ticket, JSONObject.of("uniqueId", uniqueId, "content", "已发送申报单"));
        // A log without content is refused with code 400, and only the two valid logs count.
        assertEquals("400", postJson("/shipment/contact/log/addLog", ticket, JSONObject.of("uniqueId", uniqueId)).getString("code"));

        // With a page size of 1 the total still counts both logs while the list holds one.
        JSONObject page = postJson("/shipment/contact/log/findPage", ticket, JSONObject.of("uniqueId", uniqueId, "pageNum", 1, "pageSize", 1))
                .getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("list").size());
        // Deletion is a GET with the id as a path variable, taken from the first add's answer.
        getJson("/shipment/contact/log/delete/{id}", ticket, first.getJSONObject("data").get("id"));
        JSONArray left = postJson("/shipment/contact/log/findPage", ticket, JSONObject.of("uniqueId", uniqueId, "pageNum", 1, "pageSize", 10))
                .getJSONObject("data").getJSONArray("list");
        assertEquals(1, left.size());
        assertEquals("已发送申报单", left.getJSONObject(0).getString("content"));
    }

    @Test
    void priceRulesAndEnabledServicesAreListed() throws Exception {
        Cookie ticket = login();
        JSONArray rules = getJson("/smeb/shipment/exhibit/service/findList", ticket).getJSONArray("data");
        // The rule is looked up by type "301" rather than by position, so the order of the rules
        // does not matter.
        JSONObject volumeIn = rules.stream().map(JSONObject.class::cast).filter(rule -> "301".equals(rule.getString("type"))).findFirst().get();
        assertEquals(30000, volumeIn.getIntValue("price"));
        assertEquals("20991231", volumeIn.getString("preEndDate"));

        JSONArray services = getJson("/smeb/shipment/service/base/findList", ticket).getJSONArray("data");
        // An enabled service appears in the list and the disabled one does not.
        assertTrue(services.stream().map(JSONObject.class::cast).anyMatch(service -> "叉车服务".equals(service.getString("name"))));
        assertTrue(services.stream().map(JSONObject.class::cast).noneMatch(service -> "停用服务".equals(service.getString("name"))));
    }
}
