/*
 * Creates shipment review orders and serves order lookups, paged listings and single-field updates
 * for them. createOrder takes the priced review from ReviewAmountCalculateService and saves the
 * order. It uses the exhibitor's prepaid balance to pay part or all of the order and logs that
 * prepayment. It then links the reviewed exhibits, services and discounts to the new order id and
 * adds the order to the exhibitor's running totals. Every step of createOrder runs in one
 * transaction, while the query and update methods pass straight to the mappers, apart from the
 * status fields worked out for the exhibitor page.
 */
package com.melritra.exhibitor.service.shipment.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.BooleanUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentOrder;
import com.melritra.exhibitor.bean.shipment.ShipmentOrderAmount;
import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.common.enums.DeclarationStatusEnum;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareDiscountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentOrderAmountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentOrderMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentPaymentLogMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewDiscountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewExhibitMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewServiceMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.shipment.ReviewAmountCalculateService;
import com.melritra.exhibitor.service.shipment.ShipmentOrderService;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitorVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderDetailVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderVO;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.example.common.exception.ServiceException;
import org.example.common.id.IdGenerateService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
@RequiredArgsConstructor
public class ShipmentOrderServiceImpl implements ShipmentOrderService {

    private final ShipmentOrderMapper shipmentOrderMapper;

    private final ReviewAmountCalculateService reviewAmountCalculateService;

    private final IdGenerateService idGenerateService;

    private final ShipmentDeclareDiscountMapper shipmentDeclareDiscountMapper;

    private final ShipmentReviewExhibitMapper shipmentReviewExhibitMapper;

    private final ShipmentReviewServiceMapper shipmentReviewServiceMapper;

    private final ShipmentReviewDiscountMapper shipmentReviewDiscountMapper;
    
    private final ShipmentOrderAmountMapper shipmentOrderAmountMapper;

    private final ShipmentDeclareMapper shipmentDeclareMapper;
    
    /**
     * Holds each exhibitor's prepaid wait-confirm balance, which createOrder reads and reduces.
     */
    private final SmebExhibitorInfoService exhibitorInfoService;

    private final ShipmentPaymentLogMapper shipmentPaymentLogMapper;
    
