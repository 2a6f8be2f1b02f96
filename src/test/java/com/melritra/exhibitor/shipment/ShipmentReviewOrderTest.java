/*
 * Drives the on-site review of shipment v1 through its URLs and follows it into an order. The
 * declared helper builds a complete declaration, and the id helper reads back the rows it created
 * so that reviews can point at them. Each test then walks the steps in the order the program needs
 * them: declare, review exhibits and services, add discounts, calculate, then create the order. It
 * checks the JSON replies and the quantities the review takes from or gives back to the
 * declaration in the database.
 */
package com.melritra.exhibitor.shipment;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.math.BigDecimal;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The on-site review of exhibits, services and discounts, and the order made of them.
 */
class ShipmentReviewOrderTest extends ShipmentTestSupport {

    /**
     * A declared exhibitor: one exhibit, one service of quantity 2 and a pre-declared discount of 5000.
     */
    private String declared(Cookie ticket, String uniqueId) throws Exception {
        // Each step goes through its real URL, and the save comes last so that the declaration
        // holds the exhibit, the service and the discount already added; returns the data of the
        // save reply.
        addDeclareExhibit(ticket, exhibit(uniqueId, 2, 300, 200, 100, 1, 800));
        postJson("/shipment/declare/service/batchAdd", ticket, JSONArray.of(JSONObject.of("uniqueId", uniqueId, "price", 50000, "quantity", 2)));
        postJson("/shipment/discount/addDeclareDiscount", ticket, JSONObject.of("uniqueId", uniqueId, "discountAmount", 5000));
        return postJson("/shipment/declare/save", ticket, declaration(uniqueId)).getString("data");
    }

    private int id(String table, String uniqueId) {
        // Takes the smallest id, which is the first row made for this exhibitor; the table name is
        // joined into the SQL, so only fixed table names are passed.
        return jdbcTemplate.queryForObject("select min(id) from " + table + " where unique_id = ?", Integer.class, uniqueId);
    }

