/*
 * Spring service for the service-order table. It covers row CRUD, filtered lookups built either
 * from example criteria or from a model passed to selectByModel, PageHelper paging, bulk status
 * and field updates, and agreement document generation. In generateAgreement, the order's exhibit
 * name, agreement number and details go through two Thymeleaf templates into HTML files, which
 * become PDFs that are uploaded to OSS; both PDFs are then zipped, the zip is uploaded, and its
 * URL is put on the order. The four configured path prefixes are joined to file names with no
 * separator added. createZip reads the PDFs that createAgreement and createPayment left under
 * pdfPath, so those two must run first.
 */
package com.melritra.exhibitor.service.reservation.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONWriter;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.OrderConstant;
import com.melritra.exhibitor.common.utils.FileUtil;
import com.melritra.exhibitor.common.utils.NumberUpper;
import com.melritra.exhibitor.common.utils.SponsorUtil;
import com.melritra.exhibitor.dao.reservation.SmebServiceOrderMapper;
import com.melritra.exhibitor.dto.reservation.ServiceOrderAgreementDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderDetailService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.oss.OssService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;

/**
 * 服务订单表
 */
@Service
public class SmebServiceOrderServiceImpl implements SmebServiceOrderService {

    /**
     * Used for every query and update here; the detail service is used only to find the orders
     * tied to a service list item.
     */
    @Resource
    private SmebServiceOrderMapper smebServiceOrderMapper;

    @Resource
    private SmebServiceOrderDetailService serviceOrderDetailService;

    /**
     * Local prefix for generated PDFs; createZip deletes them once the zip is uploaded.
     */
    @Value("${agreement.pdfFilePath}")
    private String pdfPath;

    /**
     * Local prefix for the rendered HTML files; nothing in this class deletes them.
     */
    @Value("${agreement.htmlFilePath}")
    private String htmlPath;

    @Value("${agreement.zipFilePath}")
    private String zipPath;

    /**
     * OSS key prefix; each key is this prefix, then the exhibit name, "/", the agreement number,
     * "/", and the file name.
     */
    @Value("${oss.ossFilePath}")
    private String ossPath;

    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;

    @Resource
    private OssService ossService;

    /**
     * Renders the "contract" and "contract_pay" templates from the variables built in toContext.
     */
    @Resource
    private TemplateEngine templateEngine;

    @Override
    public String getMaxAgreementNo(String uniqueId) {
        return smebServiceOrderMapper.getMaxAgreementNo(uniqueId);
    }

