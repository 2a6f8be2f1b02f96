/*
 * Turns a submitted service-order DTO into a stored order. It rejects carts holding off-shelf
 * services, fills the order from the current session and generated ids, generates the agreement,
 * and saves the order and then its details. It then clears the matching temporary entries, stores
 * the invoice and, when an attachment is given, records an electric-box image. The details and
 * invoice take the order's id, read after save, so those steps must follow save. A second entry
 * point gives an existing order a new agreement number and regenerates the agreement from its
 * normal and cancelled details.
 */
package com.melritra.exhibitor.service.reservation.impl;

import com.google.common.collect.Lists;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.dubbo.invoice.service.InvoiceBaseDubboService;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoice;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.OrderConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dto.reservation.ServiceOrderDto;
import com.melritra.exhibitor.service.exhibits.SmebElectricboxImgService;
import com.melritra.exhibitor.service.invoice.ServiceOrderInvoiceService;
import com.melritra.exhibitor.service.reservation.ServiceOrderSubmitService;
import com.melritra.exhibitor.service.reservation.SmebServiceListService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderDetailService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderTempService;

import io.seata.spring.annotation.GlobalTransactional;

import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.exception.ServiceException;
import org.example.common.id.IdGenerateService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
@RequiredArgsConstructor
public class ServiceOrderSubmitServiceImpl implements ServiceOrderSubmitService {

    private final SmebServiceOrderService serviceOrderService;

    private final SmebServiceListService smebServiceListService;

    private final SmebServiceOrderTempService smebServiceOrderTempService;

    private final SmebServiceOrderDetailService orderDetailService;

    private final SmebElectricboxImgService electricboxImgService;

    private final IdGenerateService idGenerateService;

    private final ServiceOrderInvoiceService serviceOrderInvoiceService;

    /**
     * check = false lets the application start even when no provider of this Dubbo service is
     * available yet.
     */
    @Reference(check = false)
    private InvoiceBaseDubboService invoiceBaseDubboService;

