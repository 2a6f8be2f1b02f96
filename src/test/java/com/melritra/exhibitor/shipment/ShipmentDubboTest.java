/*
 * Exercises the Dubbo services that the organiser's systems call, invoked directly as injected
 * beans, with JDBC used to set or read states that the services do not expose. The first test
 * builds review exhibits, services and a discount, creates an order that draws the exhibitor's
 * prepaid balance, then pays, links invoices, rolls back, adds an append discount and queries the
 * pages and statistics. The second test goes from an exhibitor-side declaration to lock-guarded
 * declaration discounts and the declare and review Excel data. The others cover review discount
 * sources, price rules, the service base catalogue and the declaration amount trial from an
 * uploaded sheet. The helpers at the top build review exhibits and payment logs, and capture the
 * message of an expected exception.
 */
package com.melritra.exhibitor.shipment;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;
import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase;
import com.melritra.exhibitor.dto.shipment.ShipmentDeclareAmountTrialDTO;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.dubbo.shipment.DeclareAmountCalculateDubboService;
import com.melritra.exhibitor.dubbo.shipment.ReviewAmountCalculateDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentContactLogDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentDeclareDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentDeclareExhibitDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentDeclareServiceDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentDiscountDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentExcelDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentExhibitServiceDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentOrderDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentPaymentLogDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentReviewExhibitDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentReviewServiceDubboService;
import com.melritra.exhibitor.dubbo.shipment.ShipmentServiceBaseDubboService;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;
import com.melritra.exhibitor.vo.shipment.ShipmentExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitorVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderDetailVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderVO;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.example.common.oss.OssService;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Shipment v1 for the organiser's systems, through the exported Dubbo services of this program.
 */
class ShipmentDubboTest extends ShipmentTestSupport {

    @Resource
    private ShipmentReviewExhibitDubboService reviewExhibits;
    @Resource
    private ShipmentReviewServiceDubboService reviewServices;
    @Resource
    private ShipmentDiscountDubboService discounts;
    @Resource
    private ReviewAmountCalculateDubboService reviewAmount;
    @Resource
    private ShipmentOrderDubboService orders;
    @Resource
    private ShipmentPaymentLogDubboService paymentLogs;
    @Resource
    private ShipmentDeclareDubboService declares;
    @Resource
    private ShipmentDeclareExhibitDubboService declareExhibits;
    @Resource
    private ShipmentDeclareServiceDubboService declareServices;
    @Resource
    private ShipmentExcelDubboService excel;
    @Resource
    private ShipmentExhibitServiceDubboService exhibitServices;
    @Resource
    private ShipmentServiceBaseDubboService serviceBases;
    @Resource
    private DeclareAmountCalculateDubboService declareAmount;
    @Resource
    private ShipmentContactLogDubboService contactLogs;
    @Resource
    private OssService ossService;

    /**
     * Width and height are fixed at 100 and weight billing is off, so volume depends only on len.
     * For example, len 300 gives 300×100×100 = 3000000.
     */
    private static ShipmentReviewExhibit reviewExhibit(String uniqueId, int len, int transport, int weight) {
        ShipmentReviewExhibit exhibit = new ShipmentReviewExhibit();
        exhibit.setUniqueId(uniqueId);
        exhibit.setWeightBilling(false);
        exhibit.setPackageType(2);
        exhibit.setLen(len);
        exhibit.setWidth(100);
        exhibit.setHeight(100);
        exhibit.setTransport(transport);
        exhibit.setWeight(weight);
        return exhibit;
    }

    /**
     * Fails the test if the call does not throw; otherwise returns the exception's message for
     * comparison with the expected business text.
     */
    private static String message(Executable call) {
        return assertThrows(Exception.class, call).getMessage();
    }

    private static ShipmentPaymentLog payment(String uniqueId, int orderId, int money, int payType) {
        // The order number is "P" followed by the order id, so every payment for one order shares
        // it.
        return ShipmentPaymentLog.builder().uniqueId(uniqueId).orderId(orderId).orderNo("P" + orderId).confirmMoney(money).payType(payType).build();
    }

