/*
 * Manages the shipment service catalogue over Dubbo. Persistence is left to
 * SmebShipmentServiceBaseService, and entities are turned into ShipmentServiceBaseVO for callers.
 * Save and update return a view built from the same object the service just handled. The page
 * query converts each row and builds the result page through PageInfoUtil.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.service.shipment.SmebShipmentServiceBaseService;
import com.melritra.exhibitor.vo.shipment.ShipmentServiceBaseVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class ShipmentServiceBaseDubboServiceImpl implements ShipmentServiceBaseDubboService {
    @Resource
    private SmebShipmentServiceBaseService serviceBaseService;

    @Override
    public ShipmentServiceBaseVO save(SmebShipmentServiceBase serviceBase) {

        serviceBaseService.save(serviceBase);
        ShipmentServiceBaseVO vo = new ShipmentServiceBaseVO();
        // The conversion runs after save returns, so the view reflects whatever state the entity
        // has once the service is done with it.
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
    public PageInfo<ShipmentServiceBaseVO> findPage(SmebShipmentServiceBase baseService) {
        // Rows are converted one by one in page order, then PageInfoUtil.conversion builds pageVO
        // from the source page and the converted list.
        PageInfo<SmebShipmentServiceBase> page = serviceBaseService.findPag(baseService);
        List<ShipmentServiceBaseVO> serviceVos = new ArrayList<>();
        page.getList().forEach(v -> {
            ShipmentServiceBaseVO serviceVo = new ShipmentServiceBaseVO();
            serviceVo.conversion(v);
            serviceVos.add(serviceVo);
        });
        PageInfo<ShipmentServiceBaseVO> pageVO = new PageInfo<>();
        PageInfoUtil.conversion(page,pageVO,serviceVos);
        return pageVO;
    }

    @Override
    public void delete(Integer id) {
        serviceBaseService.delete(id);
    }

    @Override
    public void updateStatus(Integer id, Integer status) {
        serviceBaseService.updateStatus(id,status);
    }

    @Override
    public List<SmebShipmentServiceBase> list() {
        // Returns entities rather than views, unlike save, update and findPage.
        return serviceBaseService.list();
    }
}
