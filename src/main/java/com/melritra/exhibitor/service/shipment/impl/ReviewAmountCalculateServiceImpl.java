/*
 * Prices on-site ("review") shipment entries for a booth, at two levels. The per-exhibit entry
 * point fills each exhibit's transport, overweight or overrun, crate storage and empty-crate
 * charges, each as a charged amount and an original amount. The aggregate entry point reads the
 * stored exhibit and service rows that have order id 0, sums their amounts and resolves the chosen
 * discounts into an amount VO. A shipment of at most one cubic metre is billed at a flat inbound
 * rate instead of the exhibit sums. Each price comes from a price item fetched by cost type or by
 * weight; whether the discounted price or the original price applies depends on whether the
 * booth's declaration was created before that item's pre-declare end date.
 */
package com.melritra.exhibitor.service.shipment.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.common.enums.DeclareTypeEnum;
import com.melritra.exhibitor.common.enums.ExhibitCostType;
import com.melritra.exhibitor.common.enums.PackageTypeEum;
import com.melritra.exhibitor.common.enums.TransportTypeEnum;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareDiscountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewDiscountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewExhibitMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewServiceMapper;
import com.melritra.exhibitor.service.shipment.ReviewAmountCalculateService;
import com.melritra.exhibitor.service.shipment.ShipmentDiscountService;
import com.melritra.exhibitor.service.shipment.SmebShipmentExhibitServiceService;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 现场录入金额计算
 * </p>
 */
@Service
@AllArgsConstructor
public class ReviewAmountCalculateServiceImpl implements ReviewAmountCalculateService {

    /**
     * Source of the price items, looked up by cost type or by weight band; each item carries the
     * price, original price, pre-declare end date and the size thresholds read below.
     */
    private final SmebShipmentExhibitServiceService shipmentExhibitServiceService;

    private final ShipmentDeclareMapper shipmentDeclareMapper;

    private final ShipmentReviewExhibitMapper shipmentReviewExhibitMapper;

    private final ShipmentReviewServiceMapper shipmentReviewServiceMapper;

    private final ShipmentDeclareDiscountMapper shipmentDeclareDiscountMapper;

    private final ShipmentReviewDiscountMapper shipmentReviewDiscountMapper;

    private final ShipmentDiscountService shipmentDiscountService;

