/*
 * Serves the shipment screens by joining exhibitors, shipment bases, orders, payment logs and
 * service items in memory, keyed by each exhibitor's uniqueId, and converting the results to VOs.
 * The read paths page or list exhibitors and derive payment and declaration statuses or summed
 * amounts from their shipments and orders. The write paths add, merge, increase, reduce or replace
 * service line items, recomputing totalAmount as quantity times unit price truncated to int. The
 * class keeps no state of its own beyond the injected services, and it is published through
 * Dubbo's Service annotation.
 */
package com.melritra.exhibitor.export;

import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLog;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.shipment.ShipmentContactLogService;
import com.melritra.exhibitor.service.v2shipment.ShipmentAmountCalculateService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentPaymentLogService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceBaseService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceService;
import com.melritra.exhibitor.vo.shipment.v2.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountCalculateResult;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentBaseContactLogVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentDiscountVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentServiceBaseVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentServiceVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentTotalAmountVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.dubbo.config.annotation.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Slf4j
@Service
public class SmebShipmentServiceExportImpl implements SmebShipmentServiceExport {

    @Resource
    private SmebShipmentBaseService shipmentBaseService;
    @Resource
    private SmebShipmentServiceService shipmentServiceService;
    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;
    @Resource
    private ShipmentContactLogService shipmentBaseContactLogService;
    @Resource
    private SmebShipmentOrderService shipmentOrderService;
    @Resource
    private SmebShipmentPaymentLogService paymentLogService;
    @Resource
    private SmebShipmentServiceBaseService shipmentServiceBaseService;
    @Resource
    private ShipmentAmountCalculateService shipmentAmountCalculateService;

    @Override
    public PageInfo<ExhibitorInfoVO> findPage(SmebExhibitorInfo exhibitorInfo) {
        // A confirm-money filter cannot be applied to the exhibitor query directly, so it becomes
        // a list of uniqueIds taken from orders of that year and status. The status is then
        // cleared so the exhibitor query filters by those ids instead.
        if (Objects.nonNull(exhibitorInfo.getConfirmMoneyStatus())) {
            List<String> uniqueIds = this.shipmentOrderService.getUniqueIdsByConfirmMoneyStatusAndYear(exhibitorInfo.getYear(), exhibitorInfo.getConfirmMoneyStatus());
            // With no matching orders, an empty page is returned; otherwise an empty id list could
            // widen the exhibitor query instead of narrowing it.
            if (CollectionUtils.isEmpty(uniqueIds)) {
                return new PageInfo<>();
            }
            exhibitorInfo.setUniqueIds(uniqueIds);
            exhibitorInfo.setConfirmMoneyStatus(null);
        }

        //分页查询数据
        PageInfo<SmebExhibitorInfo> page = this.smebExhibitorInfoService.findExhibitorInfoPage(exhibitorInfo);
        // A zero total skips the base and order lookups and returns an empty page.
        if (page.getTotal() <= 0) {
            return new PageInfo<>();
        }

        // 查出关联的报尺信息和订单
        List<SmebExhibitorInfo> exhibitorInfoList = page.getList();
        List<String> uniqueIds = exhibitorInfoList.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        List<SmebShipmentBase> shipmentBaseList = this.shipmentBaseService.listByUniqueIds(uniqueIds);
        // Collectors.toMap throws IllegalStateException if two bases share a uniqueId, so at most
        // one base per exhibitor is expected.
        Map<String, SmebShipmentBase> shipmentBaseMap = shipmentBaseList.stream().collect(Collectors.toMap(SmebShipmentBase::getUniqueId, obj -> obj));
        List<SmebShipmentOrder> shipmentOrderList = this.shipmentOrderService.findByUniqueIdIn(uniqueIds);
        // Exhibitors with no orders have no key here; buildExhibitorVOList falls back to an empty
        // list for them.
        Map<String, List<SmebShipmentOrder>> shipmentOrderMap = shipmentOrderList.stream().collect(Collectors.groupingBy(SmebShipmentOrder::getUniqueId));

        //转VO
        List<ExhibitorInfoVO> vos = buildExhibitorVOList(exhibitorInfoList, shipmentOrderMap, shipmentBaseMap);

        return PageInfoUtil.conversion(page, new PageInfo<>(), vos);
    }

