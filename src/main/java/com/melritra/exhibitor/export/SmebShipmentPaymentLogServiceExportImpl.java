/*
 * Exposes shipment payment-record operations as a Dubbo service, mostly by passing calls on to
 * local services. drawMoney records a payment against an order. It first draws from the
 * exhibitor's prepaid balance and writes a separate prepaid record, then records any remainder
 * under the submitted pay type. The combined amount then goes into the exhibitor's pending total,
 * the virtual account and the order's paid amount and status. rollback reverses one record's
 * amounts across the same objects. The invoice lookups go from an invoice base id through the
 * payment-log/invoice link records to the payment logs, then to their order ids or numbers.
 */
package com.melritra.exhibitor.export;

import com.joneying.common.redis.RedisManager;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.invoice.ShipmentPaymentLogInvoice;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLog;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.invoice.ShipmentPaymentLogInvoiceService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentPaymentLogService;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @title: 缴费处理service
 */
@Service
public class SmebShipmentPaymentLogServiceExportImpl implements SmebShipmentPaymentLogServiceExport {

    /**
     * Used by rollback, drawMoney and the uniqueId lookups; shipmentPaymentLogService below has
     * the same type and serves the invoice methods.
     */
    @Resource
    private SmebShipmentPaymentLogService logService;
    @Resource
    private SmebShipmentOrderService orderService;
    @Resource
    private SmebShipmentBaseService baseService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private RedisManager redisManager;
    @Resource
    private StringRedisTemplate stringRedisTemplate;
    @Resource
    private ShipmentPaymentLogInvoiceService shipmentPaymentLogInvoiceService;
    @Resource
    private SmebShipmentPaymentLogService shipmentPaymentLogService;
    @Resource
    private SmebShipmentOrderService shipmentOrderService;


    /**
     * 打款单回滚
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void rollback(Integer id) {
        // This record's orderNo, uniqueId, confirmMoney and payType drive every later step. All
        // steps share one transaction, so an exception from any service call undoes the earlier
        // updates.
        SmebShipmentPaymentLog log = logService.findById(id);

        // 1.订单状态更新
        SmebShipmentOrder order = orderService.findByOrderNo(log.getOrderNo());
        if (order != null) {
            //订单实缴金额  做减法  订单状态修改为实缴金额=0,待支付   0<实缴金额<应付金额，部分支付
            order.setPaidAmount(order.getPaidAmount() - log.getConfirmMoney());
            // Example: paidAmount 500 less confirmMoney 200 gives 300, below an actualAmount of
            // 1000, so the order becomes partial. A paidAmount of 200 drops to 0, and the order
            // goes back to waiting for payment. If the reduced amount still reaches actualAmount,
            // the status is left as it was.
            if (order.getPaidAmount() <= 0) {
                order.setOrderStatus(ShipmentConstant.ORDER_WAIT_PAYMENT);
            } else if (order.getPaidAmount() < order.getActualAmount()) {
                order.setOrderStatus(ShipmentConstant.ORDER_PARTIAL);
            }
            orderService.update(order);
        }

        // 2.虚拟账户回滚
        baseService.subtractActualAmount(log.getUniqueId(), log.getConfirmMoney());

        // 3.参展商待确认打款总金额回滚
        boolean isSubstractWaitConfirmTotalMoney = ShipmentConstant.PAYMENT_TYPE_WX.equals(log.getPayType())
                || ShipmentConstant.PAYMENT_TYPE_MONEY.equals(log.getPayType())
                || ShipmentConstant.PAYMENT_TYPE_PRE.equals(log.getPayType());
        // The prepaid type is reversed both here and in step 4.
        if (isSubstractWaitConfirmTotalMoney) {
            exhibitorInfoService.subtractWaitConfirmTotalMoney(log.getUniqueId(), log.getConfirmMoney());
        }

        // 4.参展商可下单总金额回滚
        if (ShipmentConstant.PAYMENT_TYPE_AUTO.equals(log.getPayType())
                || ShipmentConstant.PAYMENT_TYPE_PRE.equals(log.getPayType())) {
            exhibitorInfoService.rollbackConfirmMoney(log.getUniqueId(), log.getConfirmMoney());
        }

        // 5.打款订单状态更新
        logService.updateExpireStatus(log.getId());
    }


    @Override
    public List<SmebShipmentPaymentLog> findByUniqueId(String uniqueId) {
        return logService.findByUniqueId(uniqueId, null);
    }


    /**
     * 根据uniqueId批量查询
     *
     * @param uniqueIds 参展商唯一id
     * @return
     */
    @Override
    public List<SmebShipmentPaymentLog> findByUniqueIds(List<String> uniqueIds) {
        return logService.findByUniqueIds(uniqueIds);
    }

    @Override
    public void updateOpenInvoiceByIds(List<Integer> ids, Integer openInvoice) {
        logService.updateOpenInvoiceByIds(ids, openInvoice);
    }

