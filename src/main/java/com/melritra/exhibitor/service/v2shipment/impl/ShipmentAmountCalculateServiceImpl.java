/*
 * Computes the charges for one logistics record identified by uniqueId, either as a
 * pre-declaration estimate or as a review calculation based on reviewed exhibitor data and order
 * services. Each public entry point creates a fresh result object and fills it in a fixed order:
 * exhibitor freight, overrun and package amounts first, then service amounts, then discounts.
 * calculateTotalAmount runs last because it reads every amount the earlier steps wrote. In review
 * mode the overrun discount step reads the overrun amount written by the exhibit step, so those
 * two calls must keep their order. Amounts are ints, and every 20% discount uses integer division,
 * which truncates.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.common.enums.PackageTypeEum;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentBaseMapper;
import com.melritra.exhibitor.helper.ShipmentHelper;
import com.melritra.exhibitor.service.v2shipment.ShipmentAmountCalculateService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentDiscountService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitServiceService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderServiceService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountCalculateResult;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentDiscountVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 订单费用计算实现类
 *
 */
@Service
@AllArgsConstructor
public class ShipmentAmountCalculateServiceImpl implements ShipmentAmountCalculateService {

    /**
     * These collaborators are injected through the Lombok all-args constructor; no field holds
     * per-call state, so each calculation works only on the result object it creates.
     */
    private final SmebShipmentExhibitServiceService shipmentExhibitServiceService;
    private final SmebShipmentExhibitService shipmentExhibitorService;
    private final SmebShipmentDiscountService shipmentDiscountService;
    private final SmebShipmentServiceService shipmentServiceService;
    private final ShipmentHelper shipmentHelper;
    private final SmebShipmentBaseMapper shipmentBaseMapper;
    private final SmebShipmentOrderServiceService shipmentOrderServiceService;

    /**
     * 超重次数
     */
    private final static Integer OVER_RUN_WEIGHT_MAX_COUNT = 3;

    /**
     * 体积单位
     */
    private final static Integer VOLUME_UNIT = 1000000;

    /**
     * 参与运算结果保留两位小数
     */
    private final static int SCALE = 2;

    /**
     * 计算预申报金额
     *
     * @param uniqueId 预申报uniqueId
     * @return 预申报金额
     */
    @Override
    public ShipmentAmountCalculateResult calculatePreDeclareAmount(String uniqueId) {
        // calculateExhibitAmount sets the package, overrun and history discount fields that
        // calculateTotalAmount later subtracts, and the v -> true predicate keeps every discount
        // the uniqueId lookup returns.
        ShipmentAmountCalculateResult vo = new ShipmentAmountCalculateResult();
        //获取预申报时间段维度数据
        com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService exhibitService = shipmentExhibitServiceService.findByType("201");
        //查询预计算参展商数据
        List<SmebShipmentExhibit> list = shipmentExhibitorService.preListByUniqueId(uniqueId);
        //计算参展商金额
        calculateExhibitAmount(list, vo, exhibitService.getPreEndDate(), uniqueId);
        //查询服务信息
        List<SmebShipmentService> services = shipmentServiceService.preListByUniqueId(uniqueId);
        //预计算订单服务金额
        calculateServiceAmount(services, vo);
        //计算优惠券价格
        calculateDiscountAmount(uniqueId, vo, v -> true);
        //计算总金额
        calculateTotalAmount(vo);
        return vo;
    }

    /**
     * 计算复核金额(基于订单服务的金额)
     *
     * @param uniqueId 物流uniqueId
     * @return 复核金额
     */
    @Override
    public ShipmentAmountCalculateResult calculateReviewAmount(String uniqueId) {
        // Passes a null id list and isCreateOrder false, which routes discounts through the
        // uniqueId lookup; the null list is never read on that branch.
        return calculateReviewAmount(uniqueId, null, false);
    }

