/*
 * Exposes shipment payment logs over Dubbo: lookups, money drawing and its rollback, and invoice
 * bookkeeping. Most methods forward to ShipmentPaymentLogService or ShipmentDrawMoneyService. The
 * invoice queries work in two steps. First the link service ShipmentPaymentLogInvoiceService maps
 * an invoice base id to payment log ids, then those ids are turned into the logs, their order ids
 * or their order numbers. openInvoiceSuccess records a finished invoice on both sides: it writes
 * each log's amount onto its order, then sets the logs' own invoice status.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.invoice.ShipmentPaymentLogInvoice;
import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.invoice.ShipmentPaymentLogInvoiceService;
import com.melritra.exhibitor.service.shipment.ShipmentDrawMoneyService;
import com.melritra.exhibitor.service.shipment.ShipmentOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentPaymentLogService;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

@Service
public class ShipmentPaymentLogDubboServiceImpl implements ShipmentPaymentLogDubboService {
    private static final Logger log = LoggerFactory.getLogger(ShipmentPaymentLogDubboServiceImpl.class);

    @Resource
    private ShipmentPaymentLogService shipmentPaymentLogService;
    @Resource
    private ShipmentDrawMoneyService shipmentDrawMoneyService;
    @Resource
    private ShipmentOrderService shipmentOrderService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private ShipmentPaymentLogInvoiceService shipmentPaymentLogInvoiceService;

    @Override
    public List<ShipmentPaymentLog> findByUniqueId(String uniqueId) {
        return shipmentPaymentLogService.findByUniqueId(uniqueId);
    }

    @Override
    public List<ShipmentPaymentLog> findByUniqueIds(List<String> uniqueIds) {
        return shipmentPaymentLogService.findByUniqueIds(uniqueIds);
    }

    @Override
    public void drawMoney(ShipmentPaymentLog shipmentPaymentLog) {
        shipmentDrawMoneyService.drawMoney(shipmentPaymentLog);
    }

    @Override
    public void rollback(Integer id) {
        shipmentDrawMoneyService.rollback(id);
    }

    @Override
    public void updateOpenInvoiceByIds(List<Integer> ids, Integer openInvoice) {
        shipmentPaymentLogService.updateOpenInvoiceByIds(ids, openInvoice);
    }

    @Override
    public void openInvoiceSuccess(List<ShipmentPaymentLog> shipmentPaymentLogs) {
        // Each log passes its confirmed money to its own order's open-invoice update with status
        // INVOICE_APPLE_DONE. Two logs of one order mean two updates to that order.
        for (ShipmentPaymentLog shipmentPaymentLog : shipmentPaymentLogs) {
            shipmentOrderService.updateOpenInvoiceAmountById(shipmentPaymentLog.getOrderId(), shipmentPaymentLog.getConfirmMoney(), ShipmentConstant.INVOICE_APPLE_DONE);
        }

        // The logs are marked OPEN_INVOICE_OK in one batch only after the loop finishes, so an
        // exception thrown in the loop leaves every log unmarked.
        List<Integer> paymentLogIds = shipmentPaymentLogs.stream().map(ShipmentPaymentLog::getId).collect(Collectors.toList());
        shipmentPaymentLogService.updateOpenInvoiceByIds(paymentLogIds, ShipmentConstant.OPEN_INVOICE_OK);
    }

    @Override
    public List<Integer> findOrderIdsByInvoiceBaseId(Integer invoiceBaseId) {
        // Step one maps the invoice base id to its linked payment log ids; when nothing is linked,
        // an empty list is returned without querying the logs.
        List<Integer> paymentLogIds = shipmentPaymentLogInvoiceService.findPaymentLogIdByInvoiceBaseId(invoiceBaseId);
        if (CollectionUtils.isEmpty(paymentLogIds)) {
            return Collections.emptyList();
        }
        List<ShipmentPaymentLog> shipmentPaymentLogs = shipmentPaymentLogService.findByIds(paymentLogIds);
        // Gives one order id per log, so an order paid through several linked logs appears several
        // times.
        return shipmentPaymentLogs.stream()
                .map(ShipmentPaymentLog::getOrderId)
                .collect(Collectors.toList());
    }

    @Override
    public List<ShipmentPaymentLog> findByInvoiceBaseId(Integer invoiceBaseId) {
        // Uses the same two-step lookup as above but returns the logs themselves.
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
        List<ShipmentPaymentLog> shipmentPaymentLogs = shipmentPaymentLogService.findByIds(paymentLogIds);
        // Gives one order number per log, with duplicates kept.
        return shipmentPaymentLogs.stream()
                .map(ShipmentPaymentLog::getOrderNo)
                .collect(Collectors.toList());
    }

    @Override
    public Integer findInvoiceBaseIdByIds(List<Integer> ids) {
        List<ShipmentPaymentLogInvoice> shipmentPaymentLogInvoiceList = shipmentPaymentLogInvoiceService.findInvoiceBaseIdByPaymentLogIds(ids);
        if (CollectionUtils.isEmpty(shipmentPaymentLogInvoiceList)) {
            return null;
        }
        // Only the first link's invoice base id is returned, and the other links are ignored even
        // if they name a different one; no link gives null.
        return shipmentPaymentLogInvoiceList.get(0).getInvoiceBaseId();
    }

    @Override
    public Map<Integer, Integer> findInvoiceBaseIdByOrderIds(List<Integer> orderIds) {
        // The map is built by hand with a HashMap because Collectors.toMap would throw on a
        // repeated order id or a null invoice base id.
        List<ShipmentPaymentLogVO> list = shipmentPaymentLogInvoiceService.findInvoiceBaseIdByOrderIds(orderIds);
        // An order id seen more than once keeps its first invoice base id. A null invoice base id
        // is kept as a null value.
        return list.stream().collect(HashMap::new, (m, v) -> m.putIfAbsent(v.getOrderId(), v.getInvoiceBaseId()), Map::putAll);
    }
}
