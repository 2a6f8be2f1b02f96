/*
 * Exposes invoice operations as a Dubbo service by converting between this module's invoice and
 * payment-log types and the ERP DTOs, then delegating to local services or the remote
 * InvoiceBaseDubboService. Reads go from the local service to a DTO, which CglibUtil copies field
 * by field into the returned type; writes copy the incoming Invoice into an InvoiceBaseDTO first.
 * urgentInvoice is the only multi-step write: it picks a branch by platform type and then binds
 * the caller's openId. The pending-invoice list methods run through exhibitorInfoService, with
 * paging set up by PageHelper just before the query.
 */
package com.melritra.exhibitor.dubbo.invoice;

import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.dubbo.invoice.dto.InvoiceBaseDTO;
import com.melritra.erp.dubbo.invoice.service.InvoiceBaseDubboService;
import com.melritra.erp.dubbo.payment.dto.PaymentDetailLogDTO;
import com.melritra.erp.dubbo.payment.enums.BusinessTypeEnum;
import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoice;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dto.invoice.ExhibitOrderInvoiceDTO;
import com.melritra.exhibitor.dto.invoice.Invoice;
import com.melritra.exhibitor.dto.invoice.PaymentDetailLog;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.invoice.InvoiceService;
import com.melritra.exhibitor.service.invoice.ServiceOrderInvoiceService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentOrderService;
import com.melritra.exhibitor.vo.invoice.OrderInvoiceVO;