    /**
     * GlobalTransactional opens a Seata global transaction so remote branches roll back with the
     * local one. rollbackFor = Exception.class makes checked exceptions roll back as well as
     * runtime ones.
     */
    @Override
    @GlobalTransactional(rollbackFor = Exception.class)
    @Transactional(rollbackFor = Exception.class)
    public void submitOrder(ServiceOrderDto serviceOrderDto) throws Exception {
        List<SmebServiceOrderDetail> orderDetails = serviceOrderDto.getOrderDetails();
        // The service-list ids are collected once and used both for the off-shelf check and for
        // removing the temporary entries in step 3.
        List<Integer> serviceListIdList = orderDetails.stream().map(SmebServiceOrderDetail::getServiceListId).collect(Collectors.toList());
        List<Integer> offShelfIdList = smebServiceListService.checkServiceListIsOffShelf(serviceListIdList);
        // Any id reported as off shelf aborts the whole submission before anything is written.
        if (!CollectionUtils.isEmpty(offShelfIdList)) {
            throw new ServiceException("购物车中包含已下架的商品,请重新选择");
        }
        SmebServiceOrder serviceOrder = buildServiceOrderObj(serviceOrderDto.getOrder(), orderDetails);
        // 1.生成协议
        serviceOrderService.generateAgreement(serviceOrder, orderDetails);
        // Saved only after generateAgreement has run on it, so whatever that call sets on the
        // order is persisted here.
        serviceOrderService.save(serviceOrder);
        // 2.添加详情
        orderDetails.forEach(v -> {
            v.setOrderId(serviceOrder.getId());
            v.setExhibitorUniqueId(serviceOrder.getExhibitorUniqueId());
        });
        orderDetailService.batchSave(orderDetails);
        // 3.删除临时数据
        smebServiceOrderTempService.delete(serviceOrder.getExhibitorUniqueId(), serviceListIdList);
        //4.Invoice
        UserSession userSession = SessionUtil.getCurrentSession();
        // The invoice from the DTO is tied to the exhibitor id and unique id from the session and
        // to the new order's id.
        ServiceOrderInvoice invoice = serviceOrderDto.getInvoice();
        invoice.setExhibitorId(userSession.getExhibitorBaseinfoId());
        invoice.setOrderId(serviceOrder.getId());
        invoice.setUniqueId(userSession.getUniqueId());
        serviceOrderInvoiceService.saveInvoice(invoice);
        // 5.填写场馆服务中带了电箱
        saveElectricBox(serviceOrder, userSession);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createAgreementAgain(Integer id) throws Exception {
        // Replaces the agreement number with a fresh generated id and regenerates the agreement
        // from the normal and cancelled details. It then writes the order back, under a local
        // transaction only.
        SmebServiceOrder order = serviceOrderService.findById(id);
        order.setAgreementNo(idGenerateService.nextIdStr());
        List<SmebServiceOrderDetail> orderDetails = orderDetailService.findListByOrderIdAnStatus(Lists.newArrayList(order.getId()), Lists.newArrayList(ExhibitorConstant.STATUS_NORMAL, ExhibitorConstant.STATUS_CANCEL));
        serviceOrderService.generateAgreement(order, orderDetails);
        serviceOrderService.update(order);
    }

    private void saveElectricBox(SmebServiceOrder serviceOrder, UserSession userSession) {
        // A blank attachment URL means no electric-box file was given, and nothing is written.
        if (StringUtil.isNotBlank(serviceOrder.getAttachmentUrl())) {
            String uniqueId = userSession.getUniqueId();
            List<SmebElectricboxImg> imgList = electricboxImgService.listByUniqueId(uniqueId);
            // Every earlier image record of this unique id is switched to the exception status and
            // stamped as last updated by the session user before the new record is created.
            if (!CollectionUtils.isEmpty(imgList)) {
                for (SmebElectricboxImg img : imgList) {
                    img.setStatus(ExhibitorConstant.STATUS_EXCEPTION);
                    SupplementBasicUtil.supplementLastUpdate(img, userSession);
                    electricboxImgService.update(img);
                }
            }
            SmebElectricboxImg electricboxImg = getSmebElectricboxImg(serviceOrder, userSession, uniqueId);
            SupplementBasicUtil.supplementBasic(electricboxImg, userSession);
            electricboxImgService.create(electricboxImg);
        }
    }

    /**
     * Copies booth and company data from the session and the contact name, phone and file URL from
     * the order into a new image record; the booth area is stored as text.
     */
    private static SmebElectricboxImg getSmebElectricboxImg(SmebServiceOrder serviceOrder, UserSession userSession, String uniqueId) {
        SmebElectricboxImg electricboxImg = new SmebElectricboxImg();
        electricboxImg.setExhibitorUniqueId(uniqueId);
        electricboxImg.setBoothNo(userSession.getBoothNo());
        electricboxImg.setBoothId(userSession.getBoothId());
        electricboxImg.setBoothArea(String.valueOf(userSession.getBoothArea()));
        electricboxImg.setComFullName(userSession.getBusinessName());
        electricboxImg.setContactName(serviceOrder.getExhibitorProduceName());
        electricboxImg.setContactPhone(serviceOrder.getExhibitorProduceMobile());
        electricboxImg.setFileUrl(serviceOrder.getAttachmentUrl());
        return electricboxImg;
    }

    /**
     * Fills the caller's order in place from the session and returns the same object.
     */
    private SmebServiceOrder buildServiceOrderObj(SmebServiceOrder order, List<SmebServiceOrderDetail> orderDetails) {
        UserSession userSession = SessionUtil.getCurrentSession();
        String uniqueId = userSession.getUniqueId();
        String businessName = userSession.getBusinessName();
        String agreementNo = idGenerateService.nextIdStr();
        order.setBoothNo(userSession.getBoothNo());
        order.setAgreementNo(agreementNo);
        order.setExhibitorUniqueId(uniqueId);
        order.setOrderNo(idGenerateService.nextIdStr());
        // A pid of 0 sets the source to 展商 (exhibitor); any other value, for example 7, sets 搭建商
        // (builder).
        if (userSession.getPid() == 0) {
            order.setSource("展商");
        } else {
            order.setSource("搭建商");
        }
        // A new order starts fully unpaid: with a detail total of 1200, the unpaid amount is 1200
        // and the paid and invoiced amounts are 0.
        order.setTotalPrice(smebServiceOrderTempService.getTotalPrice(orderDetails));
        order.setUnpaidAmount(order.getTotalPrice());
        order.setPaidAmount(0);
        order.setOpenInvoiceAmount(0);
        order.setServiceStatus(OrderConstant.SERVICE_STATUS_NO);
        order.setAgreementExhibitName(businessName);
        order.setYear(ExhibitorConstant.YEAR);
        SupplementBasicUtil.supplementBasic(order, userSession);
        return order;
    }
}
