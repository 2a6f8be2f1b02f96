/*
 * Maintains the catalogue of exhibit services over Dubbo and returns ShipmentExhibitServiceVO
 * views. save and update persist the entity and then build a view from that same object. findList
 * copies every entity into a view and turns preEndDate into a formatted string.
 */
package com.melritra.exhibitor.dubbo.shipment;

import cn.hutool.core.date.DateUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.service.shipment.SmebShipmentExhibitServiceService;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitServiceVO;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

/**
 * @description: 展品服务
 */
@Service
public class ShipmentExhibitServiceDubboServiceImpl implements ShipmentExhibitServiceDubboService {

    @Resource
    private SmebShipmentExhibitServiceService exhibitServiceService;

    @Override
    public ShipmentExhibitServiceVO save(SmebShipmentExhibitService exhibitService) {
        // The entity is persisted first, so the view built below reflects the object as it stands
        // after the save call.
        exhibitServiceService.save(exhibitService);
        ShipmentExhibitServiceVO vo = new ShipmentExhibitServiceVO();
        // The view is filled by the VO's own conversion method, not by the property copy that
        // findList uses.
        vo.conversion(exhibitService);
        return vo;
    }

    @Override
    public ShipmentExhibitServiceVO update(SmebShipmentExhibitService exhibitService) {
        exhibitServiceService.update(exhibitService);
        ShipmentExhibitServiceVO vo = new ShipmentExhibitServiceVO();
        vo.conversion(exhibitService);
        return vo;
    }

    @Override
    public List<ShipmentExhibitServiceVO> findList() {
        // Loads every exhibit service with no filter or paging.
        List<SmebShipmentExhibitService> list = exhibitServiceService.list();
        return list.stream().map(shipmentExhibitService -> {
            ShipmentExhibitServiceVO shipmentExhibitServiceVO = CglibUtil.copy(shipmentExhibitService, ShipmentExhibitServiceVO.class);
            // The property copy cannot turn the entity's date into the view's string field, so
            // preEndDate is set here in the "yyyy-MM-dd HH:mm:ss" pattern.
            shipmentExhibitServiceVO.setPreEndDate(DateUtil.format(shipmentExhibitService.getPreEndDate(), "yyyy-MM-dd HH:mm:ss"));
            return shipmentExhibitServiceVO;
        }).collect(Collectors.toList());
    }

    @Override
    public void delete(Integer id) {
        exhibitServiceService.delete(id);
    }
}
