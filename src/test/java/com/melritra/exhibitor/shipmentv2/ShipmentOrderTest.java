/*
 * Covers the on-site service review and the order built from all reviewed exhibits, reviewed
 * services and chosen discounts, through the HTTP endpoints. Reviewed services are counted against
 * the declared service of the same type, whose use_quantity follows every plus, reduce and delete.
 * createOrder takes the ids of the discounts to apply and draws the exhibitor's balance as
 * prepayment. It then writes the totals back to the base and leaves nothing pending, so a second
 * call is refused.
 */
package com.melritra.exhibitor.shipmentv2;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Services reviewed on site, and the order made of everything reviewed.
 */
class ShipmentOrderTest extends ShipmentV2TestSupport {

    @Test
    void reviewedServicesTrackTheUsedQuantityOfTheDeclaredOnes() throws Exception {
        Exhibitor e = exhibitor(0);
        // One declared F1 service of quantity 2, against which the reviews below are counted.
        call(post("/smeb/shipment/service/addService"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\",\"type\":\"F1\",\"name\":\"f\",\"quantity\":2,\"declareType\":1}");
        call(post("/smeb/shipment/order/service/batchReviewExhibit"), e.ticket(), "[" + review(e, "F1", "1") + "," + review(e, "X9", "1") + "]");
        JSONArray pending = call(get("/smeb/shipment/order/service/findPreOrderExhibit/{u}", e.uniqueId()), e.ticket()).getJSONArray("data");
        assertEquals(2, pending.size());
        JSONObject forklift = pending.getJSONObject(0);
        // The reviews were sent as "Cleaning" at 5000, yet F1 comes back at 30000 as "Forklift
        // 3t", taken from the catalogue.
        assertEquals(30000, forklift.getIntValue("price"));
        assertEquals("Forklift 3t", forklift.getString("name"));
        int id = forklift.getIntValue("id");

        // The review quantity of 1 plus 0.5 raises the declared service's use_quantity to 1.5;
        // reducing by 1 then leaves 0.5.
        call(get("/smeb/shipment/order/service/plusReviewService/{id}/{q}", id, "0.5"), e.ticket());
        assertEquals(1.5, used(e), 0.001);
        call(get("/smeb/shipment/order/service/reduceReviewService/{id}/{q}", id, "1"), e.ticket());
        assertEquals(0.5, used(e), 0.001);
        // Reducing by 2 with only 0.5 in use is refused with this message.
        assertEquals("参数不合法", call(get("/smeb/shipment/order/service/reduceReviewService/{id}/{q}", id, "2"), e.ticket()).getString("msg"));
        // Deleting the review takes its remaining 0.5 out, leaving use_quantity 0 and only the X9
        // review pending.
        call(get("/smeb/shipment/order/service/deleteReviewService/{id}", id), e.ticket());
        assertEquals(0.0, used(e), 0.001);
        assertEquals(1, call(get("/smeb/shipment/order/service/findPreOrderExhibit/{u}", e.uniqueId()), e.ticket()).getJSONArray("data").size());
        // A review with no type, name or quantity is rejected with code 400.
        assertEquals("400", call(post("/smeb/shipment/order/service/reviewService"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\"}").getString("code"));
    }

    @Test
    void createOrderBillsTheReviewDrawsThePrepaymentAndIsListed() throws Exception {
        Exhibitor e = exhibitor(20000);
        // exhibitor(20000) gives a 20000 balance. The car number set on the base shows up later in
        // the order list.
        call(post("/smeb/shipment/base/update"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\",\"carNo\":\"B777\"}");
        int exhibit = call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(1, 2, false, 100, 100, 150, 500)).getJSONObject("data").getIntValue("id");
        call(post("/smeb/shipment/exhibit/reviewExhibit"), e.ticket(), "{\"id\":" + exhibit + ",\"weightBilling\":false,\"reviewTransport\":1,"
                + "\"reviewPackageType\":2,\"reviewWeightBilling\":false,\"reviewLen\":100,\"reviewWidth\":100,\"reviewHeight\":150,\"reviewWeight\":500}");
        // The 1.5 cubic metre exhibit plus two X9 at 5000 give the order amount 25000, so the
        // freight is 25000 - 10000 = 15000.
        call(post("/smeb/shipment/order/service/reviewService"), e.ticket(), review(e, "X9", "2"));
        // Only the first discount's id is passed to createOrder, so 1000 is taken off and the 500
        // one is not used: 25000 - 1000 = 24000.
        int used = call(post("/smeb/shipment/discount/addDiscount"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\",\"discountAmount\":1000,\"type\":\"1\"}")
                .getJSONObject("data").getIntValue("id");
        call(post("/smeb/shipment/discount/addDiscount"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\",\"discountAmount\":500,\"type\":\"1\"}");

        JSONObject order = call(post("/smeb/shipment/order/createOrder/{u}", e.uniqueId()), e.ticket(), "[" + used + "]").getJSONObject("data");
        assertEquals(25000, order.getIntValue("amount"));
        assertEquals(24000, order.getIntValue("actualAmount"));
        // The whole 20000 balance is drawn: wait_confirm_money drops to 0, a pay type 4 log of
        // 20000 is written, and the base holds 24000 ordered against 20000 actual.
        assertEquals(20000, order.getIntValue("paidAmount"));
        assertEquals(2, order.getIntValue("orderStatus"));
        String orderNo = order.getString("orderNo");
        Map<String, Object> base = jdbcTemplate.queryForMap("select order_amount, actual_amount from smeb_shipment_base where unique_id = ?", e.uniqueId());
        assertEquals(24000, base.get("order_amount"));
        assertEquals(20000, base.get("actual_amount"));
        assertEquals(0, id("select wait_confirm_money from smeb_exhibitor_info where unique_id = ?", e.uniqueId()));
        assertEquals(20000, id("select confirm_money from smeb_shipment_payment_log where order_no = ? and pay_type = 4", orderNo));

        JSONObject detail = call(get("/smeb/shipment/order/findByOrderNo/{no}", orderNo), e.ticket()).getJSONObject("data");
        assertEquals(1, detail.getJSONArray("exhibitVos").size());
        assertEquals(1, detail.getJSONArray("orderServiceVos").size());
        assertEquals(1, detail.getJSONArray("discountVos").size());

        JSONObject page = call(post("/smeb/shipment/order/findPage"), e.ticket(), "{\"boothId\":\"" + e.boothId() + "\",\"pageNum\":1,\"pageSize\":10}")
                .getJSONObject("data");
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        // 24000 ordered minus 20000 paid.
        assertEquals(4000, row.getIntValue("unPaidAmount"));
        assertEquals("B777", row.getString("carNo"));

        call(get("/smeb/shipment/order/updatePrintStatus").param("id", String.valueOf(order.getIntValue("id"))).param("printStatus", "1"), e.ticket());
        assertEquals(1, id("select print_status from smeb_shipment_order where order_no = ?", orderNo));

        // Everything reviewed is now in the order, so a second createOrder has nothing to bill and
        // returns this message.
        JSONObject nothingLeft = call(post("/smeb/shipment/order/createOrder/{u}", e.uniqueId()), e.ticket(), "[]");
        assertEquals("无复核内容,无法生成服务单", nothingLeft.getString("msg"));
    }

    /**
     * Reads use_quantity of the exhibitor's single declared service row; queryForObject fails
     * unless exactly one row matches.
     */
    private double used(Exhibitor e) {
        return jdbcTemplate.queryForObject("select use_quantity from smeb_shipment_service where unique_id = ?", Double.class, e.uniqueId());
    }

    /**
     * Review body with a fixed name and a price of 5000; a type with a catalogue entry replaces
     * both, as F1 shows.
     */
    private static String review(Exhibitor e, String type, String quantity) {
        return "{\"uniqueId\":\"" + e.uniqueId() + "\",\"type\":\"" + type + "\",\"name\":\"Cleaning\",\"quantity\":" + quantity + ",\"price\":5000}";
    }
}