    /**
     * 更新开票金额
     *
     * @param shipmentPaymentLogs
     */
    @Override
    public void openInvoiceSuccess(List<SmebShipmentPaymentLog> shipmentPaymentLogs) {
        // Each record adds its confirmMoney to its own order's invoiced amount, so several records
        // for one order each add to it. An empty list makes no order updates and passes an empty
        // id list to the status update.
        for (SmebShipmentPaymentLog shipmentPaymentLog : shipmentPaymentLogs) {
            //每笔缴费记录的开票，更新对应业务订单的开票金额
            shipmentOrderService.updateOpenInvoiceAmountById(shipmentPaymentLog.getOrderId(), shipmentPaymentLog.getConfirmMoney(), ShipmentConstant.INVOICE_APPLE_DONE);
        }
        //更新缴费订单的开票状态
        List<Integer> paymentLogIds = shipmentPaymentLogs.stream().map(SmebShipmentPaymentLog::getId).collect(Collectors.toList());
        shipmentPaymentLogService.updateOpenInvoiceByIds(paymentLogIds, ShipmentConstant.OPEN_INVOICE_OK);
    }

    @Override
    public List<Integer> findOrderIdsByInvoiceBaseId(Integer invoiceBaseId) {
        // With no link records it returns an empty list without querying the payment logs.
        List<Integer> paymentLogIds = shipmentPaymentLogInvoiceService.findPaymentLogIdByInvoiceBaseId(invoiceBaseId);
        if (CollectionUtils.isEmpty(paymentLogIds)) {
            return Collections.emptyList();
        }
        List<SmebShipmentPaymentLog> shipmentPaymentLogs = shipmentPaymentLogService.findByIds(paymentLogIds);
        // One order id per payment log, so an order paid through several invoiced logs appears
        // more than once.
        return shipmentPaymentLogs.stream().map(SmebShipmentPaymentLog::getOrderId).collect(Collectors.toList());
    }

    /**
     * 根据发票基础id查询
     *
     * @param invoiceBaseId
     * @return
     */
    @Override
    public List<SmebShipmentPaymentLog> findByInvoiceBaseId(Integer invoiceBaseId) {
        List<Integer> paymentLogIds = shipmentPaymentLogInvoiceService.findPaymentLogIdByInvoiceBaseId(invoiceBaseId);
        if (CollectionUtils.isEmpty(paymentLogIds)) {
            return Collections.emptyList();
        }
        return shipmentPaymentLogService.findByIds(paymentLogIds);
    }

    @Override
    public List<ShipmentPaymentLogVO> findPaymentLogInvoiceList(List<Integer> orderIds) {
        return shipmentPaymentLogService.findPaymentLogInvoiceList(orderIds);
    }

    @Override
    public List<String> findOrderNosByInvoiceBaseId(Integer invoiceBaseId) {
        List<Integer> paymentLogIds = shipmentPaymentLogInvoiceService.findPaymentLogIdByInvoiceBaseId(invoiceBaseId);
        if (CollectionUtils.isEmpty(paymentLogIds)) {
            return Collections.emptyList();
        }
        List<SmebShipmentPaymentLog> shipmentPaymentLogs = shipmentPaymentLogService.findByIds(paymentLogIds);
        // One order number per payment log; repeated numbers are kept.
        return shipmentPaymentLogs.stream().map(SmebShipmentPaymentLog::getOrderNo).collect(Collectors.toList());
    }

