/*
 * Declares services over HTTP and checks how they are stored and totalled. Services of the same
 * type are merged into one row whose quantities add up, and the unit price comes from the
 * catalogue by type. Every add, plus, reduce and delete recomputes the base total, which is read
 * back with baseTotal.
 */
package com.melritra.exhibitor.shipmentv2;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Services the exhibitor declares, priced from the service catalogue.
 */
class ShipmentServiceTest extends ShipmentV2TestSupport {

    @Test
    void servicesArePricedFromTheCatalogueMergedPerTypeAndCountedInTheBase() throws Exception {
        Exhibitor e = exhibitor(0);
        call(post("/smeb/shipment/base/update"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\"}");
        call(post("/smeb/shipment/service/addService"), e.ticket(), service(e, "F1", "2"));
        // The second F1 merges into the first: 2 + 1 = 3 at 30000 is 90000. L1 at 1.5 gives 15000,
        // so the base holds 105000.
        call(post("/smeb/shipment/service/batchAddService"), e.ticket(), "[" + service(e, "L1", "1.5") + "," + service(e, "F1", "1") + "]");

        JSONArray services = call(get("/smeb/shipment/service/findList"), e.ticket()).getJSONArray("data");
        assertEquals(2, services.size());
        JSONObject forklift = services.getJSONObject(0);
        assertEquals("Forklift 3t", forklift.getString("name"));
        assertEquals(3, forklift.getIntValue("quantity"));
        assertEquals(90000, forklift.getIntValue("totalAmount"));
        assertEquals(15000, services.getJSONObject(1).getIntValue("totalAmount"));
        assertEquals(105000, baseTotal(e.uniqueId()));
        assertEquals(2, call(get("/smeb/shipment/service/findListByUniqueId/{u}", e.uniqueId()), e.ticket()).getJSONArray("data").size());

        int labour = services.getJSONObject(1).getIntValue("id");
        // Labour rises to 3 and 30000 and the forklift falls to 2 and 60000, so the base holds
        // 90000.
        call(get("/smeb/shipment/service/plusService/{id}/{q}", labour, "1.5"), e.ticket());
        call(get("/smeb/shipment/service/reduceService/{id}/{q}", forklift.getIntValue("id"), "1"), e.ticket());
        assertEquals(30000, id("select total_amount from smeb_shipment_service where id = ?", labour));
        assertEquals(90000, baseTotal(e.uniqueId()));

        // Reducing labour by its whole quantity and deleting the forklift leaves nothing listed
        // and a base total of 0.
        call(get("/smeb/shipment/service/reduceService/{id}/{q}", labour, "3"), e.ticket());
        call(get("/smeb/shipment/service/delete/{id}", forklift.getIntValue("id")), e.ticket());
        assertEquals(0, call(get("/smeb/shipment/service/findList"), e.ticket()).getJSONArray("data").size());
        assertEquals(0, baseTotal(e.uniqueId()));
    }

    @Test
    void missingFieldsAndNonPositiveQuantitiesAreRefused() throws Exception {
        Exhibitor e = exhibitor(0);
        // A service without name and quantity, and an update without an id, are both rejected with
        // code 400.
        assertEquals("400", call(post("/smeb/shipment/service/addService"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\",\"type\":\"F1\"}").getString("code"));
        assertEquals("400", call(post("/smeb/shipment/service/updateService"), e.ticket(), service(e, "F1", "1")).getString("code"));
        call(post("/smeb/shipment/service/addService"), e.ticket(), service(e, "F1", "2"));
        int id = id("select id from smeb_shipment_service where unique_id = ?", e.uniqueId());

        // Zero or negative quantities are refused with this message.
        assertEquals("参数不合法", call(get("/smeb/shipment/service/reduceService/{id}/{q}", id, "0"), e.ticket()).getString("msg"));
        assertEquals("参数不合法", call(get("/smeb/shipment/service/plusService/{id}/{q}", id, "-1"), e.ticket()).getString("msg"));
        // Reducing by 5, more than the 2 held, changes nothing: the total stays 2 × 30000 = 60000.
        call(get("/smeb/shipment/service/reduceService/{id}/{q}", id, "5"), e.ticket());
        assertEquals(60000, id("select total_amount from smeb_shipment_service where id = ?", id));

        // An update that carries the id stores the remark on the row.
        JSONObject updated = call(post("/smeb/shipment/service/updateService"), e.ticket(), service(e, "F1", "2").replace("{", "{\"id\":" + id + ",\"remark\":\"gate 2\","));
        assertEquals("200", updated.getString("code"));
        assertEquals("gate 2", jdbcTemplate.queryForObject("select remark from smeb_shipment_service where id = ?", String.class, id));
    }

    private static String service(Exhibitor e, String type, String quantity) {
        return "{\"uniqueId\":\"" + e.uniqueId() + "\",\"type\":\"" + type + "\",\"name\":\"n\",\"quantity\":" + quantity + ",\"declareType\":1}";
    }
}
