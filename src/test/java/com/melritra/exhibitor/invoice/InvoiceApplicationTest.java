/*
 * Tests invoice applications through the payment detail log endpoints and tests payment vouchers,
 * with ReservationTestSupport creating exhibitors and orders. A stub ERP plays the external
 * system, through HTTP endpoints under /stub/erp and the ErpInvoiceRecords bean. Applications name
 * orders by platform type: type 2 orders live in smeb_service_order, whose invoice_apply moves
 * from 1 to 2 once covered. Type 1 orders are flagged on the stub side instead. Checks go through
 * jsonPath on the answers and through jdbcTemplate on the tables.
 */
package com.melritra.exhibitor.invoice;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.reservation.ReservationTestSupport;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Resource;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import stub.erp.ErpInvoiceRecords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Invoice applications through the ERP's HTTP endpoints, and payment vouchers.
 */
class InvoiceApplicationTest extends ReservationTestSupport {

    /**
     * Common path prefix of the invoice application endpoints used below.
     */
    private static final String API = "/smerp/payment/detail/log";

    /**
     * Stub record of the invoice_apply value kept per ERP order, read to confirm that
     * platform-type-1 orders in an application reach the ERP side.
     */
    @Resource
    private ErpInvoiceRecords erpInvoiceRecords;

