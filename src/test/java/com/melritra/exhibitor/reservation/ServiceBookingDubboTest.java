/*
 * Calls the Dubbo service interfaces and export beans directly, with no HTTP layer, and mixes
 * those calls with raw SQL setup and checks. The first test builds a kind, a list and its prices
 * through the services, then adds and cancels order details on a helper-made order. The other
 * tests seed rows with the support helpers and check that details merge or are refused, that cart
 * rows follow a list's status, and how statistics, invoicing and cancellation by baseinfo id turn
 * out. Random ids keep each test to its own rows.
 */
package com.melritra.exhibitor.reservation;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.dubbo.hydropower.ServiceKindDubboService;
import com.melritra.exhibitor.dubbo.hydropower.ServiceListDubboService;
import com.melritra.exhibitor.dubbo.hydropower.ServiceListPriceDubboService;
import com.melritra.exhibitor.dubbo.hydropower.ServiceOrderDetailDubboService;
import com.melritra.exhibitor.dubbo.hydropower.ServiceOrderDubboService;
import com.melritra.exhibitor.dubbo.hydropower.ServiceOrderTempDubboService;
import com.melritra.exhibitor.export.SmebServiceOrderServiceExport;
import com.melritra.exhibitor.export.SmebServiceOrderTempExport;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The organiser's admin of the service booking over Dubbo.
 */
class ServiceBookingDubboTest extends ReservationTestSupport {

    @Resource
    private ServiceKindDubboService serviceKindDubboService;
    @Resource
    private ServiceListDubboService serviceListDubboService;
    @Resource
    private ServiceListPriceDubboService serviceListPriceDubboService;
    @Resource
    private ServiceOrderDubboService serviceOrderDubboService;
    @Resource
    private ServiceOrderDetailDubboService serviceOrderDetailDubboService;
    @Resource
    private ServiceOrderTempDubboService serviceOrderTempDubboService;
    /**
     * The export beans are injected next to the Dubbo services so that one test can check both
     * routes against the same rows.
     */
    @Resource
    private SmebServiceOrderServiceExport smebServiceOrderServiceExport;
    @Resource
    private SmebServiceOrderTempExport smebServiceOrderTempExport;

    /**
     * Unlike the price helper of the support class, this sets the original price equal to the
     * lease price.
     */
    private static SmebServiceListPrice range(Date start, Date end, int leasePrice) {
        SmebServiceListPrice price = new SmebServiceListPrice();
        price.setStartTime(start);
        price.setEndTime(end);
        price.setLeasePrice(leasePrice);
        price.setOriginalPrice(leasePrice);
        return price;
    }

    /**
     * Only order, list and quantity are set; the prices the later assertions check are left for
     * the service to fill in.
     */
    private static SmebServiceOrderDetail detail(int orderId, int serviceListId, int total) {
        SmebServiceOrderDetail detail = new SmebServiceOrderDetail();
        detail.setOrderId(orderId);
        detail.setServiceListId(serviceListId);
        detail.setTotal(total);
        return detail;
    }

