/*
 * Stores and removes two kinds of discount records keyed by an exhibitor uniqueId: declare
 * discounts, which carry a status, and review discounts, which are tied to an order through
 * orderId, with 0 meaning not yet used. Adding a declare discount checks the pre-declare deadline,
 * inserts the row and then passes the matching ShipmentDeclare to ShipmentDeclareService.modify.
 * findUnReviewDiscountList merges both kinds into one VO list tagged with a DeclareTypeEnum type.
 * delete routes on that same tag, so callers must pass back the type taken from that list.
 */
package com.melritra.exhibitor.service.shipment.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.enums.DeclareTypeEnum;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareDiscountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewDiscountMapper;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.shipment.ShipmentDiscountService;
import com.melritra.exhibitor.service.shipment.ShipmentTimeValidateService;
import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.example.common.exception.ServiceException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 技术服务费服务折扣，服务抵扣
 */
@Service
@RequiredArgsConstructor
public class ShipmentDiscountServiceImpl implements ShipmentDiscountService {

  private final ShipmentDeclareDiscountMapper shipmentDeclareDiscountMapper;
  private final ShipmentReviewDiscountMapper shipmentReviewDiscountMapper;
  private final ShipmentDeclareService shipmentDeclareService;
  /**
   * Used only by addDeclareDiscount to enforce the pre-declare deadline.
   */
  private final ShipmentTimeValidateService shipmentTimeValidateService;

  @Override
  public List<ShipmentDeclareDiscount> findDeclareDiscountByUniqueId(String uniqueId) {
    return shipmentDeclareDiscountMapper.selectByUniqueId(uniqueId);
  }


  /**
   * The deadline check runs before the insert, so a late call stores nothing; the transaction ties
   * the insert to the declare update, so an exception in modify also undoes the new discount row.
   */
  @Override
  @Transactional(rollbackFor = Exception.class)
  public void addDeclareDiscount(ShipmentDeclareDiscount shipmentDeclareDiscount) {
   // 校验预申报截止时间
    shipmentTimeValidateService.checkPreDeclareEndTime();
    // Both timestamps are set here and replace any values the caller supplied.
    shipmentDeclareDiscount.setCreateTime(new Date());
    shipmentDeclareDiscount.setLastUpdateTime(new Date());

    shipmentDeclareDiscountMapper.insertSelective(shipmentDeclareDiscount);

    //更新技术服务费申报
    ShipmentDeclare shipmentDeclare = shipmentDeclareService.findByUniqueId(shipmentDeclareDiscount.getUniqueId());
    // When there is no declare record yet, the discount is kept on its own and no error is raised.
    if(Objects.isNull(shipmentDeclare)) {
      return;
    }
    // modify receives the declare record exactly as loaded; this method changes none of its
    // fields.
    shipmentDeclareService.modify(shipmentDeclare);
  }

  /**
   * Unlike addDeclareDiscount, this path has no deadline check and no transaction; it only stamps
   * the times and inserts.
   */
  @Override
  public void addReviewDiscount(ShipmentReviewDiscount shipmentReviewDiscount) {
    shipmentReviewDiscount.setCreateTime(new Date());
    shipmentReviewDiscount.setLastUpdateTime(new Date());

    shipmentReviewDiscountMapper.insertSelective(shipmentReviewDiscount);
  }

  @Override
  public List<ShipmentReviewDiscount> findReviewDiscountByUniqueId(String uniqueId) {
    return shipmentReviewDiscountMapper.selectByUniqueId(uniqueId);
  }

  @Override
  public List<ShipmentReviewDiscount> findReviewDiscountByUniqueIdAndOrderId(String uniqueId, Integer orderId) {
    return shipmentReviewDiscountMapper.selectByUniqueIdAndOrderId(uniqueId,orderId);
  }