    @Test
    void reviewedExhibitsServicesAndDiscountsBecomeAnOrder() throws Exception {
        String username = exhibitor(0);
        String uniqueId = "U" + username;
        Cookie ticket = login(username);
        declared(ticket, uniqueId);
        int declareExhibit = id("shipment_declare_exhibit", uniqueId);
        int declareService = id("shipment_declare_service", uniqueId);

        // Links the review to the declared exhibit, which afterwards no longer shows among the
        // unreviewed ones.
        postJson("/shipment/review/exhibit/add", ticket, exhibit(uniqueId, 2, 300, 200, 100, 1, 800)
                .fluentPut("declareExhibitId", declareExhibit).fluentPut("weightBilling", false));
        // Carries no declareExhibitId, so it adds an exhibit that was never declared, billed by
        // weight and with an empty-box volume and storage days.
        postJson("/shipment/review/exhibit/batchAdd", ticket, JSONArray.of(exhibit(uniqueId, 1, 100, 100, 100, 2, 2500)
                .fluentPut("weightBilling", true).fluentPut("packageVolume", 1.5).fluentPut("storageDays", 2)));
        assertEquals(0, getJson("/shipment/declare/exhibit/findUnReviewExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").size());
        JSONArray reviewed = getJson("/shipment/review/exhibit/findReviewExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data");
        assertEquals(2, reviewed.size());
        // The first review is 300 × 200 × 100 = 6,000,000 cm³, which is 6.00 m³ at the price of
        // rule 301 (30000 in the rules set up before each test), so 180000 is expected.
        assertEquals(transport("301", 6000000), reviewed.getJSONObject(0).getIntValue("transportAmount"));

        postJson("/shipment/review/service/add", ticket, JSONObject.of("uniqueId", uniqueId, "declareServiceId", declareService, "price", 50000, "quantity", 1.5));
        // The first review already used 1.5 of the declared 2, so another 1 would reach 2.5 and is
        // refused with this message.
        assertEquals("复核数量不能大于申报数量", postJson("/shipment/review/service/add", ticket,
                JSONObject.of("uniqueId", uniqueId, "declareServiceId", declareService, "price", 50000, "quantity", 1)).getString("msg"));
        postJson("/shipment/review/service/batchAdd", ticket, JSONArray.of(JSONObject.of("uniqueId", uniqueId, "price", 8000, "quantity", 2)));
        // Only the accepted 1.5 counts against the declared service; neither the refused add nor
        // the batch service without a declareServiceId changes it. compareTo is used because
        // BigDecimal.equals would also compare scale.
        assertEquals(0, new BigDecimal("1.50").compareTo(jdbcTemplate.queryForObject(
                "select use_quantity from shipment_declare_service where id = ?", BigDecimal.class, declareService)));
        postJson("/shipment/discount/addReviewDiscount", ticket, JSONObject.of("uniqueId", uniqueId, "discountAmount", 3000));
        assertEquals(1, getJson("/shipment/discount/findReviewDiscountByUniqueId?uniqueId={u}", ticket, uniqueId).getJSONArray("data").size());

        JSONArray discounts = getJson("/shipment/discount/findUnReviewDiscountList?uniqueId={u}", ticket, uniqueId).getJSONArray("data");
        // Holds the pre-declared 5000 and the review 3000, both handed back to the calculation and
        // to the order.
        assertEquals(2, discounts.size());
        JSONObject amount = postJson("/shipment/amount/calculateReviewAmount", ticket,
                JSONObject.of("uniqueId", uniqueId, "reviewDiscounts", discounts)).getJSONObject("data");
        // 5000 + 3000 = 8000.
        assertEquals(8000, amount.getIntValue("discountAmount"));
        // 50000 × 1.5 for the linked service plus 8000 × 2 for the batch one.
        assertEquals(75000 + 16000, amount.getIntValue("reviewServiceAmount"));
        int charged = amount.getIntValue("reviewServiceAmount") + amount.getIntValue("transportAmount") + amount.getIntValue("packageAmount")
                + amount.getIntValue("overrunAmount") + amount.getIntValue("overweightAmount") + amount.getIntValue("emptyContainerAmount");
        // actualAmount is every charge added up, less the discounts.
        assertEquals(charged - 8000, amount.getIntValue("actualAmount"));

        assertEquals("200", postJson("/shipment/order/createOrder", ticket,
                JSONObject.of("uniqueId", uniqueId, "carNo", "粤B0001", "reviewDiscounts", discounts)).getString("code"));
        JSONObject order = getJson("/shipment/order/findByUniqueId?uniqueId={u}", ticket, uniqueId).getJSONArray("data").getJSONObject(0);
        assertEquals(amount.getIntValue("actualAmount"), order.getIntValue("actualAmount"));
        assertEquals(order.getIntValue("actualAmount"), order.getIntValue("unpaidAmount"));
        // The order copies the calculated figures, starts with all of it unpaid, not printed, and
        // marks the declaration's discount with status 1.
        assertEquals(8000, order.getIntValue("discountAmount"));
        assertEquals(0, order.getIntValue("printStatus"));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select status from shipment_declare_discount where unique_id = ?", Integer.class, uniqueId));
        assertEquals(order.getIntValue("actualAmount"), (int) jdbcTemplate.queryForObject(
                "select unpaid_amount from shipment_order_amount where unique_id = ?", Integer.class, uniqueId));

        JSONObject detail = getJson("/shipment/order/findOrderDetailById?id={id}", ticket, order.get("id")).getJSONObject("data");
        assertEquals(2, detail.getJSONArray("exhibits").size());
        assertEquals(2, detail.getJSONArray("services").size());
        assertEquals(2, detail.getJSONArray("discounts").size());
        assertEquals(username + " Co.", detail.getString("businessName"));
        // Once ordered, the reviewed exhibits and services leave the open review lists.
        assertEquals(0, getJson("/shipment/review/exhibit/findReviewExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").size());
        assertEquals(0, getJson("/shipment/review/service/findByReviewServiceList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").size());

        // Clears the repeat-submit mark of the previous createOrder, so that the next call is
        // judged by what it holds; with nothing left under review, it is refused.
        stringRedisTemplate.delete("shipment:order:save:" + uniqueId);
        assertEquals("复核展品和服务为空,无法提交", postJson("/shipment/order/createOrder", ticket, JSONObject.of("uniqueId", uniqueId)).getString("msg"));
        getJson("/shipment/order/updatePrintStatus?id={id}&printStatus=1", ticket, order.get("id"));
        assertEquals(1, getJson("/shipment/order/findByUniqueId?uniqueId={u}", ticket, uniqueId)
                .getJSONArray("data").getJSONObject(0).getIntValue("printStatus"));
    }