    @Override
    public void calculateReviewExhibitAmount(ShipmentReviewExhibit shipmentReviewExhibit) {
        // The pre-declare decision is made once, from the inbound-volume item's end date, and is
        // reused for transport and crate storage. The order of the steps matters: the overrun
        // charge is a percentage of the transport amount, so transport must be filled first.
        boolean isPreDeclare = isPreDeclare(shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_IN.getType()), shipmentReviewExhibit.getUniqueId());
        //计算运输费用
        calculateReviewExhibitTransportAmount(shipmentReviewExhibit, isPreDeclare);
        //计算标准展品超限费用
        calculateReviewExhibitOverrunAmount(shipmentReviewExhibit);
        //计算包装木箱仓储费
        calculateReviewExhibitPackageAmount(shipmentReviewExhibit, isPreDeclare);
        //空箱仓储费
        calculateReviewExhibitEmptyContainerAmount(shipmentReviewExhibit);
    }

    @Override
    public ShipmentAmountVO calculateReviewAmount(String uniqueId, List<ShipmentDiscountVO> discountVOList, boolean calUnReviewDiscount) {
        // Each step below writes its results onto this VO. Later steps and the final totals read
        // those values back, so the three calls must keep this order.
        ShipmentAmountVO shipmentAmountVO = new ShipmentAmountVO();
        shipmentAmountVO.setUniqueId(uniqueId);
        // 计算展品现场录入金额
        calculateReviewExhibitAmount(shipmentAmountVO);
        // 计算服务现场录入金额
        calculateReviewServiceAmount(shipmentAmountVO);
        // 计算后台录入折扣金额
        calculateReviewDiscountAmount(shipmentAmountVO, discountVOList, calUnReviewDiscount);

        // Volume is stored in units that the volume transport step divides by 1,000,000 to get
        // cubic metres, so this threshold equals one cubic metre. For example, exhibits totalling
        // 800,000 take the flat-rate branch, while 1,000,001 falls through to the itemised sums.
        List<ShipmentReviewExhibit> reviewExhibits = shipmentAmountVO.getReviewExhibits();
        int totalVolume = reviewExhibits.stream().mapToInt(ShipmentReviewExhibit::getVolume).sum();
        // The non-empty check keeps a booth with no exhibits out of the flat-rate branch, because
        // an empty list also sums to 0. In the flat-rate branch the original total is reported as
        // 0, and the actual amount ignores every exhibit charge.
        if (totalVolume <= 1000000 && !CollectionUtils.isEmpty(reviewExhibits)) {
            shipmentAmountVO.setTotalAmount(0);
            Integer oneCubeAmount = calculateOneCubeAmount(shipmentAmountVO);
            shipmentAmountVO.setActualAmount(oneCubeAmount + shipmentAmountVO.getReviewServiceAmount() - shipmentAmountVO.getDiscountAmount());
            return shipmentAmountVO;
        }
        //原始总费用=运输费+包装木箱仓储费+标准展品超限费+超重费+空箱仓储+原始服务费
        int totalAmount = shipmentAmountVO.getOriginReviewServiceAmount() + shipmentAmountVO.getOriginTransportAmount() + shipmentAmountVO.getOriginPackageAmount() +
                shipmentAmountVO.getOriginOverrunAmount() + shipmentAmountVO.getOriginOverweightAmount() + shipmentAmountVO.getOriginEmptyContainerAmount();
        shipmentAmountVO.setTotalAmount(totalAmount);

        //实际金额=运输费+包装木箱仓储费+标准展品超限费+超重费+空箱仓储+服务费 如果金额为0则实际金额为0
        int actualAmount = shipmentAmountVO.getReviewServiceAmount() + shipmentAmountVO.getTransportAmount() + shipmentAmountVO.getPackageAmount() +
                shipmentAmountVO.getOverrunAmount() + shipmentAmountVO.getOverweightAmount() + shipmentAmountVO.getEmptyContainerAmount();
        // The discount is subtracted only when some charge exists. A booth with nothing to pay
        // therefore reports 0 rather than a negative amount. If the charges are smaller than the
        // discount, the result can still go below zero.
        if (actualAmount == 0) {
            shipmentAmountVO.setActualAmount(0);
        } else {
            shipmentAmountVO.setActualAmount(actualAmount - shipmentAmountVO.getDiscountAmount());
        }

        return shipmentAmountVO;
    }

    /**
     * 当总体积不超过1立方米时，不计算展品费用，按进馆单价计费（有进出馆的展品时计两次）。
     */
    private Integer calculateOneCubeAmount(ShipmentAmountVO shipmentAmountVO) {
        // One exhibit that goes both in and out of the hall is enough to bill the flat rate twice
        // for the whole shipment.
        boolean anyMatch = shipmentAmountVO.getReviewExhibits().stream().anyMatch(obj -> obj.getTransport().equals(TransportTypeEnum.ENTRY_AND_OUT_HALL.getType()));
        int transportCount = anyMatch ? 2 : 1;
        SmebShipmentExhibitService in = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_IN.getType());
        // The same rule as in the per-exhibit path: a declaration created before the inbound
        // item's end date gets the discounted price. For example, price 300 with a two-way exhibit
        // gives 600; otherwise the original price is used.
        boolean isPreDeclare = isPreDeclare(in, shipmentAmountVO.getUniqueId());
        int amount = 0;
        if (isPreDeclare) {
            amount += in.getPrice() * transportCount;
        } else {
            amount += in.getOriginalPrice() * transportCount;
        }
        return amount;
    }

    /**
     * 计算折扣金额
     */
    private void calculateReviewDiscountAmount(ShipmentAmountVO shipmentAmountVO, List<ShipmentDiscountVO> discountVOList, boolean calUnReviewDiscount) {
        // 未选择任何折扣时，按需取未审核的折扣，否则折扣为0
        if (CollectionUtils.isEmpty(discountVOList)) {
            // With no discounts passed in and no request to load pending ones, the discount is 0
            // and the list is empty. Returning here keeps the ID split below from running on a
            // null or empty list.
            if (!calUnReviewDiscount) {
                shipmentAmountVO.setDiscountAmount(0);
                shipmentAmountVO.setReviewDiscounts(Collections.emptyList());
                return;
            }
            // The pending discounts loaded here become the input list for the split below. That
            // split re-reads each row by id, and its sums and copies are what finally end up on
            // the VO.
            discountVOList = shipmentDiscountService.findUnReviewDiscountList(shipmentAmountVO.getUniqueId());
            shipmentAmountVO.setReviewDiscounts(discountVOList);
            int discountAmount = discountVOList.stream().mapToInt(ShipmentDiscountVO::getDiscountAmount).sum();
            shipmentAmountVO.setDiscountAmount(discountAmount);
        }


        //预申报的折扣
        int discountAmount = 0;
        List<ShipmentDiscountVO> reviewDiscounts = new ArrayList<>();
        // Discounts are split by declare type. Pre-declared ones live in the declare-discount
        // table and on-site ones in the review-discount table, and a discount of any other type is
        // ignored. Amounts always come from the stored rows, never from the amounts in the passed
        // VOs.
        List<Integer> declareDiscountIds = discountVOList.stream().filter(obj -> obj.getDeclareType().equals(DeclareTypeEnum.PRE_DECLARE.getType())).map(ShipmentDiscountVO::getId).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(declareDiscountIds)) {
            List<ShipmentDeclareDiscount> shipmentDeclareDiscounts = shipmentDeclareDiscountMapper.selectByIds(declareDiscountIds);
            discountAmount = shipmentDeclareDiscounts.stream().mapToInt(ShipmentDeclareDiscount::getDiscountAmount).sum();
            shipmentAmountVO.setDeclareDiscountIds(declareDiscountIds);
            reviewDiscounts.addAll(shipmentDeclareDiscounts.stream().map(shipmentDeclareDiscount -> {
                // Each stored row is copied into a VO and tagged with its source type, so callers
                // can tell the two kinds apart in the combined list.
                ShipmentDiscountVO shipmentDiscountVO = CglibUtil.copy(shipmentDeclareDiscount, ShipmentDiscountVO.class);
                shipmentDiscountVO.setDeclareType(DeclareTypeEnum.PRE_DECLARE.getType());
                return shipmentDiscountVO;
            }).collect(Collectors.toList()));

        }

        //现场录入的折扣
        List<Integer> reviewDiscountIds = discountVOList.stream().filter(obj -> obj.getDeclareType().equals(DeclareTypeEnum.SCENE_INPUT.getType())).map(ShipmentDiscountVO::getId).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(reviewDiscountIds)) {
            // This adds to the pre-declared sum from above instead of replacing it. For example,
            // 500 pre-declared plus 200 on-site gives 700.
            List<ShipmentReviewDiscount> shipmentReviewDiscounts = shipmentReviewDiscountMapper.selectByIds(reviewDiscountIds);
            discountAmount += shipmentReviewDiscounts.stream().mapToInt(ShipmentReviewDiscount::getDiscountAmount).sum();
            shipmentAmountVO.setReviewDiscountIds(reviewDiscountIds);
            reviewDiscounts.addAll(shipmentReviewDiscounts.stream().map(shipmentReviewDiscount -> {
                ShipmentDiscountVO shipmentDiscountVO = CglibUtil.copy(shipmentReviewDiscount, ShipmentDiscountVO.class);
                shipmentDiscountVO.setDeclareType(DeclareTypeEnum.SCENE_INPUT.getType());
                return shipmentDiscountVO;
            }).collect(Collectors.toList()));
        }
        shipmentAmountVO.setDiscountAmount(discountAmount);
        shipmentAmountVO.setReviewDiscounts(reviewDiscounts);
    }

    /**
     * 计算现场录入服务费用
     */
    private void calculateReviewServiceAmount(ShipmentAmountVO shipmentAmountVO) {
        // Order id 0 selects the on-site service rows for this booth. Their charged and original
        // totals are summed separately, and their ids are recorded on the VO.
        List<ShipmentReviewService> shipmentReviewServices = shipmentReviewServiceMapper.selectByUniqueIdAndOrderId(shipmentAmountVO.getUniqueId(), 0);
        int originReviewServiceAmount = 0, reviewServiceAmount = 0;
        for (ShipmentReviewService shipmentReviewService : shipmentReviewServices) {
            reviewServiceAmount += shipmentReviewService.getTotalAmount();
            originReviewServiceAmount += shipmentReviewService.getOriginTotalAmount();
        }
        shipmentAmountVO.setReviewServiceAmount(reviewServiceAmount);
        shipmentAmountVO.setOriginReviewServiceAmount(originReviewServiceAmount);
        shipmentAmountVO.setReviewServiceIds(shipmentReviewServices.stream().map(ShipmentReviewService::getId).collect(Collectors.toList()));
    }

    /**
     * 计算现场录入展品费用
     */
    private void calculateReviewExhibitAmount(ShipmentAmountVO shipmentAmountVO) {
        // This reads the stored exhibit rows that have order id 0, so the amounts must already
        // have been filled by the per-exhibit entry point. An empty result leaves every sum at 0
        // and both lists empty.
        List<ShipmentReviewExhibit> shipmentReviewExhibits = shipmentReviewExhibitMapper.selectByUniqueIdAndOrderId(shipmentAmountVO.getUniqueId(), 0);
        int originTransportAmount = 0, transportAmount = 0,
                originPackageAmount = 0, packageAmount = 0,
                originOverrunAmount = 0, overrunAmount = 0,
                originOverweightAmount = 0, overweightAmount = 0,
                originEmptyContainerAmount = 0, emptyContainerAmount = 0;

        for (ShipmentReviewExhibit shipmentReviewExhibit : shipmentReviewExhibits) {
            originTransportAmount += shipmentReviewExhibit.getOriginTransportAmount();
            transportAmount += shipmentReviewExhibit.getTransportAmount();
            originPackageAmount += shipmentReviewExhibit.getOriginPackageAmount();
            packageAmount += shipmentReviewExhibit.getPackageAmount();
            originOverrunAmount += shipmentReviewExhibit.getOriginOverrunAmount();
            overrunAmount += shipmentReviewExhibit.getOverrunAmount();
            originOverweightAmount += shipmentReviewExhibit.getOriginOverweightAmount();
            overweightAmount += shipmentReviewExhibit.getOverweightAmount();
            originEmptyContainerAmount += shipmentReviewExhibit.getOriginEmptyContainerAmount();
            emptyContainerAmount += shipmentReviewExhibit.getEmptyContainerAmount();
        }

        shipmentAmountVO.setOriginTransportAmount(originTransportAmount);
        shipmentAmountVO.setTransportAmount(transportAmount);
        shipmentAmountVO.setOriginPackageAmount(originPackageAmount);
        shipmentAmountVO.setPackageAmount(packageAmount);
        shipmentAmountVO.setOriginOverrunAmount(originOverrunAmount);
        shipmentAmountVO.setOverrunAmount(overrunAmount);
        shipmentAmountVO.setOriginOverweightAmount(originOverweightAmount);
        shipmentAmountVO.setOverweightAmount(overweightAmount);
        shipmentAmountVO.setOriginEmptyContainerAmount(originEmptyContainerAmount);
        shipmentAmountVO.setEmptyContainerAmount(emptyContainerAmount);

        // The full exhibit list is kept as well as the ids, because the caller reads volume and
        // transport type from it for the one-cubic-metre rule.
        shipmentAmountVO.setReviewExhibitIds(shipmentReviewExhibits.stream().map(ShipmentReviewExhibit::getId).collect(Collectors.toList()));
        shipmentAmountVO.setReviewExhibits(shipmentReviewExhibits);
    }

    /**
     * 计算空箱仓储费用
     * <p>
     * 包装木箱体积*空箱仓储单价*运输次数*100
     */
    private void calculateReviewExhibitEmptyContainerAmount(ShipmentReviewExhibit shipmentReviewExhibit) {
        // 没有包装木箱体积或无包装时，空箱仓储费为0
        BigDecimal packageVolume = shipmentReviewExhibit.getPackageVolume();
        // No crate volume, or an exhibit marked as having no wrapper, means no empty-crate charge.
        // Both fields are zeroed so that old values are not summed later.
        if (packageVolume == null || shipmentReviewExhibit.getPackageType().equals(PackageTypeEum.NO_WRAPPER.getType())) {
            shipmentReviewExhibit.setEmptyContainerAmount(0);
            shipmentReviewExhibit.setOriginEmptyContainerAmount(0);
            return;
        }
        // 1. 当包装木箱体积小于1立方米时，按照1立方米计算
        if (packageVolume.compareTo(BigDecimal.ONE) < 0) {
            // The minimum billable crate is one cubic metre. For example, 0.4 is charged as 1,
            // while 1.5 stays 1.5.
            packageVolume = BigDecimal.ONE;
        }
        // 2. 计算空箱仓储费用 包装木箱体积*空箱仓储单价（进出馆按2次计）
        BigDecimal amount = packageVolume.multiply(ShipmentConstant.EMPTY_CONTAINER_PRICE).multiply(BigDecimal.valueOf(shipmentReviewExhibit.getTransport() == TransportTypeEnum.ENTRY_AND_OUT_HALL.getType() ? 2 : 1)).multiply(BigDecimal.valueOf(100));
        // 3. 设置空箱仓储费用
        shipmentReviewExhibit.setOriginEmptyContainerAmount(amount.intValue());
        // The original amount is always recorded. The charged amount applies only when the exhibit
        // itself counts as empty by the check below; otherwise it is 0.
        shipmentReviewExhibit.setEmptyContainerAmount(isEmptyContainer(shipmentReviewExhibit) ? amount.intValue() : 0);
    }

    /**
     * 长、重量、高均为0时视为空箱
     */
    private boolean isEmptyContainer(ShipmentReviewExhibit shipmentReviewExhibit) {
        // Only length, weight and height are checked, so width has no effect on this test. All
        // three must be exactly 0.
        if (shipmentReviewExhibit.getLen() == 0 && shipmentReviewExhibit.getWeight() == 0 && shipmentReviewExhibit.getHeight() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 包装木箱仓储费用
     * <p>
     * 包装木箱体积*天数*仓储单价
     */
    private void calculateReviewExhibitPackageAmount(ShipmentReviewExhibit shipmentReviewExhibit, boolean isPreDeclare) {

        //不需要包装木箱的，则包装木箱仓储费为0
        if (shipmentReviewExhibit.getPackageVolume() == null || shipmentReviewExhibit.getPackageType().equals(PackageTypeEum.NO_WRAPPER.getType())) {
            // Both fields are zeroed on this path so that values from an earlier run are not
            // summed later.
            shipmentReviewExhibit.setPackageAmount(0);
            shipmentReviewExhibit.setOriginPackageAmount(0);
            return;
        }

        //分别计算预申报费用和原始费用

        SmebShipmentExhibitService shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.PACKAGE_STORAGE.getType());
        // Pre-declared entries are charged the discounted price, and the original price is
        // recorded beside it. For example, 2.5 m³ × 3 days × 40 = 300, truncated to an integer by
        // intValue.
        if (isPreDeclare) {
            //包装木箱仓储费 = 体积 * 天数 * 单价
            shipmentReviewExhibit.setPackageAmount(shipmentReviewExhibit.getPackageVolume().multiply(BigDecimal.valueOf(shipmentReviewExhibit.getStorageDays())).multiply(BigDecimal.valueOf(shipmentExhibitService.getPrice())).intValue());
            shipmentReviewExhibit.setOriginPackageAmount(shipmentReviewExhibit.getPackageVolume().multiply(BigDecimal.valueOf(shipmentReviewExhibit.getStorageDays())).multiply(BigDecimal.valueOf(shipmentExhibitService.getOriginalPrice())).intValue());
        } else {
            //包装木箱仓储费 = 体积 * 天数 * 原价
            shipmentReviewExhibit.setPackageAmount(shipmentReviewExhibit.getPackageVolume().multiply(BigDecimal.valueOf(shipmentReviewExhibit.getStorageDays())).multiply(BigDecimal.valueOf(shipmentExhibitService.getOriginalPrice())).intValue());
            // Without pre-declaration both fields hold the same original-price amount.
            shipmentReviewExhibit.setOriginPackageAmount(shipmentReviewExhibit.getPackageAmount());
        }
    }

    /**
     * 标准展品超重/超限费用
     * <p>
     * 超重费 = 重量/100*单价*运输次数，超限费 = 超限单价/100*运输费，实收均按8折
     */
    private void calculateReviewExhibitOverrunAmount(ShipmentReviewExhibit shipmentReviewExhibit) {
        //1. 判断是否超重，超重优先级大于超限
        Integer weight = shipmentReviewExhibit.getWeight();
        // A price item found for this weight marks the exhibit as overweight. That case takes
        // precedence, and its branch zeroes both overrun fields so only one of the two charges is
        // ever set.
        SmebShipmentExhibitService shipmentExhibitService = shipmentExhibitServiceService.findByWeight(weight);
        if (Objects.nonNull(shipmentExhibitService)) {
            Integer price = shipmentExhibitService.getPrice();

            // Weight is divided by 100 and rounded to two places (HALF_UP), then multiplied by the
            // price and the trip count. For example, weight 1250 at price 10, two-way: 12.50 × 10
            // × 2 = 250.
            BigDecimal originOverweightAmount = BigDecimal.valueOf(weight)
                    .divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(price))
                    .multiply(BigDecimal.valueOf(shipmentReviewExhibit.getTransport() == TransportTypeEnum.ENTRY_AND_OUT_HALL.getType() ? 2 : 1));

            shipmentReviewExhibit.setOriginOverweightAmount(originOverweightAmount.intValue());
            // The charged overweight amount is 80% of the original, truncated. In the example 250
            // becomes 200.
            shipmentReviewExhibit.setOverweightAmount(originOverweightAmount.multiply(BigDecimal.valueOf(0.8)).intValue());
            shipmentReviewExhibit.setOriginOverrunAmount(0);
            shipmentReviewExhibit.setOverrunAmount(0);
            return;
        }

        Integer width = shipmentReviewExhibit.getWidth();
        Integer len = shipmentReviewExhibit.getLen();
        Integer height = shipmentReviewExhibit.getHeight();
        // When the weight matches no band, the dimensions are checked against the overrun item's
        // thresholds.
        shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_OVERRUN.getType());
        if (isOverrun(width, len, height, shipmentExhibitService)) {
            Integer transportAmount = shipmentReviewExhibit.getTransportAmount();
            // The overrun price is read as a percentage of this exhibit's transport amount. For
            // example, price 30 and transport 1000 give 0.30 × 1000 = 300 original and 240
            // charged. This is why transport must be calculated first.
            BigDecimal overrunAmount = BigDecimal.valueOf(shipmentExhibitService.getPrice())
                    .divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(transportAmount));

            shipmentReviewExhibit.setOriginOverrunAmount(overrunAmount.intValue());
            shipmentReviewExhibit.setOverrunAmount(overrunAmount.multiply(BigDecimal.valueOf(0.8)).intValue());
        } else {
            shipmentReviewExhibit.setOriginOverrunAmount(0);
            shipmentReviewExhibit.setOverrunAmount(0);
        }
        // Overweight fields are cleared on every non-overweight path, keeping the two charges
        // exclusive.
        shipmentReviewExhibit.setOriginOverweightAmount(0);
        shipmentReviewExhibit.setOverweightAmount(0);
    }

    /**
     * 是否超限
     */
    private boolean isOverrun(Integer width, Integer len, Integer height, SmebShipmentExhibitService shipmentExhibitService) {
        // Any one dimension reaching its limit triggers the overrun, and reaching the limit
        // exactly already counts.
        return width >= shipmentExhibitService.getWidth() || len >= shipmentExhibitService.getLength() || height >= shipmentExhibitService.getHeight();
    }

    /**
     * 计算展品运输费用
     *
     * @param shipmentReviewExhibit 展品实体
     * @param isPreDeclare          是否在预申报范围
     */
    private void calculateReviewExhibitTransportAmount(ShipmentReviewExhibit shipmentReviewExhibit, boolean isPreDeclare) {
        // Both fields are reset first because the calculation below adds onto them, and a two-way
        // exhibit adds twice. Without the reset, a repeated call would stack on the old amounts.
        shipmentReviewExhibit.setTransportAmount(0);
        shipmentReviewExhibit.setOriginTransportAmount(0);
        // The exhibit's weight-billing flag decides whether it is priced by weight or by volume.
        if (shipmentReviewExhibit.getWeightBilling()) {
            calculateReviewExhibitTransportAmountByWeight(shipmentReviewExhibit, isPreDeclare);
        } else {
            calculateReviewExhibitTransportAmountByVolume(shipmentReviewExhibit, isPreDeclare);
        }
    }

    /**
     * 按体积计算展品金钱
     */
    private void calculateReviewExhibitTransportAmountByVolume(ShipmentReviewExhibit shipmentReviewExhibit, boolean isPreDeclare) {
        Integer transport = shipmentReviewExhibit.getTransport();
        // Volume is converted to cubic metres, rounded to two places. For example, 1,234,567
        // becomes 1.23. Unlike weight there is no one-unit minimum, so a small exhibit can round
        // to 0.00.
        BigDecimal volume = BigDecimal.valueOf(shipmentReviewExhibit.getVolume()).divide(BigDecimal.valueOf(1000000L), 2, RoundingMode.HALF_UP);
        if (transport.equals(TransportTypeEnum.ENTRY_HALL.getType())) {
            SmebShipmentExhibitService shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_IN.getType());
            calculateTransportAmount(shipmentReviewExhibit, volume, shipmentExhibitService, isPreDeclare);
            return;
        }

        if (transport.equals(TransportTypeEnum.OUT_HALL.getType())) {
            SmebShipmentExhibitService shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_OUT.getType());
            calculateTransportAmount(shipmentReviewExhibit, volume, shipmentExhibitService, isPreDeclare);
            return;
        }

        // A two-way exhibit is priced with both the inbound and outbound items, summed. A
        // transport type that matches none of the three cases leaves the transport amount at 0.
        if (transport.equals(TransportTypeEnum.ENTRY_AND_OUT_HALL.getType())) {
            SmebShipmentExhibitService in = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_IN.getType());
            SmebShipmentExhibitService out = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_OUT.getType());
            calculateTransportAmount(shipmentReviewExhibit, volume, in, isPreDeclare);
            calculateTransportAmount(shipmentReviewExhibit, volume, out, isPreDeclare);
        }
    }

    /**
     * 按重量计算展品金钱
     */
    private void calculateReviewExhibitTransportAmountByWeight(ShipmentReviewExhibit shipmentReviewExhibit, boolean isPreDeclare) {
        Integer transport = shipmentReviewExhibit.getTransport();
        // Weight is converted by dividing by 1000, rounded to two places, with a minimum of one
        // unit. For example, 400 gives 0.40, which is raised to 1.
        BigDecimal weight = BigDecimal.valueOf(shipmentReviewExhibit.getWeight()).divide(BigDecimal.valueOf(1000L), 2, RoundingMode.HALF_UP);
        if (weight.compareTo(BigDecimal.ONE) < 0) {
            weight = BigDecimal.ONE;
        }
        if (transport.equals(TransportTypeEnum.ENTRY_HALL.getType())) {
            SmebShipmentExhibitService shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_WEIGHT_IN.getType());
            calculateTransportAmount(shipmentReviewExhibit, weight, shipmentExhibitService, isPreDeclare);
            return;
        }

        if (transport.equals(TransportTypeEnum.OUT_HALL.getType())) {
            SmebShipmentExhibitService shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_WEIGHT_OUT.getType());
            calculateTransportAmount(shipmentReviewExhibit, weight, shipmentExhibitService, isPreDeclare);
            return;
        }

        // Two-way exhibits add the inbound and outbound weight prices in turn.
        if (transport.equals(TransportTypeEnum.ENTRY_AND_OUT_HALL.getType())) {
            SmebShipmentExhibitService in = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_WEIGHT_IN.getType());
            SmebShipmentExhibitService out = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_WEIGHT_OUT.getType());
            calculateTransportAmount(shipmentReviewExhibit, weight, in, isPreDeclare);
            calculateTransportAmount(shipmentReviewExhibit, weight, out, isPreDeclare);
        }
    }

    /**
     * 根据体积/重量 计算运输金额
     */
    private void calculateTransportAmount(ShipmentReviewExhibit shipmentReviewExhibit, BigDecimal volume, SmebShipmentExhibitService shipmentExhibitService, boolean isPreDeclare) {
        // This adds to the current amounts rather than setting them, which is what lets a two-way
        // exhibit sum two legs. For example, 1.23 × price 200 = 246.00, and intValue adds 246.
        if (isPreDeclare) {
            Integer price = shipmentExhibitService.getPrice();
            shipmentReviewExhibit.setTransportAmount(volume.multiply(BigDecimal.valueOf(price)).intValue() + shipmentReviewExhibit.getTransportAmount());
            Integer originalPrice = shipmentExhibitService.getOriginalPrice();
            shipmentReviewExhibit.setOriginTransportAmount(volume.multiply(BigDecimal.valueOf(originalPrice)).intValue() + shipmentReviewExhibit.getOriginTransportAmount());
        } else {
            shipmentReviewExhibit.setTransportAmount(volume.multiply(BigDecimal.valueOf(shipmentExhibitService.getOriginalPrice())).intValue() + shipmentReviewExhibit.getTransportAmount());
            // Without pre-declaration the original amount mirrors the running charged total. After
            // the second leg it therefore equals the sum of both legs at the original price.
            shipmentReviewExhibit.setOriginTransportAmount(shipmentReviewExhibit.getTransportAmount());
        }
    }

    /**
     * 是否在预申报截止日期内
     *
     * @param shipmentExhibitService 提供预申报截止日期的金额项目
     * @return true:在预申报截止日期内, false:在预申报截止日期外
     */
    private boolean isPreDeclare(SmebShipmentExhibitService shipmentExhibitService, String uniqueId) {
        // No declaration record means the entry is not pre-declared. Otherwise its creation time
        // must fall strictly before the price item's end date.
        ShipmentDeclare shipmentDeclare = shipmentDeclareMapper.selectByUniqueId(uniqueId);

        if (Objects.nonNull(shipmentDeclare) && shipmentDeclare.getCreateTime().before(shipmentExhibitService.getPreEndDate())) {
            return true;
        }
        return false;
    }
}
