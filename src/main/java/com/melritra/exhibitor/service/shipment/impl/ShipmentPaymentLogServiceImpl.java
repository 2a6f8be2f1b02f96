/*
 * Wraps the shipment payment log mapper with a service layer. Saves and updates stamp their time
 * fields before reaching the mapper. The id and unique-id list lookups return an empty list
 * without querying when given a null or empty list. Two queries build example criteria that keep
 * only rows whose status equals the normal-status constant.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLogExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.shipment.ShipmentPaymentLogMapper;
import com.melritra.exhibitor.service.shipment.ShipmentPaymentLogService;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ShipmentPaymentLogServiceImpl implements ShipmentPaymentLogService {
    private final ShipmentPaymentLogMapper shipmentPaymentLogMapper;

    @Override
    public void save(ShipmentPaymentLog log) {
        // A new row gets both creation and last-update times before the selective insert, so
        // neither is left to the caller.
        log.setCreateTime(new Date());
        log.setLastUpdateTime(new Date());
        shipmentPaymentLogMapper.insertSelective(log);
    }

    @Override
    public List<ShipmentPaymentLog> findByUniqueId(String uniqueId) {
        return shipmentPaymentLogMapper.selectByUniqueId(uniqueId);
    }

    @Override
    public ShipmentPaymentLog findById(Integer id) {
        return shipmentPaymentLogMapper.selectByPrimaryKey(id);
    }

    @Override
    public void updateById(ShipmentPaymentLog shipmentPaymentLog) {
        // Only the last-update time is refreshed here; the creation time is never touched on
        // update.
        shipmentPaymentLog.setLastUpdateTime(new Date());
        shipmentPaymentLogMapper.updateByPrimaryKeySelective(shipmentPaymentLog);
    }

    @Override
    public void updateOpenInvoiceByIds(List<Integer> ids,Integer openInvoice) {
         // Unlike the lookups below, this bulk flag update has no empty-list guard.
         shipmentPaymentLogMapper.updateOpenInvoiceByIds(ids,openInvoice);
    }

    @Override
    public List<ShipmentPaymentLog> findByIds(List<Integer> ids) {
        // A null or empty id list returns an immutable empty list without calling the mapper, so
        // callers must not add to the result.
        if (CollectionUtils.isEmpty(ids)){
            return Collections.emptyList();
        }
        return shipmentPaymentLogMapper.selectByIds(ids);
    }

    @Override
    public List<ShipmentPaymentLogVO> findPaymentLogInvoiceList(List<Integer> orderIds) {
        // The year constant is passed alongside the order ids. There is no empty-list guard here.
        return shipmentPaymentLogMapper.findPaymentLogInvoiceList(orderIds, ExhibitorConstant.YEAR);
    }

    @Override
    public List<ShipmentPaymentLog> findByUniqueIds(List<String> uniqueIds) {
        if (CollectionUtils.isEmpty(uniqueIds)){
            return Collections.emptyList();
        }

        return shipmentPaymentLogMapper.selectByUniqueIds(uniqueIds);
    }

    @Override
    public List<ShipmentPaymentLog> findPaymentDetailLogList(Integer openInvoice, String uniqueId) {
        ShipmentPaymentLogExample defaultExample = new ShipmentPaymentLogExample();
        ShipmentPaymentLogExample.Criteria defaultCriteria = defaultExample.createCriteria();
        defaultCriteria.andUniqueIdEqualTo(uniqueId)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        // A null openInvoice adds no invoice-flag condition. For example, (null, "U1") returns
        // every normal-status row for "U1", while (1, "U1") returns only those whose flag equals
        // 1.
        if (openInvoice!=null){
            defaultCriteria.andOpenInvoiceEqualTo(openInvoice);
        }
        return shipmentPaymentLogMapper.selectByExample(defaultExample);
    }

    @Override
    public List<ShipmentPaymentLog> findByOrderNos(List<String> orderNos) {
        ShipmentPaymentLogExample defaultExample = new ShipmentPaymentLogExample();
        // or() both creates the criteria and attaches them to the example. The order-number list
        // is used as given, with no empty-list guard.
        defaultExample.or().andOrderNoIn(orderNos)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);

        return shipmentPaymentLogMapper.selectByExample(defaultExample);
    }

    @Override
    public List<ShipmentPaymentLog> findOrderNoByInvoiceBaseId(Integer invoiceBaseId) {
        return shipmentPaymentLogMapper.findOrderNoByInvoiceBaseId(invoiceBaseId);
    }

    /**
     * This is the only constructor, so Spring injects the mapper through it.
     */
    public ShipmentPaymentLogServiceImpl(final ShipmentPaymentLogMapper shipmentPaymentLogMapper) {
        this.shipmentPaymentLogMapper = shipmentPaymentLogMapper;
    }
}
