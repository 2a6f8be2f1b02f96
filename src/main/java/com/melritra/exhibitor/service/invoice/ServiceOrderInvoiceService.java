package com.melritra.exhibitor.service.invoice;

import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoice;

import java.util.List;

/**
 * Stores and looks up service order invoice records, either by order or by exhibitor.
 */
public interface ServiceOrderInvoiceService {
    /**
     * 新增开票
     *
     * @param invoice
     */
    void saveInvoice(ServiceOrderInvoice invoice);

    /**
     * 根据订单获取开票信息
     *
     * @param orderId
     * @return
     */
    ServiceOrderInvoice findByOrderId(Integer orderId);

    /**
     * 根据展商获取开票信息
     *
     * @param exBaseInfoId
     * @return
     */
    List<ServiceOrderInvoice> findByExhibitorId(Integer exBaseInfoId);

}
