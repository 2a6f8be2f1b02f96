/*
 * Serves shipment orders and their order-service lines over Dubbo. orderPage pages orders and
 * fills in exhibitor details from shipment bases. rollback reverses an order across the base,
 * order, exhibit, order-service and discount records inside one transaction. The review methods
 * keep a per-exhibitor service record's useQuantity in step with the quantities on order-service
 * lines: it rises when a line is added or increased and falls when a line is reduced or deleted.
 * The hall report joins order dates, service type names and declaration times onto each
 * order-service line.
 */
package com.melritra.exhibitor.export;

import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderServiceExample;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentDiscountService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderServiceService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceBaseService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderServiceVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.dubbo.config.annotation.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentOrderServiceExportImpl implements SmebShipmentOrderServiceExport {
    @Resource
    private SmebShipmentBaseService shipmentBaseService;
    @Resource
    private SmebShipmentExhibitService shipmentExhibitService;
    @Resource
    private SmebShipmentOrderService shipmentOrderService;
    @Resource
    private SmebShipmentOrderServiceService shipmentOrderServiceService;
    @Resource
    private SmebShipmentDiscountService shipmentDiscountService;
    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;
    @Resource
    private SmebShipmentServiceService shipmentServiceService;
    @Resource
    private SmebShipmentServiceBaseService shipmentServiceBaseService;

    @Override
    public PageInfo<ShipmentOrderVO> orderPage(ShipmentOrderDTO shipmentOrderDto) {
        // A missing year is defaulted on the caller's DTO itself, so the caller sees the change.
        if (Objects.isNull(shipmentOrderDto.getYear())) {
            shipmentOrderDto.setYear(ExhibitorConstant.YEAR);
        }
        PageInfo<ShipmentOrderVO> pageInfo = shipmentOrderService.getShipmentOrderPage(shipmentOrderDto);
        // An empty page is returned as is, which avoids a base lookup with an empty id list.
        if (pageInfo.getTotal() <= 0) {
            return pageInfo;
        }
        List<String> uniqueIds = pageInfo.getList().stream().map(ShipmentOrderVO::getUniqueId)
                .collect(Collectors.toList());
        List<SmebShipmentBase> shipmentBaseList = shipmentBaseService.listByUniqueIds(uniqueIds);
        // Collectors.toMap throws IllegalStateException if two bases share a uniqueId.
        Map<String, SmebShipmentBase> shipmentBaseMap = shipmentBaseList.stream()
                .collect(Collectors.toMap(SmebShipmentBase::getUniqueId, obj -> obj));
        pageInfo.getList().forEach(orderVo -> {
            SmebShipmentBase smebShipmentBase = shipmentBaseMap.get(orderVo.getUniqueId());
            // An order with no matching base keeps whatever exhibitor fields the page query set.
            if (Objects.nonNull(smebShipmentBase)) {
                orderVo.setExhibitorName(smebShipmentBase.getComFullName());
                orderVo.setBoothId(smebShipmentBase.getBoothId());
                orderVo.setBoothNo(smebShipmentBase.getBoothNo());
                orderVo.setContactMobile(smebShipmentBase.getContactMobile());
                orderVo.setContactName(smebShipmentBase.getContactName());
                orderVo.setCarNo(smebShipmentBase.getCarNo());
            }
        });
        return pageInfo;
    }

    @Override
    public void updatePrintStatus(Integer id, Integer printStatus) {
        shipmentOrderService.updatePrintStatus(id, printStatus);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void rollback(SmebShipmentOrder order) {
        SmebShipmentOrder orderDb = shipmentOrderService.findByOrderNo(order.getOrderNo());
        // The check runs only when this order has an overrun amount and did not itself take a
        // historical overrun discount. It then sums that discount over the exhibitor's other
        // orders. For example, overrun 300 with own discount 0 and another order's discount 50
        // gives a sum of 50, so Assert throws IllegalArgumentException and the transaction rolls
        // back. A null orderDb throws NullPointerException.
        if (orderDb.getOverrunAmount() > 0 && orderDb.getHistoryOverrunDiscountAmount() <= 0) {
            List<SmebShipmentOrder> shipmentOrderList = shipmentOrderService
                    .findByUniqueIdIn(Collections.singletonList(orderDb.getUniqueId()));
            int overDiscountAmount = shipmentOrderList.stream()
                    .filter(shipmentOrder -> !shipmentOrder.getOrderNo().equals(order.getOrderNo()))
                    .mapToInt(SmebShipmentOrder::getHistoryOverrunDiscountAmount).sum();
            Assert.isTrue(overDiscountAmount <= 0, "本服务单已享受优惠,不能退单");
        }
        // The order's actual amount is taken off the base before each related record is charged
        // back by order number. All of these writes share one transaction, so a failure in any
        // step undoes the earlier ones.
        shipmentBaseService.subtractOrderAmount(orderDb.getUniqueId(), orderDb.getActualAmount());
        shipmentOrderService.chargeback(order.getOrderNo());
        shipmentExhibitService.chargeback(order.getOrderNo());
        shipmentOrderServiceService.chargeback(order.getOrderNo());
        shipmentDiscountService.chargeback(order.getOrderNo());
    }

    @Override
    public ShipmentOrderVO findByOrderNo(String orderNo) {
        return shipmentOrderService.findOrderDetailByOrderNo(orderNo);
    }

    @Override
    public List<ShipmentOrderServiceVO> findPreOrderExhibit(String uniqueId) {
        // Reads the exhibitor's lines through listOrderNoIsNullByUniqueId and converts each one
        // with conversion.
        List<com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService> orderServices = shipmentOrderServiceService.listOrderNoIsNullByUniqueId(uniqueId);
        List<ShipmentOrderServiceVO> orderServiceVos = new ArrayList<>();
        for (com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService orderService : orderServices) {
            ShipmentOrderServiceVO vo = new ShipmentOrderServiceVO();
            vo.conversion(orderService);
            orderServiceVos.add(vo);
        }
        return orderServiceVos;
    }

    @Override
    public List<ShipmentOrderServiceVO> findAllByHallAndOrderCreateTimeBetween(String hall, String startDate, String endDate) {
        List<String> uniqueIds = smebExhibitorInfoService.findUniqueIdByBoothId(hall);

        Map<String, Date> dateMap = shipmentOrderService.findByCreateTimeBetweenAndUniqueIdIn(startDate, endDate, uniqueIds);

        // An empty date map ends the method before any line, type or base query runs.
        if (CollectionUtils.isEmpty(dateMap)) return Collections.emptyList();

        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        example.createCriteria().andOrderNoIn(Lists.newArrayList(dateMap.keySet()));
        // Lines are limited to the orders in the date range and sorted by unique_id in descending
        // order, and the result keeps that order.
        example.setOrderByClause("unique_id desc");
        List<com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService> orderServiceList = shipmentOrderServiceService.findByExample(example);

        List<String> typeList = orderServiceList.stream().map(com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService::getType).collect(Collectors.toList());

        List<SmebShipmentServiceBase> shipmentServiceBaseList = shipmentServiceBaseService.findAllByTypeIn(typeList);

        // Duplicate types among the service bases would make toMap throw IllegalStateException,
        // and a null name would make it throw NullPointerException.
        Map<String, String> typeNameMap = shipmentServiceBaseList.stream()
                .collect(Collectors.toMap(SmebShipmentServiceBase::getType, SmebShipmentServiceBase::getName));

        uniqueIds = orderServiceList.stream().map(com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService::getUniqueId).collect(Collectors.toList());

        List<SmebShipmentBase> shipmentBaseList = shipmentBaseService.listByUniqueIdsAndDeclarationTimeIsNotNull(uniqueIds);

        // Null declaration times are not filtered here. toMap would throw NullPointerException on
        // one, so this relies on the query returning only bases that have a declaration time.
        Map<String, Date> declarationTimeMap = shipmentBaseList.stream()
                .collect(Collectors.toMap(SmebShipmentBase::getUniqueId, SmebShipmentBase::getDeclarationTime));

        return orderServiceList.stream().map(shipmentOrderService -> {
            // Fields are copied with CglibUtil, then the name, order date and declaration time are
            // looked up. Any lookup without a match leaves that field null.
            ShipmentOrderServiceVO shipmentOrderServiceVO = CglibUtil.copy(shipmentOrderService, ShipmentOrderServiceVO.class);
            shipmentOrderServiceVO.setName(typeNameMap.get(shipmentOrderService.getType()));
            shipmentOrderServiceVO.setOrderCreateTime(dateMap.get(shipmentOrderService.getOrderNo()));
            shipmentOrderServiceVO.setDeclarationTime(declarationTimeMap.get(shipmentOrderService.getUniqueId()));

            return shipmentOrderServiceVO;
        }).collect(Collectors.toList());
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean reviewService(com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService orderService) {
        // 判断是否有值
        if (!ObjectUtils.allNotNull(orderService.getUniqueId(), orderService.getType(),
                orderService.getName(), orderService.getQuantity(), orderService.getPrice())) {
            // If any of the five required fields is null, the method returns false and saves
            // nothing.
            return false;
        }
        // 通过uniqueId 和type 去查询shipmentService是否有数据
        SmebShipmentService service = shipmentServiceService.findByUniqueIdAndType(orderService.getUniqueId(),
                orderService.getType());
        // 如果有数据, 将使用数量 加上 该数量
        if (ObjectUtils.allNotNull(service)) {
            // With one argument, allNotNull is a plain null check. The record's used quantity
            // grows by the line quantity; for example, 3 used plus 2 gives 5.
            service.setUseQuantity(service.getUseQuantity().add(orderService.getQuantity()));
            shipmentServiceService.update(service);
            // 将 orderService serviceid 替换
            orderService.setServiceId(service.getId());
            // The line takes the record's id, price, name and type, so the saved line matches the
            // record, not the caller's input. Without a record, the line is saved exactly as sent.
            orderService.setPrice(service.getPrice());
            orderService.setName(service.getName());
            orderService.setPrice(service.getPrice());
            orderService.setType(service.getType());
        }
        shipmentOrderServiceService.save(orderService);
        return true;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean plusReviewService(Integer id, BigDecimal quantity) {
        // A zero or negative quantity is rejected without any write; a null quantity throws
        // NullPointerException.
        if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
            return false;
        }
        com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService orderService = shipmentOrderServiceService.findbyId(id);
        SmebShipmentService service = shipmentServiceService.findById(orderService.getServiceId());
        // If the line's serviceId matches no record, only the line quantity grows.
        if (ObjectUtils.allNotNull(service)) {
            service.setUseQuantity(service.getUseQuantity().add(quantity));
            shipmentServiceService.update(service);
        }
        orderService.setQuantity(orderService.getQuantity().add(quantity));
        shipmentOrderServiceService.update(orderService);
        return true;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean reduceReviewService(Integer id, BigDecimal quantity) {
        com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService orderService = shipmentOrderServiceService.findbyId(id);
        BigDecimal orderServiceQuantity = orderService.getQuantity();
        // count is the quantity left after the reduction. For example, 5 - 2 = 3 updates the line,
        // 5 - 5 = 0 deletes it, and 5 - 6 = -1 returns false with nothing changed.
        BigDecimal count = orderServiceQuantity.subtract(quantity);
        if (count.compareTo(BigDecimal.ZERO) < 0) {
            return false;
        }
        SmebShipmentService service = shipmentServiceService.findById(orderService.getServiceId());
        if (ObjectUtils.allNotNull(service)) {
            // The record is decremented by the amount removed, before the line is updated or
            // deleted, in the same transaction.
            service.setUseQuantity(service.getUseQuantity().subtract(quantity));
            shipmentServiceService.update(service);
        }
        if (count.compareTo(BigDecimal.ZERO) == 0) {
            shipmentOrderServiceService.delete(id);
        } else {
            orderService.setQuantity(count);
            shipmentOrderServiceService.update(orderService);
        }
        return true;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean deleteReviewService(Integer id) {
        com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService orderService = shipmentOrderServiceService.findbyId(id);
        SmebShipmentService service = shipmentServiceService.findById(orderService.getServiceId());
        if (ObjectUtils.allNotNull(service)) {
            // The record gives back the line's whole quantity, and then the line is deleted.
            service.setUseQuantity(service.getUseQuantity().subtract(orderService.getQuantity()));
            shipmentServiceService.update(service);
        }
        shipmentOrderServiceService.delete(id);
        return true;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void batchReviewExhibit(List<com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService> orderServices) {
        for (com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService orderService : orderServices) {
            // Each call runs inside this method's transaction, so an exception on any line rolls
            // back all of them. A line that fails the required-field check is skipped silently,
            // because the boolean result is ignored.
            this.reviewService(orderService);
        }
    }
}