    /**
     * 构建展商列表返回参数
     */
    private List<ExhibitorInfoVO> buildExhibitorVOList(List<SmebExhibitorInfo> exhibitorInfoList,
                                                       Map<String, List<SmebShipmentOrder>> shipmentOrderMap,
                                                       Map<String, SmebShipmentBase> shipmentBaseMap) {
        // Converts each exhibitor in page order. Base fields and statuses are filled first, then
        // order sums, then the payment status, which reads the sums.
        return exhibitorInfoList.stream().map(info -> {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(info);
            // 设置进馆报尺信息
            SmebShipmentBase base = shipmentBaseMap.get(info.getUniqueId());
            if (Objects.nonNull(base)) {
                vo.setShipment(true);
                vo.setContactName(base.getContactName());
                vo.setContactMobile(base.getContactMobile());
                vo.setWorkDate(DateUtil.toDateShort(base.getWorkDate()));
                vo.setCarNo(base.getCarNo());
                vo.setCarNoUrl(base.getCarNoUrl());
                vo.setTotalAmount(base.getTotalAmount());
                vo.setDeclarationUrl(base.getDeclarationUrl());
                vo.setDeclarationSignUrl(base.getDeclarationSignUrl());
                // The pay-confirmation status reads the exhibitor's waitConfirmTotalMoney:
                // anything above zero counts as DONE_PAYMENT.
                if (info.getWaitConfirmTotalMoney() > 0) {
                    vo.setWaitConfirmMoneyStatus(ShipmentConstant.DONE_PAYMENT);
                } else {
                    vo.setWaitConfirmMoneyStatus(ShipmentConstant.WAIT_PAYMENT);
                }
                //判断申报表状态
                if (!StringUtils.isEmpty(base.getDeclarationSignUrl())) {
                    // A signed declaration outranks an unsigned one. With neither URL present, the
                    // exhibitor is still waiting to declare.
                    vo.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_DONE_BACK);
                } else if (!StringUtils.isEmpty(base.getDeclarationUrl())) {
                    vo.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_WAIT_BACK);
                } else {
                    vo.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_WAIT_DECLARE);
                }
            }
            List<SmebShipmentOrder> shipmentOrders = shipmentOrderMap.getOrDefault(info.getUniqueId(), Collections.emptyList());
            // The VO's actualAmount receives the summed order paidAmount, and its orderAmount
            // receives the summed order actualAmount. For orders with actual 300 and 200 and paid
            // 300 and 0, orderAmount is 500, actualAmount is 300 and unpaid is 200.
            int actualAmount = shipmentOrders.stream().mapToInt(SmebShipmentOrder::getActualAmount).sum();
            int paidAmount = shipmentOrders.stream().mapToInt(SmebShipmentOrder::getPaidAmount).sum();
            vo.setActualAmount(paidAmount);
            vo.setOrderAmount(actualAmount);
            vo.setUnpaidAmount(vo.getOrderAmount() - vo.getActualAmount());
            // Exhibitors without a base get the waiting defaults here, after the amounts, so the
            // status branch below still runs for them.
            if (Objects.isNull(base)) {
                vo.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_WAIT_DECLARE);
                vo.setWaitConfirmMoneyStatus(ShipmentConstant.WAIT_PAYMENT);
            }
            //设置支付状态
            if (vo.getOrderAmount().equals(vo.getActualAmount()) && vo.getWaitConfirmMoney() == 0) {
                // The status is settled only when the full order amount is paid and the VO's
                // waitConfirmMoney is zero. Integer.equals compares the boxed values, not
                // references.
                vo.setConfirmMoneyStatus(ShipmentConstant.SHIPMENT_PAYMENT_SETTLE);
            } else {
                // Because && binds tighter than ||, this is BACK when (the exhibitor has money
                // awaiting confirmation and nothing is unpaid) or the paid sum exceeds the order
                // sum. For example, order 500 and paid 600 gives BACK, and order 500 and paid 300
                // gives SUPPLEMENTARY. If no branch matches, confirmMoneyStatus keeps whatever
                // conversion set.
                if (info.getWaitConfirmMoney() > 0 && vo.getUnpaidAmount() <= 0 || vo.getOrderAmount() < vo.getActualAmount()) {
                    vo.setConfirmMoneyStatus(ShipmentConstant.SHIPMENT_PAYMENT_BACK);
                } else if (vo.getUnpaidAmount() > 0) {
                    vo.setConfirmMoneyStatus(ShipmentConstant.SHIPMENT_PAYMENT_SUPPLEMENTARY);
                }
            }
            return vo;
        }).collect(Collectors.toList());
    }


    @Override
    public ShipmentAmountVO findByUniqueId(String uniqueId) {
        // The calculation service produces the pre-declaration amounts. CglibUtil copies the
        // same-named properties, and each nested list is copied item by item with createTime set
        // through DateUtil.toDate. The exhibit, service and discount lists must be non-null, or
        // stream() throws NullPointerException.
        ShipmentAmountCalculateResult shipmentAmountCalculateResult = this.shipmentAmountCalculateService.calculatePreDeclareAmount(uniqueId);
        ShipmentAmountVO shipmentAmountVO = CglibUtil.copy(shipmentAmountCalculateResult, ShipmentAmountVO.class);
        shipmentAmountVO.setExhibitVos(shipmentAmountCalculateResult.getExhibits().stream().map(o -> {
            ShipmentExhibitVO copy = CglibUtil.copy(o, ShipmentExhibitVO.class);
            copy.setCreateTime(DateUtil.toDate(o.getCreateTime()));
            return copy;
        }).collect(Collectors.toList()));

        shipmentAmountVO.setServiceVos(shipmentAmountCalculateResult.getServices().stream().map(o -> {
            ShipmentServiceVO copy = CglibUtil.copy(o, ShipmentServiceVO.class);
            copy.setCreateTime(DateUtil.toDate(o.getCreateTime()));
            return copy;
        }).collect(Collectors.toList()));

        shipmentAmountVO.setDiscountVos(shipmentAmountCalculateResult.getDiscounts().stream().map(o -> {
            ShipmentDiscountVO shipmentDiscountVO = CglibUtil.copy(o, ShipmentDiscountVO.class);
            shipmentDiscountVO.setCreateTime(DateUtil.toDate(o.getCreateTime()));
            return shipmentDiscountVO;
        }).collect(Collectors.toList()));
        return shipmentAmountVO;
    }

    @Override
    public PageInfo<ShipmentBaseContactLogVO> logPage(ShipmentContactLog log) {
        // Pages the contact log with the caller's criteria and converts each row; the page
        // metadata comes from the source page.
        PageInfo<ShipmentContactLog> page = this.shipmentBaseContactLogService.page(log);
        List<ShipmentBaseContactLogVO> vos = new ArrayList<>();
        for (ShipmentContactLog info : page.getList()) {
            ShipmentBaseContactLogVO vo = new ShipmentBaseContactLogVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return PageInfoUtil.conversion(page, new PageInfo<>(), vos);
    }

    @Override
    public ShipmentTotalAmountVO totalAmount(SmebExhibitorInfo exhibitorInfo) {
        // An empty match returns null rather than a zeroed VO, so callers must check for null.
        List<SmebExhibitorInfo> list = this.smebExhibitorInfoService.findExhibitorInfoList(exhibitorInfo);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List<String> uniqueIds = list.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        List<SmebShipmentBase> shipmentBaseList = this.shipmentBaseService.findByUniqueIds(uniqueIds);
        List<SmebShipmentOrder> shipmentOrderList = this.shipmentOrderService.findByUniqueIdIn(uniqueIds);
        // Unpaid is the sum over orders of amount minus actualAmount. The sum is taken in int and
        // then widened, so any overflow happens before the widening. A negative result means more
        // was received than ordered.
        long unpaidAmount = shipmentOrderList.stream().mapToInt(obj -> obj.getAmount() - obj.getActualAmount()).sum();

        int waitConfirmTotalMoney = list.stream().mapToInt(SmebExhibitorInfo::getWaitConfirmTotalMoney).sum();
        int waitConfirmMoney = list.stream().mapToInt(SmebExhibitorInfo::getWaitConfirmMoney).sum();
        List<SmebShipmentPaymentLog> paymentLogs = this.paymentLogService.findByUniqueIds(uniqueIds);
        //现场缴费金额：支付方式为微信和现金的确认金额之和
        int sceneAmount = paymentLogs.stream().filter(paymentLog -> paymentLog.getPayType().equals(ShipmentConstant.PAYMENT_TYPE_WX) || paymentLog.getPayType().equals(ShipmentConstant.PAYMENT_TYPE_MONEY))
                .mapToInt(SmebShipmentPaymentLog::getConfirmMoney).sum();
        //预支付确认金额累计
        int prepayAmount = paymentLogs.stream().filter(paymentLog -> paymentLog.getPayType().equals(ShipmentConstant.PAYMENT_TYPE_PRE))
                .mapToInt(SmebShipmentPaymentLog::getConfirmMoney).sum();

        // The on-site amount counts only WeChat and cash confirmations. The prepay sum is only
        // logged, and payment logs need a non-null payType.
        ShipmentTotalAmountVO totalAmountVo = new ShipmentTotalAmountVO();
        totalAmountVo.setTotalAmount(shipmentBaseList.stream().mapToInt(SmebShipmentBase::getTotalAmount).sum());
        totalAmountVo.setOrderAmount(shipmentOrderList.stream().mapToInt(SmebShipmentOrder::getAmount).sum());
        //待确认总金额去除现场缴费金额
        totalAmountVo.setWaitConfirmTotalMoney(waitConfirmTotalMoney - sceneAmount);
        log.info("waitConfirmMoney：{}， unpaidAmount： {},prepayAmount: {}", waitConfirmMoney, unpaidAmount, prepayAmount);
        // When orders are overpaid, subtracting the negative unpaid sum adds the surplus to
        // waitConfirmMoney. For example, waitConfirmMoney 100 with unpaid -50 gives 150.
        if (unpaidAmount < 0) {
            waitConfirmMoney = (int) (waitConfirmMoney - unpaidAmount);
        }
        totalAmountVo.setWaitConfirmMoney(waitConfirmMoney);
        totalAmountVo.setSceneAmount(sceneAmount);
        // Cast back to int for the VO, so the total must fit in an int.
        totalAmountVo.setUnPaidAmount((int) unpaidAmount);
        return totalAmountVo;
    }

    @Override
    public void batchAddService(List<SmebShipmentService> services) {
        // Each item goes through addService in list order. Items missing required fields return
        // null and are skipped without error.
        for (SmebShipmentService service : services) {
            this.addService(service);
        }
    }

    @Override
    public ShipmentServiceVO addService(SmebShipmentService service) {
        // The uniqueId, type, name and quantity are required; otherwise null is returned and
        // nothing is written.
        if (!ObjectUtils.allNotNull(service, service.getUniqueId(), service.getType(), service.getName(), service.getQuantity())) {
            return null;
        }
        // The catalogue entry for the type supplies the current price, unit and name. Both
        // branches dereference it, so the type must exist in the catalogue.
        SmebShipmentServiceBase base = this.shipmentServiceBaseService.findByType(service.getType());
        SmebShipmentService serviceDb = this.shipmentServiceService.findByUniqueIdAndType(service.getUniqueId(), service.getType());
        // An existing item of the same uniqueId and type is merged rather than duplicated. Its
        // quantity grows and its total is repriced at the catalogue price: an existing 2 plus 3 at
        // price 100 gives 5 and 500. intValue drops any fraction of the product.
        if (!org.springframework.util.ObjectUtils.isEmpty(serviceDb)) {
            serviceDb.setQuantity(serviceDb.getQuantity().add(service.getQuantity()));
            serviceDb.setTotalAmount(serviceDb.getQuantity().multiply(BigDecimal.valueOf(base.getPrice())).intValue());
            //设置最新的价格
            serviceDb.setPrice(base.getPrice());
            this.shipmentServiceService.update(serviceDb);
        } else {
            // A new item takes its price, unit and name from the catalogue, replacing the caller's
            // name.
            service.setPrice(base.getPrice());
            service.setUnit(base.getUnit());
            service.setName(base.getName());
            service.setTotalAmount(service.getQuantity().multiply(BigDecimal.valueOf(base.getPrice())).intValue());
            service.setPrice(base.getPrice());
            this.shipmentServiceService.save(service);
        }
        ShipmentServiceVO vo = new ShipmentServiceVO();
        // The VO reflects whichever entity was written: the merged database row or the newly saved
        // item.
        vo.conversion(null == serviceDb ? service : serviceDb);
        return vo;
    }

    @Override
    public ShipmentServiceVO updateService(SmebShipmentService service) {
        // The caller's entity is written as given, so its price and totalAmount are not recomputed
        // against the catalogue or the quantity.
        if (!ObjectUtils.allNotNull(service, service.getId(), service, service.getUniqueId(), service.getType(), service.getName(), service.getQuantity())) {
            return null;
        }
        this.shipmentServiceService.update(service);
        ShipmentServiceVO vo = new ShipmentServiceVO();
        vo.conversion(service);
        return vo;
    }

    @Override
    public ShipmentServiceVO plusService(Integer id, Integer quantity) {
        // A null quantity throws on unboxing, and zero or negative quantities are rejected with
        // null.
        if (quantity <= 0) {
            return null;
        }
        SmebShipmentService serviceDb = this.shipmentServiceService.findById(id);
        if (!ObjectUtils.allNotNull(serviceDb)) {
            return null;
        }
        // Increases use the price stored on the item, not the catalogue price that addService
        // applies. For example, 3 items at price 50 plus 2 gives 5 items and a total of 250.
        serviceDb.setQuantity(serviceDb.getQuantity().add(BigDecimal.valueOf(quantity)));
        serviceDb.setTotalAmount(serviceDb.getQuantity().multiply(BigDecimal.valueOf(serviceDb.getPrice())).intValue());
        this.shipmentServiceService.update(serviceDb);
        ShipmentServiceVO vo = new ShipmentServiceVO();
        vo.conversion(serviceDb);
        return vo;
    }

    @Override
    public ShipmentServiceVO reduceService(Integer id, Integer quantity) {
        if (quantity <= 0) {
            return null;
        }
        SmebShipmentService serviceDb = this.shipmentServiceService.findById(id);
        if (!ObjectUtils.allNotNull(serviceDb)) {
            return null;
        }
        BigDecimal quantityDecimal = BigDecimal.valueOf(quantity);
        // Removing more than is held returns null and changes nothing. Removing less subtracts and
        // reprices, so 5 less 2 at price 40 leaves 3 and 120. Removing exactly the held quantity
        // deletes the row.
        if (serviceDb.getQuantity().compareTo(quantityDecimal) < 0) {
            return null;
        } else if (serviceDb.getQuantity().compareTo(quantityDecimal) > 0) {
            serviceDb.setQuantity(serviceDb.getQuantity().subtract(quantityDecimal));
            serviceDb.setTotalAmount(serviceDb.getQuantity().multiply(BigDecimal.valueOf(serviceDb.getPrice())).intValue());
            this.shipmentServiceService.update(serviceDb);
        } else if (serviceDb.getQuantity().compareTo(quantityDecimal) == 0) {
            this.shipmentServiceService.delete(id);
        }
        // After a delete, the VO is built from the entity as loaded, so it still shows the
        // quantity held before the delete.
        ShipmentServiceVO vo = new ShipmentServiceVO();
        vo.conversion(serviceDb);
        return vo;
    }

    @Override
    public List<ShipmentServiceVO> findListByUniqueId(String uniqueId) {
        // Converts every service item of the exhibitor in the order the lookup returns them; no
        // items yields an empty list.
        List<SmebShipmentService> services = this.shipmentServiceService.findByUniqueId(uniqueId);
        List<ShipmentServiceVO> serviceVos = new ArrayList<>();
        for (SmebShipmentService service : services) {
            ShipmentServiceVO vo = new ShipmentServiceVO();
            vo.conversion(service);
            serviceVos.add(vo);
        }
        return serviceVos;
    }

    @Override
    public List<ShipmentServiceBaseVO> findList() {
        // Returns the whole service catalogue as VOs, unfiltered.
        List<SmebShipmentServiceBase> serviceBases = this.shipmentServiceBaseService.list();
        List<ShipmentServiceBaseVO> serviceVos = new ArrayList<>();
        for (SmebShipmentServiceBase service : serviceBases) {
            ShipmentServiceBaseVO vo = new ShipmentServiceBaseVO();
            vo.conversion(service);
            serviceVos.add(vo);
        }
        return serviceVos;
    }
}
