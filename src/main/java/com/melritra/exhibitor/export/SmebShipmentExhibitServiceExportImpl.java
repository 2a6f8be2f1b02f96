/*
 * Wraps the exhibit-service persistence service for Dubbo callers. save and update persist the
 * given entity and return a VO built from that same object through conversion. findList copies
 * each stored entity with CglibUtil and rewrites its preEndDate as a yyyyMMdd string. delete
 * passes the id straight through.
 */
package com.melritra.exhibitor.export;

import cn.hutool.core.date.DateUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitServiceService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitServiceVO;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class SmebShipmentExhibitServiceExportImpl implements SmebShipmentExhibitServiceExport {
    @Resource
    private SmebShipmentExhibitServiceService exhibitServiceService;

    @Override
    public ShipmentExhibitServiceVO save(SmebShipmentExhibitService exhibitService) {
        exhibitServiceService.save(exhibitService);
        ShipmentExhibitServiceVO vo = new ShipmentExhibitServiceVO();
        // The VO is built from the object after save, so it reflects any values that save set on
        // it.
        vo.conversion(exhibitService);
        return vo;
    }

    @Override
    public ShipmentExhibitServiceVO update(SmebShipmentExhibitService exhibitService) {
        exhibitServiceService.update(exhibitService);
        ShipmentExhibitServiceVO  vo = new ShipmentExhibitServiceVO();
        vo.conversion(exhibitService);
        return vo;
    }

    @Override
    public List<ShipmentExhibitServiceVO> findList() {
        List<SmebShipmentExhibitService> list = exhibitServiceService.list();
        return list.stream().map(shipmentExhibitService -> {
            ShipmentExhibitServiceVO shipmentExhibitServiceVO = CglibUtil.copy(shipmentExhibitService, ShipmentExhibitServiceVO.class);
            // This overwrites whatever the copy put in preEndDate with an eight-digit year, month
            // and day string made from the entity's Date.
            shipmentExhibitServiceVO.setPreEndDate(DateUtil.format(shipmentExhibitService.getPreEndDate(), "yyyyMMdd"));
            return shipmentExhibitServiceVO;
        }).collect(Collectors.toList());
    }

    @Override
    public void delete(Integer id) {
        exhibitServiceService.delete(id);
    }
}
