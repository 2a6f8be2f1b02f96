/*
 * Exercises the shipment v2 services end to end through their exported interfaces, with the
 * records each test makes checked by SQL. Each test first looks up the shipment base for a fresh
 * exhibitor, because that first lookup creates the base record that later calls build on. Exhibits
 * and services are then reviewed, an order is created from them, and money is drawn against it.
 * The tests also cover payment and order rollback, the hall and date queries, the invoice links
 * and the admin list. The helpers exhibitor, id and jdbcTemplate come from the shared support
 * class.
 */
package com.melritra.exhibitor.shipmentv2;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLog;
import com.melritra.exhibitor.export.SmebShipmentBaseExport;
import com.melritra.exhibitor.export.SmebShipmentDiscountServiceExport;
import com.melritra.exhibitor.export.SmebShipmentExhibitExport;
import com.melritra.exhibitor.export.SmebShipmentOrderExport;
import com.melritra.exhibitor.export.SmebShipmentOrderServiceExport;
import com.melritra.exhibitor.export.SmebShipmentPaymentLogServiceExport;
import com.melritra.exhibitor.export.SmebShipmentServiceExport;
import com.melritra.exhibitor.vo.shipment.v2.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentBaseVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderServiceVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderVO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The shipment v2 services exported over Dubbo, called through their interfaces.
 */
class ShipmentDubboTest extends ShipmentV2TestSupport {

    /**
     * Each export is injected by its interface type, so the tests go through the same contract
     * that remote callers see.
     */
    @Resource
    private SmebShipmentBaseExport baseExport;
    @Resource
    private SmebShipmentExhibitExport exhibitExport;
    @Resource
    private SmebShipmentDiscountServiceExport discountExport;
    @Resource
    private SmebShipmentOrderExport orderExport;
    @Resource
    private SmebShipmentOrderServiceExport orderServiceExport;
    @Resource
    private SmebShipmentPaymentLogServiceExport paymentLogExport;
    @Resource
    private SmebShipmentServiceExport serviceExport;

    @Test
    void baseIsCreatedOnFirstLookupAndUpdatedByUniqueId() throws Exception {
        Exhibitor e = exhibitor(0);
        // The first lookup creates the base from the exhibitor's booth; nothing is declared yet,
        // so the declaration time stays null.
        ShipmentBaseVO created = baseExport.findByUniqueId(e.uniqueId());
        assertEquals(e.boothId(), created.getBoothId());
        assertNull(created.getDeclarationTime());
        // Only the unique id and car number are set, so the update is keyed by unique id and
        // should touch just that column.
        SmebShipmentBase change = new SmebShipmentBase();
        change.setUniqueId(e.uniqueId());
        change.setCarNo("B123");
        baseExport.update(change);
        List<SmebShipmentBase> bases = baseExport.findByUniqueIds(List.of(e.uniqueId()));
        assertEquals(1, bases.size());
        assertEquals("B123", bases.get(0).getCarNo());
    }

