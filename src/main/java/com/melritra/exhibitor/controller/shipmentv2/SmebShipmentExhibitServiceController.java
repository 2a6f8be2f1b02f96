/*
 * Serves the catalogue of exhibit transport service items. Every record from the service's list()
 * is converted to a ShipmentExhibitServiceVO and returned in the same order, with its preEndDate
 * replaced by the DateUtil.toDateStamp form of the entity's date.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.joneying.common.web.annotation.GetMapping;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitServiceService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitServiceVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "承运承建-展品运输服务项目接口")
public class SmebShipmentExhibitServiceController extends BaseController {

    @Resource
    private SmebShipmentExhibitServiceService shipmentExhibitService;

    /**
     * 查询服务集合
     */
    @GetMapping
    @ApiOperation(value = "查询服务集合", httpMethod = "GET", notes = "查询服务集合")
    public R<List<ShipmentExhibitServiceVO>> findList() {

        List<SmebShipmentExhibitService> services = shipmentExhibitService.list();
        List<ShipmentExhibitServiceVO> serviceVos = new ArrayList<>();
        for (SmebShipmentExhibitService service : services) {
            ShipmentExhibitServiceVO vo = new ShipmentExhibitServiceVO();
            vo.conversion(service);
            // Set after conversion so it overrides whatever conversion copied for this field. An
            // empty list from the service gives an empty result.
            vo.setPreEndDate(DateUtil.toDateStamp(service.getPreEndDate()));
            serviceVos.add(vo);
        }
        return R.ok(serviceVos);
    }
}