    /**
     * Any exception, checked ones included, rolls back this method's database work, so a failure
     * after the insert does not leave a half-linked order behind.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public ShipmentOrder createOrder(ShipmentOrderDTO shipmentOrderDTO) {
        // 复核金额计算
        ShipmentAmountVO shipmentAmountVO = reviewAmountCalculateService.calculateReviewAmount(shipmentOrderDTO.getUniqueId(),
                shipmentOrderDTO.getReviewDiscounts(), shipmentOrderDTO.getCalUnReviewDiscount());
        List<Integer> reviewExhibitIds = shipmentAmountVO.getReviewExhibitIds();
        List<Integer> reviewServiceIds = shipmentAmountVO.getReviewServiceIds();
        // An order must cover at least one reviewed exhibit or service; discounts alone are
        // rejected before anything is written.
        if (CollectionUtils.isEmpty(reviewExhibitIds) && CollectionUtils.isEmpty(reviewServiceIds)) {
            throw new ServiceException("复核展品和服务为空,无法提交");
        }
        // 创建复核订单
        ShipmentOrder shipmentOrder = CglibUtil.copy(shipmentAmountVO, ShipmentOrder.class);
        shipmentOrder.setCarNo(shipmentOrderDTO.getCarNo());
        shipmentOrder.setOrderNo(idGenerateService.nextIdStr());
        shipmentOrder.setAmount(shipmentAmountVO.getTotalAmount());
        shipmentOrder.setServiceAmount(shipmentAmountVO.getReviewServiceAmount());
        shipmentOrder.setOriginServiceAmount(shipmentAmountVO.getOriginReviewServiceAmount());
        shipmentOrder.setCreateTime(new Date());
        shipmentOrder.setLastUpdateTime(new Date());
        shipmentOrder.setUniqueId(shipmentOrderDTO.getUniqueId());
        shipmentOrder.setWorkDate(DateUtil.today());
        // Starts at zero so an exhibitor with no prepaid balance gets an unpaid order;
        // subtractWaitConfirmMoney may raise it before the insert.
        shipmentOrder.setPaidAmount(0);
        // 是否预付金额大于0,则扣减等确全额
        this.subtractWaitConfirmMoney(shipmentOrder);
        shipmentOrderMapper.insertSelective(shipmentOrder);
        // 记录预付流水
        if (shipmentOrder.getPaidAmount() > 0) {
            // Runs after the insert because the log reads the order id that the insert produces.
            savePaymentLog(shipmentOrder);
        }
        // Each link step below uses this id, so they all have to come after the insert.
        Integer orderId = shipmentOrder.getId();
        // 保存复核优惠项目，更新申报优惠状态
        List<Integer> declareDiscountIds = shipmentAmountVO.getDeclareDiscountIds();
        if (!CollectionUtils.isEmpty(declareDiscountIds)) {
            List<ShipmentDeclareDiscount> discountList =  shipmentDeclareDiscountMapper.selectByIds(declareDiscountIds);
            // Copies each declared discount into a review-discount row for this order and keeps
            // the source id in declareDiscountId.
            List<ShipmentReviewDiscount> reviewDiscountList = discountList.stream().map(shipmentDeclareDiscount -> {
                ShipmentReviewDiscount shipmentReviewDiscount = CglibUtil.copy(shipmentDeclareDiscount, ShipmentReviewDiscount.class);
                shipmentReviewDiscount.setDeclareDiscountId(shipmentDeclareDiscount.getId());
                shipmentReviewDiscount.setOrderId(orderId);
                return shipmentReviewDiscount;
            }).collect(Collectors.toList());
            shipmentReviewDiscountMapper.batchInsert(reviewDiscountList);
            // Declared discounts are marked with STATUS_NORMAL once their review copies exist.
            shipmentDeclareDiscountMapper.updateStatusByIds(declareDiscountIds, ExhibitorConstant.STATUS_NORMAL);
        }
        // 更新展品复核
        if (!CollectionUtils.isEmpty(reviewExhibitIds)) {
            shipmentReviewExhibitMapper.updateOrderIdByIds(orderId, reviewExhibitIds);
        }
        // 更新服务复核
        if (!CollectionUtils.isEmpty(reviewServiceIds)) {
            shipmentReviewServiceMapper.updateOrderIdByIds(orderId, reviewServiceIds);
        }
        // 更新具体项目复核折扣
        if (!CollectionUtils.isEmpty(shipmentAmountVO.getReviewDiscountIds())) {
            // These are review discounts that already exist and only need to be attached to this
            // order, unlike the declared ones copied above.
            shipmentReviewDiscountMapper.updateOrderIdByIds(orderId, shipmentAmountVO.getReviewDiscountIds());
        }
        // 添加订单总额,已付金额信息
        addShipmentOrderAmount(shipmentOrder);
        return shipmentOrder;
    }

    /**
     * 记录复核单流水
     *
     * @param shipmentOrder
     */
    private void savePaymentLog(ShipmentOrder shipmentOrder) {
        // Records the amount taken from the prepaid balance as a pre-payment entry tied to the
        // order's number and id.
        ShipmentPaymentLog paymentLog = ShipmentPaymentLog.builder().confirmMoney(shipmentOrder.getPaidAmount())
                .orderNo(shipmentOrder.getOrderNo())
                .orderId(shipmentOrder.getId())
                .payType(ShipmentConstant.PAYMENT_TYPE_PRE)
                .uniqueId(shipmentOrder.getUniqueId())
                .build();
        // Fills in the common base fields on the log before it is inserted.
        SupplementBasicUtil.supplementBasic(paymentLog);
        shipmentPaymentLogMapper.insertSelective(paymentLog);
    }

