/*
 * Invoice operations: PaymentDetailLog entries listed by a uniqueId or by order numbers, Invoice
 * objects fetched, saved and updated, and OrderInvoiceVO rows either paged through PageInfo or
 * returned unpaged for Excel, both filtered by an ExhibitOrderInvoiceDTO.
 */
package com.melritra.exhibitor.dubbo.invoice;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoice;
import com.melritra.exhibitor.dto.invoice.ExhibitOrderInvoiceDTO;
import com.melritra.exhibitor.dto.invoice.Invoice;
import com.melritra.exhibitor.dto.invoice.PaymentDetailLog;
import com.melritra.exhibitor.vo.invoice.OrderInvoiceVO;

import java.util.List;

/**
 * 发票相关 Service
 */
public interface InvoiceDubboService {
    List<PaymentDetailLog> findOpenInvoiceList(String uniqueId);

    /**
     * Overload of findInvoice that adds a source value alongside the id; the one-argument form
     * below takes only the id.
     */
    Invoice findInvoice(Integer source, Integer id);

    Invoice findInvoice(Integer id);

    void saveInvoice(Invoice invoice);

    void updateInvoice(Invoice invoice);

    void urgentInvoice(Integer source, Integer openInvliceId, String email, Integer yesOrNo);

    List<PaymentDetailLog> findInvoiceListByOrderNo(List<String> orderNoList);

    PageInfo<OrderInvoiceVO> findExhibitOrderInvoicePage(ExhibitOrderInvoiceDTO invoiceDTO);

    ServiceOrderInvoice findServiceOrderInvoiceByOrderId(Integer orderId);

    List<OrderInvoiceVO> findInvoiceExcelList(ExhibitOrderInvoiceDTO invoiceDTO);
}
