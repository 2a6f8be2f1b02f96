/*
 * Exposes service orders and their detail lines as a Dubbo service, mostly by delegating to the
 * order, order-detail and exhibitor-info services injected below. Read methods load orders first
 * and then attach detail rows, either with one lookup per order or with one bulk lookup grouped by
 * order id. Filtered queries first turn exhibit, booth and exhibitor criteria into a list of
 * exhibitor unique ids, and then select orders by those ids. Methods annotated with @Transactional
 * roll back on any exception. The class keeps no mutable state of its own beyond the injected
 * services.
 */
package com.melritra.exhibitor.dubbo.hydropower;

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

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 水电费等服务订单
 */
@Service
public class ServiceOrderDubboServiceImpl implements ServiceOrderDubboService {

    private static final Logger log = LoggerFactory.getLogger(ServiceOrderDubboServiceImpl.class);

    @Resource
    private SmebServiceOrderService smebServiceOrderService;
    @Resource
    private SmebServiceOrderDetailService orderDetailService;

    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public List<SmebServiceOrder> ListByBName(String businessName) {
        // Each order returned here costs one extra detail query, so a list of N orders makes N+1
        // calls. An empty or null result is passed back unchanged.
        List<SmebServiceOrder> orders = smebServiceOrderService.listByBusinessName(businessName);
        if (!CollectionUtils.isEmpty(orders)) {
            orders.forEach(v->{
                List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderId(v.getId());
                v.setOrderDetails(orderDetails);
            });
        }
        return orders;
    }

