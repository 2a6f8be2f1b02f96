/*
 * Exposes lookups of declared exhibits over Dubbo, either the not-yet-reviewed exhibits of one
 * declaration by unique id or a single exhibit by id, delegating to ShipmentDeclareExhibitService.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareExhibitService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

/**
 * @description: 申报展品
 */
@Service
public class ShipmentDeclareExhibitDubboServiceImpl implements ShipmentDeclareExhibitDubboService {

    @Resource
    private ShipmentDeclareExhibitService shipmentDeclareExhibitService;

    /**
     * 获取未审核的展品列表
     *
     * @param uniqueId uniqueId
     * @return list
     */
    @Override
    public List<ShipmentDeclareExhibit> findUnReviewExhibitList(String uniqueId) {
        return shipmentDeclareExhibitService.findUnReviewExhibitList(uniqueId);
    }

    @Override
    public ShipmentDeclareExhibit findById(Integer id) {
        return shipmentDeclareExhibitService.findById(id);
    }
}
