/*
 * Computes the fees of a shipment declaration as integer amounts, keeping for each fee both a list
 * price ("origin") and a charged price. Each exhibit's transport, overrun or overweight, package
 * storage and empty-container fees are priced from rows returned by
 * SmebShipmentExhibitServiceService, and discounted prices apply only when isPreDeclare holds. The
 * per-exhibit results are then summed into a ShipmentAmountVO together with declared services and
 * discounts, and the total and actual amounts are set last. A shipment of at most one cubic metre
 * is instead charged a flat one-cube price. Three entry points feed this pipeline: stored rows
 * found by uniqueId, a ShipmentDeclare copied in and out, and an unsaved trial request.
 */
package com.melritra.exhibitor.service.shipment.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.common.enums.ExhibitCostType;
import com.melritra.exhibitor.common.enums.PackageTypeEum;
import com.melritra.exhibitor.common.enums.TransportTypeEnum;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareDiscountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareExhibitMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareServiceMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentDeclareAmountTrialDTO;
import com.melritra.exhibitor.service.shipment.DeclareAmountCalculateService;
import com.melritra.exhibitor.service.shipment.SmebShipmentExhibitServiceService;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
@AllArgsConstructor
public class DeclareAmountCalculateServiceImpl implements DeclareAmountCalculateService {

    /**
     * Supplies the price rows, by cost type through findByType or by weight through findByWeight;
     * each row carries price, originalPrice, preEndDate and, for the overrun row, width, length
     * and height thresholds.
     */
    private final SmebShipmentExhibitServiceService shipmentExhibitServiceService;
    private final ShipmentDeclareExhibitMapper shipmentDeclareExhibitMapper;
    private final ShipmentDeclareServiceMapper shipmentDeclareServiceMapper;
    private final ShipmentDeclareDiscountMapper shipmentDeclareDiscountMapper;
    /**
     * Used only by isPreDeclare, to fetch the stored declaration's creation time.
     */
    private final ShipmentDeclareMapper shipmentDeclareMapper;

    /**
     * 计算申报展品金额
     * @param shipmentDeclareExhibit 申报展品
     */
    @Override
    public void calculateDeclareExhibitAmount(ShipmentDeclareExhibit shipmentDeclareExhibit) {
        //运输费
        calculateDeclareExhibitTransportAmount(shipmentDeclareExhibit);
        //超长费
        calculateDeclareExhibitOverrunAmount(shipmentDeclareExhibit);
        //包装入库费
        calculateDeclareExhibitPackageAmount(shipmentDeclareExhibit);
        //空箱入库费
        calculateDeclareExhibitEmptyContainerAmount(shipmentDeclareExhibit);
    }

    /**
     * Recomputes the declaration-level sums from rows already stored under uniqueId; per-exhibit
     * and per-service amounts are read as stored, not re-priced. The four steps must run in this
     * order because calculateTotalAmount reads the sums and the discount set by the three before
     * it.
     */
    @Override
    public void calculateShipmentDeclareAmount(ShipmentAmountVO shipmentAmountVO) {
        //获取申报展品
        List<ShipmentDeclareExhibit> declareExhibits = shipmentDeclareExhibitMapper.selectByUniqueId(shipmentAmountVO.getUniqueId());
        shipmentAmountVO.setDeclareExhibits(declareExhibits);
        //获取申报服务
        List<ShipmentDeclareService> declareServices = shipmentDeclareServiceMapper.selectByUniqueId(shipmentAmountVO.getUniqueId());
        shipmentAmountVO.setDeclareServices(declareServices);

        //获取申报优惠项目
        List<ShipmentDeclareDiscount> declareDiscounts = shipmentDeclareDiscountMapper.selectByUniqueId(shipmentAmountVO.getUniqueId());
        shipmentAmountVO.setDeclareDiscounts(declareDiscounts);

        //计算申报展品金额
        calculateDeclareExhibitAmount(shipmentAmountVO);
        //计算申报服务金额
        calculateDeclareServiceAmount(shipmentAmountVO);
        //计算申报优惠项目金额
        calculateDeclareDiscountAmount(shipmentAmountVO);
        //计算总金额
        calculateTotalAmount(shipmentAmountVO);
    }

