/*
 * Persists shipment orders through the order mapper and builds new ones from a review. createOrder
 * takes the amounts from the calculation service and stamps a fresh order number onto the
 * exhibits, extra services and discounts the order covers. It then deducts what it can from the
 * exhibitor's pending money through drawMoney and inserts the order, all in one transaction. The
 * read methods filter orders by unique id, order number, status or ids, and the page methods call
 * PageHelper.startPage just before the one mapper query it applies to. The settlement queries
 * group order amounts per unique id and sort each group by comparing its paid, actual and pending
 * amounts.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderExample;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLog;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentOrderMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.v2shipment.ShipmentAmountCalculateService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentDiscountService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderServiceService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentPaymentLogService;
import com.melritra.exhibitor.vo.shipment.v2.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountCalculateResult;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentDiscountVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderServiceVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderVO;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.exception.ServiceException;
import org.example.common.id.IdGenerateService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentOrderServiceImpl implements SmebShipmentOrderService {
    @Resource
    private SmebShipmentOrderMapper orderMapper;
    @Resource
    private ShipmentAmountCalculateService shipmentAmountCalculateService;
    @Resource
    private SmebShipmentExhibitService shipmentExhibitService;
    @Resource
    private SmebShipmentOrderServiceService shipmentOrderServiceService;
    @Resource
    private SmebShipmentDiscountService shipmentDiscountService;
    @Resource
    private SmebShipmentBaseService shipmentBaseService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    /**
     * Spring bean of this same interface, used by drawMoney and findOrderDetailByOrderNo in place
     * of calling those methods on this directly.
     */
    @Resource
    private SmebShipmentOrderService shipmentOrderService;
    @Resource
    private SmebShipmentPaymentLogService shipmentPaymentLogService;

    @Resource
    private IdGenerateService idGenerateService;

    @Override
    public boolean save(SmebShipmentOrder order) {
        // Both timestamps get a fresh Date on insert; insertSelective writes only non-null fields,
        // so any field left null is left out of the insert.
        order.setCreateTime(new Date());
        order.setLastUpdateTime(new Date());
        int i = orderMapper.insertSelective(order);
        return i > 0;
    }

    @Override
    public void update(SmebShipmentOrder order) {
        // Only lastUpdateTime is refreshed here; updateByPrimaryKeySelective changes just the
        // non-null fields, so a caller sets the id plus only the columns it means to change.
        order.setLastUpdateTime(new Date());
        orderMapper.updateByPrimaryKeySelective(order);
    }

    @Override
    public boolean delete(Integer id) {
        return orderMapper.deleteByPrimaryKey(id) > 0;
    }

    @Override
    public PageInfo<SmebShipmentOrder> page(SmebShipmentOrder order) {
        // PageHelper pages only the next query on this thread, so nothing may run between
        // startPage and selectByModel.
        PageHelper.startPage(order.getPageNum(), order.getPageSize());
        List<SmebShipmentOrder> list = orderMapper.selectByModel(order);
        return new PageInfo<>(list);
    }

    @Override
    public PageInfo<SmebShipmentOrder> page(SmebExhibitorInfo info, List<String> uniqueIds) {
        SmebShipmentOrderExample example = new SmebShipmentOrderExample();
        SmebShipmentOrderExample.Criteria criteria = example.createCriteria();
        // The work date and status filters are added only when they are present; the work date is
        // first reduced through DateUtil.toDateShort before it is compared.
        criteria.andUniqueIdIn(uniqueIds);
        if (ObjectUtil.isNotNull(info.getWorkDate())) {
            criteria.andWorkDateEqualTo(DateUtil.toDateShort(info.getWorkDate()));
        }
        if (ObjectUtil.isNotNull(info.getOrderStatus())) {
            criteria.andOrderStatusEqualTo(info.getOrderStatus());
        }
        // Newest orders come first; the ordering is part of the example, so PageHelper pages over
        // the sorted result.
        example.setOrderByClause("create_time desc");
        PageHelper.startPage(info.getPageNum(), info.getPageSize());
        List<SmebShipmentOrder> list = orderMapper.selectByExample(example);
        return new PageInfo<>(list);
    }

    @Override
    public SmebShipmentOrder findByOrderNo(String orderNo) {
        SmebShipmentOrderExample example = new SmebShipmentOrderExample();
        example.or().andOrderNoEqualTo(orderNo);
        // Order numbers are matched by equality; if several rows share one, the first row returned
        // wins, and no match gives null.
        List<SmebShipmentOrder> orders = orderMapper.selectByExample(example);
        if (!CollectionUtils.isEmpty(orders)) {
            return orders.get(0);
        }
        return null;
    }

    @Override
    public void chargeback(String orderNo) {
        SmebShipmentOrderExample example = new SmebShipmentOrderExample();
        // Deletes every order row with this order number instead of changing its status.
        example.or().andOrderNoEqualTo(orderNo);
        orderMapper.deleteByExample(example);
    }

    @Override
    public Integer totalAmount(List<String> uniqueIds) {
        return orderMapper.totalAmount(uniqueIds);
    }

    @Override
    public Map<String, Date> findByCreateTimeBetweenAndUniqueIdIn(String startDate, String endDate, List<String> uniqueIds){
        List<SmebShipmentOrder> shipmentOrderList = orderMapper.findByCreateTimeBetweenAndUniqueIdIn(startDate, endDate, uniqueIds);
        if(CollectionUtils.isEmpty(shipmentOrderList)){
            return Collections.emptyMap();
        }
        // Maps order number to creation time; a repeated order number in the result makes
        // Collectors.toMap throw IllegalStateException, while an empty result has already returned
        // an immutable empty map.
        return shipmentOrderList.stream().collect(Collectors.toMap(SmebShipmentOrder::getOrderNo, SmebShipmentOrder::getCreateTime));
    }

    @Override
    public List<SmebShipmentOrder> findByUniqueIdIn(List<String> uniqueIdList) {
        // Null or empty input returns an immutable empty list without querying.
        if(CollectionUtils.isEmpty(uniqueIdList)){
            return Collections.emptyList();
        }
        SmebShipmentOrderExample example = new SmebShipmentOrderExample();
        example.createCriteria().andUniqueIdIn(uniqueIdList);
        return orderMapper.selectByExample(example);
    }

    /**
     * 根据复核ID，需要使用折扣ID，生成服务清单对应的订单
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public ShipmentOrderVO createOrder(String uniqueId, List<Integer> discountIds){
        //计算金额
        ShipmentAmountCalculateResult shipmentAmountCalculateResult = shipmentAmountCalculateService.calculateReviewAmount(uniqueId, discountIds,true);
        // 生成订单
        SmebShipmentOrder order = new SmebShipmentOrder();
        // The order number comes from the id generator before any write, because the same string
        // is stamped onto exhibits, extra services and discounts below. The amount fields copy the
        // calculation result: amount takes the total, actualAmount the final payable amount and
        // otherDiscountAmount the generic discount.
        order.setOrderNo(idGenerateService.nextIdStr());
        order.setUniqueId(uniqueId);
        order.setAmount(shipmentAmountCalculateResult.getTotalAmount());
        order.setActualAmount(shipmentAmountCalculateResult.getFinalAmount());
        order.setTransportAmount(shipmentAmountCalculateResult.getTransportAmount());
        order.setOverrunAmount(shipmentAmountCalculateResult.getOverrunAmount());
        order.setPackageAmount(shipmentAmountCalculateResult.getPackageAmount());
        order.setOverrunDiscountAmount(shipmentAmountCalculateResult.getOverrunDiscountAmount());
        order.setHistoryOverrunDiscountAmount(shipmentAmountCalculateResult.getHistoryOverrunDiscountAmount());
        order.setPackageDiscountAmount(shipmentAmountCalculateResult.getPackageDiscountAmount());
        order.setOtherDiscountAmount(shipmentAmountCalculateResult.getDiscountAmount());
        // This check runs after the amounts are copied but before any update, so a review with
        // neither exhibits nor extra services fails without touching any rows; the exception also
        // rolls back the transaction.
        if (CollectionUtils.isEmpty(shipmentAmountCalculateResult.getExhibits())
                && CollectionUtils.isEmpty(shipmentAmountCalculateResult.getOrderServices())) {
            throw new ServiceException("无复核内容,无法生成服务单");
        }
        // 更新分配的超展物品信息，增加orderNo
        shipmentExhibitService.updateReviewExhibitOrderNoByIds(shipmentAmountCalculateResult.getExhibitIds(),
                order.getOverrunDiscountAmount().intValue()>0 , order.getOrderNo());
        // The boolean flags say whether the current and the historical overrun discount amounts
        // are positive; an overrunDiscountAmount of 0 gives false.
        shipmentExhibitService.updateOverExhibitOrderNoByIds(shipmentAmountCalculateResult.getOverExhibitIds(),
                order.getHistoryOverrunDiscountAmount().intValue()>0, order.getOrderNo());

        // 更新使用的展会额外服务，增加orderNo
        shipmentOrderServiceService.batchUpdateOrderNo(shipmentAmountCalculateResult.getOrderServices(), order.getOrderNo());
        // 更新使用的折扣信息，如果使用了折扣，就增加orderNo，未使用折扣的不用更新orderNo
        shipmentDiscountService.updateOrderNoByIds(discountIds, order.getOrderNo());
        // 插入订单信息
        order.setOrderStatus(ShipmentConstant.ORDER_WAIT_PAYMENT);
        // The status is set to waiting-payment first, so drawMoney can leave it there when no
        // pending money is available; otherwise drawMoney overwrites it with partial or done and
        // fills paidAmount.
        drawMoney(order);
        // 更新记录的超展运费与应付总金额
        shipmentBaseService.addOrderAmount(uniqueId, order.getActualAmount());
        // The insert comes after drawMoney, so the stored row carries the status and paidAmount
        // that drawMoney set; the returned VO is a CGLIB copy of that same order.
        save(order);
        return CglibUtil.copy(order, ShipmentOrderVO.class);
    }

    /**
     * Deducts the exhibitor's pending money (waitConfirmMoney) from the order's actualAmount and
     * records the deduction in a payment log, mutating the order in place for the caller. For an
     * actualAmount of 500: with 800 pending it pays 500 and marks the order done; with 300 pending
     * it pays 300 and marks it partial; with 0 or less pending it returns without writing
     * anything. An exhibitor record must exist for the order's unique id.
     */
    public void drawMoney(SmebShipmentOrder order){
        SmebShipmentPaymentLog log=new SmebShipmentPaymentLog();
        log.setOrderNo(order.getOrderNo());
        log.setPayType(ShipmentConstant.PAYMENT_TYPE_AUTO);
        log.setUniqueId(order.getUniqueId());
        log.setStatus(ExhibitorConstant.STATUS_NORMAL);
        log.setCreateTime(new Date());
        log.setLastUpdateTime(new Date());
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(order.getUniqueId());
        //判断能否扣除足额
        if (order.getActualAmount() <= exhibitorInfo.getWaitConfirmMoney()){
            //足额
            order.setPaidAmount(order.getActualAmount());
            order.setOrderStatus(ShipmentConstant.ORDER_DONE);
            log.setConfirmMoney(order.getActualAmount());
        }else {
            //等于0 不扣款 等待用户确认金额
            if (exhibitorInfo.getWaitConfirmMoney() <= 0){
                // No log is saved and no balance changes on this path; the order keeps the status
                // and paidAmount the caller gave it.
                return;
            }
            //只能扣除一部分
            order.setPaidAmount(exhibitorInfo.getWaitConfirmMoney());
            order.setOrderStatus(ShipmentConstant.ORDER_PARTIAL);
            log.setConfirmMoney(exhibitorInfo.getWaitConfirmMoney());
        }
        // The order, the log and both balances all change by the same amount,
        // log.getConfirmMoney(), so the base actual amount rises by exactly as much as the pending
        // money falls.
        shipmentOrderService.update(order);
        shipmentPaymentLogService.save(log);
        //更新用户信息
        shipmentBaseService.addActualAmount(order.getUniqueId(), log.getConfirmMoney());
        exhibitorInfoService.subtractWaitConfirmMoney(order.getUniqueId(), log.getConfirmMoney());

    }

    @Override
    public ShipmentOrderVO findOrderDetailByOrderNo(String orderNo) {
        // The order is looked up through the injected bean; a missing order gives null rather than
        // an empty VO.
        SmebShipmentOrder order = shipmentOrderService.findByOrderNo(orderNo);
        if (Objects.isNull(order)){
            return null;
        }
        ShipmentOrderVO shipmentOrderVO = CglibUtil.copy(order, ShipmentOrderVO.class);
        List<SmebShipmentExhibit> exhibits = shipmentExhibitService.findByOrderNo(orderNo);
        // Each child list is copied field by field with CGLIB, and then createTime is set
        // explicitly through DateUtil.toDate instead of relying on the copy.
        shipmentOrderVO.setExhibitVos(exhibits.stream().map(exhibit->{
            ShipmentExhibitVO copy = CglibUtil.copy(exhibit, ShipmentExhibitVO.class);
            copy.setCreateTime(DateUtil.toDate(exhibit.getCreateTime()));
            return copy;
        }).collect(Collectors.toList()));
        List<com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService> orderServices = shipmentOrderServiceService.findByOrderNo(orderNo);
        shipmentOrderVO.setOrderServiceVos(orderServices.stream().map(service->{
            ShipmentOrderServiceVO copy = CglibUtil.copy(service, ShipmentOrderServiceVO.class);
            copy.setCreateTime(DateUtil.toDate(service.getCreateTime()));
            return copy;
        }).collect(Collectors.toList()));
        List<SmebShipmentDiscount> discounts = shipmentDiscountService.findByOrderNo(orderNo);
        shipmentOrderVO.setDiscountVos(discounts.stream().map(discount->{
            ShipmentDiscountVO copy = CglibUtil.copy(discount, ShipmentDiscountVO.class);
            copy.setCreateTime(DateUtil.toDate(discount.getCreateTime()));
            return copy;
        }).collect(Collectors.toList()));
        return shipmentOrderVO;
    }

    @Override
    public PageInfo<ShipmentOrderVO> getShipmentOrderPage(ShipmentOrderDTO shipmentOrderDto) {
        // As in page, startPage must come immediately before selectShipmentOrderPage, so that this
        // mapper query is the one that gets paged.
        PageHelper.startPage(shipmentOrderDto.getPageNum(), shipmentOrderDto.getPageSize());
        List<ShipmentOrderVO> shipmentOrderVOList = orderMapper.selectShipmentOrderPage(shipmentOrderDto);
        return new PageInfo<>(shipmentOrderVOList);
    }

    @Override
    public void updatePrintStatus(Integer id, Integer printStatus) {
        orderMapper.updatePrintStatus(id, printStatus);
    }

    @Override
    public List<SmebShipmentOrder> findPaidOrder(String uniqueId) {
        SmebShipmentOrderExample example = new SmebShipmentOrderExample();
        // Paid orders are those of this unique id whose status value is numerically greater than
        // ORDER_WAIT_PAYMENT.
        example.createCriteria()
                .andUniqueIdEqualTo(uniqueId)
                .andOrderStatusGreaterThan(ShipmentConstant.ORDER_WAIT_PAYMENT);
        return orderMapper.selectByExample(example);
    }

    @Override
    public List<ExhibitorInfoVO> findShipmentOrderAmountGroupByUniqueId(Integer year) {
        return orderMapper.selectShipmentOrderAmountGroupByUniqueId(year);
    }

    @Override
    public List<String> getUniqueIdsByConfirmMoneyStatusAndYear(Integer year, Integer confirmMoneyStatus) {
        // A null status returns no ids before the grouped query runs.
        if (Objects.isNull(confirmMoneyStatus)){
            return Collections.emptyList();
        }
        List<ExhibitorInfoVO> exhibitorInfoVOList = orderMapper.selectShipmentOrderAmountGroupByUniqueId(year);
        // Each grouped row is checked against one status. Settle needs paid equal to actual and no
        // pending money; back needs pending money or an overpayment; supplementary needs actual
        // above paid. For example, actual 500, paid 300 and pending 0 matches only supplementary,
        // and actual 300 with paid 500 matches back. Any other status value matches nothing.
        return exhibitorInfoVOList.stream().filter(vo -> {
            if (confirmMoneyStatus.equals(ShipmentConstant.SHIPMENT_PAYMENT_SETTLE)) {
                return vo.getPaidAmount().equals(vo.getActualAmount()) && vo.getWaitConfirmMoney() == 0;
            } else if (confirmMoneyStatus.equals(ShipmentConstant.SHIPMENT_PAYMENT_BACK)) {
                return vo.getWaitConfirmMoney() > 0 ||
                        vo.getActualAmount() < vo.getPaidAmount();
            } else if (confirmMoneyStatus.equals(ShipmentConstant.SHIPMENT_PAYMENT_SUPPLEMENTARY)) {
                return vo.getActualAmount() > vo.getPaidAmount();
            }
            return false;
        }).map(ExhibitorInfoVO::getUniqueId).distinct().collect(Collectors.toList());
    }


    @Override
    public void urgentInvoice(Integer id) {
        orderMapper.urgentInvoice(id);
    }

    @Override
    public Map<Integer, Integer> findOrderUrgentMap(List<Integer> shipmentOrderIds) {
        if (CollectionUtils.isEmpty(shipmentOrderIds)) {
            return Collections.emptyMap();
        }
        SmebShipmentOrderExample example = new SmebShipmentOrderExample();
        example.createCriteria().andIdIn(shipmentOrderIds);
        List<SmebShipmentOrder> shipmentOrders = orderMapper.selectByExample(example);
        // Maps order id to its urgent-invoice flag; Collectors.toMap throws on a null value, so
        // each selected order needs a non-null urgentInvoice.
        return shipmentOrders.stream()
                .collect(Collectors.toMap(SmebShipmentOrder::getId, SmebShipmentOrder::getUrgentInvoice));
    }

    @Override
    public void updateOpenInvoiceAmountById(Integer id, Integer openInvoiceAmount, Integer invoiceApply) {
        orderMapper.updateOpenInvoiceAmountById(id, openInvoiceAmount, invoiceApply);
    }

    @Override
    public List<SmebShipmentOrder> findByIds(List<Integer> ids) {
        SmebShipmentOrderExample example = new SmebShipmentOrderExample();
        example.createCriteria().andIdIn(ids);
        // Selects the orders whose id is in the list; no ordering clause is set, so the rows come
        // back in whatever order the query returns.
        return orderMapper.selectByExample(example);
    }

    @Override
    public void batchUpdate(List<SmebShipmentOrder> shipmentOrders) {
        // Runs one updateByPrimaryKeySelective per order, each changing only non-null fields;
        // unlike update, this does not refresh lastUpdateTime.
        shipmentOrders.forEach(order -> orderMapper.updateByPrimaryKeySelective(order));
    }

}