    /**
     * 计算复核返回数据
     * 注：计算服务金额时只查询未生成订单的服务；非创建订单时只查询未生成订单的优惠券
     *
     * @param uniqueId       物流uniqueId
     * @param discountIds    优惠券列表
     * @param isCreateOrder  是否生成订单，创建订单时只汇总传入的优惠券
     * @return 复核金额
     */
    @Override
    public ShipmentAmountCalculateResult calculateReviewAmount(String uniqueId, List<Integer> discountIds, boolean isCreateOrder) {
        // calculateReviewExhibitAmount writes overrunAmount and a zero overrunDiscountAmount, and
        // calculateReviewOverDiscountAmount then reads that overrunAmount and overwrites the
        // discount. Swapping them would compute the discount from an unset amount.
        ShipmentAmountCalculateResult vo = new ShipmentAmountCalculateResult();
        //获取预申报维度信息
        com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService exhibitService = shipmentExhibitServiceService.findByType("201");
        //查询未生成订单的参展商信息
        List<SmebShipmentExhibit> list = shipmentExhibitorService.listReviewByUniqueId(uniqueId, true);
        //计算运费
        calculateReviewExhibitAmount(list, vo, uniqueId, exhibitService.getPreEndDate());
        //计算复核订单服务金额，查询服务费用未生成订单的订单服务回来
        calculateReviewServiceAmount(uniqueId, vo);
        //计算超重优惠信息
        calculateReviewOverDiscountAmount(uniqueId, vo);
        //计算复核优惠券金额
        calculateReviewDiscountAmount(uniqueId, vo, discountIds, isCreateOrder);
        //计算总金额
        calculateTotalAmount(vo);
        return vo;
    }

    /**
     * 计算复核优惠券信息
     *
     * @param uniqueId              物流uniqueId
     * @param vo                    复核订单金额
     * @param discountIds           优惠券id
     * @param isCreateOrder         是否创建订单
     */
    private void calculateReviewDiscountAmount(String uniqueId, ShipmentAmountCalculateResult vo, List<Integer> discountIds, boolean isCreateOrder) {
        // 如果不是创建订单调用的， 就通过物流uniqueId查询所有未生成订单的优惠券
        // 如果是创建订单，就通过前端选择的优惠券id计算
        if (isCreateOrder) {
            // 创建订单时，只汇总选中的优惠券
            calculateReviewDiscountAmountByDiscountIds(vo, discountIds);
        } else {
            //如果只是生成复核订单，只查询未生成订单的优惠券
            calculateReviewDiscountAmountByUniqueId(uniqueId, vo);
        }
    }

    /**
     * 计算未生成订单的优惠券
     *
     * @param uniqueId 物流uniqueId
     * @param vo       预计算金额
     */
    private void calculateReviewDiscountAmountByUniqueId(String uniqueId, ShipmentAmountCalculateResult vo) {
        // Spring StringUtils.isEmpty treats both null and "" as empty, so only discounts with no
        // order number are kept.
        calculateDiscountAmount(uniqueId, vo, o -> StringUtils.isEmpty(o.getOrderNo()));
    }

    /**
     * 通过优惠券id列表查询
     *
     * @param vo          预计算返回结果
     * @param discountIds 优惠券id列表
     */
    private void calculateReviewDiscountAmountByDiscountIds(ShipmentAmountCalculateResult vo, List<Integer> discountIds) {
        List<SmebShipmentDiscount> discounts;
        // A null or empty id list yields a zero discount and an empty list without any query;
        // discountVos is not written on this path.
        if (CollectionUtils.isEmpty(discountIds)) {
            vo.setDiscounts(Collections.emptyList());
            vo.setDiscountAmount(0);
        } else {
            // The amount is the plain sum of each found discount, e.g. 500 and 300 give 800; ids
            // that match no row add nothing.
            discounts = shipmentDiscountService.findByIds(discountIds);
            int amount = discounts.stream().mapToInt(SmebShipmentDiscount::getDiscountAmount).sum();
            vo.setDiscountAmount(amount);
            vo.setDiscounts(discounts);
        }
    }

