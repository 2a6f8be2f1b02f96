package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoice;
import com.melritra.exhibitor.dto.invoice.ExhibitOrderInvoiceDTO;
import com.melritra.exhibitor.dto.invoice.Invoice;
import com.melritra.exhibitor.dto.invoice.PaymentDetailLog;
import com.melritra.exhibitor.vo.invoice.OrderInvoiceVO;

import java.util.List;

/**
 * Order number is a String in the list lookups but an Integer in findInvoice. A one-argument
 * findInvoice call resolves to the invoice-ID overload, not the order-number one, so passing an
 * order number alone queries by the wrong key.
 */
public interface InvoiceExport {
    /**
     * 根据订单号查询未开票列表
     *
     * @param orderNo 订单号
     */
    List<PaymentDetailLog> findOpenInvoiceList(String orderNo);

    /**
     * 发票中心 根据订单号、发票类型查询发票
     */
    Invoice findInvoice(Integer orderNo, Integer invoiceType);

    /**
     * 根据发票ID查询发票
     *
     * @param invoiceId 发票id
     */
    Invoice findInvoice(Integer invoiceId);

    /**
     * 保存发票
     *
     * @param invoice 发票信息
     */
    void saveInvoice(Invoice invoice);

    /**
     * 修改发票
     *
     * @param invoice 发票信息
     */
    void updateInvoice(Invoice invoice);

    /**
     * 申请加急
     *
     * @param orderId       订单id,展位或者服务单
     * @param invoiceId     发票号
     * @param currentUserId 当前操作用户id
     * @param type          发票类型
     */
    void urgentInvoice(Integer orderId, Integer invoiceId, String currentUserId, Integer type);

    /**
     * 根据订单号批量查询已开票发票
     *
     * @param orderNos 订单号
     * @return 发票列表
     */
    List<PaymentDetailLog> findInvoiceListByOrderNo(List<String> orderNos);

    /**
     * 展位发票列表 分页
     */
    PageInfo<OrderInvoiceVO> findExhibitOrderInvoicePage(ExhibitOrderInvoiceDTO dto);

    /**
     * 根据服务订单id查询服务订单发票
     */
    ServiceOrderInvoice findServiceOrderInvoiceByOrderId(Integer orderId);
}