    /**
     * There are two cases. If the exhibits add up to at most 1,000,000 cm³ (one cubic metre) and
     * there is at least one, every exhibit fee is waived: total is 0 and actual is services plus
     * the one-cube price minus discounts, floored at 0. Otherwise total is the sum of the six list
     * prices, and actual is the sum of the six charged prices minus discounts, floored at 0.
     */
    private void calculateTotalAmount(ShipmentAmountVO shipmentAmountVO) {
        //当总尺寸不超过1立方米时，免收运输费和包装入库费、空箱入库费、超长超重费
        List<ShipmentDeclareExhibit> declareExhibits = shipmentAmountVO.getDeclareExhibits();
        long totalVolume = declareExhibits.stream().mapToLong(ShipmentDeclareExhibit::getVolume).sum();
        // An empty list sums to volume 0, so without the emptiness check it would take the
        // one-cube branch; instead it falls through to the normal sums.
        if (totalVolume <= 1000000 && !CollectionUtils.isEmpty(declareExhibits)) {
            shipmentAmountVO.setTotalAmount(0);
            //免收运输费和包装入库费、空箱入库费、超长超重费，但是按照总数量收取一立方价
            Integer oneCubeAmount = calculateOneCubeAmount(shipmentAmountVO);
            // Example: services 5000, one-cube price 20000 and discount 30000 give max(0, -5000) =
            // 0.
            shipmentAmountVO.setActualAmount(Math.max(0, shipmentAmountVO.getDeclareServiceAmount() + oneCubeAmount - shipmentAmountVO.getDiscountAmount()));
            return;
        }

        // Example: list prices of 1000 for services, 30000 for transport and 0 elsewhere give a
        // total of 31000; discounts never reduce the total, only the actual amount.
        int totalAmount = shipmentAmountVO.getOriginDeclareServiceAmount() +
                shipmentAmountVO.getOriginTransportAmount() +
                shipmentAmountVO.getOriginPackageAmount() +
                shipmentAmountVO.getOriginOverrunAmount() +
                shipmentAmountVO.getOriginOverweightAmount() +
                shipmentAmountVO.getOriginEmptyContainerAmount();
        shipmentAmountVO.setTotalAmount(totalAmount);
        int actualAmount = shipmentAmountVO.getDeclareServiceAmount() +
                shipmentAmountVO.getTransportAmount() +
                shipmentAmountVO.getPackageAmount() +
                shipmentAmountVO.getOverrunAmount() +
                shipmentAmountVO.getOverweightAmount() +
                shipmentAmountVO.getEmptyContainerAmount();
        actualAmount -= shipmentAmountVO.getDiscountAmount();
        shipmentAmountVO.setActualAmount(actualAmount);
        // Discounts larger than the charges are clipped to zero rather than left negative.
        if (shipmentAmountVO.getActualAmount() < 0) {
            shipmentAmountVO.setActualAmount(0);
        }
    }

    /**
     * Price of one cubic metre for the small-shipment case, always taken from the
     * EXHIBIT_VOLUME_IN row, even when every exhibit is exit-only.
     */
    private Integer calculateOneCubeAmount(ShipmentAmountVO shipmentAmountVO) {
//      判断是否跨门办理,若是跨门办理则一立方价格计算2次，否则计算1次
        boolean traversed = shipmentAmountVO.getDeclareExhibits().stream().anyMatch(obj -> obj.getTransport().equals(TransportTypeEnum.ENTRY_AND_OUT_HALL.getType()));
        // A single exhibit with combined entry-and-exit transport doubles the charge for the whole
        // shipment; for example, a 20000 price becomes 40000.
        int transportCount = traversed ? 2 : 1;

        int amount = 0;
        SmebShipmentExhibitService shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_IN.getType());
        // For a trial request the VO's uniqueId is never set, so isPreDeclare compares the
        // pre-declaration end date with the current time.
        if (isPreDeclare(shipmentExhibitService, shipmentAmountVO.getUniqueId())) {
            amount += shipmentExhibitService.getPrice() * transportCount;
        } else {
            amount += shipmentExhibitService.getOriginalPrice() * transportCount;
        }