    @Test
    void orderIsPrepaidPaidInvoicedAndRolledBack() {
        String username = exhibitor(50000);
        String uniqueId = "U" + username;
        reviewExhibits.batchAdd(Arrays.asList(reviewExhibit(uniqueId, 200, 1, 800), reviewExhibit(uniqueId, 100, 2, 300)));
        ShipmentReviewService service = new ShipmentReviewService();
        service.setUniqueId(uniqueId);
        service.setPrice(50000);
        service.setQuantity(BigDecimal.ONE);
        reviewServices.batchAdd(Collections.singletonList(service));
        ShipmentReviewDiscount discount = new ShipmentReviewDiscount();
        discount.setUniqueId(uniqueId);
        discount.setDiscountAmount(2000);
        discounts.addReviewDiscount(discount);
        assertEquals(2, reviewExhibits.findByUniqueIdAndOrderId(uniqueId, 0).size());
        // The empty list is passed as the second argument. The 2000 review discount is what the
        // order later carries as its single discount.
        ShipmentAmountVO amount = reviewAmount.calculateReviewAmount(uniqueId, Collections.emptyList());
        assertEquals(2000, amount.getDiscountAmount());

        ShipmentOrderDTO dto = new ShipmentOrderDTO();
        dto.setUniqueId(uniqueId);
        ShipmentOrderDetailVO created = orders.createOrder(dto);
        int actual = amount.getActualAmount();
        assertEquals(actual, created.getActualAmount());
        assertEquals(50000, created.getPaidAmount());
        // The unpaid amount is the actual amount less the 50000 drawn on creation.
        assertEquals(actual - 50000, created.getUnpaidAmount());
        assertEquals(1, created.getDiscounts().size());
        int orderId = created.getId();
        assertEquals(2, (int) jdbcTemplate.queryForObject("select order_status from shipment_order where id = ?", Integer.class, orderId));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select wait_confirm_money from smeb_exhibitor_info where unique_id = ?", Integer.class, uniqueId));
        // Once the order has taken the discount, deleting it is refused until the order is
        // cancelled.
        assertEquals("该折扣已被使用,请先退单再操作", message(() -> discounts.deleteReviewDiscount(created.getDiscounts().get(0).getId())));

        // Validation runs in this order: a non-positive amount is refused first, then an unknown
        // order, then a prepaid draw (payType 5) larger than the remaining balance, which is 0
        // after creation.
        assertEquals("缴费金额不能小于等于0", message(() -> paymentLogs.drawMoney(payment(uniqueId, orderId, 0, 1))));
        assertEquals("服务单不存在", message(() -> paymentLogs.drawMoney(payment(uniqueId, -1, 100, 1))));
        assertEquals("预付款余额不足", message(() -> paymentLogs.drawMoney(payment(uniqueId, orderId, 100, 5))));
        paymentLogs.drawMoney(payment(uniqueId, orderId, 30000, 1));
        // The paid amount is 50000 + 30000 = 80000, and the order amount table's unpaid value
        // falls to actual − 80000.
        assertEquals(80000, orders.findByIds(Collections.singletonList(orderId)).get(0).getPaidAmount());
        assertEquals(actual - 80000, (int) jdbcTemplate.queryForObject("select unpaid_amount from shipment_order_amount where unique_id = ?", Integer.class, uniqueId));

        List<ShipmentPaymentLog> logs = paymentLogs.findByUniqueId(uniqueId);
        // The logs come back as the prepayment with payType 5, then the 30000 payment with payType
        // 1.
        assertEquals(Arrays.asList(5, 1), Arrays.asList(logs.get(0).getPayType(), logs.get(1).getPayType()));
        // Taking the remainder modulo 10^9 keeps the id within int range while making a clash with
        // earlier runs unlikely.
        int invoice = (int) (System.nanoTime() % 1000000000);
        // payment_log_id of the link table also holds v2 payment log and ERP detail log ids: links other tests made to
        // the same numbers are dropped, so the links of these logs are this test's own
        for (ShipmentPaymentLog log : logs) {
            jdbcTemplate.update("delete from shipment_payment_log_invoice where payment_log_id = ?", log.getId());
            jdbcTemplate.update("insert into shipment_payment_log_invoice (invoice_base_id, payment_log_id) values (?, ?)", invoice, log.getId());
        }
        // Both linked logs belong to one order, so the order id appears once per log, and the
        // order map holds a single entry.
        assertEquals(Arrays.asList(orderId, orderId), paymentLogs.findOrderIdsByInvoiceBaseId(invoice));
        assertEquals(2, paymentLogs.findOrderNosByInvoiceBaseId(invoice).size());
        assertEquals(2, paymentLogs.findByInvoiceBaseId(invoice).size());
        assertEquals(invoice, paymentLogs.findInvoiceBaseIdByIds(Collections.singletonList(logs.get(1).getId())));
        assertEquals(Collections.singletonMap(orderId, invoice), paymentLogs.findInvoiceBaseIdByOrderIds(Collections.singletonList(orderId)));
        assertEquals(invoice, paymentLogs.findPaymentLogInvoiceList(Collections.singletonList(orderId)).get(0).getInvoiceBaseId());

        // Marking the 50000 prepayment log as invoiced adds its amount to the order's invoiced
        // total and sets that log's openInvoice to 2.
        paymentLogs.openInvoiceSuccess(Collections.singletonList(logs.get(0)));
        assertEquals(50000, orders.findByIds(Collections.singletonList(orderId)).get(0).getOpenInvoiceAmount());
        assertEquals(2, paymentLogs.findByUniqueIds(Collections.singletonList(uniqueId)).get(0).getOpenInvoice());
        // Rolling back the same log twice leaves the paid amount at 30000 (80000 − 50000), so a
        // second rollback does not subtract again. The log's status becomes −1, and the 50000
        // returns to wait_confirm_money.
        paymentLogs.rollback(logs.get(0).getId());
        paymentLogs.rollback(logs.get(0).getId());
        assertEquals(30000, orders.findByIds(Collections.singletonList(orderId)).get(0).getPaidAmount());
        assertEquals(1, orders.findByIds(Collections.singletonList(orderId)).get(0).getInvoiceApply());
        assertEquals(-1, paymentLogs.findByUniqueId(uniqueId).get(0).getStatus());
        assertEquals(50000, (int) jdbcTemplate.queryForObject("select wait_confirm_money from smeb_exhibitor_info where unique_id = ?", Integer.class, uniqueId));

        assertEquals("追加优惠金额不能大于未付金额", message(() -> orders.addAppendDiscountAmount(orderId, actual)));
        orders.addAppendDiscountAmount(orderId, 1000);
        assertEquals(1000, orders.findByIds(Collections.singletonList(orderId)).get(0).getAppendDiscountAmount());
        // Cancelling is refused after the exhibition has ended; the print status is still updated.
        assertEquals("展会结束后不能退单", message(() -> orders.cancel(orderId)));
        orders.updatePrintStatus(orderId, 1);

        ShipmentOrderDTO query = new ShipmentOrderDTO();
        query.setPageNum(1);
        query.setPageSize(10);
        query.setYear(2025);
        // The username is the search key, so the total counts only this exhibitor's order.
        query.setSearchKey(username);
        PageInfo<ShipmentOrderVO> page = orders.findPage(query);
        assertEquals(1, page.getTotal());
        assertEquals(1, page.getList().get(0).getPrintStatus());
        // The page's unpaid value subtracts both the remaining 30000 payment and the 1000 append
        // discount.
        assertEquals(actual - 30000 - 1000, page.getList().get(0).getUnpaidAmount());
        assertEquals(1, page.getList().get(0).getDiscounts().size());
        PageInfo<ShipmentExhibitorVO> exhibitors = orders.findShipmentExhibitorPage(query);
        assertEquals(1, exhibitors.getTotal());
        assertEquals(1, exhibitors.getList().get(0).getDeclarationStatus());
        // The statistics' order amount is the order's actual amount, unaffected by payments or
        // append discounts.
        assertEquals(actual, orders.findShipmentStatisticAmount(query).getOrderAmount());
        assertEquals(1, orders.findPaidOrder(uniqueId, orderId).size());
        assertEquals(2, orders.findDetailById(orderId).getExhibits().size());
    }

