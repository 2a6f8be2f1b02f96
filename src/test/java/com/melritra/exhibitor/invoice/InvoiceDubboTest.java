/*
 * Calls InvoiceDubboService directly to check invoicing across ERP payment logs, held by the
 * ErpInvoiceRecords stub, and local shipment orders and payment logs, inserted with SQL.
 * shipmentOrder and shipmentPayment insert rows through the inherited insert helper and return
 * their generated ids. Platform type 1 stands for service orders and 2 for shipment orders, as the
 * urgentInvoice test shows through the table each call marks.
 */
package com.melritra.exhibitor.invoice;

import com.alibaba.fastjson2.JSONObject;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.dto.invoice.ExhibitOrderInvoiceDTO;
import com.melritra.exhibitor.dto.invoice.Invoice;
import com.melritra.exhibitor.dto.invoice.PaymentDetailLog;
import com.melritra.exhibitor.dubbo.invoice.InvoiceDubboService;
import com.melritra.exhibitor.reservation.ReservationTestSupport;
import com.melritra.exhibitor.vo.invoice.OrderInvoiceVO;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Resource;

import org.example.common.exception.ServiceException;
import org.junit.jupiter.api.Test;
import stub.erp.ErpInvoiceRecords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Invoicing over Dubbo, the ERP's payments and invoices beside the local shipment payments.
 */
class InvoiceDubboTest extends ReservationTestSupport {

    @Resource
    private InvoiceDubboService invoiceDubboService;

    @Resource
    private ErpInvoiceRecords erpInvoiceRecords;

    /**
     * Inserts a shipment order paid in full, with order_status 3, invoice_apply 1 and nothing yet
     * invoiced.
     */
    private int shipmentOrder(String uniqueId, String orderNo, int amount) {
        return insert("insert into shipment_order (unique_id, order_no, amount, actual_amount, paid_amount, open_invoice_amount, order_status, invoice_apply, urgent_invoice, create_time)"
                + " values (?, ?, ?, ?, ?, 0, 3, 1, 0, now())", uniqueId, orderNo, amount, amount, amount);
    }

    /**
     * Inserts a confirmed shipment payment log with status 1 that is open for invoicing
     * (open_invoice 1).
     */
    private int shipmentPayment(String uniqueId, int orderId, String orderNo, int money) {
        return insert("insert into shipment_payment_log (unique_id, order_id, order_no, confirm_money, status, open_invoice, create_time) values (?, ?, ?, ?, 1, 1, now())",
                uniqueId, orderId, orderNo, money);
    }

    @Test
    void shipmentPaymentsAreInvoicedAtTheErpAndListedWithTheErpsOwnPayments() {
        String username = newExhibitor();
        String uniqueId = uniqueIdOf(username);
        int serviceOrder = newOrder(uniqueId, username, 700, 3);
        JSONObject erpPayment = new JSONObject();
        erpPayment.put("orderId", serviceOrder);
        erpPayment.put("orderNo", "SO-" + uniqueId);
        erpPayment.put("productType", 1);
        erpPayment.put("platformType", 1);
        erpPayment.put("exhibitorUniqueId", uniqueId);
        // The ERP payment log is put straight into the stub records instead of going through HTTP.
        erpInvoiceRecords.addPaymentLog(erpPayment);
        String orderNo = "SH-" + uniqueId;
        int order = shipmentOrder(uniqueId, orderNo, 800);
        int log1 = shipmentPayment(uniqueId, order, orderNo, 500);
        int log2 = shipmentPayment(uniqueId, order, orderNo, 300);
        // payment_log_id of the link table also holds v2 payment log and ERP detail log ids: links other tests made to
        // the same numbers are dropped, so the invoice links of these logs are this test's own
        jdbcTemplate.update("delete from shipment_payment_log_invoice where payment_log_id in (?, ?)", log1, log2);

        // The open list holds 3 logs, the ERP payment first and then the two shipment payments.
        List<PaymentDetailLog> open = invoiceDubboService.findOpenInvoiceList(uniqueId);
        assertEquals(3, open.size());
        assertEquals(serviceOrder, open.get(0).getOrderId());

        Invoice invoice = new Invoice();
        invoice.setBusinessName(username);
        invoice.setPlatformType(2);
        invoice.setDetailLogIds(Arrays.asList(log1, log2));
        // Saving the invoice for platform 2 sets invoice_apply to 2 on the shipment order.
        invoiceDubboService.saveInvoice(invoice);
        assertEquals(2, jdbcTemplate.queryForObject("select invoice_apply from shipment_order where id = ?", Integer.class, order));
        Invoice saved = invoiceDubboService.findInvoice(log2, 2);
        // The invoice amount is the sum of its logs: 500 + 300 = 800.
        assertEquals(800, saved.getInvoiceAmount());
        // One order number per log, so the same number appears twice.
        assertEquals(Arrays.asList(orderNo, orderNo), invoiceDubboService.findInvoice(saved.getId()).getOrderNos());

        // The update narrows the invoice to log1 and sets an email, after which log2 no longer
        // finds an invoice.
        saved.setDetailLogIds(Collections.singletonList(log1));
        saved.setRecipientsEmail("fin@mail.example");
        invoiceDubboService.updateInvoice(saved);
        assertEquals("fin@mail.example", invoiceDubboService.findInvoice(saved.getId()).getRecipientsEmail());
        assertNull(invoiceDubboService.findInvoice(log2, 2));

        erpInvoiceRecords.issue(log1, 2, order, "http://erp/invoice.pdf");
        // Looking up both order numbers returns the ERP log and both shipment logs, 3 in all; only
        // log1 carries the issued invoice URL.
        List<PaymentDetailLog> byOrderNo = invoiceDubboService.findInvoiceListByOrderNo(Arrays.asList("SO-" + uniqueId, orderNo));
        assertEquals(3, byOrderNo.size());
        assertEquals("http://erp/invoice.pdf", byOrderNo.stream().filter(l -> l.getId() == log1).findFirst().get().getInvoiceInformationUrl());
    }

