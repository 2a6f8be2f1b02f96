/*
 * Lists every service item from the service layer as VOs, one per item in the same order; an empty
 * catalogue gives an empty list.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceBaseService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentServiceBaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "承运承建-服务项目接口")
public class SmebShipmentServiceBaseController extends BaseController {
    @Resource
    private SmebShipmentServiceBaseService shipmentServiceBaseService;

    @GetMapping
    @ApiOperation(value = "查询服务集合", httpMethod = "GET", notes = "查询服务集合")
    public R<List<ShipmentServiceBaseVO>> findList(){
        // The whole list is fetched with no filter or paging, so the response size follows the
        // catalogue size.
        List<SmebShipmentServiceBase> serviceBases = shipmentServiceBaseService.list();
        List<ShipmentServiceBaseVO> serviceVos = new ArrayList<>();
        for (SmebShipmentServiceBase service : serviceBases){
            ShipmentServiceBaseVO vo = new ShipmentServiceBaseVO();
            vo.conversion(service);
            serviceVos.add(vo);
        }
        return R.ok(serviceVos);
    }

}