    @Test
    void onSiteReviewIsOrderedPaidAndRolledBack() throws Exception {
        // The 3000 passed here is the prepayment that order creation draws, as the paid amount
        // check of 3000 below shows.
        Exhibitor e = exhibitor(3000);
        // Called only for its side effect of creating the base before any exhibit is added.
        baseExport.findByUniqueId(e.uniqueId());
        exhibitExport.addReviewExhibit(onSite(e, 100));
        exhibitExport.addReviewExhibit(onSite(e, 150));
        assertEquals(2, exhibitExport.findPreOrderExhibit(e.uniqueId()).size());
        SmebShipmentOrderService cleaning = new SmebShipmentOrderService();
        cleaning.setUniqueId(e.uniqueId());
        cleaning.setType("X9");
        cleaning.setName("Cleaning");
        cleaning.setQuantity(BigDecimal.ONE);
        cleaning.setPrice(4000);
        assertTrue(orderServiceExport.reviewService(cleaning));
        SmebShipmentDiscount discount = new SmebShipmentDiscount();
        discount.setUniqueId(e.uniqueId());
        discount.setDiscountAmount(1000);
        discount.setType("1");
        // addDiscount returns the saved discount, whose id is what createOrder takes.
        Integer discountId = discountExport.addDiscount(discount).getId();

        // 1 + 1.5 cubic metres in, 25000 freight, 4000 cleaning, 1000 off; the prepayment of 3000 is drawn at once
        ShipmentOrderVO order = orderExport.createOrder(e.uniqueId(), List.of(discountId));
        assertEquals(28000, order.getActualAmount());
        assertEquals(3000, order.getPaidAmount());

        SmebShipmentPaymentLog wx = SmebShipmentPaymentLog.builder().orderNo(order.getOrderNo()).orderId(order.getId())
                .uniqueId(e.uniqueId()).payType(1).confirmMoney(5000).build();
        paymentLogExport.drawMoney(wx);
        // The paid amount is the prepayment plus this draw: 3000 + 5000 = 8000.
        assertEquals(8000, orderExport.findByIds(List.of(order.getId())).get(0).getPaidAmount());
        SmebShipmentPaymentLog tooMuch = SmebShipmentPaymentLog.builder().orderNo(order.getOrderNo()).orderId(order.getId())
                .uniqueId(e.uniqueId()).payType(1).confirmMoney(99000).build();
        // The order still owes 28000 - 8000 = 20000, so drawing 99000 must be refused with an
        // exception.
        assertThrows(RuntimeException.class, () -> paymentLogExport.drawMoney(tooMuch));

        // Uses the id that drawMoney filled in on the passed log; the paid amount falls back to
        // 3000, and the log status becomes -1.
        paymentLogExport.rollback(wx.getId());
        assertEquals(3000, orderExport.findByIds(List.of(order.getId())).get(0).getPaidAmount());
        assertEquals(-1, id("select status from smeb_shipment_payment_log where id = ?", wx.getId()));

        // The order is found by its number alone for the rollback.
        SmebShipmentOrder rollback = new SmebShipmentOrder();
        rollback.setOrderNo(order.getOrderNo());
        orderServiceExport.rollback(rollback);
        // After the order rollback the order is gone, both exhibits and the one service are back
        // in the pre-order lists, and the base's order amount is reset to 0.
        assertTrue(orderExport.findByUniqueIds(List.of(e.uniqueId())).isEmpty());
        assertEquals(2, exhibitExport.findPreOrderExhibit(e.uniqueId()).size());
        assertEquals(1, orderServiceExport.findPreOrderExhibit(e.uniqueId()).size());
        assertEquals(0, id("select order_amount from smeb_shipment_base where unique_id = ?", e.uniqueId()));
    }

    @Test
    void hallQueriesTakeTheirArgumentsInInterfaceOrder() throws Exception {
        Exhibitor e = exhibitor(0);
        baseExport.findByUniqueId(e.uniqueId());
        exhibitExport.addReviewExhibit(onSite(e, 100));
        SmebShipmentOrderService cleaning = new SmebShipmentOrderService();
        cleaning.setUniqueId(e.uniqueId());
        cleaning.setType("F1");
        cleaning.setName("Forklift");
        cleaning.setQuantity(BigDecimal.ONE);
        cleaning.setPrice(30000);
        orderServiceExport.reviewService(cleaning);
        String orderNo = orderExport.createOrder(e.uniqueId(), List.of()).getOrderNo();
        // An ISO date such as 2025-03-14, used as both ends of the range so that only orders
        // created today match.
        String today = LocalDate.now().toString();

        // This query takes start, end, then hall, while the service query below takes hall first;
        // the booth id serves as the hall.
        List<ShipmentExhibitVO> exhibits = exhibitExport.findByOrderCreateTimeBetweenAndHall(today, today, e.boothId());
        assertEquals(1, exhibits.size());
        assertEquals(orderNo, exhibits.get(0).getOrderNo());
        List<ShipmentOrderServiceVO> services = orderServiceExport.findAllByHallAndOrderCreateTimeBetween(e.boothId(), today, today);
        assertEquals(1, services.size());
        assertEquals("Forklift 3t", services.get(0).getName());
        // A range in 2000 cannot hold an order created today, so it must come back empty.
        assertTrue(exhibitExport.findByOrderCreateTimeBetweenAndHall("2000-01-01", "2000-01-02", e.boothId()).isEmpty());
    }