    @Test
    void reviewNeedsTheDeclarationAndCancelsGiveBackWhatTheyTook() throws Exception {
        String username = exhibitor(0);
        String uniqueId = "U" + username;
        Cookie ticket = login(username);
        // Reviewing is refused while no declaration has been saved for the exhibitor.
        assertEquals("未提交申报单,不能复核", postJson("/shipment/review/exhibit/add", ticket, exhibit(uniqueId, 2, 100, 100, 100, 1, 100)
                .fluentPut("declareExhibitId", 1).fluentPut("weightBilling", false)).getString("msg"));
        assertEquals("申报服务ID不能为空", postJson("/shipment/review/service/add", ticket,
                JSONObject.of("uniqueId", uniqueId, "price", 100, "quantity", 1)).getString("msg"));

        declared(ticket, uniqueId);
        int declareExhibit = id("shipment_declare_exhibit", uniqueId);
        int declareService = id("shipment_declare_service", uniqueId);
        postJson("/shipment/review/exhibit/add", ticket, exhibit(uniqueId, 2, 300, 200, 100, 1, 800)
                .fluentPut("declareExhibitId", declareExhibit).fluentPut("weightBilling", false));
        JSONObject reviewed = getJson("/shipment/review/exhibit/findReviewExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").getJSONObject(0);
        // The server recomputes the volume from the new sizes: 100 × 100 × 100 = 1,000,000 cm³.
        postJson("/shipment/review/exhibit/modify", ticket, reviewed.fluentPut("len", 100).fluentPut("width", 100).fluentPut("height", 100));
        assertEquals(1000000, getJson("/shipment/review/exhibit/findReviewExhibitList?uniqueId={u}", ticket, uniqueId)
                .getJSONArray("data").getJSONObject(0).getIntValue("volume"));
        // Cancelling the review gives the declared exhibit back to the unreviewed list.
        getJson("/shipment/review/exhibit/cancel?id={id}", ticket, reviewed.get("id"));
        assertFalse(getJson("/shipment/declare/exhibit/findUnReviewExhibitList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").isEmpty());

        postJson("/shipment/review/service/add", ticket, JSONObject.of("uniqueId", uniqueId, "declareServiceId", declareService, "price", 50000, "quantity", 2));
        JSONObject service = getJson("/shipment/review/service/findByReviewServiceList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").getJSONObject(0);
        getJson("/shipment/review/service/updateQuantity?id={id}&quantity=1", ticket, service.get("id"));
        // Lowering to 1 is accepted, but 3 is more than the declared 2 and is refused, so the used
        // quantity stays 1.
        assertEquals("复核数量不能大于申报数量", getJson("/shipment/review/service/updateQuantity?id={id}&quantity=3", ticket, service.get("id")).getString("msg"));
        assertEquals(0, BigDecimal.ONE.compareTo(jdbcTemplate.queryForObject(
                "select use_quantity from shipment_declare_service where id = ?", BigDecimal.class, declareService)));
        getJson("/shipment/review/service/cancel?id={id}", ticket, service.get("id"));
        assertTrue(getJson("/shipment/review/service/findByReviewServiceList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").isEmpty());
        // Cancelling returns the whole used quantity to the declared service.
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbcTemplate.queryForObject(
                "select use_quantity from shipment_declare_service where id = ?", BigDecimal.class, declareService)));
        postJson("/shipment/review/service/batchAdd", ticket, JSONArray.of(JSONObject.of("uniqueId", uniqueId, "price", 50000, "quantity", 1)));
        service = getJson("/shipment/review/service/findByReviewServiceList?uniqueId={u}", ticket, uniqueId).getJSONArray("data").getJSONObject(0);
        getJson("/shipment/review/service/updateQuantity?id={id}&quantity=0.5", ticket, service.get("id"));
        // A service with no declareServiceId can be set to a fraction, and its total follows:
        // 50000 × 0.5 = 25000.
        assertEquals(25000, getJson("/shipment/review/service/findByReviewServiceList?uniqueId={u}", ticket, uniqueId)
                .getJSONArray("data").getJSONObject(0).getIntValue("totalAmount"));
    }
}
