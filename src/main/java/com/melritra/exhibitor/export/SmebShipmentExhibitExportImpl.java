/*
 * Exposes shipment exhibit operations as a Dubbo service. It hands storage to the exhibit service
 * and turns the resulting entities into ShipmentExhibitVO objects. The list methods read exhibits
 * for one uniqueId and convert each one through conversion. The review methods compute volumes as
 * length times width times height, let ShipmentHelper fill in the transport fields, and then
 * persist the exhibit; cancelling a review clears every review field before writing. The hall
 * report joins three lookups: the uniqueIds for a booth, order creation dates keyed by order
 * number, and declaration times taken from shipment bases.
 */
package com.melritra.exhibitor.export;

import cn.hutool.extra.cglib.CglibUtil;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.helper.ShipmentHelper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentExhibitExportImpl implements SmebShipmentExhibitExport {
    @Resource
    private SmebShipmentExhibitService shipmentExhibitorService;
    @Resource
    private SmebShipmentOrderService shipmentOrderService;
    @Resource
    private ShipmentHelper shipmentHelper;
    @Resource
    private SmebShipmentBaseService shipmentBaseService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public List<ShipmentExhibitVO> findListByUniqueId(String uniqueId) {
        // An empty result from the service gives an empty list, not null.
        List<SmebShipmentExhibit> exhibitList = shipmentExhibitorService.listByUniqueId(uniqueId);
        List<ShipmentExhibitVO> exhibitVOs = new ArrayList<>();
        for (SmebShipmentExhibit exhibitor : exhibitList) {
            ShipmentExhibitVO vo = new ShipmentExhibitVO();
            vo.conversion(exhibitor);
            exhibitVOs.add(vo);
        }
        return exhibitVOs;
    }

    @Override
    public List<ShipmentExhibitVO> findPreOrderExhibit(String uniqueId) {
        // Uses the same conversion loop as findListByUniqueId, but the rows come from the review
        // query with its flag set to true.
        List<SmebShipmentExhibit> exhibits = shipmentExhibitorService.listReviewByUniqueId(uniqueId, true);
        List<ShipmentExhibitVO> exhibitVos = new ArrayList<>();
        for (SmebShipmentExhibit exhibitor : exhibits) {
            ShipmentExhibitVO vo = new ShipmentExhibitVO();
            vo.conversion(exhibitor);
            exhibitVos.add(vo);
        }
        return exhibitVos;
    }

    @Override
    public ShipmentExhibitVO addReviewExhibit(SmebShipmentExhibit exhibit) {
        exhibit.setCreateTime(new Date());
        exhibit.setReview(true);
        // The volumes are int products of boxed Integers. A null dimension throws
        // NullPointerException on unboxing, and a product above Integer.MAX_VALUE wraps around
        // without error; for example, 100 * 50 * 40 gives 200000.
        Integer volume = exhibit.getLen() * exhibit.getWidth() * exhibit.getHeight();
        exhibit.setVolume(volume);
        Integer reviewVolume = exhibit.getReviewLen() * exhibit.getReviewWidth() * exhibit.getReviewHeight();
        exhibit.setReviewVolume(reviewVolume);
        // Both helper calls run after the volumes are set and before save, so whatever they write
        // onto the exhibit is stored with it.
        shipmentHelper.transport(exhibit);
        shipmentHelper.reviewTransport(exhibit);
        shipmentExhibitorService.save(exhibit);
        ShipmentExhibitVO vo = new ShipmentExhibitVO();
        vo.conversion(exhibit);
        return vo;
    }

    @Override
    public ShipmentExhibitVO reviewExhibit(SmebShipmentExhibit exhibit) {
        // Only the review volume is recomputed here; the original dimensions and volume are left
        // exactly as the caller sent them.
        Integer reviewVolume = exhibit.getReviewLen() * exhibit.getReviewWidth() * exhibit.getReviewHeight();
        exhibit.setReviewVolume(reviewVolume);
        exhibit.setReview(true);
        // The stored row is read only so that its createTime can be copied back, which keeps the
        // update from replacing it with the caller's value. If no row has this id, exhibitDb is
        // null and the next line throws NullPointerException.
        SmebShipmentExhibit exhibitDb = shipmentExhibitorService.selectByPrimaryKey(exhibit.getId());
        exhibit.setCreateTime(exhibitDb.getCreateTime());
        // Only the review transport is recalculated, because the non-review fields are not changed
        // by this method.
        shipmentHelper.reviewTransport(exhibit);
        shipmentExhibitorService.update(exhibit);
        ShipmentExhibitVO vo = new ShipmentExhibitVO();
        vo.conversion(exhibit);
        return vo;
    }

    @Override
    public ShipmentExhibitVO cencelReviewExhibit(Integer id) {
        // An unknown id gives null here, and the following setter throws NullPointerException.
        SmebShipmentExhibit exhibit = shipmentExhibitorService.selectByPrimaryKey(id);
        exhibit.setReview(false);
        exhibit.setReviewLen(null);
        exhibit.setReviewWidth(null);
        exhibit.setReviewHeight(null);
        exhibit.setReviewWeight(null);
        // reviewWeightBilling is reset to false rather than null, unlike the other review fields.
        exhibit.setReviewWeightBilling(false);
        exhibit.setReviewOverrunAmount(null);
        exhibit.setReviewOverweightAmount(null);
        exhibit.setReviewPackageAmount(null);
        exhibit.setReviewTransportAmount(null);
        exhibit.setReviewPackageType(null);
        exhibit.setReviewPackageVolume(null);
        exhibit.setReviewStorageDays(null);
        exhibit.setReviewVolume(null);
        shipmentExhibitorService.updateAll(exhibit);
        ShipmentExhibitVO vo = new ShipmentExhibitVO();
        vo.conversion(exhibit);
        return vo;
    }

    @Override
    public List<ShipmentExhibitVO> findByOrderCreateTimeBetweenAndHall(String startDate, String endDate, String hall) {
        List<String> uniqueIds = exhibitorInfoService.findUniqueIdByBoothId(hall);

        Map<String, Date> dateMap = shipmentOrderService.findByCreateTimeBetweenAndUniqueIdIn(startDate, endDate, uniqueIds);

        // When no order in the date range matches the booth's uniqueIds, the method returns early
        // and the exhibit and base queries are skipped.
        if (CollectionUtils.isEmpty(dateMap)) return Collections.emptyList();

        List<String> orderNoList = new ArrayList<>(dateMap.keySet());

        List<SmebShipmentExhibit> shipmentExhibits = shipmentExhibitorService.findByOrderNoList(orderNoList);


        // uniqueIds is reassigned to the exhibitors of the matched exhibits. It can hold the same
        // id more than once when one exhibitor has several exhibits.
        uniqueIds = shipmentExhibits.stream().map(SmebShipmentExhibit::getUniqueId).collect(Collectors.toList());

        List<SmebShipmentBase> shipmentBaseList = shipmentBaseService.listByUniqueIds(uniqueIds);

        // Null declaration times are filtered out first because Collectors.toMap throws
        // NullPointerException on a null value. Two bases with the same uniqueId would make it
        // throw IllegalStateException.
        Map<String, Date> declarationTimeMap = shipmentBaseList.stream()
                .filter(o -> Objects.nonNull(o.getDeclarationTime()))
                .collect(Collectors.toMap(SmebShipmentBase::getUniqueId, SmebShipmentBase::getDeclarationTime));

        return shipmentExhibits.stream().map(shipmentExhibit -> {
            // CglibUtil copies the matching properties. A missing map key leaves orderCreateTime
            // or declarationTime null.
            ShipmentExhibitVO shipmentExhibitVO = CglibUtil.copy(shipmentExhibit, ShipmentExhibitVO.class);
            shipmentExhibitVO.setOrderCreateTime(dateMap.get(shipmentExhibit.getOrderNo()));
            shipmentExhibitVO.setDeclarationTime(declarationTimeMap.get(shipmentExhibit.getUniqueId()));

            return shipmentExhibitVO;
        }).collect(Collectors.toList());
    }
}