    @Test
    void catalogueAdminThenOrderDetailsAddedAndCancelledOnSite() throws Exception {
        int roleId = ThreadLocalRandom.current().nextInt(100000, 1000000000);
        SmebServiceKind kind = new SmebServiceKind();
        kind.setKindName("net" + roleId);
        kind.setEnable(1);
        SmebRoleServiceKind link = new SmebRoleServiceKind();
        link.setRoleId(roleId);
        // The next step reads kind.getId(), so save is expected to write the generated id back
        // into the object it was given.
        assertTrue(serviceKindDubboService.save(kind, Collections.singletonList(link)));

        SmebServiceList list = new SmebServiceList();
        list.setServiceKindId(kind.getId());
        list.setName("cable");
        list.setInnerPrice(700);
        list.setEnable(1);
        Date past = new Date(System.currentTimeMillis() - 86400000L * 400);
        Date future = new Date(System.currentTimeMillis() + 86400000L * 400);
        // One range runs from 400 days ago to 400 days ahead at 2000; the other covers the first
        // second of 1970 at 4000. The order total checked later (5 × 2000 = 10000) shows that the
        // range covering today is the one used.
        assertTrue(serviceListDubboService.save(list, Arrays.asList(range(past, future, 2000), range(new Date(0), new Date(1000), 4000))));
        assertEquals(2, serviceListPriceDubboService.listBySLId(list.getId()).size());
        SmebServiceList query = new SmebServiceList();
        query.setServiceKindIds(Collections.singletonList(kind.getId()));
        assertEquals("net" + roleId, serviceListDubboService.findItemByPage(query).getList().get(0).getServiceKindName());

        String username = newExhibitor();
        String uniqueId = uniqueIdOf(username);
        // The order starts with a total of 0 and order status 1, so every amount checked below
        // comes from the details added to it.
        int orderId = newOrder(uniqueId, username + " Co.", 0, 1);
        assertTrue(serviceOrderDetailDubboService.addOrderDetails(Arrays.asList(detail(orderId, list.getId(), 3))));
        // A second add for the same list does not make a new row: the quantities merge into one
        // detail of 3 + 2 = 5.
        assertTrue(serviceOrderDetailDubboService.addOrderDetails(Arrays.asList(detail(orderId, list.getId(), 2))));
        List<SmebServiceOrderDetail> details = serviceOrderDetailDubboService.findByOrderId(orderId);
        assertEquals(1, details.size());
        assertEquals(5, details.get(0).getTotal());
        SmebServiceOrder order = serviceOrderDubboService.findById(orderId);
        assertEquals(10000, order.getTotalPrice());
        // Adding details also sets the agreement archive URL, whose name ends in "_.zip".
        assertTrue(order.getAgreementUrl().endsWith("_.zip"));

        // Cancelling the 10000 detail leaves 3000 on the order, which is 30% of the cancelled
        // amount and matches the remark about a 30% fee for on-site cancellation.
        assertTrue(serviceOrderDetailDubboService.cancelOrderDetail(details.get(0).getId()));
        assertEquals(3000, serviceOrderDubboService.findById(orderId).getTotalPrice());
        // A detail that is already cancelled is refused with IllegalArgumentException, and the
        // total stays at 3000.
        assertThrows(IllegalArgumentException.class, () -> serviceOrderDetailDubboService.cancelOrderDetail(details.get(0).getId()));
        assertEquals(3000, serviceOrderDubboService.findById(orderId).getTotalPrice());
        assertEquals("现场取消,收取30%手续费", serviceOrderDetailDubboService.findCancelOrderDetailList(orderId).get(0).getRemark());
        // An id with no row returns false rather than throwing.
        assertFalse(serviceOrderDetailDubboService.cancelOrderDetail(-1));
    }

    @Test
    void aDetailIsAddedOnceAndNotToACancelledOrder() {
        // The kind is for booth type "1" and enabled, and the list is enabled with inner price 0;
        // its one price runs through 2099.
        int list = newList(newKind(ThreadLocalRandom.current().nextInt(100000, 1000000000), "1", 1), "item", 1, 0);
        price(list, "2020-01-01", "2099-12-31", 500);
        String uniqueId = uniqueIdOf(newExhibitor());
        int orderId = newOrder(uniqueId, "A", 0, 1);
        assertTrue(serviceOrderDetailDubboService.addOrderDetail(detail(orderId, list, 1)));
        // Unlike addOrderDetails, which merged a repeated list, the single-detail call refuses the
        // same list twice on one order.
        assertThrows(RuntimeException.class, () -> serviceOrderDetailDubboService.addOrderDetail(detail(orderId, list, 1)));
        // Status 3 on the order is the state cancelOrder sets in the last test; addOrderDetails
        // then refuses the order with IllegalArgumentException.
        jdbcTemplate.update("update smeb_service_order set status = 3 where id = ?", orderId);
        assertThrows(IllegalArgumentException.class, () -> serviceOrderDetailDubboService.addOrderDetails(Arrays.asList(detail(orderId, list, 1))));
    }

