/*
 * Tests the service catalogue, the cart (order temp rows) and the committed order with its
 * contract, invoice and electric box image. Fixtures from ReservationTestSupport build a role,
 * kinds under it, service lists with inner prices, and dated price ranges. call posts form
 * parameters and commit posts a JSON body, and both parse the answer as a JSONObject. Results are
 * checked both in the answers and directly in the tables through jdbcTemplate.
 */
package com.melritra.exhibitor.reservation;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The catalogue, the cart and the order with its contract and payment notice.
 */
class ServiceBookingTest extends ReservationTestSupport {

    /**
     * Takes params as alternating name and value. An odd count throws
     * ArrayIndexOutOfBoundsException when it reads the value after the last name.
     */
    private JSONObject call(String url, Cookie ticket, String... params) throws Exception {
        var request = post(url).cookie(ticket);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // The body is decoded as UTF-8 so the Chinese messages compare intact.
        return JSON.parseObject(mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * Posts body as JSON, for the commit endpoints that take an order, its details and an invoice
     * in one object.
     */
    private JSONObject commit(String url, Cookie ticket, String body) throws Exception {
        return JSON.parseObject(mockMvc.perform(post(url).cookie(ticket).contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void cartToOrderWithContractInvoiceAndElectricBox() throws Exception {
        String username = newExhibitor();
        String uniqueId = uniqueIdOf(username);
        int kind = newKind(newRole(username), "1,2", 1);
        int box = newList(kind, "box", 1, 500);
        // The box price range covers the present, while water only has two ranges that are both in
        // the past.
        price(box, "2020-01-01", "2099-12-31", 100000);
        int water = newList(kind, "water", 1, 300);
        price(water, "2000-01-01", "2001-01-01", 50000);
        price(water, "2001-01-02", "2002-01-01", 65000);
        Cookie ticket = login(username);

        // The catalogue lists both items with box first, and water carries both of its past prices
        // in priceList.
        JSONObject page = call("/smeb/service/list/serviceListList", ticket).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        assertEquals(box, page.getJSONArray("list").getJSONObject(0).getIntValue("id"));
        assertEquals(2, page.getJSONArray("list").getJSONObject(1).getJSONArray("priceList").size());

        // Adding box twice keeps one cart row with total 2 + 1 = 3, so the cart ends with two
        // rows.
        call("/smeb/service/order/temp/addToOrderTemp", ticket, "serviceListId", "" + box, "total", "2");
        call("/smeb/service/order/temp/addToOrderTemp", ticket, "serviceListId", "" + box, "total", "1");
        call("/smeb/service/order/temp/addToOrderTemp", ticket, "serviceListId", "" + water, "total", "2");
        JSONArray cart = call("/smeb/service/order/temp/orderTempAll", ticket).getJSONArray("data");
        assertEquals(2, cart.size());
        // Cart rows may come back in either order, so the box row is picked by serviceListId.
        JSONObject boxRow = cart.getJSONObject(0).getIntValue("serviceListId") == box ? cart.getJSONObject(0) : cart.getJSONObject(1);
        assertEquals(3, boxRow.getIntValue("total"));
        // The cart row takes box's price from the range that holds today, 100000.
        assertEquals(100000, boxRow.getIntValue("price"));
        assertEquals("box", boxRow.getString("serviceListName"));
        // Filtering the catalogue by this kind attaches the quantity already in the cart, 3 for
        // box.
        JSONObject listed = call("/smeb/service/list/serviceListList", ticket, "serviceKindIds", "" + kind).getJSONObject("data");
        assertEquals(3, listed.getJSONArray("list").getJSONObject(0).getIntValue("orderTempTotal"));

        String body = "{\"order\":{\"exhibitorProduceCompany\":\"Build Co.\",\"exhibitorProduceName\":\"Li\",\"attachmentUrl\":\"http://oss/box.png\"},"
                + "\"orderDetails\":[{\"serviceListId\":" + box + ",\"serviceListName\":\"box\",\"total\":3},{\"serviceListId\":" + water + ",\"serviceListName\":\"water\",\"total\":2}],"
                + "\"invoice\":{\"businessName\":\"Demo\",\"invoiceType\":1}}";
        assertEquals("200", commit("/smeb/service/order/temp/commitOrderTemp", ticket, body).getString("code"));

        // The single order row for this exhibitor. Its total is 300000 + 130000 = 430000, and all
        // of it is still unpaid.
        Map<String, Object> order = jdbcTemplate.queryForMap("select * from smeb_service_order where exhibitor_unique_id = ?", uniqueId);
        // the current price of box (1000.00) and the highest of water's past prices (650.00)
        assertEquals(3 * 100000 + 2 * 65000, order.get("total_price"));
        assertEquals(order.get("total_price"), order.get("unpaid_amount"));
        assertEquals("展商", order.get("source"));
        // The contract archive is named after the exhibitor's company, username + " Co.", and the
        // order and contract numbers are different.
        assertTrue(order.get("agreement_url").toString().endsWith("/" + username + " Co._.zip"));
        assertNotEquals(order.get("order_no"), order.get("agreement_no"));
        // The inner prices given to newList, 500 and 300, are copied onto the two detail rows.
        assertEquals(2, jdbcTemplate.queryForObject("select count(*) from smeb_service_order_detail where order_id = ? and inner_price in (500, 300)", Integer.class, order.get("id")));
        // A successful commit empties the exhibitor's cart and stores the invoice and the
        // attachment as the electric box image.
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from smeb_service_order_temp where exhibitor_unique_id = ?", Integer.class, uniqueId));
        assertEquals("Demo", jdbcTemplate.queryForObject("select business_name from service_order_invoice where order_id = ?", String.class, order.get("id")));
        assertEquals("http://oss/box.png", jdbcTemplate.queryForObject("select file_url from smeb_electricbox_img where exhibitor_unique_id = ?", String.class, uniqueId));

        String before = order.get("agreement_no").toString();
        // Making the contract again gives the order a new agreement number.
        call("/smeb/service/order/temp/createAgreementAgain", ticket, "id", order.get("id").toString());
        assertNotEquals(before, jdbcTemplate.queryForObject("select agreement_no from smeb_service_order where id = ?", String.class, order.get("id")));
    }

    @Test
    void aRefusedOrFailedSubmissionStoresNothing() throws Exception {
        String username = newExhibitor();
        int kind = newKind(newRole(username), "1", 1);
        // The same kind holds one list with shelf flag 1 and one with flag 0.
        int onShelf = newList(kind, "on", 1, 0);
        int offShelf = newList(kind, "off", 0, 0);
        Cookie ticket = login(username);
        String body = "{\"order\":{},\"orderDetails\":[{\"serviceListId\":" + onShelf + ",\"total\":1},{\"serviceListId\":" + offShelf + ",\"total\":1}],\"invoice\":{}}";
        // The single-order commit refuses the whole request when any detail is off the shelf,
        // answering with that message.
        JSONObject answer = commit("/smeb/service/order/temp/commitOrderTempSingle", ticket, body);
        assertEquals("购物车中包含已下架的商品,请重新选择", answer.getString("msg"));

        // an order without its invoice fails after the order is written: the whole submission is rolled back
        call("/smeb/service/order/temp/addToOrderTemp", ticket, "serviceListId", "" + onShelf, "total", "1");
        String withoutInvoice = "{\"order\":{},\"orderDetails\":[{\"serviceListId\":" + onShelf + ",\"total\":1}]}";
        // The failure is not turned into an error answer, so MockMvc rethrows it. The counts below
        // show that no order or detail row stays and the cart row is not cleared either.
        assertThrows(Exception.class, () -> commit("/smeb/service/order/temp/commitOrderTemp", ticket, withoutInvoice));
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from smeb_service_order where exhibitor_unique_id = ?", Integer.class, uniqueIdOf(username)));
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from smeb_service_order_detail where exhibitor_unique_id = ?", Integer.class, uniqueIdOf(username)));
        assertEquals(1, jdbcTemplate.queryForObject("select count(*) from smeb_service_order_temp where exhibitor_unique_id = ?", Integer.class, uniqueIdOf(username)));
    }

    @Test
    void kindsAreThoseOfTheRolesForTheBoothTypeAndEnabled() throws Exception {
        String username = newExhibitor();
        int role = newRole(username);
        // Of the four kinds, only one is returned: it belongs to the role, is enabled and lists
        // booth type 1. Kinds with booth type "2" alone, disabled, or under role + 1 are left out.
        int shown = newKind(role, "1,2", 1);
        newKind(role, "2", 1);
        newKind(role, "1", 0);
        newKind(role + 1, "1", 1);
        mockMvc.perform(post("/worksheeAllByRole.do").cookie(login(username)))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].id").value(shown));
    }

    @Test
    void cartQuantitiesChangeAndRowsGo() throws Exception {
        String username = newExhibitor();
        int list = newList(newKind(newRole(username), "1", 1), "item", 1, 0);
        Cookie ticket = login(username);
        call("/smeb/service/order/temp/addToOrderTemp", ticket, "serviceListId", "" + list, "total", "1");
        Integer id = jdbcTemplate.queryForObject("select id from smeb_service_order_temp where exhibitor_unique_id = ?", Integer.class, uniqueIdOf(username));
        // Another user's update and delete on this cart row both answer 500.
        Cookie other = login();
        assertEquals("500", call("/smeb/service/order/temp/updateTotal", other, "id", "" + id, "total", "9").getString("code"));
        assertEquals("500", call("/smeb/service/order/temp/delete", other, "id", "" + id).getString("code"));
        assertEquals("200", call("/smeb/service/order/temp/updateTotal", ticket, "id", "" + id, "total", "7").getString("code"));
        assertEquals(7, jdbcTemplate.queryForObject("select total from smeb_service_order_temp where id = ?", Integer.class, id));
        assertEquals("200", call("/smeb/service/order/temp/delete", ticket, "id", "" + id).getString("code"));
        // A second delete of the same row answers 500 because the row is already gone.
        assertEquals("500", call("/smeb/service/order/temp/delete", ticket, "id", "" + id).getString("code"));
    }
}