    /**
     * 计算超重优惠金额
     * 超重参展商达到指定数量时，优惠本次超重金额的20%，
     * 并优惠已生成订单但超重优惠未生成订单的参展商超重金额的20%
     *
     * @param uniqueId 物流主键uniqueId
     * @param vo       预计算金额
     */
    private void calculateReviewOverDiscountAmount(String uniqueId, ShipmentAmountCalculateResult vo) {
        List<SmebShipmentExhibit> exhibits = shipmentExhibitorService.listReviewOverrunByUniqueId(uniqueId);
        Integer overrunAmount = vo.getOverrunAmount();
        int overrunDiscountAmount = 0;
        int historyOverrunDiscountAmount = 0;
        // The discount applies only when at least OVER_RUN_WEIGHT_MAX_COUNT (3) overrun exhibits
        // come back; e.g. a current overrunAmount of 1234 gives 1234 * 20 / 100 = 246 after
        // truncation.
        if (!CollectionUtils.isEmpty(exhibits) && exhibits.size() >= OVER_RUN_WEIGHT_MAX_COUNT) {
            //计算超重优惠
            overrunDiscountAmount = overrunAmount * 20 /100;
            //计算因为超重订单数据
            int overrunAmountHistory = 0;
            // The history total only counts exhibits whose order number has non-whitespace text
            // (commons isBlank) and whose overrun discount order number is null or "" (Spring
            // isEmpty). Each one contributes its overweight amount when positive, otherwise its
            // overrun amount, and non-positive values are skipped.
            for (SmebShipmentExhibit exhibit : exhibits) {
                //物流已生成订单
                if (!org.apache.commons.lang3.StringUtils.isBlank(exhibit.getOrderNo())) {
                    //超重优惠未生成订单
                    if (StringUtils.isEmpty(exhibit.getOverrunDiscountOrderNo())) {
                        //计算超重费用
                        int overrunAmountTemp = exhibit.getReviewOverweightAmount() > 0 ? exhibit.getReviewOverweightAmount() : exhibit.getReviewOverrunAmount();
                        if (overrunAmountTemp > 0) {
                            overrunAmountHistory += overrunAmountTemp;
                        }
                    }
                }
            }
            // Same 20% truncating rule as the current discount, e.g. a history total of 1005 gives
            // 201.
            historyOverrunDiscountAmount = overrunAmountHistory * 20 / 100;
        }
        vo.setOverrunDiscountAmount(overrunDiscountAmount);
        vo.setHistoryOverrunDiscountAmount(historyOverrunDiscountAmount);
        // Ids of every returned overrun exhibit are recorded even when the count is below the
        // threshold and both discounts stay 0.
        vo.setOverExhibitIds(exhibits.stream().map(SmebShipmentExhibit::getId).collect(Collectors.toList()));
    }