    @Test
    void paymentLogsAreLinkedToInvoicesAndTheAdminListFiltersByPaymentState() throws Exception {
        Exhibitor e = exhibitor(0);
        baseExport.findByUniqueId(e.uniqueId());
        exhibitExport.addReviewExhibit(onSite(e, 100));
        ShipmentOrderVO order = orderExport.createOrder(e.uniqueId(), List.of());
        paymentLogExport.addWaitConfirmMoney(e.uniqueId(), 4000);
        // The 4000 draw uses pay type 5 against the 4000 added as waiting-confirm money just
        // before; the 2000 draw uses pay type 1.
        for (int money : new int[]{4000, 2000}) {
            paymentLogExport.drawMoney(SmebShipmentPaymentLog.builder().orderNo(order.getOrderNo()).orderId(order.getId())
                    .uniqueId(e.uniqueId()).payType(money == 4000 ? 5 : 1).confirmMoney(money).build());
        }
        List<SmebShipmentPaymentLog> logs = paymentLogExport.findByUniqueId(e.uniqueId());
        assertEquals(2, logs.size());
        // Offsetting by the first log's id gives a base id per run, e.g. log id 42 gives 900042.
        int invoiceBaseId = 900000 + logs.get(0).getId();
        // payment_log_id of the link table also holds v1 payment log and ERP detail log ids: links other tests made to
        // the same numbers are dropped, so the links of these logs are this test's own
        for (SmebShipmentPaymentLog log : logs) {
            jdbcTemplate.update("delete from shipment_payment_log_invoice where payment_log_id = ?", log.getId());
            jdbcTemplate.update("insert into shipment_payment_log_invoice (invoice_base_id, payment_log_id) values (?, ?)", invoiceBaseId, log.getId());
        }
        // Both logs belong to the same order, so its number comes back once per log.
        assertEquals(List.of(order.getOrderNo(), order.getOrderNo()), paymentLogExport.findOrderNosByInvoiceBaseId(invoiceBaseId));
        // The lookup by the second log alone must still find the shared invoice base.
        assertEquals(invoiceBaseId, paymentLogExport.findInvoiceBaseIdByDetailLogIds(List.of(logs.get(1).getId())));
        assertEquals(invoiceBaseId, paymentLogExport.findPaymentLogInvoiceList(List.of(order.getId())).get(0).getInvoiceBaseId());

        paymentLogExport.openInvoiceSuccess(logs);
        // The invoiced amount on the order is the sum of both logs: 4000 + 2000 = 6000.
        assertEquals(6000, id("select open_invoice_amount from smeb_shipment_order where id = ?", order.getId()));
        assertEquals(2, id("select count(*) from smeb_shipment_payment_log where unique_id = ? and open_invoice = 2", e.uniqueId()));

        SmebExhibitorInfo query = new SmebExhibitorInfo();
        query.setBoothId(e.boothId());
        query.setYear(2025);
        query.setPageNum(1);
        query.setPageSize(10);
        // With 6000 paid, status 3 lists this exhibitor with 4000 unpaid, so the order totals
        // 10000; status 1 finds nobody for this booth while money is owed.
        query.setConfirmMoneyStatus(3);
        PageInfo<ExhibitorInfoVO> owing = serviceExport.findPage(query);
        assertEquals(1, owing.getList().size());
        assertEquals(4000, owing.getList().get(0).getUnpaidAmount());
        query.setConfirmMoneyStatus(1);
        PageInfo<ExhibitorInfoVO> settled = serviceExport.findPage(query);
        // An empty page may come back with either a null or an empty list, so both are accepted.
        assertTrue(settled.getList() == null || settled.getList().isEmpty());

        // This 4000 pays off the remaining balance, after which the order status must read 3.
        paymentLogExport.drawMoney(SmebShipmentPaymentLog.builder().orderNo(order.getOrderNo()).orderId(order.getId())
                .uniqueId(e.uniqueId()).payType(1).confirmMoney(4000).build());
        assertEquals(3, id("select order_status from smeb_shipment_order where id = ?", order.getId()));
    }

    /**
     * Builds an on-site exhibit of 100 x 100 x height whose reviewed values equal the declared
     * ones, so the review leaves its size, weight and billing unchanged.
     */
    private static SmebShipmentExhibit onSite(Exhibitor e, int height) {
        SmebShipmentExhibit exhibit = new SmebShipmentExhibit();
        exhibit.setUniqueId(e.uniqueId());
        exhibit.setDeclareType(2);
        exhibit.setTransport(1);
        exhibit.setReviewTransport(1);
        exhibit.setPackageType(2);
        exhibit.setReviewPackageType(2);
        exhibit.setWeightBilling(false);
        exhibit.setReviewWeightBilling(false);
        exhibit.setLen(100);
        exhibit.setWidth(100);
        exhibit.setHeight(height);
        exhibit.setReviewLen(100);
        exhibit.setReviewWidth(100);
        exhibit.setReviewHeight(height);
        exhibit.setWeight(500);
        exhibit.setReviewWeight(500);
        return exhibit;
    }
}
