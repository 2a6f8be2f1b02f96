/*
 * Combines payment records from the remote payment service with locally stored shipment payment
 * logs into one list of PaymentDetailLogDTO, adding urgency flags and invoice details, and saves,
 * updates, flags and looks up invoices. Service-order payments come from the remote service, while
 * shipment payments come from local tables and are converted by getShipmentPaymentLogDTOList. A
 * shipment invoice is saved remotely and then linked to its payment logs through
 * ShipmentPaymentLogInvoiceService; later lookups use that link table to get from a shipment log
 * to its invoice. The write methods run in both a Seata global transaction and a local Spring
 * transaction, so any exception thrown from them triggers rollback of both.
 */
package com.melritra.exhibitor.service.invoice.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.melritra.erp.dubbo.invoice.dto.InvoiceBaseDTO;
import com.melritra.erp.dubbo.invoice.dto.InvoiceDetailDTO;
import com.melritra.erp.dubbo.invoice.service.InvoiceBaseDubboService;
import com.melritra.erp.dubbo.invoice.service.InvoiceDetailDubboService;
import com.melritra.erp.dubbo.payment.dto.PaymentDetailLogDTO;
import com.melritra.erp.dubbo.payment.enums.BusinessTypeEnum;
import com.melritra.erp.dubbo.payment.enums.ProductTypeEnum;
import com.melritra.erp.dubbo.payment.service.PaymentDetailLogDubboService;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.invoice.ShipmentPaymentLogInvoice;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.invoice.InvoiceService;
import com.melritra.exhibitor.service.invoice.ShipmentPaymentLogInvoiceService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentPaymentLogService;

