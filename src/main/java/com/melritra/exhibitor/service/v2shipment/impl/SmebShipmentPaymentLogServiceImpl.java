/*
 * Reads and updates shipment payment log rows through the generated mapper, mostly by unique id,
 * order number or row id. Most lookups keep only rows whose status is STATUS_NORMAL. Expiring a
 * log moves it from STATUS_NORMAL to STATUS_EXCEPTION, which removes it from those filtered
 * lookups. Invoice-related queries and the open-invoice update go through custom mapper methods.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLog;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLogExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentPaymentLogMapper;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentPaymentLogService;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentPaymentLogServiceImpl implements SmebShipmentPaymentLogService {

    @Resource
    private SmebShipmentPaymentLogMapper logMapper;

    /**
     * A null status means rows of every status are returned. Otherwise only rows with that exact
     * status are returned.
     */
    @Override
    public List<SmebShipmentPaymentLog> findByUniqueId(String uniqueId, Integer status) {
        SmebShipmentPaymentLogExample example = new SmebShipmentPaymentLogExample();
        SmebShipmentPaymentLogExample.Criteria criteria = example.or();
        criteria.andUniqueIdEqualTo(uniqueId);
        if (status != null){
            criteria.andStatusEqualTo(status);
        }
        return logMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentPaymentLog> findByOrderNos(List<String> orderNos) {
        SmebShipmentPaymentLogExample example = new SmebShipmentPaymentLogExample();
        // Only rows still in STATUS_NORMAL are returned, so expired logs are left out.
        example.or().andOrderNoIn(orderNos).andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return logMapper.selectByExample(example);
    }

    /**
     * The example matches only rows that are still STATUS_NORMAL. Rows that are already expired
     * are not touched, so repeating the call changes nothing more.
     */
    @Override
    public void updateExpireStatus(List<Integer> ids) {
        SmebShipmentPaymentLogExample example = new SmebShipmentPaymentLogExample();
        example.or().andIdIn(ids).andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);

        // The update record has only status set. A selective update writes only non-null fields,
        // so every other column, including lastUpdateTime, keeps its value.
        SmebShipmentPaymentLog log = new SmebShipmentPaymentLog();
        log.setStatus(ExhibitorConstant.STATUS_EXCEPTION);
        logMapper.updateByExampleSelective(log, example);
    }

    /**
     * Wraps the single id in a one-element list so that the same status guard applies.
     */
    @Override
    public void updateExpireStatus(Integer id) {
        List<Integer> list = new ArrayList<>();
        list.add(id);
        updateExpireStatus(list);
    }

    @Override
    public void save(SmebShipmentPaymentLog log) {
        // Both timestamps are set here, so callers do not need to supply them. The selective
        // insert skips any field that is still null.
        log.setCreateTime(new Date());
        log.setLastUpdateTime(new Date());
        logMapper.insertSelective(log);
    }

    @Override
    public SmebShipmentPaymentLog findById(Integer id) {
        return logMapper.selectByPrimaryKey(id);
    }

    @Override
    public int findByScene(List<String> uniqueIds) {
          return logMapper.findByScene(uniqueIds);
    }

    @Override
    public List<SmebShipmentPaymentLog> findByUniqueIds(List<String> uniqueIdList) {
        // An empty or null list returns at once without querying, since an IN clause needs at
        // least one value.
        if (CollectionUtils.isEmpty(uniqueIdList)) {
            return Collections.emptyList();
        }
        SmebShipmentPaymentLogExample example = new SmebShipmentPaymentLogExample();
        example.createCriteria().andUniqueIdIn(uniqueIdList).andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return logMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentPaymentLog> findPaymentDetailLogList(Integer openInvoice, String uniqueId) {
        SmebShipmentPaymentLogExample example=new SmebShipmentPaymentLogExample();
        SmebShipmentPaymentLogExample.Criteria criteria=example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        // A null openInvoice leaves out the invoice filter. Even then, only STATUS_NORMAL rows for
        // the unique id are returned.
        if (openInvoice != null){
            criteria.andOpenInvoiceEqualTo(openInvoice);
        }
        return logMapper.selectByExample(example);
    }

    @Override
    public void updateOpenInvoiceByIds(List<Integer> ids, Integer openInvoice) {
        logMapper.updateOpenInvoiceByIds(ids, openInvoice);
    }

    @Override
    public List<SmebShipmentPaymentLog> findByIds(List<Integer> paymentLogIds) {
        SmebShipmentPaymentLogExample example = new SmebShipmentPaymentLogExample();
        // There is no status filter here, so expired logs are returned as well, unlike
        // findByUniqueIds.
        example.createCriteria().andIdIn(paymentLogIds);
        return logMapper.selectByExample(example);
    }

    @Override
    public List<ShipmentPaymentLogVO> findPaymentLogInvoiceList(List<Integer> orderIds) {
        // The ExhibitorConstant.YEAR constant is passed to the mapper query together with the
        // order ids.
        return logMapper.findPaymentLogInvoiceList(orderIds, ExhibitorConstant.YEAR);
    }

    @Override
    public List<SmebShipmentPaymentLog> findOrderNoByInvoiceBaseId(Integer invoiceBaseId) {
       return  logMapper.findOrderNoByInvoiceBaseId(invoiceBaseId);
    }
}