    @Test
    void anApplicationIsKeptByTheErpPerPaymentLogAndFlagsTheOrders() throws Exception {
        String username = newExhibitor();
        int order = newOrder(uniqueIdOf(username), "A", 100, 3);
        // A random ERP order id in [1000000, 2000000) also seeds the two detail log ids. For
        // example, 1500000 gives logs 1500001 and 1500002.
        int erpOrder = ThreadLocalRandom.current().nextInt(1000000, 2000000);
        int log1 = erpOrder + 1;
        int log2 = erpOrder + 2;
        Cookie ticket = login(username);
        // orderIdsWithPlatformTypes is itself a JSON string inside the JSON body, which is why its
        // quotes are escaped twice. It pairs the local order with type 2 and the ERP order with
        // type 1.
        String body = "{\"exhibitorId\":5,\"businessName\":\"" + username + "\",\"taxNo\":\"9144\",\"invoiceType\":1,\"detailLogIds\":[" + log1 + "," + log2 + "],"
                + "\"orderIdsWithPlatformTypes\":\"[{\\\"orderId\\\":" + order + ",\\\"platformType\\\":2},{\\\"orderId\\\":" + erpOrder + ",\\\"platformType\\\":1}]\"}";
        // Sent with another user's cookie, the application is refused with 500 and the order's
        // invoice_apply stays at 1.
        mockMvc.perform(post(API + "/saveInvoice").cookie(login()).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value("500"));
        assertEquals(1, jdbcTemplate.queryForObject("select invoice_apply from smeb_service_order where id = ?", Integer.class, order));
        // The exhibitor named as businessName gets 200, and the local order's invoice_apply
        // becomes 2.
        mockMvc.perform(post(API + "/saveInvoice").cookie(ticket).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value("200"));
        assertEquals(2, jdbcTemplate.queryForObject("select invoice_apply from smeb_service_order where id = ?", Integer.class, order));

        // The application is found by either of its detail log ids. The next id, log2 + 1, is in
        // no application and returns no data.
        mockMvc.perform(post(API + "/findInvoiceBaseByDetailLogId").cookie(ticket).param("detailLogId", "" + log2))
                .andExpect(jsonPath("$.data.detailLogId").value(log2))
                .andExpect(jsonPath("$.data.taxNo").value("9144"));
        mockMvc.perform(post(API + "/findInvoiceBaseByDetailLogId").cookie(ticket).param("detailLogId", "" + (log2 + 1)))
                .andExpect(jsonPath("$.data").doesNotExist());
        mockMvc.perform(post(API + "/findInvoiceBaseByBusinessName").cookie(ticket).param("businessName", username))
                .andExpect(jsonPath("$.data.businessName").value(username));
        // The type-1 order in the same application was passed to the ERP and flagged there with 2.
        assertEquals(2, erpInvoiceRecords.orderInvoiceApply(erpOrder));

        // The stub marks an invoice as opened for log1 on the local order with platform type 2.
        // getInvoice then finds it only when both orderId and platformType match.
        mockMvc.perform(post("/stub/erp/invoice/open").contentType(MediaType.APPLICATION_JSON)
                .content("{\"paymentLogId\":" + log1 + ",\"platformType\":2,\"orderId\":" + order + "}"));
        mockMvc.perform(post(API + "/getInvoice").cookie(ticket).param("orderId", "" + order).param("platformType", "2"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].paymentLogId").value(log1));
        mockMvc.perform(post(API + "/getInvoice").cookie(ticket).param("orderId", "" + order).param("platformType", "1"))
                .andExpect(jsonPath("$.data.length()").value(0));
    }

    @Test
    void theApplicationListMergesTheErpsPaymentsWithTheShipmentOnesAndFilters() throws Exception {
        String username = newExhibitor();
        String uniqueId = uniqueIdOf(username);
        int order = newOrder(uniqueId, "A", 100, 3);
        // The order's urgent_invoice is set so that the merged payment row can be checked to carry
        // it as urgentInvoice 1.
        jdbcTemplate.update("update smeb_service_order set urgent_invoice = 1 where id = ?", order);
        // Two ERP payment logs for the same order, one with openInvoice 1 and one with 2. Only the
        // first should pass the openInvoice=1 filter.
        for (int openInvoice : new int[]{1, 2}) {
            mockMvc.perform(post("/stub/erp/payment/detail/log").contentType(MediaType.APPLICATION_JSON).content(JSONObject.of("orderId", order,
                    "productType", 1, "platformType", 1, "exhibitorUniqueId", uniqueId, "openInvoice", openInvoice).toJSONString()));
        }
        // A shipment payment row with open_invoice 1. It is expected in the merged list after the
        // ERP row, with productType 2.
        jdbcTemplate.update("insert into shipment_payment_log (unique_id, order_id, order_no, confirm_money, status, open_invoice, create_time)"
                + " values (?, 0, ?, 300, 1, 1, now())", uniqueId, "SH-" + uniqueId);
        Cookie ticket = login(username);
        mockMvc.perform(post(API + "/paymentDetailLogList").cookie(ticket).param("openInvoice", "1"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].orderId").value(order))
                .andExpect(jsonPath("$.data[0].urgentInvoice").value(1))
                .andExpect(jsonPath("$.data[1].productType").value(2));
        // Adding productType 1 drops the shipment row and leaves only the ERP payment.
        mockMvc.perform(post(API + "/paymentDetailLogList").cookie(ticket).param("openInvoice", "1").param("productType", "1"))
                .andExpect(jsonPath("$.data.length()").value(1));
    }

    @Test
    void theQrCodeApplicationNeedsItsArgumentsAndSendsTheExhibitorOn() throws Exception {
        String username = newExhibitor();
        String uniqueId = uniqueIdOf(username);
        int order = newOrder(uniqueId, "A", 100, 3);
        int second = newOrder(uniqueId, "A", 100, 3);
        jdbcTemplate.update("update smeb_exhibitor_info set receipt_bank_account = '甲公司' where username = ?", username);
        // This endpoint takes the exhibitor from the exhibitorUniqueId parameter, not a cookie.
        // Without orderIdsWithPlatformTypes it answers 500.
        mockMvc.perform(get(API + "/qrCodeSaveInvoice").param("exhibitorUniqueId", uniqueId)).andExpect(jsonPath("$.code").value("500"));
        // An order owned by a different exhibitor than the one named is refused with 500.
        mockMvc.perform(get(API + "/qrCodeSaveInvoice").param("exhibitorUniqueId", uniqueIdOf(newExhibitor()))
                        .param("orderIdsWithPlatformTypes", "[{\"orderId\":" + order + ",\"platformType\":2}]"))
                .andExpect(jsonPath("$.code").value("500"));
        // With both orders belonging to the exhibitor, the answer is a 302 redirect to the
        // external invoicing page, and each listed order's invoice_apply becomes 2.
        mockMvc.perform(get(API + "/qrCodeSaveInvoice").param("exhibitorUniqueId", uniqueId)
                        .param("orderIdsWithPlatformTypes", "[{\"orderId\":" + order + ",\"platformType\":2},{\"orderId\":" + second + ",\"platformType\":2}]"))
                .andExpect(status().isFound())
                .andExpect(header().string("Location", "https://jskp.jss.com.cn/k.action?kpdm=YOUR_KPDM_B&jh=0"));
        assertEquals(2, jdbcTemplate.queryForObject("select invoice_apply from smeb_service_order where id = ?", Integer.class, order));
        assertEquals(2, jdbcTemplate.queryForObject("select invoice_apply from smeb_service_order where id = ?", Integer.class, second));
    }

    @Test
    void paymentVouchersAreTheExhibitorsOwn() throws Exception {
        // Two separate users, so that each one's vouchers can be kept apart.
        Cookie ticket = login();
        Cookie other = login();
        mockMvc.perform(post("/smeb/payment/voucher/save").cookie(ticket).param("name", "v1").param("paymentType", "1").param("url", "http://oss/v1.png"));
        mockMvc.perform(post("/smeb/payment/voucher/save").cookie(ticket).param("name", "v2").param("paymentType", "2").param("url", "http://oss/v2.png"));
        // The other user's voucher carries only a name and must not show up in the first user's
        // list, which counts 2.
        mockMvc.perform(post("/smeb/payment/voucher/save").cookie(other).param("name", "v3"));
        JSONObject page = JSON.parseObject(mockMvc.perform(post("/smeb/payment/voucher/paymentVoucherList").cookie(ticket))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        int id = page.getJSONArray("list").getJSONObject(0).getIntValue("id");
        // A delete by a non-owner answers 500, the owner's delete answers 200, and a delete with
        // no id answers 500. One voucher is left.
        mockMvc.perform(post("/smeb/payment/voucher/delete").cookie(other).param("id", "" + id)).andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(post("/smeb/payment/voucher/delete").cookie(ticket).param("id", "" + id)).andExpect(jsonPath("$.code").value("200"));
        mockMvc.perform(post("/smeb/payment/voucher/delete").cookie(ticket)).andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(post("/smeb/payment/voucher/paymentVoucherList").cookie(ticket)).andExpect(jsonPath("$.data.total").value(1));
    }
}
