/*
 * Returns the common shipment service base rows exactly as the service's list() yields them,
 * wrapped in R.ok. Unlike the exhibit service list, no view object or date conversion sits in
 * between, so the client receives the entity's own fields.
 */
package com.melritra.exhibitor.controller.shipment;

import com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.shipment.SmebShipmentServiceBaseService;

import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/smeb/shipment/service/base")
public class SmebShipmentServiceBaseController extends BaseController {

    @Resource
    private SmebShipmentServiceBaseService shipmentServiceBaseService;

    /**
     * 获取常用服务列表
     */
    @GetMapping("/findList")
    public R<List<SmebShipmentServiceBase>> findList(){
        List<SmebShipmentServiceBase> serviceBases = shipmentServiceBaseService.list();
        return R.ok(serviceBases);
    }

}
