/*
 * Exposes the declaration endpoints: save, modify, read by unique id or as detail, signature
 * upload, unlock, paging, download, and a check for whether submission is allowed. Each method
 * delegates to ShipmentDeclareService and wraps the result in R. Save is guarded by the Idempotent
 * annotation on the posted uniqueId, and modify needs an existing id. Paging is pinned to
 * ExhibitorConstant.YEAR, and download finds the declaration through the current session rather
 * than a parameter.
 */
package com.melritra.exhibitor.controller.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.dto.shipment.ShipmentDeclareDTO;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclarePageVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclareVO;

import java.util.Objects;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.example.common.anno.Idempotent;
import org.example.common.domain.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 特装_运输_基础信息_申报单(ShipmentDeclare)表控制层
 *
 */
@RestController
@RequestMapping("/shipment/declare")
public class ShipmentDeclareController {
    /**
     * 服务对象
     */
    @Resource
    private ShipmentDeclareService shipmentDeclareService;

    /**
     * 保存【申报单】信息
     *
     * @param shipmentDeclare 申报单
     * @return 唯一标识
     */
    @PostMapping("/save")
    @Idempotent(express = "#shipmentDeclare.uniqueId", key = "shipment:declare:save")
    public R<String> save(@RequestBody @Valid ShipmentDeclare shipmentDeclare) {
        // The Idempotent expression reads uniqueId from the posted bean, so duplicate detection
        // applies per declaration under the shipment:declare:save key, not per request body.
        return R.ok(shipmentDeclareService.save(shipmentDeclare));
    }

    /**
     * 修改【申报单】信息
     *
     * @param shipmentDeclare 申报单
     * @return 唯一标识
     */
    @PostMapping("/modify")
    public R<String> modify(@RequestBody @Valid ShipmentDeclare shipmentDeclare) {
        // Modify needs the database id as well as the validated fields. Without it the request
        // fails with a message before reaching the service.
        if (shipmentDeclare.getId() == null) {
            return R.fail("id不能为空");
        }
        return R.ok(shipmentDeclareService.modify(shipmentDeclare));
    }

    /**
     * 根据唯一标识查询申报单
     *
     * @param uniqueId 唯一标识
     * @return 申报单
     */
    @GetMapping("/findByUniqueId")
    public R<ShipmentDeclare> findByUniqueId(@RequestParam String uniqueId) {
        return R.ok(shipmentDeclareService.findByUniqueId(uniqueId));
    }

    /**
     * 根据唯一标识查询申报单详情
     *
     * @param uniqueId 唯一标识
     * @return 申报单详情
     */
    @GetMapping("/findDeclareDetailById")
    public R<ShipmentDeclareVO> findDeclareDetailByUniqueId(@RequestParam String uniqueId) {
        return R.ok(shipmentDeclareService.findDeclareDetailByUniqueId(uniqueId));
    }

    /**
     * 上传申报单签字图片
     */
    @PostMapping("/uploadDeclarationSign")
    public R<Boolean> uploadDeclarationSign(@RequestParam MultipartFile file) {
        // No declaration identifier is sent with the file, so any association is left to the
        // service.
        return R.ok(shipmentDeclareService.uploadDeclarationSign(file));
    }

    /**
     * 申报时解锁
     */
    @GetMapping("/unLock")
    public R<Boolean> unLock(@RequestParam String uniqueId) {
        shipmentDeclareService.unLock(uniqueId);
        // unLock returns nothing, so success is reported as an empty R.ok() with no data.
        return R.ok();
    }

    /**
     * 分页查询申报单
     */
    @PostMapping("/findPage")
    public R<PageInfo<ShipmentDeclarePageVO>> findPage(@RequestBody ShipmentDeclareDTO shipmentDeclareDTO) {
        // Overwrites any year the client sent, so paging covers ExhibitorConstant.YEAR only.
        shipmentDeclareDTO.setYear(ExhibitorConstant.YEAR);
        return R.ok(shipmentDeclareService.findPage(shipmentDeclareDTO));
    }

    /**
     * 下载申报单
     */
    @GetMapping("/downloadDeclaration")
    public R<String> downloadDeclaration() {
        // The lookup uses the session's uniqueId, not a request parameter, so a caller can only
        // reach the declaration tied to their current session.
        ShipmentDeclare shipmentDeclare = shipmentDeclareService.findByUniqueId(SessionUtil.getCurrentSession().getUniqueId());
        // When no declaration exists, the response is an empty success rather than a failure.
        if (Objects.nonNull(shipmentDeclare)) {
            return R.ok(shipmentDeclare.getDeclarationUrl());
        }
        return R.ok();
    }

    /**
     * 是否可提交申报
     */
    @GetMapping("/checkUnSubmitDeclare")
    public R<Boolean> checkUnSubmitDeclare(@RequestParam String uniqueId) {
        return R.ok(shipmentDeclareService.checkUnSubmitDeclare(uniqueId));
    }
}