        return amount;
    }

    /**
     * 计算总金额
     * @param shipmentDeclare 申报
     */
    @Override
    public void calculateShipmentDeclareAmount(ShipmentDeclare shipmentDeclare) {

        // Copies matching properties into a fresh VO, computes on it, then copies the results back
        // onto the same ShipmentDeclare so the caller sees the amounts on its own object.
        ShipmentAmountVO shipmentAmountVO = CglibUtil.copy(shipmentDeclare, ShipmentAmountVO.class);

        calculateShipmentDeclareAmount(shipmentAmountVO);

        CglibUtil.copy(shipmentAmountVO, shipmentDeclare);
    }

    /**
     * 模拟申报展品金额（返回申报展品金额、申报服务金额、实际金额、原价）
     * @param shipmentDeclareAmountTrialDTO 金额试算
     * @return ShipmentAmountVO
     */
    @Override
    public ShipmentAmountVO calculateShipmentDeclareAmount(ShipmentDeclareAmountTrialDTO shipmentDeclareAmountTrialDTO) {

        //获取申报展品
        List<ShipmentDeclareExhibit> exhibits = shipmentDeclareAmountTrialDTO.getDeclareExhibits();

        // Each trial exhibit is fully priced here, unlike on the stored path, because a trial
        // request carries only dimensions and options.
        exhibits.forEach(shipmentDeclareExhibit -> {
            //计算申报展品体积（cm³）
            Integer volume = shipmentDeclareExhibit.getLen() * shipmentDeclareExhibit.getWidth() * shipmentDeclareExhibit.getHeight();
            // Volume is in cm³; for example, 150 × 100 × 100 = 1,500,000, which the transport step
            // turns into 1.50 m³. It must be set before pricing because the transport step reads
            // it.
            shipmentDeclareExhibit.setVolume(volume);
            calculateDeclareExhibitAmount(shipmentDeclareExhibit);
        });

        //获取申报服务
        List<ShipmentDeclareService> declareServices = shipmentDeclareAmountTrialDTO.getDeclareServices();

        if (!CollectionUtils.isEmpty(declareServices)) {
            for (ShipmentDeclareService shipmentDeclareService : declareServices) {
                // Price times the BigDecimal quantity, truncated by intValue; for example, 1000 ×
                // 2.5 = 2500. No service discount exists on this path, so the charged total equals
                // the list total.
                shipmentDeclareService.setOriginTotalAmount(BigDecimal.valueOf(shipmentDeclareService.getPrice()).multiply(shipmentDeclareService.getQuantity()).intValue());
                shipmentDeclareService.setTotalAmount(shipmentDeclareService.getOriginTotalAmount());
            }
        }

        //初始化申报VO
        ShipmentAmountVO shipmentAmountVO = new ShipmentAmountVO();
        shipmentAmountVO.setDeclareExhibits(exhibits);
        shipmentAmountVO.setDeclareServices(declareServices);
        // A trial has no discount rows, so the discount sum becomes 0.
        shipmentAmountVO.setDeclareDiscounts(Collections.emptyList());

        //计算申报展品金额
        calculateDeclareExhibitAmount(shipmentAmountVO);
        //计算申报服务金额
        calculateDeclareServiceAmount(shipmentAmountVO);
        //计算申报优惠项目金额
        calculateDeclareDiscountAmount(shipmentAmountVO);
        //计算总金额
        calculateTotalAmount(shipmentAmountVO);
        return shipmentAmountVO;
    }

    /**
     * Sums the amount of each discount row; an empty list gives 0.
     */
    private void calculateDeclareDiscountAmount(ShipmentAmountVO shipmentAmountVO) {
        List<ShipmentDeclareDiscount> discountList = shipmentAmountVO.getDeclareDiscounts();
        int discountAmount = discountList.stream().mapToInt(ShipmentDeclareDiscount::getDiscountAmount).sum();
        shipmentAmountVO.setDiscountAmount(discountAmount);
        shipmentAmountVO.setDeclareDiscounts(discountList);
    }

    /**
     * Sums the list and charged totals of every declared service; both sums are 0 for an empty
     * list.
     */
    private void calculateDeclareServiceAmount(ShipmentAmountVO shipmentAmountVO) {
        List<ShipmentDeclareService> shipmentDeclareServices = shipmentAmountVO.getDeclareServices();
        int originDeclareServiceAmount = 0;
        int declareServiceAmount = 0;
        for (ShipmentDeclareService shipmentDeclareService : shipmentDeclareServices) {
            originDeclareServiceAmount += shipmentDeclareService.getOriginTotalAmount();
            declareServiceAmount += shipmentDeclareService.getTotalAmount();
        }
        shipmentAmountVO.setOriginDeclareServiceAmount(originDeclareServiceAmount);
        shipmentAmountVO.setDeclareServiceAmount(declareServiceAmount);
    }

    /**
     * Adds the ten per-fee amounts of each exhibit into the matching VO fields; it only sums, so
     * every exhibit must already be priced.
     */
    private void calculateDeclareExhibitAmount(ShipmentAmountVO shipmentAmountVO) {
        List<ShipmentDeclareExhibit> shipmentDeclareExhibits = shipmentAmountVO.getDeclareExhibits();
        int originTransportAmount = 0;
        int transportAmount = 0;
        int originPackageAmount = 0;
        int packageAmount = 0;
        int originOverrunAmount = 0;
        int overrunAmount = 0;
        int originOverweightAmount = 0;
        int overweightAmount = 0;
        int originEmptyContainerAmount = 0;
        int emptyContainerAmount = 0;
        for (ShipmentDeclareExhibit shipmentDeclareExhibit : shipmentDeclareExhibits) {
            originTransportAmount += shipmentDeclareExhibit.getOriginTransportAmount();
            transportAmount += shipmentDeclareExhibit.getTransportAmount();
            originPackageAmount += shipmentDeclareExhibit.getOriginPackageAmount();
            packageAmount += shipmentDeclareExhibit.getPackageAmount();
            originOverrunAmount += shipmentDeclareExhibit.getOriginOverrunAmount();
            overrunAmount += shipmentDeclareExhibit.getOverrunAmount();
            originOverweightAmount += shipmentDeclareExhibit.getOriginOverweightAmount();
            overweightAmount += shipmentDeclareExhibit.getOverweightAmount();
            originEmptyContainerAmount += shipmentDeclareExhibit.getOriginEmptyContainerAmount();
            emptyContainerAmount += shipmentDeclareExhibit.getEmptyContainerAmount();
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
    }

    /**
     * The empty-container fee is recorded only as a list price: the charged amount is always set
     * to 0, so the fee enters the total but never the actual amount.
     */
    private void calculateDeclareExhibitEmptyContainerAmount(ShipmentDeclareExhibit shipmentDeclareExhibit) {
        BigDecimal packageVolume = shipmentDeclareExhibit.getPackageVolume();
        // A missing package volume or an unwrapped exhibit has no container, and the volume is set
        // to zero so later reads find a value.
        if (packageVolume == null || shipmentDeclareExhibit.getPackageType().equals(PackageTypeEum.NO_WRAPPER.getType())) {
            shipmentDeclareExhibit.setOriginEmptyContainerAmount(0);
            shipmentDeclareExhibit.setEmptyContainerAmount(0);
            shipmentDeclareExhibit.setPackageVolume(BigDecimal.ZERO);
            return;
        }
        //空箱入库费增加最小一立方收费
        if (packageVolume.compareTo(BigDecimal.ONE) < 0) {
            // Minimum billing of one cubic metre: a volume of 0.4 is charged as 1.
            packageVolume = BigDecimal.ONE;
        }
        // Example: volume 1.5 with entry-and-exit transport gives 1.5 × price × 2 × 100, and
        // intValue then drops any fraction.
        BigDecimal amount = packageVolume.
                multiply(ShipmentConstant.EMPTY_CONTAINER_PRICE).
                multiply(BigDecimal.valueOf(shipmentDeclareExhibit.getTransport() == TransportTypeEnum.ENTRY_AND_OUT_HALL.getType() ? 2 : 1)).
                multiply(BigDecimal.valueOf(100));
        shipmentDeclareExhibit.setOriginEmptyContainerAmount(amount.intValue());
        shipmentDeclareExhibit.setEmptyContainerAmount(0);
    }

    /**
     * The storage fee is package volume × storage days × unit price, truncated to an int;
     * unwrapped exhibits pay nothing.
     */
    private void calculateDeclareExhibitPackageAmount(ShipmentDeclareExhibit shipmentDeclareExhibit) {
        if (shipmentDeclareExhibit.getPackageType().equals(PackageTypeEum.NO_WRAPPER.getType())) {
            shipmentDeclareExhibit.setPackageAmount(0);
            shipmentDeclareExhibit.setOriginPackageAmount(0);
            return;
        }
        SmebShipmentExhibitService shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.PACKAGE_STORAGE.getType());
        // Inside the pre-declaration window, the charged amount uses price and the list amount
        // uses originalPrice; for example, volume 2, 3 days and prices 100/150 give 600 charged
        // and 900 list.
        if (isPreDeclare(shipmentExhibitService, shipmentDeclareExhibit.getUniqueId())) {
            shipmentDeclareExhibit.setPackageAmount(shipmentDeclareExhibit.getPackageVolume().
                multiply(BigDecimal.valueOf(shipmentDeclareExhibit.getStorageDays())).
                multiply(BigDecimal.valueOf(shipmentExhibitService.getPrice())).intValue());

            shipmentDeclareExhibit.setOriginPackageAmount(shipmentDeclareExhibit.getPackageVolume().
                multiply(BigDecimal.valueOf(shipmentDeclareExhibit.getStorageDays())).
                multiply(BigDecimal.valueOf(shipmentExhibitService.getOriginalPrice())).intValue());
            return;
        }
        // Outside the window, both amounts use originalPrice.
        shipmentDeclareExhibit.setPackageAmount(shipmentDeclareExhibit.getPackageVolume().
            multiply(BigDecimal.valueOf(shipmentDeclareExhibit.getStorageDays())).
            multiply(BigDecimal.valueOf(shipmentExhibitService.getOriginalPrice())).intValue());

        shipmentDeclareExhibit.setOriginPackageAmount(shipmentDeclareExhibit.getPackageAmount());
    }

    /**
     * Each exhibit gets either an overweight fee or an overrun check, never both. If findByWeight
     * returns a row, the exhibit is priced as overweight and the overrun fields are zeroed.
     * Otherwise overrun is checked and the overweight fields are zeroed. Overrun reads the
     * exhibit's charged transport amount, so transport pricing must run first.
     */
    private void calculateDeclareExhibitOverrunAmount(ShipmentDeclareExhibit shipmentDeclareExhibit) {
        Integer weight = shipmentDeclareExhibit.getWeight();
        SmebShipmentExhibitService shipmentExhibitService = shipmentExhibitServiceService.findByWeight(weight);
        if (Objects.nonNull(shipmentExhibitService)) {
            Integer price = shipmentExhibitService.getPrice();
            // Weight is divided by 100 and rounded to two decimals, then multiplied by the price
            // and by 2 for entry-and-exit; for example, weight 250, price 1000 and entry-and-exit
            // give 2.50 × 1000 × 2 = 5000.
            BigDecimal originOverweightAmount = BigDecimal.valueOf(weight).
                    divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).
                    multiply(BigDecimal.valueOf(price)).
                    multiply(BigDecimal.valueOf(shipmentDeclareExhibit.getTransport() == TransportTypeEnum.ENTRY_AND_OUT_HALL.getType() ? 2 : 1));
            shipmentDeclareExhibit.setOriginOverweightAmount(originOverweightAmount.intValue());
            // The charged amount is 80% of the list amount, truncated, so 5000 becomes 4000; the
            // pre-declaration window plays no part here.
            shipmentDeclareExhibit.setOverweightAmount(originOverweightAmount.multiply(BigDecimal.valueOf(0.8)).intValue());

            shipmentDeclareExhibit.setOriginOverrunAmount(0);
            shipmentDeclareExhibit.setOverrunAmount(0);
            return;
        }

        Integer width = shipmentDeclareExhibit.getWidth();
        Integer len = shipmentDeclareExhibit.getLen();
        Integer height = shipmentDeclareExhibit.getHeight();
        shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_OVERRUN.getType());
        // The overrun price acts as a percentage of the charged transport amount: price 30 gives
        // 0.30, so a transport amount of 30000 gives a list fee of 9000 and a charged fee of 7200.
        if (isOverrun(width, len, height, shipmentExhibitService)) {
            Integer transportAmount = shipmentDeclareExhibit.getTransportAmount();
            BigDecimal overrunAmount = BigDecimal.valueOf(shipmentExhibitService.getPrice()).
                    divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).
                    multiply(BigDecimal.valueOf(transportAmount));
            shipmentDeclareExhibit.setOriginOverrunAmount(overrunAmount.intValue());
            shipmentDeclareExhibit.setOverrunAmount(overrunAmount.multiply(BigDecimal.valueOf(0.8)).intValue());
        } else {
            shipmentDeclareExhibit.setOriginOverrunAmount(0);
            shipmentDeclareExhibit.setOverrunAmount(0);
        }

        shipmentDeclareExhibit.setOriginOverweightAmount(0);
        shipmentDeclareExhibit.setOverweightAmount(0);
    }

    /**
     * True when any single dimension reaches its threshold; equality already counts as overrun.
     */
    private boolean isOverrun(Integer width, Integer len, Integer height, SmebShipmentExhibitService shipmentExhibitService) {
        return width >= shipmentExhibitService.getWidth() ||
            len >= shipmentExhibitService.getLength() ||
            height >= shipmentExhibitService.getHeight();
    }

    /**
     * Volume is converted from cm³ to m³ with two decimals, rounded half up, so 1,234,567 becomes
     * 1.23. Entry-and-exit prices both legs onto the same fields, giving the sum of the entry and
     * exit prices. A transport value matching none of the three types leaves both amounts at 0.
     */
    private void calculateDeclareExhibitTransportAmount(ShipmentDeclareExhibit shipmentDeclareExhibit) {
        //运输类型（进馆，出馆，进出馆）
        Integer transport = shipmentDeclareExhibit.getTransport();
        //体积（m³，保留2位小数）
        BigDecimal volume = BigDecimal.valueOf(shipmentDeclareExhibit.getVolume()).
            divide(BigDecimal.valueOf(1000000), 2, RoundingMode.HALF_UP);

        // The reset is needed because calculateTransportAmount adds onto the current values;
        // without it, a re-priced exhibit would keep its earlier amount.
        shipmentDeclareExhibit.setTransportAmount(0);
        shipmentDeclareExhibit.setOriginTransportAmount(0);

        SmebShipmentExhibitService shipmentExhibitService;
        if (transport.equals(TransportTypeEnum.ENTRY_HALL.getType())) {
            shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_IN.getType());
            calculateTransportAmount(shipmentDeclareExhibit, volume, shipmentExhibitService);
        } else if (transport.equals(TransportTypeEnum.OUT_HALL.getType())) {
            shipmentExhibitService = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_OUT.getType());
            calculateTransportAmount(shipmentDeclareExhibit, volume, shipmentExhibitService);
        } else if (transport.equals(TransportTypeEnum.ENTRY_AND_OUT_HALL.getType())) {

            SmebShipmentExhibitService in = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_IN.getType());
            SmebShipmentExhibitService out = shipmentExhibitServiceService.findByType(ExhibitCostType.EXHIBIT_VOLUME_OUT.getType());
            calculateTransportAmount(shipmentDeclareExhibit, volume, in);
            calculateTransportAmount(shipmentDeclareExhibit, volume, out);
        }

    }

    /**
     * Adds volume × price onto the exhibit's running amounts, truncating each product separately;
     * for example, 1.50 m³ at price 20000 adds 30000.
     */
    private void calculateTransportAmount(ShipmentDeclareExhibit shipmentDeclareExhibit, BigDecimal volume, SmebShipmentExhibitService shipmentExhibitService) {

        // Inside the pre-declaration window, charged uses price and list uses originalPrice.
        // Outside it, charged uses originalPrice and list is copied from the charged amount, which
        // already includes any earlier leg.
        if (isPreDeclare(shipmentExhibitService, shipmentDeclareExhibit.getUniqueId())) {
            Integer price = shipmentExhibitService.getPrice();
            shipmentDeclareExhibit.setTransportAmount(volume.
                multiply(BigDecimal.valueOf(price)).intValue() + shipmentDeclareExhibit.getTransportAmount());

            Integer originalPrice = shipmentExhibitService.getOriginalPrice();
            shipmentDeclareExhibit.setOriginTransportAmount(volume.
                multiply(BigDecimal.valueOf(originalPrice)).intValue() + shipmentDeclareExhibit.getOriginTransportAmount());
            return;
        }
        shipmentDeclareExhibit.setTransportAmount(volume.
            multiply(BigDecimal.valueOf(shipmentExhibitService.getOriginalPrice())).intValue() + shipmentDeclareExhibit.getTransportAmount());

        shipmentDeclareExhibit.setOriginTransportAmount(shipmentDeclareExhibit.getTransportAmount());
    }


    /**
     * Decides whether discounted prices apply. A declaration found by uniqueId qualifies if it was
     * created before the row's preEndDate. With a blank uniqueId or no matching declaration, the
     * current time is compared instead, so the discount applies only while the window is still
     * open.
     */
    private boolean isPreDeclare(SmebShipmentExhibitService shipmentExhibitService, String uniqueId) {
        if (StringUtils.isNotBlank(uniqueId)) {
            ShipmentDeclare shipmentDeclare = shipmentDeclareMapper.selectByUniqueId(uniqueId);
            if (Objects.isNull(shipmentDeclare)) {
                return shipmentExhibitService.getPreEndDate().after(new Date());
            }

            return shipmentDeclare.getCreateTime().before(shipmentExhibitService.getPreEndDate());
        }
        return shipmentExhibitService.getPreEndDate().after(new Date());
    }
}
