/*
 * Exposes service-order operations over Dubbo, mostly by forwarding to the order, order-detail and
 * exhibitor services. Read methods load orders and then attach their detail lines, either with one
 * detail query per order or with one batched query grouped by order id. serviceOrderList also
 * copies booth fields from exhibitor rows onto each order. Filtered queries first turn exhibit and
 * booth filters into exhibitor unique ids, which then restrict the order query. Write methods
 * stamp update times, replace an order's lines and recompute its totals, or accumulate invoiced
 * amounts; the class keeps no state beyond the three injected services.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.OrderConstant;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderDetailService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Dubbo-exposed service that fills service orders with their detail lines and exhibitor booth
 * fields, delegating storage to the order, detail and exhibitor services.
 */
@Slf4j
@Service
public class SmebServiceOrderServiceExportImpl implements SmebServiceOrderServiceExport {

    @Resource
    private SmebServiceOrderService smebServiceOrderService;
    @Resource
    private SmebServiceOrderDetailService orderDetailService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;

    /**
     * Loads a business's orders, then fills each one with its lines through a separate
     * findByOrderId call, so n orders cost n + 1 queries. An empty or null result is returned
     * unchanged without any detail lookup.
     */
    @Override
    public List<SmebServiceOrder> ListByBName(String businessName) {
        List<SmebServiceOrder> orders = smebServiceOrderService.listByBusinessName(businessName);
        if (!CollectionUtils.isEmpty(orders)) {
            orders.forEach(v -> {
                List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderId(v.getId());
                v.setOrderDetails(orderDetails);
            });
        }
        return orders;
    }

    @Override
    public SmebServiceOrder findById(Integer id) {
        // The id must match an existing order, since its id is read at once to load the lines.
        SmebServiceOrder order = smebServiceOrderService.findById(id);
        List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderId(order.getId());
        order.setOrderDetails(orderDetails);
        return order;
    }

    /**
     * Stamps the current time as last update time before saving, inside a transaction marked to
     * roll back on any Exception.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void update(SmebServiceOrder smebServiceOrder) {
        smebServiceOrder.setLastUpdateTime(new Date());
        smebServiceOrderService.update(smebServiceOrder);
    }

    /**
     * When the order carries lines, its stored lines are replaced and its totals recomputed.
     * Without lines, only the order row is saved with whatever fields the caller set.
     */
    @Override
    public void updateOrder(SmebServiceOrder order) {
        if (!CollectionUtils.isEmpty(order.getOrderDetails())) {
            List<SmebServiceOrderDetail> orderDetails = order.getOrderDetails();
            // The order's existing lines go through updateStatusByOrderId before the new lines are
            // saved. Reversing the two could also reach the new lines if they carry this order id.
            orderDetailService.updateStatusByOrderId(order.getId());
            orderDetailService.batchSave(orderDetails);
            // The total comes from the new lines alone; lines stored earlier play no part.
            order.setTotalPrice(getTotalPrice(orderDetails));
            // The unpaid amount restarts at the full new total.
            order.setUnpaidAmount(order.getTotalPrice());
        }
        // Runs in both branches, so the recomputed totals are saved together with the caller's
        // other fields.
        smebServiceOrderService.update(order);
    }

    /**
     * Sums the line totals as int, e.g. lines of 300 and 450 give 750. A null line total fails on
     * unboxing.
     */
    private Integer getTotalPrice(List<SmebServiceOrderDetail> tempList) {
        int totalPrice = 0;
        for (SmebServiceOrderDetail temp : tempList) {
            // Adds in int, so a sum above Integer.MAX_VALUE wraps to a negative value.
            totalPrice += temp.getTotalPrice();
        }
        return totalPrice;
    }


    /**
     * Same per-order detail loading as ListByBName, one query per found order.
     */
    @Override
    public List<SmebServiceOrder> findByIds(List<Integer> ids) {
        List<SmebServiceOrder> orders = smebServiceOrderService.findByIds(ids);
        if (!CollectionUtils.isEmpty(orders)) {
            orders.forEach(v -> {
                List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderId(v.getId());
                v.setOrderDetails(orderDetails);
            });
        }
        return orders;
    }