    @Test
    void declarationIsLockedDiscountedAndExportedForTheOrganiser() throws Exception {
        String username = exhibitor(0);
        String uniqueId = "U" + username;
        Cookie ticket = login(username);
        // The declaration is built through the exhibitor endpoints, so the Dubbo reads below see
        // the same data that the web side wrote.
        addDeclareExhibit(ticket, exhibit(uniqueId, 2, 300, 200, 100, 1, 800));
        postJson("/shipment/declare/service/batchAdd", ticket, JSONArray.of(JSONObject.of("uniqueId", uniqueId, "price", 8000, "quantity", 1)));
        postJson("/shipment/declare/save", ticket, declaration(uniqueId));
        postJson("/shipment/contact/log/addLog", ticket, JSONObject.of("uniqueId", uniqueId, "content", "已发送申报单"));

        assertEquals(1, declares.findDeclareDetailByUniqueId(uniqueId).getExhibits().size());
        ShipmentDeclareExhibit declared = declareExhibits.findUnReviewExhibitList(uniqueId).get(0);
        // The volume is 300×200×100 = 6000000, and the service total is 8000×1.
        assertEquals(6000000, declareExhibits.findById(declared.getId()).getVolume());
        ShipmentDeclareService declaredService = declareServices.findByUniqueId(uniqueId).get(0);
        assertEquals(8000, declareServices.findById(declaredService.getId()).getTotalAmount());
        assertEquals(1, contactLogs.findPage(contactLogOf(uniqueId)).getTotal());

        int before = declares.findByUniqueId(uniqueId).getActualAmount();
        int id = declares.findByUniqueId(uniqueId).getId();
        // Only the id and the lock flag are set, so the update changes just the lock.
        ShipmentDeclare lock = new ShipmentDeclare();
        lock.setId(id);
        lock.setDeclarationLock(true);
        declares.updateShipmentDeclare(lock);
        ShipmentDeclareDiscount discount = new ShipmentDeclareDiscount();
        discount.setUniqueId(uniqueId);
        discount.setDiscountAmount(700);
        // Adding a declaration discount is refused while locked, and nothing is stored.
        assertEquals("申报单已被锁定", message(() -> discounts.addDeclareDiscount(discount)));
        assertTrue(discounts.findDeclareDiscountByUniqueId(uniqueId).isEmpty());
        lock.setDeclarationLock(false);
        declares.updateShipmentDeclare(lock);
        // The id is cleared so the retry is added as a new discount.
        discount.setId(null);
        discounts.addDeclareDiscount(discount);
        assertEquals(before - 700, declares.findByUniqueId(uniqueId).getActualAmount());
        int discountId = discounts.findDeclareDiscountByUniqueId(uniqueId).get(0).getId();
        // A status of 1 marks the discount as used, which blocks deletion. It is reset to 0 so
        // that deletion succeeds.
        jdbcTemplate.update("update shipment_declare_discount set status = 1 where id = ?", discountId);
        assertEquals("该折扣已被使用,不能删除", message(() -> discounts.deleteDeclareDiscount(discountId)));
        jdbcTemplate.update("update shipment_declare_discount set status = 0 where id = ?", discountId);
        assertTrue(discounts.deleteDeclareDiscount(discountId));
        assertEquals(before, declares.findByUniqueId(uniqueId).getActualAmount());
        // No review discounts were added in this test, so every review discount query is empty.
        assertTrue(discounts.findReviewDiscountByUniqueId(uniqueId).isEmpty());
        assertTrue(discounts.findSponsorReviewDiscountList(uniqueId).isEmpty());
        assertTrue(discounts.findReviewDiscountByUniqueIdAndSource(uniqueId, 1).isEmpty());
        assertTrue(discounts.findUnReviewDiscountList(uniqueId).isEmpty());

        ShipmentExcelDTO hall = new ShipmentExcelDTO();
        // The export filter is the hall string built from the username, and exactly one declared
        // exhibit is expected for it.
        hall.setHall("B" + username);
        ShipmentExcelVO declaredData = excel.getDeclareExcelData(hall);
        assertEquals(1, declaredData.getDeclareExhibitExcelVOList().size());
        assertEquals("已发送申报单", declaredData.getDeclareExhibitExcelVOList().get(0).getRemark());
        assertEquals(new BigDecimal("6.00"), declaredData.getDeclareExhibitExcelVOList().get(0).getVolume());
        assertEquals(1, declaredData.getDeclareServiceExcelVOList().size());

        ShipmentReviewExhibit review = reviewExhibit(uniqueId, 300, 1, 800);
        // Linking to the declared exhibit ties the review row to the declaration. createOrder then
        // assigns it to the new order.
        review.setDeclareExhibitId(declared.getId());
        reviewExhibits.add(review);
        ShipmentOrderDTO dto = new ShipmentOrderDTO();
        dto.setUniqueId(uniqueId);
        ShipmentOrderDetailVO order = orders.createOrder(dto);
        assertEquals(1, reviewExhibits.findByUniqueIdAndOrderId(uniqueId, order.getId()).size());
        ShipmentExcelVO work = excel.getReviewExcelData(hall);
        // The review export has the exhibit row followed by a totals row, whose business name
        // column holds "总计：".
        assertEquals(2, work.getReviewExhibitExcelVOList().size());
        assertEquals(order.getOrderNo(), work.getReviewExhibitExcelVOList().get(0).getOrderNo());
        assertEquals("总计：", work.getReviewExhibitExcelVOList().get(1).getBusinessName());
    }