    private void subtractWaitConfirmMoney(ShipmentOrder shipmentOrder) {
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(shipmentOrder.getUniqueId());
        Integer waitConfirmMoney = exhibitorInfo.getWaitConfirmMoney();
        // A balance of zero or less leaves paidAmount at 0 and orderStatus as it was.
        if (waitConfirmMoney <= 0) {
            return;
        }
        // Pays as much as the balance allows: with a balance of 300 and an actual amount of 500
        // the order is partial with 300 paid, and with a balance of 800 it is done with 500 paid.
        if (waitConfirmMoney < shipmentOrder.getActualAmount()) {
            shipmentOrder.setPaidAmount(waitConfirmMoney);
            shipmentOrder.setOrderStatus(ShipmentConstant.ORDER_PARTIAL);
        } else {
            shipmentOrder.setPaidAmount(shipmentOrder.getActualAmount());
            shipmentOrder.setOrderStatus(ShipmentConstant.ORDER_DONE);
        }
        // The result is a row count; fewer than one means the balance was not reduced.
        int subtracted = exhibitorInfoService.subtractWaitConfirmMoney(shipmentOrder.getUniqueId(), shipmentOrder.getPaidAmount());
        if (subtracted < 1) {
            // When the balance could not be reduced, the order is left unpaid and waiting for
            // payment instead of failing, so no payment log is written.
            shipmentOrder.setPaidAmount(0);
            shipmentOrder.setOrderStatus(ShipmentConstant.ORDER_WAIT_PAYMENT);
        }
    }

    /**
     * Keeps one running total per exhibitor, adding this order's actual, paid and unpaid amounts
     * to it.
     */
    private void addShipmentOrderAmount(ShipmentOrder shipmentOrder) {
        ShipmentOrderAmount record = shipmentOrderAmountMapper.selectByUniqueId(shipmentOrder.getUniqueId());
        if (Objects.isNull(record)) {
            record = new ShipmentOrderAmount();
            record.setOrderAmount(shipmentOrder.getActualAmount());
            record.setUniqueId(shipmentOrder.getUniqueId());
            // A first order with an actual amount of 500 and 300 paid stores order 500, paid 300
            // and unpaid 200.
            record.setUnpaidAmount(shipmentOrder.getActualAmount() - shipmentOrder.getPaidAmount());
            record.setPaidAmount(shipmentOrder.getPaidAmount());
            shipmentOrderAmountMapper.insertSelective(record);
        } else {
            // Adds to the existing sums: totals of 1000 ordered, 600 paid and 400 unpaid, plus an
            // order of 500 with 300 paid, become 1500, 900 and 600.
            record.setOrderAmount(record.getOrderAmount() + shipmentOrder.getActualAmount());
            record.setUnpaidAmount(record.getUnpaidAmount() + (shipmentOrder.getActualAmount() - shipmentOrder.getPaidAmount()));
            record.setPaidAmount(record.getPaidAmount() + shipmentOrder.getPaidAmount());
            shipmentOrderAmountMapper.updateByPrimaryKeySelective(record);
        }
    }

    @Override
    public List<ShipmentOrderVO> findByUniqueId(String uniqueId) {
        return shipmentOrderMapper.selectByUniqueId(uniqueId);
    }

    @Override
    public Map<Integer, Integer> findOrderUrgentMap(List<Integer> shipmentOrderIds) {
        // Returns an empty map for a null or empty list without querying.
        if (CollectionUtils.isEmpty(shipmentOrderIds)) {
            return Collections.emptyMap();
        }
        List<ShipmentOrder> shipmentOrders = this.shipmentOrderMapper.selectByIds(shipmentOrderIds);
        // Collectors.toMap throws on a null value, so every selected order needs a non-null
        // urgentInvoice.
        return shipmentOrders.stream()
                .collect(Collectors.toMap(ShipmentOrder::getId, ShipmentOrder::getUrgentInvoice));
    }

    @Override
    public void urgentInvoice(Integer id) {
        shipmentOrderMapper.urgentInvoice(id);
    }

