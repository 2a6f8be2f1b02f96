/*
 * Serves the shipment base-info endpoints: a paged exhibitor list enriched with each exhibitor's
 * shipment base record and derived statuses, lookup and upsert of one base record by uniqueId,
 * declaration unlocking, and Excel exports. findPage fetches one page of exhibitors and
 * batch-loads their base records by uniqueId. It joins the two in memory through a map and
 * rebuilds the page with PageInfoUtil so the paging totals carry over. insert fills booth and
 * company fields from the exhibitor record, tries an update by uniqueId, and saves a new row only
 * when nothing matched.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.github.pagehelper.PageInfo;
import com.joneying.common.annotation.ExculdeSecurity;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.v2shipment.ShipmentExcelService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.vo.shipment.v2.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentBaseVO;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.example.common.domain.R;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 承运承建-基本信息
 */
@RestController
@RequestMapping("/smeb/shipment/base")
public class SmebShipmentBaseController extends BaseController {

    @Resource
    private SmebShipmentBaseService shipmentBaseService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private ShipmentExcelService shipmentExcelService;

    @PostMapping("/findPage")
    @ExculdeSecurity
    public R<PageInfo<ExhibitorInfoVO>> findPage(@RequestBody SmebExhibitorInfo exhibitorInfo) {
        // Overwrites number with the ExhibitorConstant value, so the page query is always scoped
        // to it whatever the client sent.
        exhibitorInfo.setNumber(ExhibitorConstant.NUMBER);
        PageInfo<SmebExhibitorInfo> page = exhibitorInfoService.findExhibitorInfoPage(exhibitorInfo);
        // An empty page returns a bare PageInfo and skips the base lookup, so listByUniqueIds
        // never receives an empty id list.
        if(page.getTotal() <= 0) {
            return R.ok(new PageInfo<>());
        }
        List<SmebExhibitorInfo> list = page.getList();
        // 唯一码
        List<String> uniqueIdList = list.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        // 基础信息
        List<SmebShipmentBase> shipmentBaseList = shipmentBaseService.listByUniqueIds(uniqueIdList);
        // The map turns the per-row lookup below into one batch query plus map gets; toMap without
        // a merge function throws IllegalStateException if two base records share a uniqueId.
        Map<String, SmebShipmentBase> shipmentBaseMap = shipmentBaseList.stream().collect(Collectors.toMap(SmebShipmentBase::getUniqueId, obj -> obj));
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        for (SmebExhibitorInfo info : list) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(info);
            SmebShipmentBase base = shipmentBaseMap.get(info.getUniqueId());
            // Exhibitors without a base record fall to the else branch and are shown as waiting to
            // declare and waiting to pay.
            if (base != null) {
                vo.setShipment(true);
                vo.setContactName(base.getContactName());
                vo.setContactMobile(base.getContactMobile());
                vo.setWorkDate(DateUtil.toDateShort(base.getWorkDate()));
                vo.setCarNo(base.getCarNo());
                vo.setCarNoUrl(base.getCarNoUrl());
                vo.setTotalAmount(base.getTotalAmount());
                vo.setOrderAmount(base.getOrderAmount());
                vo.setActualAmount(base.getActualAmount());
                // Unpaid is the order amount minus the actual amount, e.g. order 100 and actual 60
                // give 40.
                vo.setUnpaidAmount(base.getOrderAmount() - base.getActualAmount());
                vo.setDeclarationUrl(base.getDeclarationUrl());
                vo.setDeclarationSignUrl(base.getDeclarationSignUrl());
                // 展商已确认并支付金额
                if (info.getWaitConfirmTotalMoney() > 0) {
                    vo.setWaitConfirmMoneyStatus(ShipmentConstant.DONE_PAYMENT);
                } else {
                    vo.setWaitConfirmMoneyStatus(ShipmentConstant.WAIT_PAYMENT);
                }
                // A signed declaration outranks an unsigned one: a signed URL gives DONE_BACK,
                // only an unsigned URL gives WAIT_BACK, and neither gives WAIT_DECLARE.
                if (!StringUtils.isEmpty(base.getDeclarationSignUrl())) {
                    vo.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_DONE_BACK);
                } else if (!StringUtils.isEmpty(base.getDeclarationUrl())) {
                    vo.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_WAIT_BACK);
                } else {
                    vo.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_WAIT_DECLARE);
                }
                // Checked in order: equal order and actual amounts give SETTLE; otherwise a
                // waiting total above the order amount gives BACK; otherwise waiting money below
                // the unpaid gap gives SUPPLEMENTARY, e.g. order 100, actual 60, waiting total 30,
                // waiting money 20 < 40. If none match, the status stays unset.
                if(base.getOrderAmount().equals(base.getActualAmount())) {
                    vo.setConfirmMoneyStatus(ShipmentConstant.SHIPMENT_PAYMENT_SETTLE);
                } else if (info.getWaitConfirmTotalMoney() > base.getOrderAmount()) {
                    vo.setConfirmMoneyStatus(ShipmentConstant.SHIPMENT_PAYMENT_BACK);
                } else if (info.getWaitConfirmMoney() < (base.getOrderAmount() - base.getActualAmount())) {
                    vo.setConfirmMoneyStatus(ShipmentConstant.SHIPMENT_PAYMENT_SUPPLEMENTARY);
                }
            } else {
                vo.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_WAIT_DECLARE);
                vo.setWaitConfirmMoneyStatus(ShipmentConstant.WAIT_PAYMENT);
            }
            vos.add(vo);
        }
        // Copies paging metadata from the exhibitor page onto a new page that holds the VOs, so
        // the totals reflect the exhibitor query.
        PageInfo<ExhibitorInfoVO> pageInfo = PageInfoUtil.conversion(page, new PageInfo<>(), vos);
        return R.ok(pageInfo);
    }


    @GetMapping("/findByUniqueId/{uniqueId}")
    @ApiOperation(value = "查询基本信息", httpMethod = "GET", notes = "查询基本信息")
    public R<ShipmentBaseVO> findByUniqueId(@PathVariable("uniqueId") String uniqueId) {
        SmebShipmentBase base = shipmentBaseService.findByUniqueId(uniqueId);
        // A missing record yields a successful response with no data rather than an error.
        if (ObjectUtils.isEmpty(base)) {
            return R.ok();
        }
        ShipmentBaseVO vo = new ShipmentBaseVO();
        vo.conversion(base);
        // These explicit sets follow conversion so the work date is in DateUtil's short form and
        // the declaration times pass through DateUtil.toDate.
        vo.setWorkDate(DateUtil.toDateShort(base.getWorkDate()));
        vo.setDeclarationUrl(base.getDeclarationUrl());
        vo.setDeclarationSignUrl(base.getDeclarationSignUrl());
        vo.setDeclarationTime(DateUtil.toDate(base.getDeclarationTime()));
        vo.setDeclarationSignTime(DateUtil.toDate(base.getDeclarationSignTime()));
        return R.ok(vo);
    }


    @PostMapping("/update")
    @ApiOperation(value = "新增&修改基本信息", httpMethod = "POST", notes = "新增&修改基本信息")
    public R<ShipmentBaseVO> update(@RequestBody SmebShipmentBase base) {
        // Delegates entirely; whatever saveOrUpdate returns becomes the response data.
        return R.ok(shipmentBaseService.saveOrUpdate(base));
    }

    @PostMapping("/insert")
    @ApiOperation(value = "新增&修改基本信息", httpMethod = "POST", notes = "新增&修改基本信息")
    public R<ShipmentBaseVO> insert(@RequestBody SmebShipmentBase base) {
        // Booth, company name and uniqueId are taken from the exhibitor record and override any
        // values the client posted.
        SmebExhibitorInfo info = exhibitorInfoService.findByUniqueId(base.getUniqueId());
        base.setBoothId(info.getBoothId());
        base.setBoothNo(info.getBoothNo());
        base.setComFullName(info.getBusinessName());
        base.setUniqueId(info.getUniqueId());
        base.setLastUpdateTime(new Date());
        // Upsert by uniqueId: a false result means no row matched, so createTime is set and a new
        // row is saved; lastUpdateTime is already set for both paths.
        boolean update = shipmentBaseService.updateByUniqueId(base);
        if (!update) {
            // 不存在，新增
            base.setCreateTime(new Date());
            shipmentBaseService.save(base);
        }
        ShipmentBaseVO vo = new ShipmentBaseVO();
        // The VO reflects the posted base after enrichment, not a fresh read from storage.
        vo.conversion(base);
        return R.ok(vo);
    }


    @GetMapping("/declarationUnlock/{uniqueId}")
    @ApiOperation(value = "展商申报状态解锁", httpMethod = "POST", notes = "新增&展商申报状态解锁")
    public R<ShipmentBaseVO> declarationUnlock(@PathVariable("uniqueId") String uniqueId) {
        // Returns success with no data once the unlock call completes.
        shipmentBaseService.declarationUnlock(uniqueId);
        return R.ok();
    }

    @PostMapping("/exportDeclarationData")
    @ExculdeSecurity
    public void exportDeclarationData(@RequestBody ShipmentExcelDTO shipmentExcelDTO,
                                 HttpServletResponse response) {
        // The service writes the file to the response itself, so the handler returns nothing.
        shipmentExcelService.exportDeclarationData(shipmentExcelDTO, response);
    }

    @PostMapping("/exportWorkData")
    @ExculdeSecurity
    public void exportWorkData(@RequestBody ShipmentExcelDTO shipmentExcelDTO,
                                      HttpServletResponse response) {
        shipmentExcelService.exportWorkData(shipmentExcelDTO, response);
    }




}