    @Test
    void reviewDiscountsKeepTheirSource() {
        String uniqueId = "U" + exhibitor(0);
        ShipmentReviewDiscount sponsor = new ShipmentReviewDiscount();
        sponsor.setUniqueId(uniqueId);
        sponsor.setDiscountAmount(500);
        // Only the sponsor discount sets source 1; the other leaves source unset. The source
        // filter and the sponsor list therefore both return just the 500 row.
        sponsor.setSource(1);
        discounts.addReviewDiscount(sponsor);
        ShipmentReviewDiscount own = new ShipmentReviewDiscount();
        own.setUniqueId(uniqueId);
        own.setDiscountAmount(100);
        discounts.addReviewDiscount(own);
        List<ShipmentReviewDiscount> bySource = discounts.findReviewDiscountByUniqueIdAndSource(uniqueId, 1);
        assertEquals(1, bySource.size());
        assertEquals(500, bySource.get(0).getDiscountAmount());
        assertEquals(1, bySource.get(0).getSource());
        assertEquals(bySource, discounts.findSponsorReviewDiscountList(uniqueId));
        assertTrue(discounts.findReviewDiscountByUniqueIdAndSource(uniqueId, 2).isEmpty());
    }

    /**
     * A page query filtered to one exhibitor, requesting the first ten logs.
     */
    private static ShipmentContactLog contactLogOf(String uniqueId) {
        ShipmentContactLog log = new ShipmentContactLog();
        log.setUniqueId(uniqueId);
        log.setPageNum(1);
        log.setPageSize(10);
        return log;
    }

