/*
 * Serves the exhibit shipment service list as view objects. Each entity from the service's list()
 * is copied into a new ShipmentExhibitServiceVO by conversion, its pre-end date is then set from
 * DateUtil.toDateStamp, and the collected list is returned inside R.ok.
 */
package com.melritra.exhibitor.controller.shipment;

import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.service.shipment.SmebShipmentExhibitServiceService;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitServiceVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/smeb/shipment/exhibit/service")
public class SmebShipmentExhibitServiceController {
    @Resource
    private SmebShipmentExhibitServiceService shipmentExhibitService;

    /**
     * 获取服务列表
     */
    @GetMapping("/findList")
    public R<List<ShipmentExhibitServiceVO>> findList() {
        List<SmebShipmentExhibitService> services = shipmentExhibitService.list();
        List<ShipmentExhibitServiceVO> serviceVos = new ArrayList<>();
        for (SmebShipmentExhibitService service : services) {
            ShipmentExhibitServiceVO vo = new ShipmentExhibitServiceVO();
            vo.conversion(service);
            // This runs after conversion, so the stamped date replaces any pre-end date that
            // conversion may have copied; swapping the two lines would let conversion overwrite
            // the stamp.
            vo.setPreEndDate(DateUtil.toDateStamp(service.getPreEndDate()));
            serviceVos.add(vo);
        }
        return R.ok(serviceVos);
    }

}
