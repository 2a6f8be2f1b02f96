/*
 * Stores and reads service order invoice rows through the generated mapper, filtering by order id
 * or exhibitor id with example criteria.
 */
package com.melritra.exhibitor.service.invoice.impl;

import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoice;
import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoiceExample;
import com.melritra.exhibitor.dao.invoice.ServiceOrderInvoiceMapper;
import com.melritra.exhibitor.service.invoice.ServiceOrderInvoiceService;

import java.util.Date;
import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
@RequiredArgsConstructor
public class ServiceOrderInvoiceServiceImpl implements ServiceOrderInvoiceService {

    private final ServiceOrderInvoiceMapper serviceOrderInvoiceMapper;

    /**
     * 新增开票
     *
     * @param invoice
     */
    @Override
    public void saveInvoice(ServiceOrderInvoice invoice) {
        // Both timestamps are set here, overriding any values the caller put on the object.
        invoice.setCreateTime(new Date());
        invoice.setUpdateTime(new Date());
        // insertSelective writes only non-null properties, so unset columns keep their database
        // defaults.
        serviceOrderInvoiceMapper.insertSelective(invoice);
    }

    /**
     * 根据订单获取开票信息
     *
     * @param orderId
     * @return
     */
    @Override
    public ServiceOrderInvoice findByOrderId(Integer orderId) {
        ServiceOrderInvoiceExample example = new ServiceOrderInvoiceExample();
        example.createCriteria().andOrderIdEqualTo(orderId);
        List<ServiceOrderInvoice> serviceOrderInvoices = serviceOrderInvoiceMapper.selectByExample(example);
        // No match returns null; with several matches, the first in the mapper's order is returned
        // and the others are ignored.
        if (CollectionUtils.isEmpty(serviceOrderInvoices)) {
            return null;
        }
        return serviceOrderInvoices.get(0);
    }

    /**
     * 根据展商获取开票信息
     *
     * @param exBaseInfoId
     * @return
     */
    @Override
    public List<ServiceOrderInvoice> findByExhibitorId(Integer exBaseInfoId) {
        ServiceOrderInvoiceExample example = new ServiceOrderInvoiceExample();
        example.createCriteria().andExhibitorIdEqualTo(exBaseInfoId);
        // Returns every row for the exhibitor, or an empty list when there are none.
        return serviceOrderInvoiceMapper.selectByExample(example);
    }
}
