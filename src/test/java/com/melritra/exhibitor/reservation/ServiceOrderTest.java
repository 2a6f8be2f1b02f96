/*
 * Tests the exhibitor's service order endpoints: listing with details, the detail list, the
 * spreadsheet download, the signed-contract callback, updates, deletion and the guarantee amount
 * backfill. Orders and details are made with newOrder and newDetail, and statuses are changed
 * straight in the table before the requests run. A delete sets status 0 on the order and its
 * details instead of removing rows, and the list leaves status-0 orders out.
 */
package com.melritra.exhibitor.reservation;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The exhibitor's service orders.
 */
class ServiceOrderTest extends ReservationTestSupport {

    /**
     * Posts alternating name and value pairs as form parameters and parses the UTF-8 answer.
     */
    private JSONObject call(String url, Cookie ticket, String... params) throws Exception {
        var request = post(url).cookie(ticket);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return JSON.parseObject(mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void ordersListedWithDetailsThenDownloadedAndTheContractReturned() throws Exception {
        String username = newExhibitor();
        String uniqueId = uniqueIdOf(username);
        int first = newOrder(uniqueId, "A", 30000, 1);
        newDetail(first, uniqueId, 1, 10000, 2, 1);
        newDetail(first, uniqueId, 2, 5000, 2, 3);
        int cancelled = newOrder(uniqueId, "A", 100, 1);
        // Four orders in all: status 3, status 0 and another exhibitor's order are added next to
        // first. The list counts 2, first and the status-3 order.
        jdbcTemplate.update("update smeb_service_order set status = 3 where id = ?", cancelled);
        int hidden = newOrder(uniqueId, "A", 100, 1);
        jdbcTemplate.update("update smeb_service_order set status = 0 where id = ?", hidden);
        newOrder(uniqueIdOf(newExhibitor()), "B", 100, 1);
        Cookie ticket = login(username);

        JSONObject page = call("/smeb/service/order/serviceOrderList", ticket).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        // The listing embeds one of first's two details in detailVOs, while the detail endpoint
        // below returns both, the second with status 3.
        JSONObject listed = page.getJSONArray("list").stream().map(o -> (JSONObject) o).filter(o -> o.getIntValue("id") == first).findFirst().get();
        assertEquals(1, listed.getJSONArray("detailVOs").size());
        mockMvc.perform(get("/smeb/service/order/detail/list").param("orderId", "" + first).cookie(ticket))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[1].status").value(3));
        // Asking for another exhibitor's order details answers 500.
        mockMvc.perform(get("/smeb/service/order/detail/list").param("orderId", "" + first).cookie(login()))
                .andExpect(jsonPath("$.code").value("500"));

        // The download answers with a file path built from the company name, username + " Co.", as
        // both folder and file name prefix.
        String url = call("/smeb/service/order/download", ticket, "id", "" + first).getString("data");
        assertTrue(url.endsWith("exhibitorApi/reservation/order/" + username + " Co./" + username + " Co._水电订单详情.xls"));

        // The callback needs agreementUrlCallback and answers 500 without it. With it,
        // order_status becomes 2.
        assertEquals("500", call("/smeb/service/order/callBackUrl", ticket, "id", "" + first).getString("code"));
        assertEquals("200", call("/smeb/service/order/callBackUrl", ticket, "id", "" + first, "agreementUrlCallback", "http://oss/signed.pdf").getString("code"));
        assertEquals(2, jdbcTemplate.queryForObject("select order_status from smeb_service_order where id = ?", Integer.class, first));

        // An update without an id answers 500, while one with an id changes the field.
        assertEquals("500", call("/smeb/service/order/update", ticket, "exhibitorProduceName", "Wang").getString("code"));
        call("/smeb/service/order/update", ticket, "id", "" + first, "exhibitorProduceName", "Wang");
        assertEquals("Wang", jdbcTemplate.queryForObject("select exhibitor_produce_name from smeb_service_order where id = ?", String.class, first));
    }

    @Test
    void onlyOrdersNotYetPaidCanBeDeletedAndTheirDetailsGoWithThem() throws Exception {
        String username = newExhibitor();
        String uniqueId = uniqueIdOf(username);
        int paid = newOrder(uniqueId, "A", 100, 3);
        int open = newOrder(uniqueId, "A", 100, 2);
        int detail = newDetail(open, uniqueId, 1, 100, 1, 1);
        Cookie ticket = login(username);
        // The order made with last argument 3 is refused with a message and keeps status 1. The
        // one made with 2 is deleted.
        assertEquals("该订单无法删除", call("/smeb/service/order/delete", ticket, "id", "" + paid).getString("msg"));
        assertEquals("200", call("/smeb/service/order/delete", ticket, "id", "" + open).getString("code"));
        // Deletion sets status 0 on the order and on its detail.
        assertEquals(0, jdbcTemplate.queryForObject("select status from smeb_service_order where id = ?", Integer.class, open));
        assertEquals(1, jdbcTemplate.queryForObject("select status from smeb_service_order where id = ?", Integer.class, paid));
        assertEquals(0, jdbcTemplate.queryForObject("select status from smeb_service_order_detail where id = ?", Integer.class, detail));
    }

    @Test
    void supplementAmountPutsTheTotalOnEveryGuaranteeOrder() throws Exception {
        String uniqueId = uniqueIdOf(newExhibitor());
        int guarantee = newOrder(uniqueId, "A", 4200, 1);
        int plain = newOrder(uniqueId, "A", 4300, 1);
        jdbcTemplate.update("update smeb_service_order set is_guarantee = 1 where id = ?", guarantee);
        // The backfill needs no login. It copies the total, 4200, into exhibitor_guarantee_amount
        // on the guarantee order with guarantee_type 1. The plain order's amount stays null.
        mockMvc.perform(get("/smeb/service/order/supplementAmount")).andExpect(jsonPath("$.code").value("200"));
        assertEquals(4200, jdbcTemplate.queryForObject("select exhibitor_guarantee_amount from smeb_service_order where id = ? and guarantee_type = 1", Integer.class, guarantee));
        assertEquals(null, jdbcTemplate.queryForObject("select exhibitor_guarantee_amount from smeb_service_order where id = ?", Integer.class, plain));
    }
}