    @Override
    public SmebServiceOrder findById(Integer id) {
        SmebServiceOrder order = smebServiceOrderService.findById(id);
        // A missing order gives null rather than an order with an empty detail list, so callers
        // must null-check.
        if (order == null) {
            return null;
        }
        List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderId(order.getId());
        order.setOrderDetails(orderDetails);
        return order;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SmebServiceOrder smebServiceOrder) {
        // The update time is set here on the caller's object, so the caller sees the new timestamp
        // after the call.
        smebServiceOrder.setLastUpdateTime(new Date());
        smebServiceOrderService.update(smebServiceOrder);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateOrder(SmebServiceOrder order) {
        // When details are supplied, updateStatusByOrderId is called for the order before
        // batchSave writes the submitted details. The order total is then recomputed from those
        // details, and the unpaid amount is reset to that full total. When no details are
        // supplied, only the order row is updated, with whatever totals it already carries.
        if (!CollectionUtils.isEmpty(order.getOrderDetails())) {
            List<SmebServiceOrderDetail> orderDetails = order.getOrderDetails();
            orderDetailService.updateStatusByOrderId(order.getId());
            orderDetailService.batchSave(orderDetails);
            order.setTotalPrice(getTotalPrice(orderDetails));
            order.setUnpaidAmount(order.getTotalPrice());
        }
        smebServiceOrderService.update(order);
    }

    /**
     * Adds up the line totals; for example, lines of 100 and 250 give 350. A line with a null
     * total throws a NullPointerException on unboxing, and int overflow wraps silently.
     */
    private Integer getTotalPrice(List<SmebServiceOrderDetail> tempList) {
        int totalPrice = 0;
        for (SmebServiceOrderDetail temp : tempList) {
            totalPrice += temp.getTotalPrice();
        }

        return totalPrice;
    }

    /**
     * 根据id集合查询 水电费
     */
    @Override
    public List<SmebServiceOrder> findByIds(List<Integer> ids) {
        List<SmebServiceOrder> orders = smebServiceOrderService.findByIds(ids);
        if (!CollectionUtils.isEmpty(orders)) {
            orders.forEach(v->{
                List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderId(v.getId());
                v.setOrderDetails(orderDetails);
            });
        }
        return orders;
    }

    /**
     * 批量更新 水电费
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdate(List<SmebServiceOrder> orders) {
        smebServiceOrderService.batchUpdate(orders);
    }

    /**
     * 分页查询 水电费
     */
    @Override
    public PageInfo<SmebServiceOrder> findServiceOrderPage(SmebServiceOrder serviceOrder, List<String> exhibitName,
                Integer number, Integer year, String boothId, List<Integer> exhibitorIds, Integer status) {

        // Passes false as the sixth argument, where selectWhloleAmountByModel passes true. The
        // caller's status is passed through unchanged.
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibitAndBoothId(exhibitName, number, year, boothId,
                exhibitorIds, false, status);

        return smebServiceOrderService.findItemByPage(serviceOrder, uniqueIds);
    }

    /**
     * 查询 水电费的 应缴费用、已缴费用、未缴费用，商务查询时，不限制权限
     */
    @Override
    public SmebServiceOrder selectWhloleAmountByModel(SmebServiceOrder serviceOrder, List<String> exhibitName,
                            Integer number, Integer year, String boothId, List<Integer> exhibitorIds) {
        // Uses a fixed STATUS_NORMAL in place of a caller-supplied status.
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibitAndBoothId(exhibitName, number, year, boothId,
                exhibitorIds, true, ExhibitorConstant.STATUS_NORMAL);
        return smebServiceOrderService.selectWholeAmountByModel(serviceOrder, uniqueIds);
    }

    /**
     * 查询水电费订单，附带订单明细和展位信息
     */
    @Override
    public List<SmebServiceOrder> serviceOrderList(SmebServiceOrder serviceOrder, List<String> exhibitName,
                                                   Integer number, Integer year, String boothId, Integer status) {
        // No exhibitor-id filter is applied here. An empty id list returns at once, so the order
        // query never runs with an empty filter.
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibitAndBoothId(exhibitName, number, year,
                boothId, null, false, status);
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return Collections.emptyList();
        }
        List<SmebServiceOrder> orders = smebServiceOrderService.serviceOrderList(serviceOrder, uniqueIds);
        if (CollectionUtils.isEmpty(orders)) {
            return Collections.emptyList();
        }

        // 查出展位信息
        List<SmebExhibitorInfo> exhibitorInfoList = exhibitorInfoService.listByUniqueIds(uniqueIds);
        // groupingBy throws if any record has a null unique id. Only the first record of each
        // group is used further down.
        Map<String, List<SmebExhibitorInfo>> exhibitorInfoMap = exhibitorInfoList.stream()
                .collect(Collectors.groupingBy(SmebExhibitorInfo::getUniqueId));
        log.info("serviceOrderList: {}, {}", uniqueIds.size(), orders.size());
        List<Integer> orderIdList = orders.stream()
                .map(SmebServiceOrder::getId).collect(Collectors.toList());
        // Only details whose status is normal or cancelled are attached. All details for the
        // orders come from one bulk query rather than one query per order.
        List<SmebServiceOrderDetail> orderDetails = orderDetailService.findListByOrderIdAnStatus(orderIdList,
                Lists.newArrayList(ExhibitorConstant.STATUS_NORMAL, ExhibitorConstant.STATUS_CANCEL));
        Map<Integer, List<SmebServiceOrderDetail>> orderDetailMap = orderDetails.stream()
                .collect(Collectors.groupingBy(SmebServiceOrderDetail::getOrderId));
        orders.forEach(v -> {
            // getOrDefault guarantees a non-null detail list, even for orders with no matching
            // rows.
            v.setOrderDetails(orderDetailMap.getOrDefault(v.getId(), Collections.emptyList()));
            // When no exhibitor record matches, the booth fields keep whatever values the order
            // query loaded.
            List<SmebExhibitorInfo> exhibitorInfos = exhibitorInfoMap.get(v.getExhibitorUniqueId());
            if (!CollectionUtils.isEmpty(exhibitorInfos)) {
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

    @Override
    public List<SmebServiceOrder> listByUniqueId(String uniqueId) {
        List<SmebServiceOrder> orders = smebServiceOrderService.listByUniqueId(uniqueId);
        if (!CollectionUtils.isEmpty(orders)) {
            orders.forEach(v->{
                List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderId(v.getId());
                v.setOrderDetails(orderDetails);
            });
        }
        return orders;
    }

    @Override
    public void batchHide(List<Integer> ids, String reason) {
        smebServiceOrderService.batchHide(ids, reason);
    }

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

    @Override
    public void cancelOrder(Integer exhibitorId) {
        SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoService.findByBaseInfoId(exhibitorId);
        // An unknown base-info id makes the call a silent no-op.
        if(Objects.isNull(smebExhibitorInfo)){
            return;
        }
        String uniqueId = smebExhibitorInfo.getUniqueId();
        // Orders are cancelled by the exhibitor's unique id with a fixed reason text, so every
        // order under that unique id is affected.
        smebServiceOrderService.cancelOrderByUniqueId(uniqueId,"作废展位合同");
    }

    public List<SmebServiceOrder> list(SmebServiceOrder serviceOrder){
        // This overwrites any status the caller set on the query model, and the change stays on
        // the caller's object.
        serviceOrder.setStatus(ExhibitorConstant.STATUS_NORMAL);
        List<SmebServiceOrder> serviceOrderList = smebServiceOrderService.findByModel(serviceOrder);
        if(CollectionUtils.isEmpty(serviceOrderList)) return Collections.emptyList();
        List<Integer> orderIdList = serviceOrderList.stream()
                .map(SmebServiceOrder::getId).collect(Collectors.toList());
        // This bulk detail lookup has no status filter, unlike the one in serviceOrderList.
        List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderIds(orderIdList);
        Map<Integer, List<SmebServiceOrderDetail>> orderDetailMap = orderDetails.stream()
                .collect(Collectors.groupingBy(SmebServiceOrderDetail::getOrderId));
        for (SmebServiceOrder smebServiceOrder : serviceOrderList) {
            smebServiceOrder.setOrderDetails(orderDetailMap.getOrDefault(smebServiceOrder.getId(), Collections.emptyList()));
        }
        return serviceOrderList;
    }

    @Override
    public void removeByExhibitorUniqueId(String exhibitorUniqueId) {
        // Order rows are removed before their detail rows, and both are matched by the same
        // exhibitor unique id.
        smebServiceOrderService.removeByExhibitorUniqueId(exhibitorUniqueId);
        orderDetailService.removeByExhibitorUniqueId(exhibitorUniqueId);
    }

    /**
     * 查询展位已支付的订单
     */
    public List<SmebServiceOrder> findPaidOrder(String boothNo) {
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByBoothNo(boothNo);
        // An unknown booth number gives an empty list rather than null.
        if(Objects.isNull(exhibitorInfo)) return Collections.emptyList();

        return smebServiceOrderService.findPaidOrder(exhibitorInfo.getUniqueId());
    }

    @Override
    public List<SmebServiceOrder> findPaidOrder(String exhibitorUniqueId, Integer orderIdIn) {
        // A null orderIdIn keeps all paid orders; otherwise only the order with that id remains.
        // For example, paid ids 3 and 7 with orderIdIn 7 give just order 7.
        return smebServiceOrderService.findPaidOrder(exhibitorUniqueId).stream()
                .filter(order -> Objects.isNull(orderIdIn) || orderIdIn.equals(order.getId()))
                .collect(Collectors.toList());
    }

    @Override
    public void updateOpenInvoiceAmountById(Integer id, Integer openInvoiceAmount,Integer invoiceApply) {
        SmebServiceOrder smebServiceOrder = smebServiceOrderService.findById(id);
        if(Objects.isNull(smebServiceOrder)) return;
        //如果开票金额不小于总金额,就修改订单状态
        if(smebServiceOrder.getTotalPrice() <= smebServiceOrder.getOpenInvoiceAmount() + openInvoiceAmount){
            smebServiceOrder.setOrderStatus(OrderConstant.ORDER_STATUS_4);
        }
        smebServiceOrder.setInvoiceApply(invoiceApply);
        smebServiceOrder.setOpenInvoiceAmount(smebServiceOrder.getOpenInvoiceAmount() + openInvoiceAmount);
        // The urgent-invoice flag is cleared on every call, whether or not the order status
        // changed.
        smebServiceOrder.setUrgentInvoice(ExhibitorConstant.STATUS_NO);
        smebServiceOrderService.update(smebServiceOrder);
    }

    @Override
    public void updateBoothNoByExhibitorInfoId(Integer exhibitorInfoId, String exhibitorUniqueId) {
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findById(exhibitorInfoId);
        if(Objects.isNull(exhibitorInfo)) return;
        // The booth number comes from the looked-up record, but the orders to update are chosen by
        // the unique id the caller passed, not by the record's own unique id.
        smebServiceOrderService.updateBooth(exhibitorUniqueId, exhibitorInfo.getBoothNo());
    }

}