    /**
     * 计算未生成订单的订单服务金额
     *
     * @param uniqueId 物流主键
     * @param vo       金额
     */
    private void calculateReviewServiceAmount(String uniqueId, ShipmentAmountCalculateResult vo) {
        // Only order services whose order number is null are summed, so services already billed
        // are excluded from the review amount.
        List<SmebShipmentOrderService> services = shipmentOrderServiceService.listOrderNoIsNullByUniqueId(uniqueId);
        BigDecimal serviceAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(services)) {
            for (SmebShipmentOrderService service : services) {
                // Each line is price times quantity in BigDecimal, so fractional quantities stay
                // exact until the final conversion.
                serviceAmount = serviceAmount.add(BigDecimal.valueOf(service.getPrice()).multiply(service.getQuantity()));
            }
        }
        // intValue truncates the summed total once, e.g. 100 * 2.5 + 33 * 0.5 = 266.5 becomes 266.
        // A null or empty list leaves the total at 0.
        vo.setServiceAmount(serviceAmount.intValue());
        vo.setOrderServices(services);
    }

    /**
     * 计算复核情况下的运费
     *
     * @param list      参展商信息
     * @param vo        运费信息
     * @param uniqueId  物流uniqueId
     * @param endDate   预申报时间
     */
    private void calculateReviewExhibitAmount(List<SmebShipmentExhibit> list, ShipmentAmountCalculateResult vo, String uniqueId, Date endDate) {
        int transportAmount = 0;
        int overrunAmount = 0;
        int packageAmount = 0;
        int packageDiscountAmount = 0;
        // Stays 0 here; the real review overrun discount is written later by
        // calculateReviewOverDiscountAmount.
        int overrunDiscountAmount = 0;
        // The base record is looked up once per call and only used to decide the package discount.
        SmebShipmentBase shipmentBase = shipmentBaseMapper.findByUniqueId(uniqueId);
        for (SmebShipmentExhibit exhibit : list) {
            //计算复核后的运费，整箱超重，包装费
            transportAmount += exhibit.getReviewTransportAmount();
            //整箱超重最终应收是，如果因为重量超重了，就按照重量超重，如果按照重量超重没有超重，就按照整箱超重
            int overrunAmountTemp = exhibit.getReviewOverweightAmount() > 0 ? exhibit.getReviewOverweightAmount() : exhibit.getReviewOverrunAmount();
            if (overrunAmountTemp > 0) {
                overrunAmount += overrunAmountTemp;
            }
            packageAmount += exhibit.getReviewPackageAmount();
            //包装费优惠：物流创建时间早于预申报截止时间时减免包装费
            if (Objects.nonNull(shipmentBase) && shipmentBase.getCreateTime().before(endDate)) {
                packageDiscountAmount += exhibit.getReviewPackageAmount();
            }
        }
        // With an empty list the empty-container check would pass trivially (0 == 0) and return 0,
        // which already equals the summed freight.
        if (!list.isEmpty()) {
            // isReview true makes the flat-rate check use the review volume, transport and
            // dimension fields.
            transportAmount = calculateLowerTransportAmount(list, transportAmount, true);
        }
        vo.setTransportAmount(transportAmount);
        vo.setOverrunAmount(overrunAmount);
        vo.setPackageAmount(packageAmount);
        vo.setPackageDiscountAmount(packageDiscountAmount);
        vo.setOverrunDiscountAmount(overrunDiscountAmount);
        vo.setExhibitIds(list.stream().map(SmebShipmentExhibit::getId).collect(Collectors.toList()));
        vo.setExhibits(list);
    }

    /**
     * 计算总金额及减去各项优惠后的最终金额
     *
     * @param vo 费用信息
     */
    private void calculateTotalAmount(ShipmentAmountCalculateResult vo) {
        // Example: transport 1000 + package 200 + overrun 500 + service 300 gives a total of 2000.
        int totalAmount = vo.getTransportAmount() + vo.getPackageAmount() + vo.getOverrunAmount() + vo.getServiceAmount();
        vo.setTotalAmount(totalAmount);
        // Continuing the example, subtracting package discount 200, overrun discount 100, coupon
        // 150 and history 0 gives a final amount of 1550. Nothing here keeps the result at or
        // above zero.
        int finalAmount = totalAmount - vo.getPackageDiscountAmount() - vo.getOverrunDiscountAmount() - vo.getDiscountAmount() - vo.getHistoryOverrunDiscountAmount();
        vo.setFinalAmount(finalAmount);
    }

    /**
     * 计算优惠券信息
     *
     * @param uniqueId  物流信息主键
     * @param vo        计算返回实体
     * @param predicate 过滤
     */
    private void calculateDiscountAmount(String uniqueId, ShipmentAmountCalculateResult vo, Predicate<SmebShipmentDiscount> predicate) {
        //查询预计算优惠券
        List<SmebShipmentDiscount> discounts = shipmentDiscountService.listByUniqueId(uniqueId, false)
                .stream()
                .filter(predicate)
                .collect(Collectors.toList());
        // When no discount passes the predicate the amount is 0, discountVos is left as it was,
        // and the empty filtered list is still stored below.
        if (!CollectionUtils.isEmpty(discounts)) {
            Integer discountAmount = discounts.stream().mapToInt(SmebShipmentDiscount::getDiscountAmount).sum();
            vo.setDiscountAmount(discountAmount);
            // 实体拷贝
            List<ShipmentDiscountVO> discountVOList = discounts.stream().map(discount -> CglibUtil.copy(discount, ShipmentDiscountVO.class)).collect(Collectors.toList());
            vo.setDiscountVos(discountVOList);
        } else {
            //没有优惠券
            vo.setDiscountAmount(0);
        }
        vo.setDiscounts(discounts);
    }

    /**
     * 计算预计算订单服务费用
     *
     * @param services 订单服务信息
     * @param vo       返回值
     */
    private void calculateServiceAmount(List<SmebShipmentService> services, ShipmentAmountCalculateResult vo) {
        if (!CollectionUtils.isEmpty(services)) {
            // The pre path trusts each service's stored total amount, while the review path
            // recomputes price times quantity.
            Integer serviceAmount = services.stream().mapToInt(SmebShipmentService::getTotalAmount).sum();
            vo.setServiceAmount(serviceAmount);
        } else {
            // A null or empty service list gives 0; the list itself is still stored as given.
            vo.setServiceAmount(0);
        }
        //设置返回VO
        vo.setServices(services);
    }

    /**
     * 计算预计算参展商运费
     *
     * @param list          参展商信息
     * @param vo            返回金额实体
     * @param endDate       预申报时间
     * @param uniqueId      物流主键
     */
    private void calculateExhibitAmount(List<SmebShipmentExhibit> list, ShipmentAmountCalculateResult vo, Date endDate, String uniqueId) {
        int transportAmount = 0;
        int overrunAmount = 0;
        int packageAmount = 0;
        int packageDiscountAmount = 0;
        // Counts only exhibits with a positive overrun amount; it drives the 20% overrun discount
        // threshold below.
        int overrunCount = 0;
        SmebShipmentBase shipmentBase = shipmentBaseMapper.findByUniqueId(uniqueId);
        for (SmebShipmentExhibit exhibit : list) {
            //计算运费，整箱超重，包装费
            transportAmount += exhibit.getTransportAmount();
            // The same overweight-first rule as the review path, but it reads the pre-declared
            // fields.
            int overrunAmountTemp = exhibit.getOverweightAmount() > 0 ? exhibit.getOverweightAmount() : exhibit.getOverrunAmount();
            if (overrunAmountTemp > 0) {
                overrunCount++;
                overrunAmount += overrunAmountTemp;
            }
            packageAmount += exhibit.getPackageAmount();
            //包装费优惠：申报时间（物流创建时间，无物流信息时取参展商创建时间）早于预申报截止时间时减免包装费
            Date declareTime = Objects.nonNull(shipmentBase) ? shipmentBase.getCreateTime() : exhibit.getCreateTime();
            if (declareTime.before(endDate)) {
                packageDiscountAmount += exhibit.getPackageAmount();
            }
        }
        if (!list.isEmpty()) {
            // isReview false makes the flat-rate check read the pre-declared volume, transport and
            // dimension fields.
            transportAmount = calculateLowerTransportAmount(list, transportAmount, false);
        }
        // Example: three overrun exhibits totalling 900 give 180; with only two the discount is 0.
        vo.setOverrunDiscountAmount(overrunCount >= OVER_RUN_WEIGHT_MAX_COUNT ? overrunAmount*20/100 : 0);
        vo.setTransportAmount(transportAmount);
        vo.setOverrunAmount(overrunAmount);
        vo.setPackageAmount(packageAmount);
        vo.setPackageDiscountAmount(packageDiscountAmount);
        vo.setOverrunCount(overrunCount);
        // There is no history discount in a pre-declaration, so it is zeroed for
        // calculateTotalAmount.
        vo.setHistoryOverrunDiscountAmount(0);
        vo.setExhibits(list);
    }

    /**
     * 当所有的参展商箱型为空时运费为0；总体积不超过1立方时，按运输方式使用进境/出境单价计算运费
     *       单价在预申报截止时间前取优惠价，之后取原价
     *
     * @param exhibits        参展商
     * @param transportAmount 当前运费
     * @param isReview        是否是复核
     */
    public Integer calculateLowerTransportAmount(List<SmebShipmentExhibit> exhibits, Integer transportAmount, Boolean isReview) {
        //箱型为空
        if (isAllExhibitEmptyContainer(exhibits, isReview)) {
            // All-empty containers short-circuit to zero freight before any volume check,
            // including when the list is empty.
            return 0;
        }
        //体积求和
        long volume;
        if (isReview) {
            // Volumes are summed as long so large per-exhibit values do not overflow an int.
            volume = exhibits.stream().mapToLong(SmebShipmentExhibit::getReviewVolume).sum();
        } else {
            volume = exhibits.stream().mapToLong(SmebShipmentExhibit::getVolume).sum();
        }
        //换算成立方
        if (BigDecimal.valueOf(volume).divide(BigDecimal.valueOf(VOLUME_UNIT), 2, RoundingMode.HALF_UP).compareTo(BigDecimal.ONE) > 0) {
            return transportAmount;
        }
        //计算参展商运输方式个数
        Stream<SmebShipmentExhibit> stream = exhibits.stream();
        Map<Integer, Long> transportTypeCountMap;
        if (isReview) {
            // Counts exhibits per transport type; types other than in and out still count toward
            // the list size.
            transportTypeCountMap = stream.map(SmebShipmentExhibit::getReviewTransport)
                    .collect(Collectors.groupingBy(o -> o, Collectors.counting()));
        } else {
            transportTypeCountMap = stream.map(SmebShipmentExhibit::getTransport)
                    .collect(Collectors.groupingBy(o -> o, Collectors.counting()));
        }
        // A missing type counts as 0, so the equality checks below fail instead of throwing.
        Long transportInCount = transportTypeCountMap.getOrDefault(ShipmentConstant.TRANSPORT_TYPE_IN, 0L);
        Long transportOutCount = transportTypeCountMap.getOrDefault(ShipmentConstant.TRANSPORT_TYPE_OUT, 0L);
        // If every exhibit is inbound, only the inbound flat price applies.
        if (transportInCount == exhibits.size()) {
            return getTransportInAmount();
        }
        // If every exhibit is outbound, only the outbound flat price applies.
        if (transportOutCount == exhibits.size()) {
            return getTransportOutAmount();
        }
        // Mixed directions, or any exhibit with another type, are charged both flat prices, e.g.
        // two inbound and one outbound pay inbound plus outbound.
        return getTransportInAmount() + getTransportOutAmount();
    }

    /**
     * 检查所有参展商是否箱型为0
     */
    private boolean isAllExhibitEmptyContainer(List<SmebShipmentExhibit> exhibits, Boolean isReview) {
        //检查所有参展商是否箱型为0
        if (isReview) {
            // An exhibit counts as an empty container only if its review length, width and height
            // all equal 0 and its review package type equals HAS_WRAPPER's type.
            long count = exhibits.stream().filter(v ->
                    v.getReviewLen().equals(0) &&
                            v.getReviewWidth().equals(0) &&
                            v.getReviewHeight().equals(0) &&
                            v.getReviewPackageType().equals(PackageTypeEum.HAS_WRAPPER.getType()))
                    .count();
            // True only when every exhibit matches, so one sized exhibit keeps normal freight.
            return count == exhibits.size();
        }
        // Same test on the pre-declared dimension and package type fields.
        long count = exhibits.stream().filter(v ->
                v.getLen().equals(0) &&
                        v.getWidth().equals(0) &&
                        v.getHeight().equals(0) &&
                        v.getPackageType().equals(PackageTypeEum.HAS_WRAPPER.getType()))
                .count();
        return count == exhibits.size();
    }

    /**
     * 获取出境运输价格
     */
    private Integer getTransportOutAmount() {
        // The discounted price applies while the current time is before the outbound row's pre end
        // date, otherwise the original price; the shipment's own dates play no part.
        com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService exhibitOut = shipmentHelper.exhibitorOut(false);
        if (new Date().before(exhibitOut.getPreEndDate())) {
            return exhibitOut.getPrice();
        } else {
            return exhibitOut.getOriginalPrice();
        }
    }

    /**
     * 获取进境运输价格
     */
    private Integer getTransportInAmount() {
        // Same current-time rule as the outbound price, applied to the inbound row.
        com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService exhibitorIn = shipmentHelper.exhibitorIn(false);
        if (new Date().before(exhibitorIn.getPreEndDate())) {
            return exhibitorIn.getPrice();
        } else {
            return exhibitorIn.getOriginalPrice();
        }
    }
}