    /**
     * 预付款-增加-waitConfirmMoney待确认金额 exhibitor中进行金额操作
     *
     * @param uniqueId
     * @param money
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addWaitConfirmMoney(String uniqueId, Integer money) {
        exhibitorInfoService.addWaitConfirmMoney(uniqueId, money);
    }

    /**
     * 预付款-扣除-waitConfirmMoney待确认金额 exhibitor中进行金额操作
     *
     * @param uniqueId
     * @param money
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void reduceWaitConfirmMoney(String uniqueId, Integer money) {
        exhibitorInfoService.reduceWaitConfirmMoney(uniqueId, money);
    }

    /**
     * 打款单提交
     * 打款单匹配/打款单匹配并缴费
     *
     * @param log
     * @return 始终为true
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean drawMoney(SmebShipmentPaymentLog log) {
        //方法幂等处理
        String key = "reSubmit:orderNo:" + log.getOrderNo();
        // A repeat submission for the same order number while the key exists returns true without
        // doing anything.
        // The 10-second expiry lets the key lapse even if the finally block never runs.
        if (!Boolean.TRUE.equals(stringRedisTemplate.opsForValue().setIfAbsent(key, "1", 10L, TimeUnit.SECONDS))) {
            return true;
        }
        // The key is removed in the finally block whether the body succeeds or throws, so a
        // resubmission is accepted again once this call ends.
        try {
            SmebShipmentOrder order = orderService.findByOrderNo(log.getOrderNo());
            if (order == null) {
                //线下商品，仅打款匹配
                log.setRemark("暂未录入的线下作业单");
            } else {
                //校验-缴费金额不得超过订单未付款
                if (order.getActualAmount() - order.getPaidAmount() < log.getConfirmMoney()) {
                    throw new RuntimeException("缴费金额超过订单未付金额");
                }
            }

            // 优先使用预付款抵扣
            SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoService
                    .findByUniqueId(log.getUniqueId());
            Integer confirmMoney = log.getConfirmMoney();
            // A prepaid submission needs a positive prepaid balance. payType must be non-null here
            // and below, since equals is called on it.
            if (smebExhibitorInfo.getWaitConfirmMoney() <= 0 && log.getPayType().equals(ShipmentConstant.PAYMENT_TYPE_PRE)) {
                throw new RuntimeException("预付款金额为0,不能缴费");
            }

            Integer money = 0;
            // The prepaid balance is used first, up to confirmMoney. Example: a balance of 300 and
            // confirmMoney 500 give money 300, a remaining confirmMoney of 200 and a balance of 0.
            // With a balance of 800, all 500 comes from it and 300 is left.
            if (smebExhibitorInfo.getWaitConfirmMoney() > 0) {
                if (smebExhibitorInfo.getWaitConfirmMoney() >= confirmMoney) {
                    money = confirmMoney;
                    confirmMoney = 0;
                    smebExhibitorInfo.setWaitConfirmMoney(smebExhibitorInfo
                            .getWaitConfirmMoney() - money);
                } else {
                    money = smebExhibitorInfo.getWaitConfirmMoney();
                    confirmMoney = confirmMoney - smebExhibitorInfo.getWaitConfirmMoney();
                    smebExhibitorInfo.setWaitConfirmMoney(0);
                }

                //新建存储预付款缴费记录
                SmebShipmentPaymentLog paymentLog = SmebShipmentPaymentLog
                        .builder().payType(ShipmentConstant.PAYMENT_TYPE_PRE)
                        .confirmMoney(money).uniqueId(log.getUniqueId())
                        .orderId(log.getOrderId()).orderNo(log.getOrderNo())
                        .status(ExhibitorConstant.STATUS_NORMAL)
                        .createTime(new Date()).lastUpdateTime(new Date())
                        .build();
                // The prepaid portion is saved as its own record of the prepaid type, apart from
                // the submitted log.
                logService.save(paymentLog);

                smebExhibitorInfo
                        .setWaitConfirmTotalMoney(smebExhibitorInfo
                                .getWaitConfirmTotalMoney() + money);
            }

            // The submitted log is saved only for a remainder when its type is not prepaid, and it
            // carries just the remainder as its confirmMoney. For a prepaid submission, any
            // remainder beyond the balance is neither saved nor added to money. Continuing the
            // example, a WX submission saves a record of 200 and money becomes 500.
            if (confirmMoney > 0
                    && !log.getPayType().equals(ShipmentConstant.PAYMENT_TYPE_PRE)) {
                log.setConfirmMoney(confirmMoney);
                log.setStatus(ExhibitorConstant.STATUS_NORMAL);
                log.setCreateTime(new Date());
                log.setLastUpdateTime(new Date());
                logService.save(log);
                smebExhibitorInfo.setWaitConfirmTotalMoney(smebExhibitorInfo.getWaitConfirmTotalMoney()
                        + confirmMoney);
                money += confirmMoney;
            }

            //更新参展商待确认打款总金额
            exhibitorInfoService.update(smebExhibitorInfo);

            //虚拟账户金额更新
            baseService.addActualAmount(log.getUniqueId(), money);

            //订单，实缴金额更新
            if (Objects.nonNull(order)) {
                // money is the prepaid part plus any recorded remainder. Only that total goes to
                // the virtual account above and to the paid amount here.
                order.setPaidAmount(order.getPaidAmount() + money);
                //判断实缴金额，待支付 or 部分已付 or 全部已付
                if (order.getActualAmount().equals(order.getPaidAmount())) {
                    order.setOrderStatus(ShipmentConstant.ORDER_DONE);
                } else if (order.getPaidAmount() > 0 && order.getActualAmount() > order.getPaidAmount()) {
                    order.setOrderStatus(ShipmentConstant.ORDER_PARTIAL);
                } else {
                    order.setOrderStatus(ShipmentConstant.ORDER_WAIT_PAYMENT);
                }
                orderService.update(order);
            }
        } catch (RuntimeException e) {
            // Wrapping keeps the failure a RuntimeException, so under rollbackFor Exception the
            // saved records and balance changes are rolled back.
            throw new RuntimeException(e);
        } finally {
            // The key was set through stringRedisTemplate and is deleted through redisManager.
            redisManager.remove(key);
        }
        return true;
    }

    @Override
    public Integer findInvoiceBaseIdByDetailLogIds(List<Integer> detailLogIds) {
        // Only the first link's invoiceBaseId is returned and any others are ignored. null means
        // none of the given logs is linked to an invoice.
        List<ShipmentPaymentLogInvoice> shipmentPaymentLogInvoiceList = shipmentPaymentLogInvoiceService.findInvoiceBaseIdByPaymentLogIds(detailLogIds);
        if (CollectionUtils.isEmpty(shipmentPaymentLogInvoiceList)) {
            return null;
        }
        return shipmentPaymentLogInvoiceList.get(0).getInvoiceBaseId();
    }
}
