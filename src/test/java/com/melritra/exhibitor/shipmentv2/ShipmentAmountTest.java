/*
 * Checks shipment v2 money through its URLs: discounts on the base total, the pre-declaration
 * amount, the minimum freight and the review amount. Each test makes a fresh exhibitor and adds
 * exhibits, reviews, services or discounts. It then compares the calculated fields with figures
 * worked out from its own inputs.
 */
package com.melritra.exhibitor.shipmentv2;

import com.alibaba.fastjson2.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Discounts and the pre-declaration and review amounts.
 */
class ShipmentAmountTest extends ShipmentV2TestSupport {

    @Test
    void discountsLowerTheTotalAndTheCalculatedAmount() throws Exception {
        Exhibitor e = exhibitor(0);
        // The base record is created first; baseTotal reads its total, which the later adds and
        // discounts update.
        call(post("/smeb/shipment/base/update"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\"}");
        call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(1, 1, false, 100, 100, 150, 500));
        assertEquals(15000, baseTotal(e.uniqueId()));

        JSONObject early = call(post("/smeb/shipment/discount/addDiscount"), e.ticket(), discount(e, 5000, "early")).getJSONObject("data");
        call(post("/smeb/shipment/discount/addDiscount"), e.ticket(), discount(e, 2000, "loyal"));
        // 15000 less the two discounts of 5000 and 2000.
        assertEquals(8000, baseTotal(e.uniqueId()));
        JSONObject amount = call(get("/smeb/shipment/amount/calculateAmount"), e.ticket()).getJSONObject("data");
        assertEquals(18000, amount.getIntValue("totalAmount"));
        assertEquals(3000, amount.getIntValue("packageDiscountAmount"));
        assertEquals(7000, amount.getIntValue("discountAmount"));
        // 18000 − 3000 package discount − 7000 discounts = 8000, the same figure as the base
        // total.
        assertEquals(8000, amount.getIntValue("finalAmount"));
        assertEquals(2, amount.getJSONArray("discountVos").size());

        call(get("/smeb/shipment/discount/delete/{id}", early.getIntValue("id")), e.ticket());
        // Deleting the 5000 discount gives it back: 15000 − 2000 = 13000.
        assertEquals(13000, baseTotal(e.uniqueId()));
        assertEquals(13000, call(get("/smeb/shipment/amount/calculateAmountByUniqueId/{u}", e.uniqueId()), e.ticket())
                .getJSONObject("data").getIntValue("finalAmount"));
        // A discount without a discountAmount is refused with code 400.
        assertEquals("400", call(post("/smeb/shipment/discount/addDiscount"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\",\"type\":\"1\"}")
                .getString("code"));
    }

    @Test
    void smallShipmentsPayTheMinimumFreightOfTheirDirections() throws Exception {
        Exhibitor e = exhibitor(0);
        call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(1, 2, false, 100, 50, 50, 100));
        // A single small exhibit is charged 10000 in transport.
        assertEquals(10000, call(get("/smeb/shipment/amount/calculateAmount"), e.ticket()).getJSONObject("data").getIntValue("transportAmount"));
        call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(2, 2, false, 100, 50, 50, 100));
        // The second exhibit differs only in its first argument and adds 11000, so each value of
        // that argument is charged on its own.
        assertEquals(21000, call(get("/smeb/shipment/amount/calculateAmount"), e.ticket()).getJSONObject("data").getIntValue("transportAmount"));
    }

    @Test
    void reviewAmountCountsUnorderedReviewsServicesAndTheOverrunDiscount() throws Exception {
        Exhibitor e = exhibitor(0);
        call(post("/smeb/shipment/base/update"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\"}");
        for (int i = 0; i < 3; i++) {
            int id = call(post("/smeb/shipment/exhibit/addExhibit"), e.ticket(), exhibit(1, 2, false, 100, 50, 50, 100)).getJSONObject("data").getIntValue("id");
            // Each review grows the exhibit to 300 × 50 × 50 = 750,000 cm³, so three of them make
            // 2.25 m³ in all.
            call(post("/smeb/shipment/exhibit/reviewExhibit"), e.ticket(), "{\"id\":" + id + ",\"weightBilling\":false,\"reviewTransport\":1,"
                    + "\"reviewPackageType\":2,\"reviewWeightBilling\":false,\"reviewLen\":300,\"reviewWidth\":50,\"reviewHeight\":50,\"reviewWeight\":100}");
        }
        call(post("/smeb/shipment/order/service/reviewService"), e.ticket(),
                "{\"uniqueId\":\"" + e.uniqueId() + "\",\"type\":\"X1\",\"name\":\"Cleaning\",\"quantity\":2,\"price\":5000}");
        call(post("/smeb/shipment/discount/addDiscount"), e.ticket(), discount(e, 2000, "vip"));

        JSONObject review = call(get("/smeb/shipment/amount/calculateReviewAmount/{u}", e.uniqueId()), e.ticket()).getJSONObject("data");
        // 7500 of transport and 1500 of overrun for each reviewed exhibit.
        assertEquals(22500, review.getIntValue("transportAmount"));
        assertEquals(4500, review.getIntValue("overrunAmount"));
        assertEquals(900, review.getIntValue("overrunDiscountAmount"));
        // The reviewed service is 2 × 5000.
        assertEquals(10000, review.getIntValue("serviceAmount"));
        assertEquals(37000, review.getIntValue("totalAmount"));
        // Total 22500 + 4500 + 10000 = 37000; final 37000 − 900 overrun discount − 2000 discount =
        // 34100.
        assertEquals(34100, review.getIntValue("finalAmount"));
    }

    private static String discount(Exhibitor e, int amount, String description) {
        // Every discount is sent with type "1" and the given amount and description.
        return "{\"uniqueId\":\"" + e.uniqueId() + "\",\"discountAmount\":" + amount + ",\"type\":\"1\",\"description\":\"" + description + "\"}";
    }
}
