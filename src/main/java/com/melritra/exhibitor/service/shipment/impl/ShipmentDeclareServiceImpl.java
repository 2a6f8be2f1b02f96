/*
 * Handles the one shipment declaration kept per exhibitor uniqueId. It creates and modifies the
 * declaration, records the signed copy, and builds detail and paged views. save and modify follow
 * the same order: time check, guard, amount calculation, declaration file generation,
 * declarationTime, basic fields, persist. The URL of the generated file is returned to the caller.
 * The detail view joins the declaration with its exhibits, services and discounts, which come from
 * three separate mappers queried by the same uniqueId. The paged view derives display statuses
 * from stored amounts and URLs.
 */
package com.melritra.exhibitor.service.shipment.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson2.JSON;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.basic.SmebExhibitorInfoMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareDiscountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareExhibitMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareServiceMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentDeclareDTO;
import com.melritra.exhibitor.service.shipment.DeclareAmountCalculateService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.shipment.ShipmentFileService;
import com.melritra.exhibitor.service.shipment.ShipmentTimeValidateService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclarePageVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclareVO;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.example.common.exception.ServiceException;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
@Service
@AllArgsConstructor
public class ShipmentDeclareServiceImpl implements ShipmentDeclareService {

    private final ShipmentDeclareMapper shipmentDeclareMapper;

    private final DeclareAmountCalculateService declareAmountCalculateService;

    private final ShipmentFileService shipmentFileService;

    private final ShipmentDeclareExhibitMapper shipmentDeclareExhibitMapper;

    private final ShipmentDeclareServiceMapper shipmentDeclareServiceMapper;

    private final ShipmentDeclareDiscountMapper shipmentDeclareDiscountMapper;

    private final ShipmentTimeValidateService shipmentTimeValidateService;

    private final SmebExhibitorInfoMapper exhibitorInfoMapper;

    /**
     * Only one declaration may exist per uniqueId, so a second submit fails with a
     * ServiceException. The exhibitor must exist, and its business name and booth fields overwrite
     * whatever the caller sent.
     */
    @Override
    public String save(ShipmentDeclare shipmentDeclare) {
        // The whole incoming declaration is serialized into the info log before any check runs.
        log.info("提交申报参数：{}", JSON.toJSONString(shipmentDeclare));
        shipmentTimeValidateService.checkPreDeclareEndTime();
        ShipmentDeclare db = shipmentDeclareMapper.selectByUniqueId(shipmentDeclare.getUniqueId());
        if (Objects.nonNull(db)) {
            throw new ServiceException("已提交申报信息");
        }
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoMapper.selectByUniqueId(shipmentDeclare.getUniqueId());
        if (Objects.isNull(exhibitorInfo)) {
            throw new ServiceException("展商不存在");
        }
        shipmentDeclare.setBusinessName(exhibitorInfo.getBusinessName());
        shipmentDeclare.setBoothId(exhibitorInfo.getBoothId());
        shipmentDeclare.setBoothNo(exhibitorInfo.getBoothNo());
        // Amounts are computed before the file is generated, so the generator receives a
        // declaration that already holds the calculated totals. The returned URL is stored on the
        // row and also returned to the caller.
        declareAmountCalculateService.calculateShipmentDeclareAmount(shipmentDeclare);
        shipmentDeclare.setDeclarationUrl(shipmentFileService.generateDeclarationFile(shipmentDeclare));
        shipmentDeclare.setDeclarationTime(new Date());
        SupplementBasicUtil.supplementBasic(shipmentDeclare);
        shipmentDeclareMapper.insertSelective(shipmentDeclare);
        return shipmentDeclare.getDeclarationUrl();
    }

    @Override
    public ShipmentDeclare findByUniqueId(String uniqueId) {
        return shipmentDeclareMapper.selectByUniqueId(uniqueId);
    }

    @Override
    public List<ShipmentDeclare> findByUniqueIds(List<String> uniqueIdList) {
        return shipmentDeclareMapper.selectByUniqueIds(uniqueIdList);
    }

    /**
     * Unlike modify, this update skips the time check, the lock check, the amount recalculation
     * and file regeneration. It only refreshes the last-update fields and writes the non-null
     * fields by primary key.
     */
    @Override
    public void updateById(ShipmentDeclare shipmentDeclare) {
        SupplementBasicUtil.supplementLastUpdate(shipmentDeclare);
        shipmentDeclareMapper.updateByPrimaryKeySelective(shipmentDeclare);
    }

    /**
     * Only a lock value of 1 blocks the change. The declaration is recalculated and its file
     * regenerated, which gives it a new declarationTime. Exhibitor fields are not re-read, and the
     * update needs the primary key on the incoming object.
     */
    @Override
    public String modify(ShipmentDeclare shipmentDeclare) {
        shipmentTimeValidateService.checkPreDeclareEndTime();
        //已锁定则不能修改
        if (shipmentDeclareMapper.selectLockByUniqueId(shipmentDeclare.getUniqueId()) == 1) {
            throw new ServiceException("申报单已被锁定");
        }
        declareAmountCalculateService.calculateShipmentDeclareAmount(shipmentDeclare);
        shipmentDeclare.setDeclarationUrl(shipmentFileService.generateDeclarationFile(shipmentDeclare));
        shipmentDeclare.setDeclarationTime(new Date());
        SupplementBasicUtil.supplementLastUpdate(shipmentDeclare);
        shipmentDeclareMapper.updateByPrimaryKeySelective(shipmentDeclare);
        return shipmentDeclare.getDeclarationUrl();
    }