    /**
     * 新增
     *
     * @return
     */
    @Override
    public boolean save(SmebServiceOrder smebServiceOrder) {
        // Reports success when at least one row was inserted.
        int i = smebServiceOrderMapper.insertSelective(smebServiceOrder);
        return i > 0;
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @Override
    public boolean delete(Integer id) {
        int i = smebServiceOrderMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    /**
     * 根据ID更新
     *
     * @return
     */
    @Override
    public boolean update(SmebServiceOrder smebServiceOrder) {
        // Stamps the update time before the selective update, so that column is written along with
        // the non-null fields the caller set.
        smebServiceOrder.setLastUpdateTime(new Date());
        int i = smebServiceOrderMapper.updateByPrimaryKeySelective(smebServiceOrder);
        return i > 0;
    }

    @Override
    public void offShelfServiceListUpdateOrderStatus(Integer serviceListId) {
        // Cancels orders that contain a service list item being taken off the shelf; each empty
        // result along the way ends the method without any update.
        List<SmebServiceOrderDetail> orderDetailList = serviceOrderDetailService.findByServiceListId(serviceListId);
        if (CollectionUtils.isEmpty(orderDetailList)){
            return;
        }
        // An order with several details for the same item repeats its id here, but the IN query
        // below returns that order once.
        List<Integer> orderIdList = orderDetailList.stream().map(SmebServiceOrderDetail::getOrderId).collect(Collectors.toList());
        //订单列表
        List<SmebServiceOrder> orderList = this.findByIds(orderIdList);
        if (CollectionUtils.isEmpty(orderList)){
            return;
        }
        //只取服务状态为否且非担保的订单
        orderList = orderList.stream()
                .filter(order -> order.getServiceStatus().equals(OrderConstant.SERVICE_STATUS_NO) && order.getIsGuarantee().equals(ExhibitorConstant.STATUS_NO))
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(orderList)){
            return;
        }
        orderIdList = orderList.stream().map(SmebServiceOrder::getId).collect(Collectors.toList());
        // One bulk update sets the cancel status and the fixed off-shelf reason on every order
        // that is left.
        this.smebServiceOrderMapper.updateStatusAndCancelReason(orderIdList,ExhibitorConstant.STATUS_CANCEL,"服务下架");
    }

    @Override
    public boolean updateAll(SmebServiceOrder smebServiceOrder) {
        smebServiceOrder.setLastUpdateTime(new Date());
        // Unlike update, this writes every column from the object, so fields the caller left null
        // are written as null.
        int i = smebServiceOrderMapper.updateByPrimaryKey(smebServiceOrder);
        return i > 0;
    }

    /**
     * 根据ID查询对象
     *
     * @param id
     * @return
     */
    @Override
    public SmebServiceOrder findById(Integer id) {
        return smebServiceOrderMapper.selectByPrimaryKey(id);
    }

    /**
     * 根据条件查询列表
     *
     * @param smebServiceOrder
     * @return
     */
    @Override
    public PageInfo<SmebServiceOrder> findItemByPage(SmebServiceOrder smebServiceOrder) {
        /**
         拼凑分页参数
         */
        PageHelper.startPage(smebServiceOrder.getPageNum(), smebServiceOrder.getPageSize());

        // PageHelper.startPage applies to the first query run after it on the same thread, so no
        // other mapper call may come between it and selectByExample.
        SmebServiceOrderExample example = new SmebServiceOrderExample();
        // Both normal and cancelled orders of the exhibitor are listed, newest first; other
        // statuses are excluded.
        example.createCriteria().andExhibitorUniqueIdEqualTo(smebServiceOrder.getExhibitorUniqueId()).andStatusIn(Lists.newArrayList(ExhibitorConstant.STATUS_NORMAL, ExhibitorConstant.STATUS_CANCEL));
        example.setOrderByClause("create_time desc");
        List<SmebServiceOrder> list = smebServiceOrderMapper.selectByExample(example);
        // PageInfo wraps the paged list PageHelper returned, so it carries the total count as well
        // as the current page.
        return new PageInfo<SmebServiceOrder>(list);

    }

    @Override
    public List<SmebServiceOrder> listByBusinessName(String businessName) {
        SmebServiceOrder order = new SmebServiceOrder();
        order.setAgreementExhibitName(businessName);
        order.setStatus(ExhibitorConstant.STATUS_NORMAL);
        return smebServiceOrderMapper.selectByModel(order);
    }

    /**
     * 根据id数组查询列表
     *
     * @param ids
     * @return
     */
    @Override
    public List<SmebServiceOrder> findByIds(List<Integer> ids) {
        SmebServiceOrderExample example = new SmebServiceOrderExample();
        SmebServiceOrderExample.Criteria criteria = example.createCriteria();
        criteria.andIdIn(ids);
        // findOrderUrgentMap and offShelfServiceListUpdateOrderStatus check for an empty list
        // before calling this.
        return smebServiceOrderMapper.selectByExample(example);
    }

    /**
     * Runs every selective update in one transaction, so an exception on any order rolls back the
     * orders already updated in the loop; a null or empty list does nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdate(List<SmebServiceOrder> orders) {
        if (ArrayUtil.isNotEmpty(orders)) {
            for (SmebServiceOrder smebServiceOrder : orders) {
                smebServiceOrderMapper.updateByPrimaryKeySelective(smebServiceOrder);
            }
        }
    }

    @Override
    public List<SmebServiceOrder> listByUniqueId(String uniqueId) {
        SmebServiceOrderExample example = new SmebServiceOrderExample();
        SmebServiceOrderExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return smebServiceOrderMapper.selectByExample(example);
    }

    @Override
    public PageInfo<SmebServiceOrder> findItemByPage(SmebServiceOrder serviceOrder, List<String> uniqueIds) {

        // An empty scope returns an empty page without querying, so a caller with no exhibitors
        // never gets an unscoped listing.
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return new PageInfo<>(new ArrayList<SmebServiceOrder>());
        }

        /**
         拼凑分页参数
         */
        PageHelper.startPage(serviceOrder.getPageNum(), serviceOrder.getPageSize());
        serviceOrder.setUniqueIds(uniqueIds);
        // startPage was called above and setUniqueIds runs no query, so paging applies to this
        // query.
        List<SmebServiceOrder> list = smebServiceOrderMapper.selectByModel(serviceOrder);
        return new PageInfo<>(list);
    }