    @Test
    void anInvoiceOfUnknownPaymentsIsRefused() {
        Invoice invoice = new Invoice();
        // A negative id never matches a payment log, so saveInvoice throws ServiceException.
        invoice.setDetailLogIds(Collections.singletonList(-ThreadLocalRandom.current().nextInt(1, 1000000)));
        assertThrows(ServiceException.class, () -> invoiceDubboService.saveInvoice(invoice));
    }

    @Test
    void urgingMarksTheOrderOfItsPlatform() {
        String uniqueId = uniqueIdOf(newExhibitor());
        int serviceOrder = newOrder(uniqueId, "A", 100, 3);
        int order = shipmentOrder(uniqueId, "SH-" + uniqueId, 100);
        // Platform 1 marks the service order and platform 2 marks the shipment order; each is read
        // back from its own table.
        invoiceDubboService.urgentInvoice(serviceOrder, 1, "openid", null);
        invoiceDubboService.urgentInvoice(order, 2, "openid", null);
        assertEquals(1, jdbcTemplate.queryForObject("select urgent_invoice from smeb_service_order where id = ?", Integer.class, serviceOrder));
        assertEquals(1, jdbcTemplate.queryForObject("select urgent_invoice from shipment_order where id = ?", Integer.class, order));
    }

    @Test
    void ordersToInvoiceAreListedByProduct() {
        String username = newExhibitor();
        String uniqueId = uniqueIdOf(username);
        int serviceOrder = newOrder(uniqueId, username, 100, 3);
        // Adds the service_order_invoice row that findServiceOrderInvoiceByOrderId reads at the
        // end.
        jdbcTemplate.update("insert into service_order_invoice (order_id, unique_id, business_name) values (?, ?, ?)", serviceOrder, uniqueId, username);
        shipmentOrder(uniqueId, "SH-" + uniqueId, 200);
        ExhibitOrderInvoiceDTO query = new ExhibitOrderInvoiceDTO();
        query.setSearchKey(username);
        query.setPageNum(1);
        query.setPageSize(10);
        query.setAgreementAmountSort(2);
        // searchKey matches both orders of this exhibitor, so the total is 2.
        PageInfo<OrderInvoiceVO> page = invoiceDubboService.findExhibitOrderInvoicePage(query);
        assertEquals(2, page.getTotal());
        assertEquals("承运服务", page.getList().get(0).getProductName());
        // Setting productType 1 narrows the Excel list to one row.
        query.setProductType(1);
        assertEquals(1, invoiceDubboService.findInvoiceExcelList(query).size());
        assertEquals(username, invoiceDubboService.findServiceOrderInvoiceByOrderId(serviceOrder).getBusinessName());
    }
}