    /**
     * The uniqueId comes from the current session, not from a parameter. The file is uploaded
     * first. If no declaration row matches that uniqueId, the upload still happens but false is
     * returned.
     */
    @Override
    public Boolean uploadDeclarationSign(MultipartFile file) {
        String url = shipmentFileService.uploadDeclarationSign(file);
        return shipmentDeclareMapper.updateDeclarationSignUrlByUniqueId(url, SessionUtil.getCurrentSession().getUniqueId()) > 0;
    }

    /**
     * Returns null when no declaration exists. Otherwise the declaration's properties are copied
     * into a new VO, and the three child lists are attached from their own mappers.
     */
    @Override
    public ShipmentDeclareVO findDeclareDetailByUniqueId(String uniqueId) {
        ShipmentDeclare shipmentDeclare = shipmentDeclareMapper.selectByUniqueId(uniqueId);
        if (Objects.isNull(shipmentDeclare)) {
            return null;
        }
        ShipmentDeclareVO shipmentDeclareVO = (ShipmentDeclareVO) CglibUtil.copy(shipmentDeclare, ShipmentDeclareVO.class);
        shipmentDeclareVO.setExhibits(shipmentDeclareExhibitMapper.selectByUniqueId(uniqueId));
        shipmentDeclareVO.setServices(shipmentDeclareServiceMapper.selectByUniqueId(uniqueId));
        shipmentDeclareVO.setDiscounts(shipmentDeclareDiscountMapper.selectByUniqueId(uniqueId));
        return shipmentDeclareVO;
    }

    /**
     * startPage must stay directly before findPage. The loop changes the objects inside the paged
     * list PageHelper returned, so wrapping that same list in PageInfo afterwards keeps both the
     * totals and the changes.
     */
    @Override
    public PageInfo<ShipmentDeclarePageVO> findPage(ShipmentDeclareDTO shipmentDeclareDTO) {
        PageHelper.startPage(shipmentDeclareDTO.getPageNum(), shipmentDeclareDTO.getPageSize());
        List<ShipmentDeclarePageVO> shipmentDeclarePageVOList = shipmentDeclareMapper.findPage(shipmentDeclareDTO);
        for (ShipmentDeclarePageVO shipmentDeclarePageVO : shipmentDeclarePageVOList) {
            //确认状态
            if (shipmentDeclarePageVO.getWaitConfirmTotalMoney().intValue() > 0) {
                shipmentDeclarePageVO.setWaitConfirmMoneyStatus(ShipmentConstant.DONE_PAYMENT);
            } else {
                shipmentDeclarePageVO.setWaitConfirmMoneyStatus(ShipmentConstant.WAIT_PAYMENT);
            }
            // The signed URL takes priority over the generated URL. A row with both set gets
            // SHIPMENT_STATUS_DONE_BACK, a row with only declarationUrl gets
            // SHIPMENT_STATUS_WAIT_BACK, and a row with neither gets SHIPMENT_STATUS_WAIT_DECLARE.
            if (!StringUtils.isEmpty(shipmentDeclarePageVO.getDeclarationSignUrl())) {
                //送审附件上传
                shipmentDeclarePageVO.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_DONE_BACK);
            } else if (!StringUtils.isEmpty(shipmentDeclarePageVO.getDeclarationUrl())) {
                //申报单生成
                shipmentDeclarePageVO.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_WAIT_BACK);
            } else {
                shipmentDeclarePageVO.setDeclarationStatus(ShipmentConstant.SHIPMENT_STATUS_WAIT_DECLARE);
            }
        }
        return new PageInfo<>(shipmentDeclarePageVOList);
    }

    /**
     * Throws when no declaration row exists for the uniqueId. Returns normally for one or more
     * rows.
     */
    @Override
    public void checkSubmit(String uniqueId) {
        int count = shipmentDeclareMapper.countByUniqueId(uniqueId);
        if (count < 1) {
            throw new ServiceException("未提交申报单,不能复核");
        }
    }

    /**
     * True only when exhibits exist and no declaration does. For example, 3 exhibits and 0
     * declarations gives true, while 0 exhibits gives false whatever the declaration count.
     */
    @Override
    public Boolean checkUnSubmitDeclare(String uniqueId) {
        int exhibitCount = shipmentDeclareExhibitMapper.countByUniqueId(uniqueId);
        int count = shipmentDeclareMapper.countByUniqueId(uniqueId);
        return exhibitCount > 0 && count <= 0;
    }

    @Override
    public void unLock(String uniqueId) {
        shipmentDeclareMapper.unLock(uniqueId);
    }

    /**
     * The mapper takes boothId and boothNo first and uniqueId last, which is a different order
     * from this method's parameters.
     */
    @Override
    public void updateBooth(String uniqueId, String boothId, String boothNo) {
        shipmentDeclareMapper.updateBoothByUniqueId(boothId, boothNo, uniqueId);
    }

    /**
     * The list is limited to ExhibitorConstant.YEAR.
     */
    @Override
    public List<ExhibitorProgressExcelVO> findUnSubmitShipmentDeclareExhibitorList() {
        return shipmentDeclareMapper.selectUnSubmitShipmentDeclareExhibitorList(ExhibitorConstant.YEAR);
    }
}
