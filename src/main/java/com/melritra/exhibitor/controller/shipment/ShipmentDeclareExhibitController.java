/*
 * Manages the exhibit lines of a shipment declaration: adding under an idempotency key, modifying
 * by id, deleting singly, in batch or by declaration, listing all or unreviewed exhibits, and
 * importing from an Excel file. Calls go to ShipmentDeclareExhibitService, except the upload,
 * which goes to ShipmentExcelService.
 */
package com.melritra.exhibitor.controller.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareExhibitService;
import com.melritra.exhibitor.service.shipment.ShipmentExcelService;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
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
 * 特装_运输_基础信息_申报单展品(ShipmentDeclareExhibit)表控制层
 *
 */
@RestController
@RequestMapping("/shipment/declare/exhibit")
public class ShipmentDeclareExhibitController {
    /**
     * 服务对象
     */
    @Resource
    private ShipmentDeclareExhibitService shipmentDeclareExhibitService;

    @Resource
    private ShipmentExcelService shipmentExcelService;

    /**
     * 添加展品申报
     */
    @PostMapping("/add")
    @Idempotent(express = "#shipmentDeclareExhibit.uniqueId", key = "shipment:declare:exhibit:save")
    public R<Boolean> add(@RequestBody @Valid ShipmentDeclareExhibit shipmentDeclareExhibit) {
        // The Idempotent key is built from the exhibit's uniqueId, so add requests for the same
        // declaration share one key under shipment:declare:exhibit:save rather than getting one
        // key per exhibit.
        shipmentDeclareExhibitService.addShipmentDeclareExhibit(shipmentDeclareExhibit);
        return R.ok();
    }

    /**
     * 修改展品申报
     */
    @PostMapping("/modify")
    public R<Boolean> modify(@RequestBody @Valid ShipmentDeclareExhibit shipmentDeclareExhibit) {
        // Modify needs the row id. A missing id returns a failure message and the service is not
        // called.
        if (shipmentDeclareExhibit.getId() == null) {
            return R.fail("id不能为空");
        }
        shipmentDeclareExhibitService.modifyShipmentDeclareExhibit(shipmentDeclareExhibit);
        return R.ok();
    }

    /**
     * 删除展品申报
     */
    @GetMapping("/delete")
    public R<Boolean> delete(@RequestParam Integer id) {
        shipmentDeclareExhibitService.deleteShipmentDeclareExhibit(id);
        return R.ok();
    }

    /**
     * 批量删除展品申报
     */
    @PostMapping("/batchDelete")
    public R<Boolean> batchDelete(@RequestBody List<Integer> ids) {
        // The id list goes to the service as posted, and an empty list is not rejected here.
        shipmentDeclareExhibitService.batchDelete(ids);
        return R.ok();
    }

    /**
     * 根据唯一标识删除展品
     */
    @PostMapping("/deleteByUniqueId")
    public R<Boolean> deleteByUniqueId(@RequestParam String uniqueId) {
        // This is a POST that takes a request parameter rather than a body, so uniqueId must be
        // sent as a query or form field.
        shipmentDeclareExhibitService.deleteByUniqueId(uniqueId);
        return R.ok();
    }

    /**
     * 根据唯一标识查询展品申报列表
     */
    @GetMapping("/findDeclareExhibitList")
    public R<List<ShipmentDeclareExhibit>> findDeclareExhibitList(@RequestParam String uniqueId) {
        List<ShipmentDeclareExhibit> shipmentDeclareExhibits = shipmentDeclareExhibitService.findByUniqueId(uniqueId);
        return R.ok(shipmentDeclareExhibits);
    }

    /**
     * 根据唯一标识查询未审核展品列表
     */
    @GetMapping("/findUnReviewExhibitList")
    public R<List<ShipmentDeclareExhibit>> findUnReviewExhibitList(@RequestParam String uniqueId) {
        List<ShipmentDeclareExhibit> shipmentDeclareExhibits = shipmentDeclareExhibitService.findUnReviewExhibitList(uniqueId);
        return R.ok(shipmentDeclareExhibits);
    }

    /**
     * 上传展品
     *
     * @return 导入出错时返回错误文件地址
     */
    @PostMapping("/uploadExcel")
    public R<String> uploadExcel(@RequestParam MultipartFile file) throws IOException {
        // A blank url means the import succeeded. A non-blank url is the address of an error file
        // and is returned inside a failure response so the client can fetch it. An IOException
        // from reading the file propagates out of the handler.
        String url = shipmentExcelService.uploadExhibit(file);
        if (StringUtils.isNotBlank(url)) {
            return R.fail("上传失败", url);
        }
        return R.ok();
    }
}