    @Override
    public PageInfo<ShipmentExhibitorVO> findShipmentExhibitorPage(ShipmentOrderDTO shipmentOrderDTO) {
        // PageHelper pages only the next query run on this thread, so startPage must stay directly
        // before the mapper call.
        PageHelper.startPage(shipmentOrderDTO.getPageNum(), shipmentOrderDTO.getPageSize());
        List<ShipmentExhibitorVO> shipmentExhibitorVOList = shipmentOrderMapper.selectShipmentExhibitorPage(shipmentOrderDTO);
        for (ShipmentExhibitorVO shipmentExhibitorVO : shipmentExhibitorVOList) {
            // 设置申报状态
            Integer declareId = shipmentExhibitorVO.getDeclareId();
            String declarationSignUrl = shipmentExhibitorVO.getDeclarationSignUrl();
            // The three declaration checks exclude each other: no declaration means undeclared, a
            // declaration without a sign URL means declared, and one with a sign URL means the
            // signed form was returned.
            if (Objects.isNull(declareId)) {
                shipmentExhibitorVO.setDeclarationStatus(DeclarationStatusEnum.UN_DECLARED.getStatus());
            }
            // 申报有数据 但是申请签署url为空 则为已申报
            if (Objects.nonNull(declareId) && StringUtils.isBlank(declarationSignUrl)) {
                shipmentExhibitorVO.setDeclarationStatus(DeclarationStatusEnum.DECLARED.getStatus());
            }
            // 申报有数据 且申请签署url不为空 则为已回传申报
            if (Objects.nonNull(declareId) && StringUtils.isNotBlank(declarationSignUrl)) {
                shipmentExhibitorVO.setDeclarationStatus(DeclarationStatusEnum.RETURN_UPLOAD_DECLARE_SIGN.getStatus());
            }
            // 判断是否已付款(确款)
            Integer waitConfirmTotalMoney = shipmentExhibitorVO.getWaitConfirmTotalMoney();
            // A missing or zero total counts as waiting for payment; any positive total counts as
            // paid.
            if (Objects.nonNull(waitConfirmTotalMoney) && waitConfirmTotalMoney > 0) {
                shipmentExhibitorVO.setWaitConfirmMoneyStatus(ShipmentConstant.DONE_PAYMENT);
            } else {
                shipmentExhibitorVO.setWaitConfirmMoneyStatus(ShipmentConstant.WAIT_PAYMENT);
            }
            // 设置参展商确款结算状态
            Integer orderAmount = shipmentExhibitorVO.getOrderAmount();
            Integer paidAmount = shipmentExhibitorVO.getPaidAmount();
            Integer unpaidAmount = shipmentExhibitorVO.getUnpaidAmount();
            Integer waitConfirmMoney = shipmentExhibitorVO.getWaitConfirmMoney();
            // A missing orderAmount, or a fully paid order with no balance left, counts as
            // settled.
            if (Objects.isNull(orderAmount) || (orderAmount.equals(paidAmount) && waitConfirmMoney == 0)) {
                // 已结算
                shipmentExhibitorVO.setConfirmMoneyStatus(ShipmentConstant.SHIPMENT_PAYMENT_SETTLE);
            } else {
                // Compares the balance left with what is still owed: a balance of 500 against 200
                // unpaid means money goes back, and 100 against 300 means more must be paid. When
                // the two are equal neither branch runs and the status keeps its queried value.
                if (waitConfirmMoney - unpaidAmount > 0) {
                    // 已退款
                    shipmentExhibitorVO.setConfirmMoneyStatus(ShipmentConstant.SHIPMENT_PAYMENT_BACK);
                } else if (waitConfirmMoney - unpaidAmount < 0) {
                    // 待补款
                    shipmentExhibitorVO.setConfirmMoneyStatus(ShipmentConstant.SHIPMENT_PAYMENT_SUPPLEMENTARY);
                }
            }
            // 无复核单的不展示已结算
            if (BooleanUtil.isFalse(shipmentOrderDTO.getHasShipmentOrder())) {
                shipmentExhibitorVO.setConfirmMoneyStatus(ShipmentConstant.NOT_SHIPMENT_ORDER);
            }
        }
        // PageInfo is built from the list the paged query returned, which lets it report the page
        // totals.
        return new PageInfo(shipmentExhibitorVOList);
    }

    @Override
    public PageInfo<ShipmentOrderVO> findShipmentOrderPage(ShipmentOrderDTO shipmentOrderDTO) {
        // The same PageHelper rule applies here: the query has to follow startPage directly.
        PageHelper.startPage(shipmentOrderDTO.getPageNum(), shipmentOrderDTO.getPageSize());
        List<ShipmentOrderVO> shipmentOrderVOList = shipmentOrderMapper.selectShipmentOrderPage(shipmentOrderDTO);
        return new PageInfo(shipmentOrderVOList);
    }

    @Override
    public ShipmentOrder findById(Integer id) {
        return shipmentOrderMapper.selectByPrimaryKey(id);
    }

    @Override
    public void updateById(ShipmentOrder shipmentOrder) {
        // Refreshes the update time on the caller's object before it is written.
        shipmentOrder.setLastUpdateTime(new Date());
        shipmentOrderMapper.updateByPrimaryKeySelective(shipmentOrder);
    }

