/*
 * Exposes shipment service-order operations over Dubbo. Most methods forward to
 * ShipmentOrderService and related services, and a few add logic of their own. Listing pages
 * attach each order's review discounts through one batched lookup, and creating an order returns a
 * detail view filled with its discounts, the exhibitor's business name and the unpaid amount.
 * Cancelling and appending a discount sit on opposite sides of ShipmentConstant.REFUND_END_TIME:
 * cancel works only up to that date, and appending works only after it. Both keep the
 * per-exhibitor amount record in ShipmentOrderAmountMapper in step with the order, inside one
 * transaction.
 */
package com.melritra.exhibitor.dubbo.shipment;

import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentOrder;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.dao.shipment.ShipmentOrderAmountMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.shipment.ShipmentDiscountService;
import com.melritra.exhibitor.service.shipment.ShipmentOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewExhibitService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewServiceService;
import com.melritra.exhibitor.service.shipment.ShipmentStatisticAmountService;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitorVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderDetailVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderVO;
import com.melritra.exhibitor.vo.shipment.ShipmentStatisticAmountVO;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.example.common.exception.ServiceException;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ShipmentOrderDubboServiceImpl implements ShipmentOrderDubboService {

    @Resource
    private ShipmentOrderService shipmentOrderService;
    @Resource
    private ShipmentStatisticAmountService shipmentStatisticAmountService;
    @Resource
    private ShipmentDiscountService shipmentDiscountService;
    @Resource
    private ShipmentReviewExhibitService shipmentReviewExhibitService;
    @Resource
    private ShipmentReviewServiceService shipmentReviewServiceService;
    /**
     * Adjusts an amount record keyed by exhibitor unique id: cancel subtracts an order's actual
     * amount there, and addAppendDiscountAmount adds the appended discount there.
     */
    @Resource
    private ShipmentOrderAmountMapper shipmentOrderAmountMapper;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public PageInfo<ShipmentOrderVO> findPage(ShipmentOrderDTO shipmentOrderDTO) {
        PageInfo<ShipmentOrderVO> shipmentOrderPage = shipmentOrderService.findShipmentOrderPage(shipmentOrderDTO);
        // An empty result is returned untouched, which also skips the discount query that would
        // otherwise run with an empty id list.
        if (shipmentOrderPage.getTotal() <= 0) {
            return shipmentOrderPage;
        }
        // Collects the ids of the current page only, so one discount query covers the whole page
        // instead of one query per order.
        List<Integer> orderIds = shipmentOrderPage.getList().stream().map(ShipmentOrderVO::getId).collect(Collectors.toList());
        List<ShipmentReviewDiscount> shipmentReviewDiscountList = shipmentDiscountService.findReviewDiscountsByOrderIds(orderIds);
        // Groups by order id. For example, discounts for orders 7, 7 and 9 give order 7 two
        // entries and order 9 one, and an order with none gets an empty list below rather than
        // null.
        Map<Integer, List<ShipmentReviewDiscount>> reviewDiscountMap = shipmentReviewDiscountList.stream().collect(Collectors.groupingBy(ShipmentReviewDiscount::getOrderId));
        for (ShipmentOrderVO shipmentOrderVO : shipmentOrderPage.getList()) {
            shipmentOrderVO.setDiscounts(reviewDiscountMap.getOrDefault(shipmentOrderVO.getId(), Collections.emptyList()));
        }
        return shipmentOrderPage;

    }

    @Override
    public PageInfo<ShipmentExhibitorVO> findShipmentExhibitorPage(ShipmentOrderDTO shipmentOrderDTO) {
        // A filter asking for the not-shipment-order status is turned into hasShipmentOrder =
        // false on the same DTO before the query runs.
        if (Objects.equals(shipmentOrderDTO.getConfirmMoneyStatus(), ShipmentConstant.NOT_SHIPMENT_ORDER)) {
            shipmentOrderDTO.setHasShipmentOrder(false);
        }
        return shipmentOrderService.findShipmentExhibitorPage(shipmentOrderDTO);
    }

    @Override
    public ShipmentStatisticAmountVO findShipmentStatisticAmount(ShipmentOrderDTO shipmentOrderDTO) {
        return shipmentStatisticAmountService.findShipmentStatisticAmount(shipmentOrderDTO);
    }

    @Override
    public ShipmentOrderDetailVO findDetailById(Integer id) {
        return shipmentOrderService.findOrderDetailById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancel(Integer id) {
        // The date check comes first, so after the refund end date even an unknown id raises the
        // error (the message says no refund once the exhibition has ended).
        if (LocalDate.now().isAfter(ShipmentConstant.REFUND_END_TIME)) {
            throw new ServiceException("展会结束后不能退单");
        }
        ShipmentOrder shipmentOrder = shipmentOrderService.findById(id);
        if (Objects.isNull(shipmentOrder)) {
            // An unknown id is a silent no-op and nothing is removed.
            return;
        }
        // 删除服务单
        shipmentOrderService.removeById(id);
        // Detaches the reviewed exhibits and reviewed services from the removed order by clearing
        // their order id.
        shipmentReviewExhibitService.clearOrderId(id);
        shipmentReviewServiceService.clearOrderId(id);
        // 将优惠与订单取消匹配关系
        shipmentDiscountService.clearOrderId(id);
        // 防止减成负数
        Integer actualAmount = shipmentOrder.getActualAmount();
        // Only a negative actual amount skips the subtraction; a zero amount still reaches the
        // mapper.
        if (actualAmount < 0) {
            return;
        }
        // Runs after the removals in the same transaction, so an exception thrown here also rolls
        // back the order removal and the cleared order ids.
        shipmentOrderAmountMapper.subtractOrderAmount(shipmentOrder.getUniqueId(), actualAmount);
    }

    @Override
    public ShipmentOrderDetailVO createOrder(ShipmentOrderDTO shipmentOrderDTO) {
        // Sets the calUnReviewDiscount flag on the DTO before it reaches createOrder.
        shipmentOrderDTO.setCalUnReviewDiscount(true);
        ShipmentOrder shipmentOrder = shipmentOrderService.createOrder(shipmentOrderDTO);
        // Copies the saved order's same-named properties into the detail view; the fields the
        // order lacks are filled below.
        ShipmentOrderDetailVO shipmentOrderDetailVO = CglibUtil.copy(shipmentOrder, ShipmentOrderDetailVO.class);
        shipmentOrderDetailVO.setDiscounts(shipmentDiscountService.findReviewDiscountByUniqueIdAndOrderId(shipmentOrder.getUniqueId(), shipmentOrder.getId()));
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(shipmentOrder.getUniqueId());
        shipmentOrderDetailVO.setBusinessName(exhibitorInfo.getBusinessName());
        // Unpaid is actual minus paid, e.g. 1200 - 500 = 700. The appended discount is not
        // subtracted here, unlike in addAppendDiscountAmount.
        shipmentOrderDetailVO.setUnpaidAmount(shipmentOrder.getActualAmount() - shipmentOrder.getPaidAmount());
        return shipmentOrderDetailVO;
    }

    public List<ShipmentOrder> findPaidOrder(String boothNo) {
        return shipmentOrderService.findPaidOrderByBoothNo(boothNo);
    }

    @Override
    public List<ShipmentOrder> findPaidOrder(String exhibitorUniqueId, Integer id) {
        // The exhibitor's booth number selects the candidate paid orders; an unknown exhibitor
        // yields an empty list.
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(exhibitorUniqueId);
        if (Objects.isNull(exhibitorInfo)) {
            return Collections.emptyList();
        }
        // Orders for the booth are kept only if they carry this exhibitor's unique id. A null id
        // keeps all of them; otherwise only the order with that id is kept.
        return findPaidOrder(exhibitorInfo.getBoothNo()).stream()
                .filter(order -> exhibitorUniqueId.equals(order.getUniqueId()) && (Objects.isNull(id) || id.equals(order.getId())))
                .collect(Collectors.toList());
    }

    @Override
    public List<ShipmentOrder> findByIds(List<Integer> ids) {
        return shipmentOrderService.findByIds(ids);
    }

    @Override
    public void batchUpdate(List<ShipmentOrder> shipmentOrders) {
        // Updates one order per call, in list order; an empty list does nothing.
        shipmentOrders.forEach(shipmentOrder -> shipmentOrderService.updateById(shipmentOrder));
    }

    @Override
    public void updatePrintStatus(Integer id, Integer printStatus) {
        shipmentOrderService.updatePrintStatus(id, printStatus);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addAppendDiscountAmount(Integer id, Integer appendDiscountAmount) {
        // This is the inverse of the cancel check: appending is refused on or before the refund
        // end date, because isAfter is false when the two dates are equal.
        if (!LocalDate.now().isAfter(ShipmentConstant.REFUND_END_TIME)) {
            throw new ServiceException("展会结束后才能追加优惠金额");
        }
        ShipmentOrder shipmentOrder = shipmentOrderService.findById(id);
        if (Objects.isNull(shipmentOrder)) {
            throw new ServiceException("服务单不存在");
        }

        // Gives the amount still owed after earlier appended discounts; e.g. actual 1000, paid 600
        // and appended 100 give 300.
        int unpaidAmount = (shipmentOrder.getActualAmount() - shipmentOrder.getPaidAmount()) - shipmentOrder.getAppendDiscountAmount();

        if (unpaidAmount <= 0) {
            throw new ServiceException("订单已付清,不能再追加优惠");
        }
        // With 300 owed, a request of 300 passes and 301 is rejected; a request of zero or less is
        // not rejected by either check.
        if (appendDiscountAmount > unpaidAmount) {
            throw new ServiceException("追加优惠金额不能大于未付金额");
        }

        // The exhibitor's amount record is raised only when the order row was actually updated,
        // which keeps both amounts in step.
        if (shipmentOrderService.addAppendDiscountAmount(id, appendDiscountAmount) > 0) {
            shipmentOrderAmountMapper.addAppendDiscountAmount(shipmentOrder.getUniqueId(), appendDiscountAmount);
        }
    }
}