import io.seata.spring.annotation.GlobalTransactional;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class InvoiceDubboServiceImpl implements InvoiceDubboService {

    @Resource
    private InvoiceService invoiceService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private SmebServiceOrderService serviceOrderService;
    @Resource
    private ShipmentOrderService shipmentOrderService;

    /**
     * check = false lets this module start even when no provider of the remote invoice service is
     * up yet; each remote call waits at most 5000 ms.
     */
    @Reference(check = false, timeout = 5000)
    private InvoiceBaseDubboService invoiceBaseDubboService;

    @Resource
    private ServiceOrderInvoiceService serviceOrderInvoiceService;

    /**
     * 查询，待开票日志，列表
     *
     * @param uniqueId
     * @return
     */
    @Override
    public List<PaymentDetailLog> findOpenInvoiceList(String uniqueId) {
        // Only logs with STATUS_NORMAL are requested; the third filter is left null.
        List<PaymentDetailLogDTO> dtoList = invoiceService.findOpenInvoiceList(uniqueId, ExhibitorConstant.STATUS_NORMAL,
                null);
        // Empty or null results return Collections.emptyList(), which callers cannot add to.
        if (CollectionUtils.isEmpty(dtoList)) {
            return Collections.emptyList();
        }
        // Each DTO is copied by matching property names, so a field that is named differently in
        // PaymentDetailLog stays unset.
        return dtoList.stream().map(obj -> CglibUtil.copy(obj, PaymentDetailLog.class)).collect(Collectors.toList());
    }


    /**
     * 查询发票登记信息
     * @param invoiceBaseId
     * @return
     */
    @Override
    public Invoice findInvoice(Integer invoiceBaseId) {
        // Returns null when no invoice record matches the id, and never an empty Invoice.
        InvoiceBaseDTO dto = invoiceService.findInvoiceById(invoiceBaseId);
        if (Objects.nonNull(dto)) {
            return CglibUtil.copy(dto, Invoice.class);
        }
        return null;
    }

    /**
     * 查看发票登记信息
     * @param id(sme_payment_detail_log id)
     * @return
     */
    @Override
    public Invoice findInvoice(Integer id, Integer platformType) {
        // Same lookup as the one-argument overload, but keyed by a payment detail log id within a
        // platform type.
        InvoiceBaseDTO dto = invoiceService.findInvoiceByPaymentLogId(id, platformType);
        if (Objects.nonNull(dto)) {
            return CglibUtil.copy(dto, Invoice.class);
        }
        return null;
    }


    /**
     * 保存发票(插入数据)
     */
    @Override
    public void saveInvoice(Invoice invoice) {
        // The incoming Invoice is copied into a new DTO, so later changes the service makes to
        // that DTO are not seen by the caller.
        invoiceService.saveInvoice(CglibUtil.copy(invoice, InvoiceBaseDTO.class));
    }

    /**
     * 保存发票(编辑)
     * @param invoice
     */
    @Override
    public void updateInvoice(Invoice invoice) {
        invoiceService.updateInvoice(CglibUtil.copy(invoice, InvoiceBaseDTO.class));
    }

    /**
     * 催开发票
     * @param orderId
     * @param platformType
     * @param openId
     * @param invoiceBaseId
     */
    @GlobalTransactional(rollbackFor = Exception.class)
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void urgentInvoice(Integer orderId, Integer platformType, String openId, Integer invoiceBaseId) {
        //通过平台类型区分服务订单、货运订单和代理开票，并绑定openid
        if(platformType.equals(BusinessTypeEnum.SERVICE.getType())){
            // Service orders: the order is marked urgent locally, then the openId is bound by
            // order id.
            serviceOrderService.urgentInvoice(orderId);
            // Both annotations roll back on any Exception, so a failure in this remote call also
            // undoes the local change above under the Seata global transaction. platformType must
            // be non-null, since equals is called on it.
            invoiceBaseDubboService.updateOpenId(orderId, openId, null);
        }else if(platformType.equals(BusinessTypeEnum.SHIPMENT.getType())){
            // Shipment orders are marked urgent locally, but the openId is bound by invoiceBaseId
            // and not by order id.
            shipmentOrderService.urgentInvoice(orderId);
            invoiceBaseDubboService.updateOpenId(null, openId, invoiceBaseId);
        }else{
            // Any other platform type is treated as agent invoicing: both marking urgent and
            // binding the openId go to the remote service, keyed by order id.
            invoiceBaseDubboService.urgent(orderId);
            invoiceBaseDubboService.updateOpenId(orderId,openId,null);
        }

    }


    /**
     * 功能描述: 根据团单号查找 发票（开票信息）
     * @param orderNos
     * @return java.util.List<com.melritra.exhibitor.dto.invoice.PaymentDetailLog>
     */
    @Override
    public List<PaymentDetailLog> findInvoiceListByOrderNo(List<String> orderNos) {
        List<PaymentDetailLogDTO> dtoList = invoiceService.findInvoiceListByOrderNo(orderNos);
        // Every log returned for the given order numbers is copied into PaymentDetailLog, keeping
        // the service's order.
        return dtoList.stream().map(obj -> CglibUtil.copy(obj, PaymentDetailLog.class)).collect(Collectors.toList());
    }

    /**
     * 功能描述: 待开票列表
     *
     * @param exhibitOrderInvoiceDTO
     * @return com.github.pagehelper.PageInfo<com.melritra.exhibitor.vo.invoice.OrderInvoiceVO>
     */
    @Override
    public PageInfo<OrderInvoiceVO> findExhibitOrderInvoicePage(ExhibitOrderInvoiceDTO exhibitOrderInvoiceDTO) {
        // PageHelper keeps the page request in a thread-local and applies it to the next query
        // only, so this call must come right before the query. For example, pageNum 2 with
        // pageSize 10 returns rows 11 to 20.
        PageHelper.startPage(exhibitOrderInvoiceDTO.getPageNum(), exhibitOrderInvoiceDTO.getPageSize());
        List<OrderInvoiceVO> orderInvoiceVOS = exhibitorInfoService.findExhibitOrderInvoicePage(exhibitOrderInvoiceDTO);
        // PageInfo reads the total and page counts from the Page list that the paged query
        // returns.
        return new PageInfo<>(orderInvoiceVOS);
    }

    /**
     * 根据订单ID查询服务订单发票
     *
     * @param orderId
     * @return
     */
    @Override
    public ServiceOrderInvoice findServiceOrderInvoiceByOrderId(Integer orderId) {
        // Returned as is, with no conversion, unlike the other invoice lookups here.
        return serviceOrderInvoiceService.findByOrderId(orderId);
    }


    /**
     * 功能描述: 待开票列表导出
     *
     * @param exhibitOrderInvoiceDTO
     * @return java.util.List<com.melritra.exhibitor.vo.invoice.OrderInvoiceVO>
     */
    @Override
    public List<OrderInvoiceVO> findInvoiceExcelList(ExhibitOrderInvoiceDTO exhibitOrderInvoiceDTO) {
        // Runs the same filter as the paged list, but without PageHelper, so every matching row
        // comes back for export.
        return exhibitorInfoService.findInvoiceExcelList(exhibitOrderInvoiceDTO);
    }

}