    @Override
    public SmebServiceOrder selectWholeAmountByModel(SmebServiceOrder serviceOrder, List<String> uniqueIds) {

        // As in the paged overload, an empty scope returns an order with no totals set instead of
        // querying.
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return new SmebServiceOrder();
        }

        SmebServiceOrderExample example = new SmebServiceOrderExample();
        SmebServiceOrderExample.Criteria criteria = example.createCriteria();
        if (!CollectionUtils.isEmpty(uniqueIds)) {
            criteria.andExhibitorUniqueIdIn(uniqueIds);
        }
        // The exhibit name goes to LIKE unchanged, so it matches only with wildcards the caller
        // supplied; searchKey below is wrapped in % for a contains match. If both are set, both
        // conditions apply.
        if (!StringUtils.isEmpty(serviceOrder.getAgreementExhibitName())) {
            criteria.andAgreementExhibitNameLike(serviceOrder.getAgreementExhibitName());
        }
        if (serviceOrder.getOrderStatus() != null) {
            criteria.andOrderStatusEqualTo(serviceOrder.getOrderStatus());

        }
        if (serviceOrder.getServiceStatus() != null) {
            criteria.andServiceStatusEqualTo(serviceOrder.getServiceStatus());
        }

        if (ArrayUtil.isNotEmpty(serviceOrder.getServiceStatuss())) {
            criteria.andServiceStatusIn(serviceOrder.getServiceStatuss());
        }
        // The start date is inclusive and the end date exclusive, so start 1 March and end 2 March
        // select one day of orders.
        if (serviceOrder.getStartDate() != null) {
            criteria.andCreateTimeGreaterThanOrEqualTo(serviceOrder.getStartDate());
        }
        if (serviceOrder.getEndDate() != null) {
            criteria.andCreateTimeLessThan(serviceOrder.getEndDate());
        }

        if (serviceOrder.getInvoiceApply() != null) {
            criteria.andInvoiceApplyEqualTo(serviceOrder.getInvoiceApply());
        }
        if (serviceOrder.getSearchKey() != null) {
            criteria.andAgreementExhibitNameLike("%" + serviceOrder.getSearchKey() + "%");
        }

        if (StringUtil.isNotBlank(serviceOrder.getSource())) {
            criteria.andSourceEqualTo(serviceOrder.getSource());
        }

        if (serviceOrder.getIsGuarantee() != null) {
            criteria.andIsGuaranteeEqualTo(serviceOrder.getIsGuarantee());
        }
        // The status condition is added whatever the other filters are.
        criteria.andStatusEqualTo(serviceOrder.getStatus());

        List<SmebServiceOrder> list = smebServiceOrderMapper.selectByExample(example);
        // Totals cover every matching row with no paging; two orders with total prices 100 and 250
        // give a whole agreement amount of 350, and the paid and unpaid sums are built the same
        // way.
        int totalPrice = list.stream().mapToInt(SmebServiceOrder::getTotalPrice).sum();
        int paidAmount = list.stream().mapToInt(SmebServiceOrder::getPaidAmount).sum();
        int unpaidAmount = list.stream().mapToInt(SmebServiceOrder::getUnpaidAmount).sum();
        //设置扩展字段，总额，实收，应收
        SmebServiceOrder smebServiceOrderExtend = new SmebServiceOrder();
        smebServiceOrderExtend.setWholeAgreementAmount((long) totalPrice);
        smebServiceOrderExtend.setWholePaidAmount((long) paidAmount);
        smebServiceOrderExtend.setWholeUnpaidAmount((long) unpaidAmount);

