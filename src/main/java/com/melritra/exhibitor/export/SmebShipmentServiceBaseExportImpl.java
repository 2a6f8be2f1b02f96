/*
 * Exposes shipment service-base operations over Dubbo by passing each call to
 * SmebShipmentServiceBaseService. save and update hand the entity to the service and then copy it
 * into a ShipmentServiceBaseVO. findPage converts each row of the returned page the same way and
 * rebuilds a page of VOs. delete and updateStatus pass straight through.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceBaseService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentServiceBaseVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class SmebShipmentServiceBaseExportImpl implements
        SmebShipmentServiceBaseExport {

    @Resource
    private SmebShipmentServiceBaseService serviceBaseService;


    @Override
    public ShipmentServiceBaseVO save(SmebShipmentServiceBase serviceBase) {
        serviceBaseService.save(serviceBase);
        ShipmentServiceBaseVO vo = new ShipmentServiceBaseVO();
        // conversion runs after the service call, so the VO carries the entity as it stands once
        // save returns.
        vo.conversion(serviceBase);
        return vo;
    }

    @Override
    public ShipmentServiceBaseVO update(SmebShipmentServiceBase baseService) {
        serviceBaseService.update(baseService);
        ShipmentServiceBaseVO vo = new ShipmentServiceBaseVO();
        vo.conversion(baseService);
        return vo;
    }

    @Override
    public PageInfo<ShipmentServiceBaseVO> findPage(
            SmebShipmentServiceBase baseService) {
        PageInfo<SmebShipmentServiceBase> page = serviceBaseService.findPag(baseService);
        List<ShipmentServiceBaseVO> serviceVos = new ArrayList<>();
        page.getList().forEach(v -> {
            ShipmentServiceBaseVO serviceVo = new ShipmentServiceBaseVO();
            serviceVo.conversion(v);
            serviceVos.add(serviceVo);
        });
        PageInfo<ShipmentServiceBaseVO> pageVO = new PageInfo<>();
        // Pairs the converted rows, in the page's order, with the paging data of the entity page.
        PageInfoUtil.conversion(page, pageVO, serviceVos);
        return pageVO;
    }

    @Override
    public void delete(Integer id) {
        serviceBaseService.delete(id);
    }

    @Override
    public void updateStatus(Integer id, Integer status) {
        serviceBaseService.updateStatus(id, status);
    }

}
