/*
 * Handles contact log records for a shipment: adding a log after checking its required fields,
 * deleting one by id, and returning a page filtered by a posted log object. Responses are wrapped
 * in R, and failed validation returns a parameter error.
 */
package com.melritra.exhibitor.controller.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.shipment.ShipmentContactLogService;
import com.melritra.exhibitor.vo.shipment.ShipmentBaseContactLogVO;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.example.common.domain.R;
import org.example.common.enums.HttpCodeEnum;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 运输_基础信息_联系记录表
 */
@RestController
@RequestMapping("/shipment/contact/log")
public class ShipmentContactLogController extends BaseController {

    @Resource
    private ShipmentContactLogService shipmentBaseContactLogService;

    @PostMapping(value = "/addLog")
    public R<ShipmentBaseContactLogVO> addLog(@RequestBody ShipmentContactLog log) {
        // Both uniqueId and content must be non-null. allNotNull checks only for null, so an empty
        // string still passes.
        if (!ObjectUtils.allNotNull(log.getUniqueId(), log.getContent())) {
            return R.result(HttpCodeEnum.PARAM_ERROR);
        }
        shipmentBaseContactLogService.save(log);
        ShipmentBaseContactLogVO vo = new ShipmentBaseContactLogVO();
        // Conversion runs after save, so the response reflects the log as it stands once the
        // service has handled it.
        vo.conversion(log);
        return R.ok(vo);
    }

    @GetMapping(value = "/delete/{id}")
    public R<Boolean> delete(@PathVariable("id") Integer id) {
        shipmentBaseContactLogService.delete(id);
        return R.ok();
    }

    @PostMapping(value = "/findPage")
    public R<PageInfo<ShipmentContactLog>> findPage(@RequestBody ShipmentContactLog log) {
        // The same log bean serves as both filter and paging request, and its fields go to the
        // service unchanged.
        PageInfo<ShipmentContactLog> page = shipmentBaseContactLogService.page(log);
        return R.ok(page);
    }

}
