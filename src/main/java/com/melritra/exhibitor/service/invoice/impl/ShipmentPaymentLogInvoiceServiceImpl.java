/*
 * Keeps the link rows between shipment payment logs and invoice ids, one row per log for an
 * invoice. Writes replace the whole set of links for an invoice id: save deletes the existing rows
 * for that id, then inserts one row per given log id. Reads go straight to the mapper by log id,
 * invoice id, list of log ids or order ids.
 */
package com.melritra.exhibitor.service.invoice.impl;

import com.melritra.exhibitor.bean.invoice.ShipmentPaymentLogInvoice;
import com.melritra.exhibitor.bean.invoice.ShipmentPaymentLogInvoiceExample;
import com.melritra.exhibitor.dao.invoice.ShipmentPaymentLogInvoiceMapper;
import com.melritra.exhibitor.service.invoice.ShipmentPaymentLogInvoiceService;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ShipmentPaymentLogInvoiceServiceImpl implements ShipmentPaymentLogInvoiceService {

    @Resource
    private ShipmentPaymentLogInvoiceMapper shipmentPaymentLogInvoiceMapper;

    /**
     * No transaction is declared here. When called from InvoiceServiceImpl's saveInvoice or
     * updateInvoice, the delete and insert run inside that caller's transaction.
     */
    @Override
    public void save(List<Integer> paymentLogIds, Integer invoiceBaseId) {
        // Deleting first makes save a replace, so calling it again with fewer log ids drops the
        // links left out. Duplicate ids in the list produce duplicate rows.
        removeByInvoiceBaseId(invoiceBaseId);
        List<ShipmentPaymentLogInvoice> shipmentPaymentLogInvoiceList = paymentLogIds.stream()
                .map(paymentLogId ->
                        ShipmentPaymentLogInvoice.builder()
                                .invoiceBaseId(invoiceBaseId)
                                .paymentLogId(paymentLogId)
                                .build()
                )
                .collect(Collectors.toList());
        shipmentPaymentLogInvoiceMapper.batchInsert(shipmentPaymentLogInvoiceList);
    }

    @Override
    public Integer findInvoiceBaseIdByPaymentLogId(Integer paymentLogId) {
        return shipmentPaymentLogInvoiceMapper.findInvoiceBaseIdByPaymentLogId(paymentLogId);
    }

    @Override
    public List<Integer> findPaymentLogIdByInvoiceBaseId(Integer invoiceBaseId) {
        return shipmentPaymentLogInvoiceMapper.findPaymentLogIdByInvoiceBaseId(invoiceBaseId);
    }

    @Override
    public List<ShipmentPaymentLogInvoice> findInvoiceBaseIdByPaymentLogIds(List<Integer> paymentLogIds) {
        // Null or empty input returns an empty list without building an IN query.
        if (CollectionUtils.isEmpty(paymentLogIds)) {
            return Collections.emptyList();
        }
        ShipmentPaymentLogInvoiceExample shipmentPaymentLogInvoiceExample = new ShipmentPaymentLogInvoiceExample();
        shipmentPaymentLogInvoiceExample.createCriteria().andPaymentLogIdIn(paymentLogIds);
        return shipmentPaymentLogInvoiceMapper.selectByExample(shipmentPaymentLogInvoiceExample);
    }

    @Override
    public List<ShipmentPaymentLogVO> findInvoiceBaseIdByOrderIds(List<Integer> orderIds) {
        return shipmentPaymentLogInvoiceMapper.selectInvoiceBaseIdByOrderIds(orderIds);
    }

    /**
     * Removes every link row for the invoice id, whatever logs those rows point to.
     */
    private void removeByInvoiceBaseId(Integer invoiceBaseId) {
        ShipmentPaymentLogInvoiceExample shipmentPaymentLogInvoiceExample = new ShipmentPaymentLogInvoiceExample();
        shipmentPaymentLogInvoiceExample.createCriteria().andInvoiceBaseIdEqualTo(invoiceBaseId);
        shipmentPaymentLogInvoiceMapper.deleteByExample(shipmentPaymentLogInvoiceExample);
    }

}
