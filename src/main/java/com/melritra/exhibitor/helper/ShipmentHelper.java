/*
 * Computes shipping charges for one exhibit in two phases, pre-declaration and review, and writes
 * each charge back onto the exhibit. transport and reviewTransport choose inbound, outbound or
 * both from a transport code, then add overweight, overrun and packing-storage charges. Tariff
 * rows are fetched by type code through the exhibit service lookup. Each row's price or
 * originalPrice is chosen by comparing a date with the row's preEndDate. reCalculateShipmentBase
 * totals the pre-declaration amount for a shipment and stores it on the base record.
 */
package com.melritra.exhibitor.helper;

import cn.hutool.extra.spring.SpringUtil;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentBaseMapper;
import com.melritra.exhibitor.service.v2shipment.ShipmentAmountCalculateService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitServiceService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountCalculateResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Component
public class ShipmentHelper {
    @Resource
    private SmebShipmentExhibitServiceService shipmentExhibitServiceService;
    @Resource
    private SmebShipmentBaseMapper shipmentBaseMapper;

    /**
     * 预申报金额
     * @param exhibit
     */
    public void transport(SmebShipmentExhibit exhibit) {
        // Both start at 0, so a transport code other than 1, 2 or 3 leaves them at 0, while the
        // overrun and package charges below are still computed.
        Integer transportAmount = 0;
        Integer overweightAmount = 0;
        switch (exhibit.getTransport()) {
            case 1:
                transportAmount = exhibitorIn(exhibit);
                overweightAmount = overweight(exhibit);
                break;
            case 2:
                transportAmount = exhibitorOut(exhibit);
                overweightAmount = overweight(exhibit);
                break;
            case 3:
                transportAmount = exhibitorInAndOut(exhibit);
                // In-and-out charges the overweight fee once per direction, so a tier fee of 360
                // becomes 720.
                overweightAmount = overweight(exhibit) * 2;
                break;
        }
        exhibit.setTransportAmount(transportAmount);
        exhibit.setOverweightAmount(overweightAmount);
        // overrun reads exhibit.getTransportAmount(), so it must run after setTransportAmount
        // above or it would use a stale value.
        exhibit.setOverrunAmount(overrun(exhibit));
        exhibit.setPackageAmount(containerStorage(exhibit));
    }

    /**
     * Each direction does its own tariff lookup and date check, and the two results are added.
     */
    public Integer exhibitorInAndOut(SmebShipmentExhibit exhibit) {
        Integer amountIn = exhibitorIn(exhibit);
        Integer amountOut = exhibitorOut(exhibit);
        return amountIn + amountOut;
    }

    // 计算吨公式
    public int getExhibitorAmountByWeight(int weight, int price) {
        // Divides the weight by 1000, multiplies by the price, and truncates toward zero: weight
        // 2500 at price 300 gives 750, and weight 1234 at price 100 gives 123.4, stored as 123.
        double weightDouble = weight / (double) 1000;
        double result = weightDouble * price;
        return (int) result;
    }