        return smebServiceOrderExtend;
    }

    @Override
    public List<SmebServiceOrder> serviceOrderList(SmebServiceOrder serviceOrder, List<String> uniqueIds) {

        // A null filter becomes an empty model, and uniqueIds is set only when non-empty; this
        // differs from the paged overload, which returns nothing for an empty scope.
        if (serviceOrder == null) {
            serviceOrder = new SmebServiceOrder();

        }
        if (ArrayUtil.isNotEmpty(uniqueIds)) {
            serviceOrder.setUniqueIds(uniqueIds);
        }
        return smebServiceOrderMapper.selectByModel(serviceOrder);
    }

    @Override
    public List<SmebServiceOrder> listByUniqueIds(List<String> uniqueIds) {

        SmebServiceOrderExample example = new SmebServiceOrderExample();
        SmebServiceOrderExample.Criteria criteria = example.createCriteria();
        // With a null or empty list the exhibitor condition is left out, so every normal-status
        // order is returned.
        if (!CollectionUtils.isEmpty(uniqueIds)) {
            criteria.andExhibitorUniqueIdIn(uniqueIds);
        }
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return smebServiceOrderMapper.selectByExample(example);
    }

    @Override
    public int unpaidAmount(String uniqueId) {
        SmebServiceOrderExample example = new SmebServiceOrderExample();
        SmebServiceOrderExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        List<SmebServiceOrder> list = smebServiceOrderMapper.selectByExample(example);
        // Sums unpaid amounts over the exhibitor's normal-status orders; an exhibitor with no such
        // orders gives 0.
        return list.stream().mapToInt(SmebServiceOrder::getUnpaidAmount).sum();
    }

    @Override
    public void updateBooth(String uniqueId, String boothNo) {
        // Only booth number and update time are set, so the selective update changes just those
        // columns, on every order of the exhibitor whatever its status.
        SmebServiceOrder smebServiceOrder = new SmebServiceOrder();
        smebServiceOrder.setBoothNo(boothNo);
        smebServiceOrder.setLastUpdateTime(new Date());

        SmebServiceOrderExample example = new SmebServiceOrderExample();
        example.or()
                .andExhibitorUniqueIdEqualTo(uniqueId);

        smebServiceOrderMapper.updateByExampleSelective(smebServiceOrder, example);
    }

    @Override
    public void batchHide(List<Integer> ids, String reason) {
        // Hides orders by setting the cancel status and reason instead of deleting them; the
        // update time is not touched here.
        SmebServiceOrder smebServiceOrder = new SmebServiceOrder();
        smebServiceOrder.setStatus(ExhibitorConstant.STATUS_CANCEL);
        smebServiceOrder.setCancelReason(reason);

        SmebServiceOrderExample example = new SmebServiceOrderExample();
        example.or()
                .andIdIn(ids);

        smebServiceOrderMapper.updateByExampleSelective(smebServiceOrder, example);
    }

    @Override
    public Boolean setBatchNo(Integer[] ids, String batchNo) {

        SmebServiceOrder smebServiceOrder = new SmebServiceOrder();
        smebServiceOrder.setBatchNo(batchNo);

        SmebServiceOrderExample example = new SmebServiceOrderExample();
        example.or()
                .andIdIn(Arrays.asList(ids));

        // Returns true when at least one of the given ids matched a row.
        int i = smebServiceOrderMapper.updateByExampleSelective(smebServiceOrder, example);
        return i > 0;
    }

    @Override
    public List<SmebServiceOrder> waitClaimOrderByBusinessName(String businessName) {
        SmebServiceOrderExample example = new SmebServiceOrderExample();
        SmebServiceOrderExample.Criteria criteria = example.createCriteria();
        // Matches the exhibit name exactly and keeps only normal orders with a non-zero total that
        // still owe money, oldest first, so callers walking the list reach the earliest orders
        // first.
        criteria.andAgreementExhibitNameEqualTo(businessName);
        criteria.andTotalPriceNotEqualTo(0);
        criteria.andUnpaidAmountNotEqualTo(0);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        example.setOrderByClause("create_time asc");
        return smebServiceOrderMapper.selectByExample(example);
    }

    @Override
    public List<SmebServiceOrder> findByModel(SmebServiceOrder order) {
        return smebServiceOrderMapper.selectByModel(order);
    }

    @Override
    public void generateAgreement(SmebServiceOrder order, List<SmebServiceOrderDetail> orderDetails) throws Exception {
        // Order matters: both PDFs must exist under pdfPath before createZip zips them. The zip
        // URL is only set on the order object, and this method does not save it.
        createAgreement(orderDetails, order);
        createPayment(orderDetails, order);
        String zip = createZip(order);
        order.setAgreementUrl(zip);
    }

    private String createZip(SmebServiceOrder order) throws Exception {
        String businessName = order.getAgreementExhibitName();
        // The zip's OSS key ends in the exhibit name plus "_.zip", while the local zip is named by
        // agreement number.
        String ossFilePath = ossPath + businessName + "/" + order.getAgreementNo() + "/" + businessName + "_.zip";
        String pdfAgreementFilePath = pdfPath + order.getAgreementNo() + "_现场服务合同.pdf";
        String pdfPaymentFilePath = pdfPath + order.getAgreementNo() + "_付款通知书.pdf";
        String zipFilePath = zipPath + order.getAgreementNo() + "_现场服务合同.zip";

        String[] filePath = {pdfAgreementFilePath, pdfPaymentFilePath};
        FileUtil.isExist(zipPath);
        FileUtil.zip(filePath, zipFilePath);

        File f = new File(zipFilePath);
        InputStream in = Files.newInputStream(f.toPath());
        String url = ossService.uploadObject(in, ossFilePath);
        in.close();

        // After upload, the local PDFs and zip are deleted; the HTML files from createAndUpload
        // stay under htmlPath.
        FileUtil.delF(pdfAgreementFilePath);
        FileUtil.delF(pdfPaymentFilePath);
        FileUtil.delF(zipFilePath);

        return url;
    }

    private void createPayment(List<SmebServiceOrderDetail> orderDetails, SmebServiceOrder order) throws Exception {
        String businessName = order.getAgreementExhibitName();
        String ossFilePath = ossPath + businessName + "/" + order.getAgreementNo() + "/" + order.getAgreementNo() + "_付款通知书.pdf";
        String pdfFilePath = pdfPath + order.getAgreementNo() + "_付款通知书.pdf";
        String htmlFilePath = htmlPath + order.getAgreementNo() + "_付款通知书.html";
        // The URL of the uploaded payment notice is discarded; only the zip URL reaches the order.
        createAndUpload(ossFilePath, pdfFilePath, htmlFilePath, "contract_pay", orderDetails, order);
    }

    private String createAndUpload(String ossFilePath, String pdfFilePath, String htmlFilePath, String template,
                                   List<SmebServiceOrderDetail> orderDetails, SmebServiceOrder order) throws Exception {
        //生成HTML
        String htmlContent = this.getAgreementHtml(template, orderDetails, order);
        // The HTML is written in UTF-8 and then converted from that file, so the PDF comes from
        // the file on disk rather than from the string in memory.
        cn.hutool.core.io.FileUtil.writeString(htmlContent, htmlFilePath, StandardCharsets.UTF_8);

        //PDF保存到本地文件
        FileUtil.htmlToPdf(htmlFilePath, pdfFilePath);
        //将PDF存入oss
        File f = new File(pdfFilePath);
        InputStream in = Files.newInputStream(f.toPath());
        String url = ossService.uploadObject(in, ossFilePath);
        in.close();
        // For agreement number A1, the contract PDF is written to pdfPath + "A1_现场服务合同.pdf", and
        // the URL OSS returns for it is the result.
        return url;
    }

    @Override
    public String createAgreement(List<SmebServiceOrderDetail> details, SmebServiceOrder order) throws Exception {
        String businessName = order.getAgreementExhibitName();
        String ossFilePath = ossPath + businessName + "/" + order.getAgreementNo() + "/" + order.getAgreementNo() + "_现场服务合同.pdf";
        String pdfFilePath = pdfPath + order.getAgreementNo() + "_现场服务合同.pdf";
        String htmlFilePath = htmlPath + order.getAgreementNo() + "_现场服务合同.html";
        return createAndUpload(ossFilePath, pdfFilePath, htmlFilePath, "contract", details, order);
    }

    @Override
    public void cancelOrderByUniqueId(String uniqueId, String reason) {
        smebServiceOrderMapper.cancelOrderByUniqueId(uniqueId, reason);
    }

    @Override
    public void removeByExhibitorUniqueId(String exhibitorUniqueId) {
        // A null or empty id returns before any delete is built, so no rows are removed. Unlike
        // batchHide, this method removes rows instead of changing their status.
        if (StringUtils.isEmpty(exhibitorUniqueId)) {
            return;
        }
        SmebServiceOrderExample example = new SmebServiceOrderExample();
        example.createCriteria().andExhibitorUniqueIdEqualTo(exhibitorUniqueId);
        smebServiceOrderMapper.deleteByExample(example);
    }

    @Override
    public List<SmebServiceOrder> findPaidOrder(String uniqueId) {
        SmebServiceOrderExample example = new SmebServiceOrderExample();
        // Keeps normal orders whose order status is strictly greater than ORDER_STATUS_2.
        example.createCriteria()
                .andExhibitorUniqueIdEqualTo(uniqueId)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL)
                .andOrderStatusGreaterThan(OrderConstant.ORDER_STATUS_2);
        return smebServiceOrderMapper.selectByExample(example);
    }

    @Override
    public void updateOpenInvoiceAmountById(Integer id, Integer openInvoiceAmount, Integer invoiceApply) {
        smebServiceOrderMapper.updateOpenInvoiceAmountById(id,openInvoiceAmount,invoiceApply);
    }

    @Override
    public void urgentInvoice(Integer orderId) {
        smebServiceOrderMapper.urgentInvoice(orderId);
    }

    @Override
    public Map<Integer, Integer> findOrderUrgentMap(List<Integer> orderIds) {
        // An empty id list gives an empty map without a query; otherwise the map is keyed by order
        // id with each order's urgent-invoice value.
        if (CollectionUtils.isEmpty(orderIds)){
            return Collections.emptyMap();
        }
        return this.findByIds(orderIds).stream().collect(Collectors.toMap(SmebServiceOrder::getId, SmebServiceOrder::getUrgentInvoice));
    }

    @Override
    public List<ExhibitorProgressExcelVO> findUnSubmitServiceOrderExhibitorList() {
        // The unsubmitted-exhibitor list is filtered by the fixed ExhibitorConstant.YEAR.
        return smebServiceOrderMapper.selectUnSubmitServiceOrderExhibitorList(ExhibitorConstant.YEAR);
    }

    @Override
    public void updateInvoiceApplyById(Integer id, Integer invoiceApply) {
        smebServiceOrderMapper.updateInvoiceApplyById(id,invoiceApply);
    }

    private String getAgreementHtml(String template, List<SmebServiceOrderDetail> details, SmebServiceOrder order) {
        ServiceOrderAgreementDTO serviceOrderAgreementDTO = new ServiceOrderAgreementDTO();
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(order.getExhibitorUniqueId());
        // Exhibitor properties are copied first and order properties second, so where both have a
        // property of the same name, the order's value is used.
        BeanUtil.copyProperties(smebExhibitorInfo, serviceOrderAgreementDTO);
        BeanUtil.copyProperties(order, serviceOrderAgreementDTO);
        serviceOrderAgreementDTO.setOrderDetails(details);
        // Booth type is set after both copies, so the template gets the exhibitor's booth type.
        serviceOrderAgreementDTO.setBoothType(smebExhibitorInfo.getBoothType());
        // The total is stored in cents and divided by 100 as a BigDecimal, so a stored 12345 is
        // spelled out as 123.45.
        serviceOrderAgreementDTO.setTotalPriceUp(NumberUpper.number2CNMontrayUnit(new BigDecimal(order.getTotalPrice()).divide(new BigDecimal(100))));
        //加上印章
        serviceOrderAgreementDTO.setStamp(SponsorUtil.getStamp(serviceOrderAgreementDTO.getReceiptBankAccount()));

        return templateEngine.process(template, toContext(serviceOrderAgreementDTO));
    }

    public Context toContext(ServiceOrderAgreementDTO serviceOrderAgreementDTO) {
        // Round-trips the DTO through JSON so that each top-level property becomes a template
        // variable. Null String fields are written as empty strings so templates get "", while
        // other null fields are left out of the JSON and never set. Nested values such as the
        // order details become JSON objects and arrays that templates read by key.
        String jsonString = JSON.toJSONString(serviceOrderAgreementDTO, JSONWriter.Feature.WriteNullStringAsEmpty);
        JSONObject jsonObject = JSON.parseObject(jsonString);
        Context context = new Context();
        jsonObject.forEach(context::setVariable);
        return context;
    }

}