  /**
   * Declare discounts with status STATUS_NO come first, followed by review discounts with orderId
   * 0; for example, 2 such declare rows and 1 unused review row give 3 VOs, the first two tagged
   * PRE_DECLARE and the last SCENE_INPUT.
   */
  @Override
  public List<ShipmentDiscountVO> findUnReviewDiscountList(String uniqueId) {
    // 找出未审核的申报折扣
    List<ShipmentDeclareDiscount> shipmentDeclareDiscounts = shipmentDeclareDiscountMapper
        .selectByUniqueIdAndStatus(uniqueId,ExhibitorConstant.STATUS_NO);

    // 找出所有没有使用的到现场上传
    List<ShipmentReviewDiscount> shipmentReviewDiscounts = shipmentReviewDiscountMapper
        .selectByUniqueIdAndOrderId(uniqueId,0);

    // 组装成折扣
    List<ShipmentDiscountVO> shipmentDiscountVOList = shipmentDeclareDiscounts.stream().map(shipmentDeclareDiscount -> {
      // CglibUtil.copy creates a new VO and copies the same-named properties; declareType is then
      // set so delete can route the entry back to the right table.
      ShipmentDiscountVO shipmentDiscountVO = CglibUtil.copy(shipmentDeclareDiscount, ShipmentDiscountVO.class);
      shipmentDiscountVO.setDeclareType(DeclareTypeEnum.PRE_DECLARE.getType());
      return shipmentDiscountVO;
    }).collect(Collectors.toList());

    // Review discounts are appended to the list built from the declare discounts, keeping the
    // PRE_DECLARE entries ahead of them.
    shipmentReviewDiscounts.forEach(shipmentReviewDiscount -> {
      ShipmentDiscountVO shipmentDiscountVO = CglibUtil.copy(shipmentReviewDiscount, ShipmentDiscountVO.class);
      shipmentDiscountVO.setDeclareType(DeclareTypeEnum.SCENE_INPUT.getType());
      shipmentDiscountVOList.add(shipmentDiscountVO);
    });

    return shipmentDiscountVOList;
  }

  /**
   * Objects.equals tolerates a null declareType, and any value other than PRE_DECLARE, null
   * included, goes to review-discount deletion.
   */
  @Override
  public Boolean delete(Integer id, Integer declareType) {
    // 预申报折扣删除
    if (Objects.equals(declareType, DeclareTypeEnum.PRE_DECLARE.getType())) {
      return deleteDeclareDiscount(id);
    }

    // 到现场输入折扣删除
    return deleteReviewDiscount(id);
  }

  @Override
  public Boolean deleteReviewDiscount(Integer id) {
    ShipmentReviewDiscount shipmentReviewDiscount = shipmentReviewDiscountMapper.selectByPrimaryKey(id);
    // A missing row skips this check, and the delete below then returns false; a row already
    // attached to an order, meaning a non-zero orderId, is refused with an exception.
    if (Objects.nonNull(shipmentReviewDiscount) && shipmentReviewDiscount.getOrderId() != 0) {
      throw new ServiceException("该折扣已被使用,请先退单再操作");
    }

    // Returns true only when the mapper reports at least one removed row.
    return shipmentReviewDiscountMapper.deleteByPrimaryKey(id) > 0;
  }

  @Override
  public Boolean deleteDeclareDiscount(Integer id) {
    // Unlike review discounts, declare discounts are deleted without any in-use check.
    return shipmentDeclareDiscountMapper.deleteByPrimaryKey(id) > 0;
  }

  @Override
  public void clearOrderId(Integer orderId) {
    // Works on every review discount linked to the given order, not on a single discount id.
    shipmentReviewDiscountMapper.clearOrderId(orderId);
  }

  @Override
  public ShipmentDeclareDiscount findDeclareDiscountById(Integer id) {
    return shipmentDeclareDiscountMapper.selectByPrimaryKey(id);
  }

  @Override
  public List<ShipmentReviewDiscount> findReviewDiscountsByOrderIds(List<Integer> orderIds) {
    return shipmentReviewDiscountMapper.selectByOrderIds(orderIds);
  }

  @Override
  public List<ShipmentReviewDiscount> findReviewDiscountByUniqueIdAndSource(String uniqueId, Integer source) {
    return shipmentReviewDiscountMapper.selectReviewDiscountByUniqueIdAndSource(uniqueId, source);
  }

  @Override
  public List<ShipmentReviewDiscount> findSponsorReviewDiscountList(String uniqueId) {
    return shipmentReviewDiscountMapper.selectSponsorReviewDiscountList(uniqueId);
  }
}