    /**
     * Passes the list through in one transaction and sets no last update time here.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void batchUpdate(List<SmebServiceOrder> orders) {
        smebServiceOrderService.batchUpdate(orders);
    }

    /**
     * Resolves exhibitor unique ids from the exhibit, booth and status filters with the flag
     * FALSE. Only orders under those ids are paged.
     */
    @Override
    public PageInfo<SmebServiceOrder> findServiceOrderPage(SmebServiceOrder serviceOrder, List<String> exhibitName, Integer number, Integer year, String boothId, List<Integer> exhibitorIds, Integer status) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibitAndBoothId(exhibitName, number, year, boothId, exhibitorIds, Boolean.FALSE, status);
        // The resolved ids are passed on even when the list is empty; findItemByPage decides what
        // an empty list matches.
        return smebServiceOrderService.findItemByPage(serviceOrder, uniqueIds);
    }

    /**
     * Resolves unique ids like the paged query, but with the flag TRUE and the status fixed to
     * normal. It then returns the single order object built by selectWholeAmountByModel for those
     * ids.
     */
    @Override
    public SmebServiceOrder selectWhloleAmountByModel(SmebServiceOrder serviceOrder, List<String> exhibitName, Integer number, Integer year, String boothId, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibitAndBoothId(exhibitName, number, year, boothId, exhibitorIds, Boolean.TRUE, ExhibitorConstant.STATUS_NORMAL);
        return smebServiceOrderService.selectWholeAmountByModel(serviceOrder, uniqueIds);
    }

    /**
     * Builds the unpaged list: it resolves unique ids with no exhibitor-id filter, flag FALSE and
     * the given status, loads the matching orders, and attaches lines and booth fields in memory
     * from two batched queries instead of one per order.
     */
    @Override
    public List<SmebServiceOrder> serviceOrderList(SmebServiceOrder serviceOrder, List<String> exhibitName, Integer number, Integer year, String boothId, Integer status) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibitAndBoothId(exhibitName, number, year, boothId, null, Boolean.FALSE, status);
        // Stops early with an empty list, so the order query never receives an empty id list.
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return Collections.emptyList();
        }

        List<SmebServiceOrder> orders = smebServiceOrderService.serviceOrderList(serviceOrder, uniqueIds);
        if (CollectionUtils.isEmpty(orders)) {
            return Collections.emptyList();
        }

        List<SmebExhibitorInfo> exhibitorInfoList = exhibitorInfoService.listByUniqueIds(uniqueIds);
        // Several exhibitor rows may share a unique id. Only the first one in each group supplies
        // booth fields below.
        Map<String, List<SmebExhibitorInfo>> exhibitorInfoMap = exhibitorInfoList.stream().collect(Collectors.groupingBy(SmebExhibitorInfo::getUniqueId));
        // Logs how many unique ids and orders were found, for tracing large exports.
        log.info("serviceOrderList: {}, {}", uniqueIds.size(), orders.size());

        // Collects the loaded order ids for the batched detail query, e.g. orders 5 and 9 give [5,
        // 9].
        List<Integer> orderIdList = orders.stream().map(SmebServiceOrder::getId).collect(Collectors.toList());
        // One query fetches lines for all orders, but only those in normal or cancelled status.
        List<SmebServiceOrderDetail> orderDetails =
                orderDetailService.findListByOrderIdAnStatus(orderIdList, Lists.newArrayList(ExhibitorConstant.STATUS_NORMAL, ExhibitorConstant.STATUS_CANCEL));
        // Groups lines by order id, e.g. lines for orders 5, 5 and 9 give {5: two lines, 9: one
        // line}.
        Map<Integer, List<SmebServiceOrderDetail>> orderDetailMap = orderDetails.stream()
                .collect(Collectors.groupingBy(SmebServiceOrderDetail::getOrderId));
        orders.forEach(v -> {
            // Orders without lines get an empty list, never null.
            v.setOrderDetails(orderDetailMap.getOrDefault(v.getId(), Collections.emptyList()));
            List<SmebExhibitorInfo> exhibitorInfos = exhibitorInfoMap.get(v.getExhibitorUniqueId());
            // An order whose unique id has no exhibitor row keeps its own booth fields.
            if (!CollectionUtils.isEmpty(exhibitorInfos)) {
                // Which row counts as first follows the order of rows returned by listByUniqueIds.
                SmebExhibitorInfo smebExhibitorInfo = exhibitorInfos.get(0);
                v.setBoothType(smebExhibitorInfo.getBoothType());
                v.setExhibitorBaseinfoId(smebExhibitorInfo.getExhibitorBaseinfoId());
                v.setBoothId(smebExhibitorInfo.getBoothId());
                v.setBoothArea(smebExhibitorInfo.getBoothArea());
            }

        });

        return orders;
    }

    @Override
    public int unpaidAmount(String uniqueId) {
        return smebServiceOrderService.unpaidAmount(uniqueId);
    }

    /**
     * Loads all orders of one exhibitor unique id, each filled with its lines by a separate query.
     */
    @Override
    public List<SmebServiceOrder> listByUniqueId(String uniqueId) {
        List<SmebServiceOrder> orders = smebServiceOrderService.listByUniqueId(uniqueId);
        if (!CollectionUtils.isEmpty(orders)) {
            orders.forEach(v -> {
                List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderId(v.getId());
                v.setOrderDetails(orderDetails);
            });
        }

        return orders;
    }

    @Override
    public void batchHide(Integer[] ids) {
        // Converts the id array to a list; the second argument is passed as null.
        smebServiceOrderService.batchHide(Lists.newArrayList(ids), null);
    }

    @Override
    public Boolean setBatchNo(Integer[] ids, String batchNo) {
        return smebServiceOrderService.setBatchNo(ids,batchNo);
    }

    @Override
    public List<SmebServiceOrder> waitClaimOrderByBusinessName(String businessName) {
        return smebServiceOrderService.waitClaimOrderByBusinessName(businessName);
    }

    @Override
    public PageInfo<SmebServiceOrderDetail> statisticsByServiceListId(SmebServiceOrderDetail orderDetail) {
        return orderDetailService.statisticsByServiceListId(orderDetail);
    }

    /**
     * The id given is looked up as an exhibitor base-info id. If no exhibitor matches, nothing
     * happens; otherwise every order under its unique id is cancelled with the booth cancel
     * reason.
     */
    @Override
    public void cancelOrder(Integer exhibitorId) {
        SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoService.findByBaseInfoId(exhibitorId);
        if (Objects.isNull(smebExhibitorInfo)) {
            return;
        }
        String uniqueId = smebExhibitorInfo.getUniqueId();
        smebServiceOrderService.cancelOrderByUniqueId(uniqueId, ExhibitorConstant.SERVICE_ORDER_CANCEL_REASON_BOOTH);
    }

    @Override
    public List<SmebServiceOrder> list(SmebServiceOrder serviceOrder) {
        // Overwrites the caller's status on the passed object, so only normal-status orders are
        // listed.
        serviceOrder.setStatus(ExhibitorConstant.STATUS_NORMAL);
        List<SmebServiceOrder> serviceOrderList = smebServiceOrderService.findByModel(serviceOrder);
        if (CollectionUtils.isEmpty(serviceOrderList)) {
            return Collections.emptyList();
        }
        // One batched query loads the lines of all listed orders; unlike serviceOrderList, no line
        // status filter is passed.
        List<Integer> orderIdList = serviceOrderList.stream().map(SmebServiceOrder::getId).collect(Collectors.toList());
        List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderIds(orderIdList);
        Map<Integer, List<SmebServiceOrderDetail>> orderDetailMap = orderDetails.stream().collect(Collectors.groupingBy(SmebServiceOrderDetail::getOrderId));
        for (SmebServiceOrder smebServiceOrder : serviceOrderList) {
            smebServiceOrder.setOrderDetails(orderDetailMap.getOrDefault(smebServiceOrder.getId(), Collections.emptyList()));
        }

        return serviceOrderList;

    }

    /**
     * Removes the order rows first and then the detail rows keyed by the same exhibitor unique id.
     */
    @Override
    public void removeByExhibitorUniqueId(String exhibitorUniqueId) {
        smebServiceOrderService.removeByExhibitorUniqueId(exhibitorUniqueId);
        orderDetailService.removeByExhibitorUniqueId(exhibitorUniqueId);
    }

    @Override
    public List<SmebServiceOrder> findPaidOrder(String boothNo) {
        // A booth number is mapped to an exhibitor and then to its unique id; an unknown booth
        // yields an empty list.
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByBoothNo(boothNo);
        if (Objects.isNull(exhibitorInfo)) {
            return Collections.emptyList();
        }

        return smebServiceOrderService.findPaidOrder(exhibitorInfo.getUniqueId());
    }

    /**
     * Adds an invoiced amount to the order's running total and records the invoice-apply value. A
     * missing order is ignored silently, and a null total or stored invoiced amount fails on
     * unboxing.
     */
    @Override
    public void updateOpenInvoiceAmountById(Integer id, Integer openInvoiceAmount, Integer invoiceApply) {
        SmebServiceOrder smebServiceOrder = smebServiceOrderService.findById(id);
        if (Objects.isNull(smebServiceOrder)) {
            return;
        }
        // Marks the order with ORDER_STATUS_4 once the invoiced sum reaches the total, e.g. total
        // 1000, already 600, adding 400 gives 1000 and sets it, while adding 300 gives 900 and
        // leaves the status as is.
        if (smebServiceOrder.getTotalPrice() <= smebServiceOrder.getOpenInvoiceAmount() + openInvoiceAmount) {
            smebServiceOrder.setOrderStatus(OrderConstant.ORDER_STATUS_4);
        }
        smebServiceOrder.setInvoiceApply(invoiceApply);
        // The running total is stored after the check, so the check and the stored value use the
        // same sum.
        smebServiceOrder.setOpenInvoiceAmount(smebServiceOrder.getOpenInvoiceAmount() + openInvoiceAmount);
        // The urgent-invoice flag is reset to STATUS_NO on every call.
        smebServiceOrder.setUrgentInvoice(ExhibitorConstant.STATUS_NO);
        smebServiceOrderService.update(smebServiceOrder);
    }
}