    @Test
    void cartRowsTakeTheStatusOfTheirServiceListOnBothInterfaces() {
        // The list id has no service list row behind it; the status update only matches cart rows
        // by service_list_id.
        int list = ThreadLocalRandom.current().nextInt(1000000, 2000000000);
        jdbcTemplate.update("insert into smeb_service_order_temp (exhibitor_unique_id, service_list_id, total, status) values ('x', ?, 1, 1)", list);
        assertTrue(serviceOrderTempDubboService.updateStatusByServiceListId(list, 0));
        assertEquals(0, jdbcTemplate.queryForObject("select status from smeb_service_order_temp where service_list_id = ?", Integer.class, list));
        // The export bean changes the same rows the Dubbo service changed, here from 0 to 2.
        assertTrue(smebServiceOrderTempExport.updateStatusByServiceListId(list, 2));
        assertEquals(2, jdbcTemplate.queryForObject("select status from smeb_service_order_temp where service_list_id = ?", Integer.class, list));
        // A negated id matches no cart row, so the update reports false.
        assertFalse(serviceOrderTempDubboService.updateStatusByServiceListId(-list, 0));
    }

    @Test
    void ordersCountedInvoicedAndCancelledForTheirExhibitor() {
        String username = newExhibitor();
        String uniqueId = uniqueIdOf(username);
        // The random list id only tags the details so that the statistics query sees these three
        // rows alone.
        int list = ThreadLocalRandom.current().nextInt(1000000, 2000000000);
        int first = newOrder(uniqueId, "A", 3000, 1);
        int second = newOrder(uniqueId, "A", 500, 1);
        newDetail(first, uniqueId, list, 1000, 3, 1);
        newDetail(second, uniqueId, list, 500, 1, 1);
        // This detail has status 3 and is left out: the statistics give quantity 3 + 1 = 4 over 2
        // details, not 4 + 9.
        newDetail(second, uniqueId, list, 500, 9, 3);

        SmebServiceOrderDetail query = new SmebServiceOrderDetail();
        query.setServiceListId(list);
        PageInfo<SmebServiceOrderDetail> statistics = serviceOrderDubboService.statisticsByServiceListId(query);
        assertEquals(4, statistics.getList().get(0).getTotal());
        assertEquals(2, statistics.getList().get(0).getDetailCount());
        // Unpaid amounts add up over the exhibitor's orders: 3000 + 500 = 3500.
        assertEquals(3500, serviceOrderDubboService.unpaidAmount(uniqueId));

        // Invoicing the whole 3000 moves the order to order status 4.
        serviceOrderDubboService.updateOpenInvoiceAmountById(first, 3000, 3);
        SmebServiceOrder invoiced = smebServiceOrderServiceExport.findById(first);
        assertEquals(4, invoiced.getOrderStatus());
        assertEquals(3000, invoiced.getOpenInvoiceAmount());
        // Invoiced amounts add up: 200 of 500 leaves order status 1, and a further 300 reaches 500
        // and gives status 4.
        serviceOrderDubboService.updateOpenInvoiceAmountById(second, 200, 3);
        assertEquals(1, smebServiceOrderServiceExport.findById(second).getOrderStatus());
        serviceOrderDubboService.updateOpenInvoiceAmountById(second, 300, 3);
        assertEquals(4, smebServiceOrderServiceExport.findById(second).getOrderStatus(), "invoiced in two parts");

        int baseinfoId = ThreadLocalRandom.current().nextInt(1000000, 2000000000);
        // cancelOrder is keyed by the baseinfo id, so the exhibitor row first gets a random one,
        // after which both of its orders end with status 3 and the void-booth-contract reason.
        jdbcTemplate.update("update smeb_exhibitor_info set exhibitor_baseinfo_id = ? where username = ?", baseinfoId, username);
        serviceOrderDubboService.cancelOrder(baseinfoId);
        assertEquals(2, jdbcTemplate.queryForObject("select count(*) from smeb_service_order where exhibitor_unique_id = ? and status = 3 and cancel_reason = '作废展位合同'", Integer.class, uniqueId));
    }
}
