/*
 * Records payments against shipment orders and reverses them. drawMoney and rollback each take the
 * same distributed lock, keyed by order id, and each runs in a transaction that rolls back on any
 * exception. A payment writes the payment log, raises the order's paidAmount and sets its status,
 * adds the amount to the per-exhibitor total and, for PAYMENT_TYPE_PRE, subtracts it from the
 * exhibitor's wait-confirm prepaid balance. rollback marks the log STATUS_EXCEPTION, undoes the
 * order, total and prepaid changes, and resets the invoice flags once nothing paid is left to
 * invoice.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.melritra.exhibitor.bean.shipment.ShipmentOrder;
import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.dao.shipment.ShipmentOrderAmountMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.shipment.ShipmentDrawMoneyService;
import com.melritra.exhibitor.service.shipment.ShipmentOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentPaymentLogService;

import java.util.Objects;

import org.example.common.exception.ServiceException;
import org.example.common.lock.DistributedLock;
import org.example.common.lock.factory.DistributedLockFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ShipmentDrawMoneyServiceImpl implements ShipmentDrawMoneyService {

    private static final Logger log = LoggerFactory.getLogger(ShipmentDrawMoneyServiceImpl.class);
    private final ShipmentPaymentLogService shipmentPaymentLogService;
    private final DistributedLockFactory distributedLockFactory;
    private final ShipmentOrderService shipmentOrderService;
    private final SmebExhibitorInfoService exhibitorInfoService;
    private final ShipmentOrderAmountMapper shipmentOrderAmountMapper;

    /**
     * All collaborators are injected through this constructor.
     */
    public ShipmentDrawMoneyServiceImpl(ShipmentPaymentLogService shipmentPaymentLogService, DistributedLockFactory distributedLockFactory, ShipmentOrderService shipmentOrderService,
                                        SmebExhibitorInfoService exhibitorInfoService, ShipmentOrderAmountMapper shipmentOrderAmountMapper) {
        this.shipmentPaymentLogService = shipmentPaymentLogService;
        this.distributedLockFactory = distributedLockFactory;
        this.shipmentOrderService = shipmentOrderService;
        this.exhibitorInfoService = exhibitorInfoService;
        this.shipmentOrderAmountMapper = shipmentOrderAmountMapper;
    }

    /**
     * A confirmMoney of zero or less is rejected before any lock is taken.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void drawMoney(ShipmentPaymentLog shipmentPaymentLog) {
        // 确认金额验证
        if (shipmentPaymentLog.getConfirmMoney() <= 0) {
            throw new ServiceException("缴费金额不能小于等于0");
        }
        // The key contains only the order id, so payments on different orders do not block each
        // other.
        DistributedLock distributedLock = distributedLockFactory.getDistributedLock("shipment:payment:log:draw:money:lock:" + shipmentPaymentLog.getOrderId());
        try {
            // If the lock is not acquired, no payment is recorded and an error is raised.
            if (distributedLock.tryLock()) {
                // 服务单验证
                ShipmentOrder shipmentOrder = shipmentOrderService.findById(shipmentPaymentLog.getOrderId());
                if (shipmentOrder == null) {
                    throw new ServiceException("服务单不存在");
                }

                // 缴费金额验证
                Integer actualAmount = shipmentOrder.getActualAmount();
                Integer paidAmount = shipmentOrder.getPaidAmount();
                // For example, actualAmount 1000, paidAmount 300 and appendDiscountAmount 100 give
                // 600 unpaid; a result of 0 or less means the order is already settled, and the
                // payment is refused.
                int unpaidAmount = actualAmount - paidAmount - shipmentOrder.getAppendDiscountAmount();
                if (unpaidAmount <= 0) {
                    throw new ServiceException("服务单已付清");
                }

                // 预缴费验证
                if (shipmentPaymentLog.getPayType().equals(ShipmentConstant.PAYMENT_TYPE_PRE)) {
                    // 减去等待确认金额验证是否充足
                    int i = exhibitorInfoService.subtractWaitConfirmMoney(shipmentPaymentLog.getUniqueId(), shipmentPaymentLog.getConfirmMoney());
                    if (i < 1) {
                        throw new ServiceException("预付款余额不足");
                    }
                }

                // 保存缴费日志
                shipmentPaymentLogService.save(shipmentPaymentLog);

                int currentPaidAmount = shipmentPaymentLog.getConfirmMoney();
                // With 600 unpaid, paying 700 marks the order ORDER_DONE and paying 200 marks it
                // ORDER_PARTIAL.
                if (currentPaidAmount >= unpaidAmount) {
                    // 订单完成超额缴费处理
                    shipmentOrder.setOrderStatus(ShipmentConstant.ORDER_DONE);
                } else {
                    // 订单进行中
                    shipmentOrder.setOrderStatus(ShipmentConstant.ORDER_PARTIAL);
                }

                // 服务单已缴费金额添加
                shipmentOrder.setPaidAmount(shipmentOrder.getPaidAmount() + currentPaidAmount);

                // 更新服务单
                shipmentOrderService.updateById(shipmentOrder);

                // 添加企业维度服务支持列表已缴费金额
                shipmentOrderAmountMapper.addPaidAmount(shipmentPaymentLog.getUniqueId(), currentPaidAmount);
            } else {
                // The lock failure is raised as a ServiceException, so the transaction rolls back
                // and the caller sees a failed payment.
                throw new ServiceException("缴费失败");
            }

        } catch (InterruptedException e) {
            log.error(e.getMessage(), e);
            throw new ServiceException("缴费失败");
        } finally {
            distributedLock.unlock();

        }

    }

    /**
     * The lookup result is used without a null check, so the id must refer to an existing payment
     * log.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void rollback(Integer id) {
        // 查找缴费记录
        ShipmentPaymentLog shipmentPaymentLog = shipmentPaymentLogService.findById(id);
        // A log already marked STATUS_EXCEPTION is skipped, so repeating a rollback changes
        // nothing.
        if (shipmentPaymentLog.getStatus().equals(ExhibitorConstant.STATUS_EXCEPTION)) {
            // 该记录已回滚
            return;
        }
        // Logs with a negative amount are skipped; an amount of zero still goes through.
        if (shipmentPaymentLog.getConfirmMoney() < 0) {
            // 负数的记录不能回滚
            return;
        }
        // The same per-order lock as drawMoney keeps payments and rollbacks on one order apart.
        DistributedLock distributedLock = distributedLockFactory.getDistributedLock("shipment:payment:log:draw:money:lock:" + shipmentPaymentLog.getOrderId());
        // The lock is taken in its own try block, so the unlock in the later finally only runs
        // once the lock is held.
        try {
            if (!distributedLock.tryLock()) {
                throw new ServiceException("回滚失败");
            }
        } catch (InterruptedException e) {
            log.error(e.getMessage(), e);
            throw new ServiceException("回滚失败");
        }
        try {
            // 业务记录处理
            shipmentPaymentLog.setStatus(ExhibitorConstant.STATUS_EXCEPTION);
            shipmentPaymentLogService.updateById(shipmentPaymentLog);
            // 服务单减钱
            shipmentOrderService.subtractPaidAmount(shipmentPaymentLog.getOrderId(), shipmentPaymentLog.getConfirmMoney());
            // 检测无可开票金额,解除开票申请
            ShipmentOrder shipmentOrder = shipmentOrderService.findById(shipmentPaymentLog.getOrderId());
            // The order is read again after the subtraction so that this test sees the reduced
            // paidAmount; for example, 500 paid and 500 already invoiced gives 0, which clears the
            // urgent-invoice flag and sets invoiceApply back to STATUS_NORMAL.
            if (shipmentOrder.getPaidAmount() - shipmentOrder.getOpenInvoiceAmount() <= 0) {
                shipmentOrder.setUrgentInvoice(ExhibitorConstant.STATUS_NO);
                shipmentOrder.setInvoiceApply(ExhibitorConstant.STATUS_NORMAL);
                shipmentOrderService.updateById(shipmentOrder);
            }
            // 减去企业维度服务支持列表已缴费金额
            shipmentOrderAmountMapper.subtractPaidAmount(shipmentPaymentLog.getUniqueId(), shipmentPaymentLog.getConfirmMoney());
            // Only prepaid payments go on to credit the wait-confirm balance; the early return
            // still passes through the finally that releases the lock.
            if (!Objects.equals(shipmentPaymentLog.getPayType(), ShipmentConstant.PAYMENT_TYPE_PRE)) {
                return;
            }
            // 预付款加钱
            exhibitorInfoService.addWaitConfirmMoney(shipmentPaymentLog.getUniqueId(), shipmentPaymentLog.getConfirmMoney());
        } finally {
            // Releases the lock whether the reversal finishes normally, returns early or throws.
            distributedLock.unlock();
        }
    }
}