    @Override
    public void subtractPaidAmount(Integer id, Integer paidAmount) {
        int subtracted = shipmentOrderMapper.subtractPaidAmount(id, paidAmount);
        // A row count below one means the mapper's update matched no row, and that is reported as
        // a wrong paid amount.
        if (subtracted < 1) {
            throw new ServiceException("订单已付金额错误");
        }
    }

    @Override
    public void updateOpenInvoiceAmountById(Integer id, Integer openInvoiceAmount, Integer invoiceApply) {
        this.shipmentOrderMapper.updateOpenInvoiceAmountById(id, openInvoiceAmount, invoiceApply);
    }

    @Override
    public void removeById(Integer id) {
        this.shipmentOrderMapper.deleteByPrimaryKey(id);
    }

    @Override
    public ShipmentOrderDetailVO findOrderDetailById(Integer id) {
        // Returns null for an unknown id rather than throwing.
        ShipmentOrder shipmentOrder = this.shipmentOrderMapper.selectByPrimaryKey(id);
        if (Objects.isNull(shipmentOrder)) {
            return null;
        }
        ShipmentOrderDetailVO shipmentOrderDetailVO = CglibUtil.copy(shipmentOrder, ShipmentOrderDetailVO.class);
        // Exhibits, services and discounts are all looked up by both the exhibitor and this order
        // id.
        shipmentOrderDetailVO.setExhibits(this.shipmentReviewExhibitMapper.selectByUniqueIdAndOrderId(shipmentOrder.getUniqueId(), id));
        shipmentOrderDetailVO.setServices(this.shipmentReviewServiceMapper.selectByUniqueIdAndOrderId(shipmentOrder.getUniqueId(), id));
        shipmentOrderDetailVO.setDiscounts(this.shipmentReviewDiscountMapper.selectByUniqueIdAndOrderId(shipmentOrder.getUniqueId(), id));
        ShipmentDeclare shipmentDeclare = this.shipmentDeclareMapper.selectByUniqueId(shipmentOrder.getUniqueId());
        // Contact and business details are optional; when the declaration or exhibitor record is
        // missing, those fields stay as the copy left them.
        if (Objects.nonNull(shipmentDeclare)) {
            shipmentOrderDetailVO.setContactMobile(shipmentDeclare.getContactMobile());
            shipmentOrderDetailVO.setContactName(shipmentDeclare.getContactName());
        }
        SmebExhibitorInfo exhibitorInfo = this.exhibitorInfoService.findByUniqueId(shipmentOrder.getUniqueId());
        if (Objects.nonNull(exhibitorInfo)) {
            shipmentOrderDetailVO.setBusinessName(exhibitorInfo.getBusinessName());
            shipmentOrderDetailVO.setBoothNo(exhibitorInfo.getBoothNo());
        }
        return shipmentOrderDetailVO;
    }

    @Override
    public List<ShipmentOrder> findByCreateTimeBetweenAndUniqueIdIn(String startDate, String endDate, List<String> uniqueIdList) {
        return this.shipmentOrderMapper.selectByCreateTimeBetweenAndUniqueIdIn(startDate, endDate, uniqueIdList);
    }

    @Override
    public List<ShipmentOrder> findPaidOrderByBoothNo(String boothNo) {
        return this.shipmentOrderMapper.selectPaidOrderByBoothNo(boothNo);
    }

    @Override
    public List<ShipmentOrder> findByIds(List<Integer> ids) {
        // A null or empty list returns an empty list without querying.
        if (CollectionUtils.isEmpty(ids)) {
            return Collections.emptyList();
        }
        return this.shipmentOrderMapper.selectByIds(ids);
    }

    @Override
    public void updatePrintStatus(Integer id, Integer printStatus) {
        shipmentOrderMapper.updatePrintStatus(id, printStatus);
    }

    @Override
    public int addAppendDiscountAmount(Integer id, Integer appendDiscountAmount) {
        // Returns the mapper's count, so callers can check whether the order was updated.
        return shipmentOrderMapper.addAppendDiscountAmount(id, appendDiscountAmount);
    }

    @Override
    public void updateInvoiceApplyById(Integer id, Integer invoiceApply) {
        this.shipmentOrderMapper.updateInvoiceApplyById(id, invoiceApply);
    }
}