    @Test
    void priceRulesServiceListAndAmountTrial() throws Exception {
        // A type of "9" plus the low two digits of the nano time, used for both the price rule and
        // the service base so they rarely clash with other rows.
        String type = "9" + (System.nanoTime() % 100);
        SmebShipmentExhibitService rule = new SmebShipmentExhibitService();
        rule.setType(type);
        rule.setPrice(100);
        rule.setOriginalPrice(120);
        int ruleId = exhibitServices.save(rule).getId();
        assertEquals(120, priceRules.findByType(type).getOriginalPrice());
        rule.setId(ruleId);
        rule.setOriginalPrice(150);
        exhibitServices.update(rule);
        // priceRules reads the updated original price, so an update is visible through findByType
        // right away.
        assertEquals(150, priceRules.findByType(type).getOriginalPrice());
        assertTrue(exhibitServices.findList().stream().anyMatch(vo -> type.equals(vo.getType())));
        exhibitServices.delete(ruleId);
        assertTrue(exhibitServices.findList().stream().noneMatch(vo -> type.equals(vo.getType())));
        // Drops any price cache entry that still exists under this type after the rule is deleted.
        stringRedisTemplate.delete("exhibit:price:cache:" + type);

        SmebShipmentServiceBase base = new SmebShipmentServiceBase();
        base.setType(type);
        base.setName("吊装" + type);
        base.setPrice(90000);
        base.setStatus(1);
        int baseId = serviceBases.save(base).getId();
        assertTrue(serviceBases.list().stream().anyMatch(s -> s.getId() == baseId));
        SmebShipmentServiceBase filter = new SmebShipmentServiceBase();
        filter.setType(type);
        filter.setPageNum(1);
        filter.setPageSize(10);
        assertEquals(90000, serviceBases.findPage(filter).getList().get(0).getPrice());
        serviceBases.updateStatus(baseId, 0);
        assertTrue(serviceBases.list().stream().noneMatch(s -> s.getId() == baseId));
        base.setId(baseId);
        base.setPrice(95000);
        serviceBases.update(base);
        assertEquals(95000, serviceBases.findPage(filter).getList().get(0).getPrice());
        serviceBases.delete(baseId);
        assertEquals(0, serviceBases.findPage(filter).getTotal());

        // The sheet goes to a temporary OSS path that is unique per run, and the trial reads it
        // from the URL.
        String good = ossService.uploadObject(new ByteArrayInputStream(exhibitSheet(new Object[]{1, "机床", 300, 200, 100, 2.5, "进馆", "裸机"})),
                "exhibitor/temp/trial-" + System.nanoTime() + ".xlsx");
        ShipmentDeclareExhibit sent = new ShipmentDeclareExhibit();
        sent.setPackageType(2);
        sent.setLen(100);
        sent.setWidth(100);
        sent.setHeight(100);
        sent.setTransport(1);
        sent.setWeight(100);
        ShipmentDeclareService service = new ShipmentDeclareService();
        service.setPrice(50000);
        service.setQuantity(new BigDecimal("2"));
        ShipmentDeclareAmountTrialDTO trial = new ShipmentDeclareAmountTrialDTO();
        trial.setExhibitExcelUrl(good);
        // The sent exhibits are given as a mutable list. The result counts two exhibits: the sheet
        // row and the sent one.
        trial.setDeclareExhibits(new ArrayList<>(Collections.singletonList(sent)));
        trial.setDeclareServices(Collections.singletonList(service));
        ShipmentAmountVO amount = declareAmount.calculateDeclareAmount(trial);
        assertEquals(2, amount.getDeclareExhibits().size());
        assertEquals(100000, amount.getDeclareServiceAmount());
        // The transport total covers the sheet row's 300×200×100 = 6000000 and the sent exhibit's
        // 100×100×100 = 1000000. The service amount is 50000×2 = 100000.
        assertEquals(transport("301", 6000000) + transport("301", 1000000), amount.getTransportAmount());

        trial.setExhibitExcelUrl(ossService.uploadObject(new ByteArrayInputStream(exhibitSheet(new Object[]{1, "坏行", 5, 100, 100, 1, "进馆", "木箱"})),
                "exhibitor/temp/trial-" + System.nanoTime() + ".xlsx"));
        // With no sent exhibits and a sheet whose only row fails the minimum length, the trial
        // throws with the upload failure message.
        trial.setDeclareExhibits(null);
        assertEquals("上传失败", message(() -> declareAmount.calculateDeclareAmount(trial)));
    }
}