import io.seata.spring.annotation.GlobalTransactional;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.exception.ServiceException;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class InvoiceServiceImpl implements InvoiceService {

    /**
     * Remote payment record service. check = false lets the application start without a provider,
     * and each call times out after 5000 ms.
     */
    @Reference(check = false, timeout = 5000)
    private PaymentDetailLogDubboService paymentDetailLogDubboService;

    /**
     * Remote invoice detail service, used for issued invoice time, file URL and invoice URL
     * lookups.
     */
    @Reference(check = false, timeout = 5000)
    private InvoiceDetailDubboService invoiceDetailDubboService;

    /**
     * Remote invoice base service, which holds the invoice records themselves.
     */
    @Reference(check = false, timeout = 5000)
    private InvoiceBaseDubboService invoiceBaseDubboService;

    @Resource
    private ShipmentPaymentLogService shipmentPaymentLogService;

    @Resource
    private ShipmentPaymentLogInvoiceService shipmentPaymentLogInvoiceService;

    @Resource
    private SmebServiceOrderService serviceOrderService;

    @Resource
    private ShipmentOrderService shipmentOrderService;

    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;


    /**
     * Used only by saveInvoice, for the per-payment-log lock.
     */
    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Remote records are fetched first with the same filters, and service entries get their
     * urgency flag from local service orders. Shipment logs are then appended only when
     * productType is null or the shipment type, so a service-only query never reads shipment
     * tables.
     */
    @Override
    public List<PaymentDetailLogDTO> findOpenInvoiceList(String uniqueId, Integer openInvoice, Integer productType) {
        //service
        List<PaymentDetailLogDTO> paymentDetailLogDTOList = paymentDetailLogDubboService.findPaymentDetailLogList(uniqueId, openInvoice, productType);

        // Only service-type records feed the urgency lookup; other product types keep whatever
        // urgentInvoice the remote service set.
        List<Integer> serviceOrderIds = paymentDetailLogDTOList
                .stream()
                .filter(obj -> obj.getProductType().equals(ProductTypeEnum.SERVICE.getType()))
                .map(PaymentDetailLogDTO::getOrderId)
                .collect(Collectors.toList());

        Map<Integer, Integer> serviceOrderUrgentMap = serviceOrderService.findOrderUrgentMap(serviceOrderIds);
        paymentDetailLogDTOList.forEach(paymentDetailLogDTO -> {
            if (paymentDetailLogDTO.getProductType().equals(ProductTypeEnum.SERVICE.getType())) {
                // An order missing from the map gets 0, so every service entry ends with a
                // non-null flag.
                paymentDetailLogDTO.setUrgentInvoice(serviceOrderUrgentMap.getOrDefault(paymentDetailLogDTO.getOrderId(), 0));
            }
        });

        //shipment
        if (productType == null || productType.equals(ProductTypeEnum.SHIPMENT.getType())) {
            List<ShipmentPaymentLog> paymentLogList = shipmentPaymentLogService.findPaymentDetailLogList(openInvoice, uniqueId);
            // Skipping conversion on an empty list avoids the order and link lookups it would
            // make.
            if (!CollectionUtils.isEmpty(paymentLogList)) {
                paymentDetailLogDTOList.addAll(getShipmentPaymentLogDTOList(paymentLogList));
            }
        }

        return paymentDetailLogDTOList;

    }

    /**
     * Looks up the same combined list by order numbers and also attaches the open time and file
     * URL of any issued invoice. Service records come from the remote service filtered to the
     * service platform type, and shipment logs come from local tables.
     */
    @Override
    public List<PaymentDetailLogDTO> findInvoiceListByOrderNo(List<String> orderNos) {
        //service
        List<PaymentDetailLogDTO> paymentDetailLogDTOList = paymentDetailLogDubboService.findByOrderNoAndPlatformType(orderNos, BusinessTypeEnum.SERVICE.getType());
        // All remote record order ids are taken here, unfiltered; they also join the invoice
        // detail query below.
        List<Integer> serviceOrderIds = paymentDetailLogDTOList
                .stream().map(PaymentDetailLogDTO::getOrderId)
                .collect(Collectors.toList());

        Map<Integer, Integer> serviceOrderUrgentMap = serviceOrderService.findOrderUrgentMap(serviceOrderIds);
        paymentDetailLogDTOList.forEach(paymentDetailLogDTO -> {
            if (paymentDetailLogDTO.getProductType().equals(ProductTypeEnum.SERVICE.getType())) {
                paymentDetailLogDTO.setUrgentInvoice(serviceOrderUrgentMap.getOrDefault(paymentDetailLogDTO.getOrderId(), 0));
            }
        });

        //shipment
        List<ShipmentPaymentLog> shipmentPaymentLogs = shipmentPaymentLogService.findByOrderNos(orderNos);
        // Shipment entries are converted before invoice details are matched, so they receive open
        // time and URL too.
        paymentDetailLogDTOList.addAll(getShipmentPaymentLogDTOList(shipmentPaymentLogs));

        // 根据订单id查询开票信息
        List<Integer> orderIds = shipmentPaymentLogs.stream().map(ShipmentPaymentLog::getOrderId).collect(Collectors.toList());
        // One remote query covers both shipment and service order ids.
        orderIds.addAll(serviceOrderIds);
        List<InvoiceDetailDTO> invoiceDetailDTOList = invoiceDetailDubboService.findByOrderIds(orderIds);

        // The key is the payment log id followed by the platform type as text, e.g. log 12 on
        // platform 2 gives "122". The lookup below builds the same key from the DTO id. A
        // duplicate key makes toMap throw IllegalStateException.
        Map<String, InvoiceDetailDTO> invoiceDetailDTOMap = invoiceDetailDTOList
                .stream()
                .collect(Collectors.toMap(obj -> obj.getPaymentLogId() + "" + obj.getPlatformType(), obj -> obj));

        paymentDetailLogDTOList.forEach(paymentDetailLogDTO -> {
            InvoiceDetailDTO invoiceDetailDTO = invoiceDetailDTOMap.get(paymentDetailLogDTO.getId() + String.valueOf(paymentDetailLogDTO.getPlatformType()));
            // Entries without an issued invoice keep their fields unchanged.
            if (invoiceDetailDTO != null) {
                paymentDetailLogDTO.setOpenInvoiceTime(invoiceDetailDTO.getOpenInvoiceTime());
                paymentDetailLogDTO.setInvoiceInformationUrl(invoiceDetailDTO.getInvoiceInformationUrl());
            }
        });

        return paymentDetailLogDTOList;

    }

    /**
     * Converts local shipment payment logs to the remote DTO shape so both kinds can share one
     * list. Same-named properties are copied by CglibUtil, then product type, platform type,
     * urgency flag, linked invoice id and create time are set explicitly.
     */
    private List<PaymentDetailLogDTO> getShipmentPaymentLogDTOList(List<ShipmentPaymentLog> shipmentPaymentLogs) {

        List<Integer> shipmentOrderIds = shipmentPaymentLogs
                .stream()
                .map(ShipmentPaymentLog::getOrderId)
                .collect(Collectors.toList());

        Map<Integer, Integer> shipmentOrderUrgentMap = shipmentOrderService.findOrderUrgentMap(shipmentOrderIds);

        List<Integer> paymentLogIds = shipmentPaymentLogs.stream().map(ShipmentPaymentLog::getId).collect(Collectors.toList());
        List<ShipmentPaymentLogInvoice> shipmentPaymentLogInvoices = shipmentPaymentLogInvoiceService.findInvoiceBaseIdByPaymentLogIds(paymentLogIds);
        // Maps each payment log id to its linked invoice id. A log linked twice makes toMap throw
        // IllegalStateException, and a null invoice id makes it throw NullPointerException.
        Map<Integer, Integer> shipmentPaymentLogInvoiceMap = shipmentPaymentLogInvoices.stream().collect(Collectors.toMap(ShipmentPaymentLogInvoice::getPaymentLogId,ShipmentPaymentLogInvoice::getInvoiceBaseId));
        return shipmentPaymentLogs.stream().map(paymentLog -> {
            PaymentDetailLogDTO paymentDetailLogDTO = CglibUtil.copy(paymentLog, PaymentDetailLogDTO.class);
            paymentDetailLogDTO.setExhibitorUniqueId(paymentLog.getUniqueId());
            paymentDetailLogDTO.setProductType(ProductTypeEnum.SHIPMENT.getType());
            paymentDetailLogDTO.setPlatformType(BusinessTypeEnum.SHIPMENT.getType());
            // Plain get is used here, so an order absent from the map leaves urgentInvoice null
            // rather than 0.
            paymentDetailLogDTO.setUrgentInvoice(shipmentOrderUrgentMap.get(paymentLog.getOrderId()));
            // A log without a link row gets a null invoiceBaseId.
            paymentDetailLogDTO.setInvoiceBaseId(shipmentPaymentLogInvoiceMap.get(paymentLog.getId()));
            // The DTO holds create time as text, formatted by Hutool as yyyy-MM-dd HH:mm:ss.
            paymentDetailLogDTO.setCreateTime(DateUtil.formatDateTime(paymentLog.getCreateTime()));
            return paymentDetailLogDTO;
        }).collect(Collectors.toList());
    }

    /**
     * Delegates wholly to the remote invoice detail service.
     */
    @Override
    public String findInvoiceUrl(Integer orderId, Integer platformType, Integer paymentLogId) {
        return invoiceDetailDubboService.findInvoiceUrlByOrderIdAndPlatformType(orderId, platformType, paymentLogId);
    }

    /**
     * Creates one shipment invoice covering the given payment logs and links the remote invoice id
     * to every one of them. The amount is the sum of their confirmed money, the sponsor name comes
     * from the exhibitor of the first log, and each distinct shipment order is marked as applying.
     * detailLogIds must hold at least one id, or get(0) throws before the lock is taken.
     */
    @Override
    @GlobalTransactional(rollbackFor = Exception.class)
    @Transactional(rollbackFor = Exception.class)
    public void saveInvoice(InvoiceBaseDTO invoiceBaseDTO) {

        List<Integer> detailLogIds = invoiceBaseDTO.getDetailLogIds();
        // The lock key uses only the first log id, so two calls starting with the same log exclude
        // each other, while calls with different first ids do not.
        String key = "save:invoice:lock:" + detailLogIds.get(0);
        // The lock outlasts the remote call timeouts of the save. A concurrent call that finds it
        // held returns without saving and without error.
        String token = UUID.randomUUID().toString();
        // The random token identifies this call's hold on the lock for the release script in
        // finally.
        Boolean ifAbsent = redisTemplate.opsForValue().setIfAbsent(key, token, 30, TimeUnit.SECONDS);
        // Only an explicit FALSE skips the save; a null reply from setIfAbsent lets it proceed.
        if (Boolean.FALSE.equals(ifAbsent)) {
            return;
        }
        try {

            List<ShipmentPaymentLog> shipmentPaymentLogList = shipmentPaymentLogService.findByIds(detailLogIds);
            // The exhibitor is read from the first log only, so all logs are taken to belong to
            // one exhibitor.
            ShipmentPaymentLog shipmentPaymentLog = shipmentPaymentLogList.get(0);
            String uniqueId = shipmentPaymentLog.getUniqueId();
            Integer orderId = shipmentPaymentLog.getOrderId();
            SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(uniqueId);

            invoiceBaseDTO.setSponsorName(exhibitorInfo.getSponsorName());
            // Int sum of confirmMoney, e.g. logs confirming 100 and 250 give an invoice amount of
            // 350.
            int invoiceAmount = shipmentPaymentLogList.stream().mapToInt(ShipmentPaymentLog::getConfirmMoney).sum();
            invoiceBaseDTO.setInvoiceAmount(invoiceAmount);
            // The id returned by the remote save is the one written into every link row.
            Integer invoiceBaseId = invoiceBaseDubboService.save(invoiceBaseDTO);
            shipmentPaymentLogInvoiceService.save(detailLogIds, invoiceBaseId);

            // distinct ensures each order is updated once, even when several of its logs are
            // invoiced together.
            shipmentPaymentLogList.stream().map(ShipmentPaymentLog::getOrderId).distinct()
                    .forEach(id -> shipmentOrderService.updateInvoiceApplyById(id, ShipmentConstant.INVOICE_APPLE_ING));
        } catch (Exception e) {
            // Any exception is logged with its stack trace and replaced by a ServiceException with
            // a fixed message, so callers see only that message.
            log.error(e.getMessage(), e);
            throw new ServiceException("提交失败");
        } finally {
            // Released in finally, so a failed save does not block retries until the lock
            // expires. Only the lock taken by this call is released.
            redisTemplate.execute(new DefaultRedisScript<>("if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end", Long.class),
                    Collections.singletonList(key), token);
        }
    }

    /**
     * Updates an invoice remotely. For shipment invoices it also replaces the link rows with the
     * DTO's detailLogIds, because save first deletes every link of that invoice id. Other platform
     * types touch no local table. platformType must not be null.
     */
    @Override
    @GlobalTransactional(rollbackFor = Exception.class)
    @Transactional(rollbackFor = Exception.class)
    public void updateInvoice(InvoiceBaseDTO invoiceBaseDTO) {
        Integer platformType = invoiceBaseDTO.getPlatformType();
        invoiceBaseDubboService.update(invoiceBaseDTO);

        if (platformType.equals(BusinessTypeEnum.SHIPMENT.getType())) {
            shipmentPaymentLogInvoiceService.save(invoiceBaseDTO.getDetailLogIds(), invoiceBaseDTO.getId());
        }

    }

    @Override
    @GlobalTransactional(rollbackFor = Exception.class)
    @Transactional(rollbackFor = Exception.class)
    public void urgentInvoice(Integer orderId, Integer platformType) {
        // Service and shipment orders are flagged locally; every other platform type is forwarded
        // to the remote invoice service by order id.
        if (platformType.equals(BusinessTypeEnum.SERVICE.getType())) {
            serviceOrderService.urgentInvoice(orderId);
        } else if (platformType.equals(BusinessTypeEnum.SHIPMENT.getType())) {
            shipmentOrderService.urgentInvoice(orderId);
        } else {
            invoiceBaseDubboService.urgent(orderId);
        }
    }

    /**
     * Returns the remote invoice enriched with order numbers. A service invoice gets the single
     * number of its service order, a shipment invoice gets the numbers and ids of every payment
     * log linked to it, and other types come back as fetched. Returns null when the remote lookup
     * finds nothing.
     */
    @Override
    public InvoiceBaseDTO findInvoiceById(Integer invoiceBaseId) {
        InvoiceBaseDTO invoiceBaseDTO = invoiceBaseDubboService.findById(invoiceBaseId);
        if (Objects.isNull(invoiceBaseDTO)) {
            return null;
        }
        if (invoiceBaseDTO.getPlatformType().equals(BusinessTypeEnum.SERVICE.getType())) {
            SmebServiceOrder smebServiceOrder = serviceOrderService.findById(invoiceBaseDTO.getOrderId());
            invoiceBaseDTO.setOrderNos(Collections.singletonList(smebServiceOrder.getOrderNo()));
        }
        if (invoiceBaseDTO.getPlatformType().equals(BusinessTypeEnum.SHIPMENT.getType())) {
            // Shipment logs are found through the link table by invoice id, so an order number
            // repeats when one order has several linked logs.
            List<ShipmentPaymentLog> shipmentPaymentLogs = shipmentPaymentLogService.findOrderNoByInvoiceBaseId(invoiceBaseDTO.getId());
            List<String> orderNos = shipmentPaymentLogs.stream().map(ShipmentPaymentLog::getOrderNo).collect(Collectors.toList());
            List<Integer> paymentLogIds = shipmentPaymentLogs.stream().map(ShipmentPaymentLog::getId).collect(Collectors.toList());
            invoiceBaseDTO.setOrderNos(orderNos);
            invoiceBaseDTO.setDetailLogIds(paymentLogIds);
        }
        return invoiceBaseDTO;
    }

    /**
     * A shipment log resolves to its invoice through the local link table, and the invoice is then
     * fetched by id. Other platforms are resolved remotely by detail log id.
     */
    @Override
    public InvoiceBaseDTO findInvoiceByPaymentLogId(Integer paymentLogId, Integer platformType) {
        if (platformType.equals(BusinessTypeEnum.SHIPMENT.getType())) {
            // A log with no link yields a null id, which is passed on to the remote lookup as is.
            Integer invoiceBaseId = shipmentPaymentLogInvoiceService.findInvoiceBaseIdByPaymentLogId(paymentLogId);
            return invoiceBaseDubboService.findById(invoiceBaseId);
        }
        return invoiceBaseDubboService.findByDetailLogId(paymentLogId);
    }

    /**
     * Returns only the first remote match for the order and platform type, or null when there is
     * none.
     */
    @Override
    public InvoiceBaseDTO findByOrderId(Integer orderId, Integer platformType) {
        List<InvoiceBaseDTO> invoiceBaseDTOList = invoiceBaseDubboService.findByOrderIdAndPlatformType(orderId, platformType);
        if (!CollectionUtils.isEmpty(invoiceBaseDTOList)) {
            return invoiceBaseDTOList.get(0);
        }
        return null;
    }
}