    // 计算方公式
    public int getExhibitorAmountByVolume(int volume, int price) {
        // Divides the volume by 1,000,000; volume 1,234,567 becomes 1.234567.
        double volumeDouble = volume / (double) 1000000;
        // 体积保留两位小数，四舍五入
        BigDecimal volumeDecimal = new BigDecimal(String.valueOf(volumeDouble)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal multiply = volumeDecimal.multiply(new BigDecimal(price));
        // intValue drops any fraction: 1.23 times price 200 gives 246, and 1.23 times price 150
        // gives 184.5, stored as 184.
        return multiply.intValue();
    }

    /**
     * Returns only the inbound tariff row, type 302 when weight billing is on and 301 otherwise,
     * without pricing anything.
     */
    public SmebShipmentExhibitService exhibitorIn(boolean weightBilling) {
        SmebShipmentExhibitService exhibitorIn = null;
        if (weightBilling) {
            // 按吨计费
            exhibitorIn = shipmentExhibitServiceService.findByType("302");
        } else {
            exhibitorIn = shipmentExhibitServiceService.findByType("301");
        }
        return exhibitorIn;
    }

    /**
     * Outbound counterpart of the method above, using types 402 and 401.
     */
    public SmebShipmentExhibitService exhibitorOut(boolean weightBilling) {
        SmebShipmentExhibitService exhibitorOut = null;
        if (weightBilling) {
            exhibitorOut = shipmentExhibitServiceService.findByType("402");
        } else {
            exhibitorOut = shipmentExhibitServiceService.findByType("401");
        }
        return exhibitorOut;
    }

    /**
     * Adds the volume-billed inbound and outbound prices, comparing the current time rather than
     * an exhibit's createTime with each row's preEndDate. Inbound price 100 or original 150 plus
     * outbound price 80 or original 120 gives 180 before both deadlines and 270 after both.
     */
    public Integer lowestTransportAmount() {
        Date date = new Date();
        int price = 0;
        SmebShipmentExhibitService exhibitorIn = exhibitorIn(false);
        SmebShipmentExhibitService exhibitOut = exhibitorOut(false);
        if (date.before(exhibitorIn.getPreEndDate())) {
            price += exhibitorIn.getPrice();
        } else {
            price += exhibitorIn.getOriginalPrice();
        }
        if (date.before(exhibitOut.getPreEndDate())) {
            price += exhibitOut.getPrice();
        } else {
            price += exhibitOut.getOriginalPrice();
        }
        return price;
    }

    /**
     * Picks the tariff row by the billing flag, then charges the weight or the volume with either
     * the discounted or the original price.
     */
    public Integer exhibitorIn(SmebShipmentExhibit exhibit) {
        SmebShipmentExhibitService exhibitorIn = null;
        if (exhibit.getWeightBilling()) {
            // 按吨计费
            exhibitorIn = shipmentExhibitServiceService.findByType("302");
        } else {
            exhibitorIn = shipmentExhibitServiceService.findByType("301");
        }
        // Date.before is strict, so a createTime exactly equal to preEndDate is charged the
        // original price.
        if (exhibit.getCreateTime().before(exhibitorIn.getPreEndDate())) {
            return exhibit.getWeightBilling() ?
                    getExhibitorAmountByWeight(exhibit.getWeight(), exhibitorIn.getPrice()) :
                    getExhibitorAmountByVolume(exhibit.getVolume(), exhibitorIn.getPrice());
        } else {
            return exhibit.getWeightBilling() ?
                    getExhibitorAmountByWeight(exhibit.getWeight(), exhibitorIn.getOriginalPrice()) :
                    getExhibitorAmountByVolume(exhibit.getVolume(), exhibitorIn.getOriginalPrice());
        }
    }

    public Integer exhibitorOut(SmebShipmentExhibit exhibit) {
        SmebShipmentExhibitService exhibitorOut = null;
        if (exhibit.getWeightBilling()) {
            exhibitorOut = shipmentExhibitServiceService.findByType("402");
        } else {
            exhibitorOut = shipmentExhibitServiceService.findByType("401");
        }
        if (exhibit.getCreateTime().before(exhibitorOut.getPreEndDate())) {
            return exhibit.getWeightBilling() ?
                    getExhibitorAmountByWeight(exhibit.getWeight(), exhibitorOut.getPrice()) :
                    getExhibitorAmountByVolume(exhibit.getVolume(), exhibitorOut.getPrice());
        } else {
            return exhibit.getWeightBilling() ?
                    getExhibitorAmountByWeight(exhibit.getWeight(), exhibitorOut.getOriginalPrice()) :
                    getExhibitorAmountByVolume(exhibit.getVolume(), exhibitorOut.getOriginalPrice());
        }
    }

    /**
     * findByWeight supplies a tier row for the weight; when it returns nothing,
     * ObjectUtils.isEmpty treats that as no overweight charge.
     */
    public Integer overweight(SmebShipmentExhibit exhibit) {
        SmebShipmentExhibitService service = shipmentExhibitServiceService.findByWeight(exhibit.getWeight());
        if (ObjectUtils.isEmpty(service)) {
            return 0;
        }
        // Integer division drops the remainder before multiplying: weight 1250 at price 30 gives
        // 12 × 30 = 360.
        return (exhibit.getWeight() / 100) * service.getPrice();
    }

    public Integer overrun(SmebShipmentExhibit exhibit) {
        SmebShipmentExhibitService service = shipmentExhibitServiceService.findByType("501");
        // The charge is waived only when all three dimensions are strictly below the type 501
        // limits; one dimension equal to or above its limit applies the charge.
        if (exhibit.getLen() < service.getLength() && exhibit.getWidth() < service.getWidth() && exhibit.getHeight() < service.getHeight()) {
            return 0;
        }
        // The row's price acts as a percentage of the transport amount, truncated: 1999 at price
        // 15 gives 29985 / 100 = 299.
        return (exhibit.getTransportAmount() * service.getPrice()) / 100;
    }

    public Integer containerStorage(SmebShipmentExhibit exhibit) {
        // Only the PACKAGE packing type is charged storage; any other value, including null,
        // returns 0 because equals is called on the constant.
        if (!ShipmentConstant.PACKAGE.equals(exhibit.getPackageType())) {
            return 0;
        }
        SmebShipmentExhibitService service = shipmentExhibitServiceService.findByType("201");
        // Package volume times the type 201 price times storage days; the cast to int drops any
        // fraction.
        double packageAmount = exhibit.getPackageVolume() * service.getPrice() * exhibit.getStorageDays();
        return (int) packageAmount;
    }

    // 复申报阶段

    public void reviewTransport(SmebShipmentExhibit exhibit) {
        Integer transportAmount = 0;
        Integer overweightAmount = 0;
        // Same flow as transport, but it reads the review transport code and writes the review
        // amount fields.
        switch (exhibit.getReviewTransport()) {
            case 1:
                transportAmount = reviewExhibitorIn(exhibit);
                overweightAmount = reviewOverweight(exhibit);
                break;
            case 2:
                transportAmount = reviewExhibitorOut(exhibit);
                overweightAmount = reviewOverweight(exhibit);
                break;
            case 3:
                transportAmount = reviewExhibitorInAndOut(exhibit);
                overweightAmount = reviewOverweight(exhibit) * 2;
                break;
        }
        exhibit.setReviewTransportAmount(transportAmount);
        exhibit.setReviewOverweightAmount(overweightAmount);
        // reviewOverrun reads the review transport amount set two lines above, so this order must
        // be kept.
        exhibit.setReviewOverrunAmount(reviewOverrun(exhibit));
        exhibit.setReviewPackageAmount(reviewContainerStorage(exhibit));
    }

    public Integer reviewExhibitorInAndOut(SmebShipmentExhibit exhibit) {
        Integer amountIn = reviewExhibitorIn(exhibit);
        Integer amountOut = reviewExhibitorOut(exhibit);
        return amountIn + amountOut;
    }

    /**
     * Uses the same type codes and the createTime-versus-preEndDate rule as exhibitorIn, but
     * charges the review weight or volume under the review billing flag.
     */
    public Integer reviewExhibitorIn(SmebShipmentExhibit exhibit) {
        SmebShipmentExhibitService exhibitorIn = null;
        if (exhibit.getWeightBilling()) {
            // 按吨计费
            exhibitorIn = shipmentExhibitServiceService.findByType("302");
        } else {
            exhibitorIn = shipmentExhibitServiceService.findByType("301");
        }
        if (exhibit.getCreateTime().before(exhibitorIn.getPreEndDate())) {
            return exhibit.getReviewWeightBilling() ?
                    getExhibitorAmountByWeight(exhibit.getReviewWeight(), exhibitorIn.getPrice()) :
                    getExhibitorAmountByVolume(exhibit.getReviewVolume(), exhibitorIn.getPrice());
        } else {
            return exhibit.getReviewWeightBilling() ?
                    getExhibitorAmountByWeight(exhibit.getReviewWeight(), exhibitorIn.getOriginalPrice()) :
                    getExhibitorAmountByVolume(exhibit.getReviewVolume(), exhibitorIn.getOriginalPrice());
        }
    }

    /**
     * Outbound counterpart of reviewExhibitorIn, using types 402 and 401.
     */
    public Integer reviewExhibitorOut(SmebShipmentExhibit exhibit) {
        SmebShipmentExhibitService exhibitorOut = null;
        if (exhibit.getWeightBilling()) {
            exhibitorOut = shipmentExhibitServiceService.findByType("402");
        } else {
            exhibitorOut = shipmentExhibitServiceService.findByType("401");
        }
        if (exhibit.getCreateTime().before(exhibitorOut.getPreEndDate())) {
            return exhibit.getReviewWeightBilling() ?
                    getExhibitorAmountByWeight(exhibit.getReviewWeight(), exhibitorOut.getPrice()) :
                    getExhibitorAmountByVolume(exhibit.getReviewVolume(), exhibitorOut.getPrice());
        } else {
            return exhibit.getReviewWeightBilling() ?
                    getExhibitorAmountByWeight(exhibit.getReviewWeight(), exhibitorOut.getOriginalPrice()) :
                    getExhibitorAmountByVolume(exhibit.getReviewVolume(), exhibitorOut.getOriginalPrice());
        }
    }

    /**
     * Same tiering as overweight, applied to the review weight; review weight 1250 at price 30
     * again gives 360.
     */
    public Integer reviewOverweight(SmebShipmentExhibit exhibit) {
        SmebShipmentExhibitService service = shipmentExhibitServiceService.findByWeight(exhibit.getReviewWeight());
        if (ObjectUtils.isEmpty(service)) {
            return 0;
        }
        return (exhibit.getReviewWeight() / 100) * service.getPrice();
    }

    /**
     * Same threshold and percentage rule as overrun, using the review dimensions and the review
     * transport amount.
     */
    public Integer reviewOverrun(SmebShipmentExhibit exhibit) {
        SmebShipmentExhibitService service = shipmentExhibitServiceService.findByType("501");
        if (exhibit.getReviewLen() < service.getLength() && exhibit.getReviewWidth() < service.getWidth() && exhibit.getReviewHeight() < service.getHeight()) {
            return 0;
        }
        return (exhibit.getReviewTransportAmount() * service.getPrice()) / 100;
    }

    /**
     * Differs from containerStorage by also returning 0 when all three review dimensions are zero.
     */
    public Integer reviewContainerStorage(SmebShipmentExhibit exhibit) {
        if (!ShipmentConstant.PACKAGE.equals(exhibit.getReviewPackageType())) {
            return 0;
        }
        if (isEmptyContainer(exhibit)) {
            // 如果用户选择了装箱，但长宽高都填写的0，就不计算装箱费
            return 0;
        }
        SmebShipmentExhibitService service = shipmentExhibitServiceService.findByType("201");
        double packageAmount = exhibit.getReviewPackageVolume() * service.getPrice() * exhibit.getReviewStorageDays();
        return (int) packageAmount;
    }

    /**
     * True only when width, length and height are all 0; one non-zero dimension keeps the storage
     * charge.
     */
    private boolean isEmptyContainer(SmebShipmentExhibit exhibit) {
        return exhibit.getReviewWidth() == 0 &&
                exhibit.getReviewLen() == 0 &&
                exhibit.getReviewHeight() == 0;
    }

    /**
     * 根据参展商记录信息计算更新报运主表
     *
     * @param uniqueId
     */
    public void reCalculateShipmentBase(String uniqueId) {
        // The calculation service is fetched from the Spring context on each call instead of being
        // an injected field.
        ShipmentAmountCalculateService shipmentAmountCalculateService = SpringUtil.getBean(ShipmentAmountCalculateService.class);
        ShipmentAmountCalculateResult calculatePreDeclareAmount = shipmentAmountCalculateService.calculatePreDeclareAmount(uniqueId);
        Integer finalAmount = calculatePreDeclareAmount.getFinalAmount();
        // Writes the calculated final amount to the shipment base row for this uniqueId.
        shipmentBaseMapper.updateTotalAmountByUniqueId(finalAmount, uniqueId);
        // 没有任何服务和展品时清除申报单地址
        if (CollectionUtils.isEmpty(calculatePreDeclareAmount.getServices()) && CollectionUtils.isEmpty(calculatePreDeclareAmount.getExhibits())) {
            // Runs only when both the service list and the exhibit list are empty; if either has
            // an entry, the declaration address is kept.
            shipmentBaseMapper.clearDeclarationUrlByUniqueId(uniqueId);
        }
    }
}
