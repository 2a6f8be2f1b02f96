/*
 * Handles invoice requests for an exhibitor by relaying them over HTTP to the ERP service at the
 * configured domain and by flagging local service orders. Lookups post a small JSON body to an ERP
 * endpoint and parse the reply, treating a blank reply as no data. Applying for an invoice saves
 * one invoice record per detail log id on the ERP side, then walks an order list given as a JSON
 * array of orderId and platformType pairs. ERP orders are marked remotely, and local orders are
 * marked as applying after an owner check. The QR variant does the same marking for an exhibitor
 * named in the request and redirects to an external invoicing page.
 */
package com.melritra.exhibitor.controller.invoice;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.JSONWriter;
import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.dubbo.payment.dto.PaymentDetailLogDTO;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.OrderConstant;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.erp.bean.SmerpInvoiceBase;
import com.melritra.exhibitor.erp.vo.InvoiceDetailVO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.invoice.InvoiceService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/smerp/payment/detail/log")
public class SmerpPaymentDetailLogController extends BaseController {

    /**
     * Base URL of the ERP service; every outbound call appends an endpoint path to it.
     */
    @Value("${domain.erp}")
    private String domain;

    @Resource
    private SmebServiceOrderService smebServiceOrderService;

    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;

    @Resource
    private InvoiceService invoiceService;

    @PostMapping("/paymentDetailLogList")
    @ApiOperation(value = "开票申请列表", notes = "开票申请列表")
    public R<List<PaymentDetailLogDTO>> paymentDetailLogList(Integer openInvoice, Integer productType) {
        // The session's unique id scopes the list; the two filters are passed on as given, null
        // included.
        return R.ok(invoiceService.findOpenInvoiceList(getSession().getUniqueId(), openInvoice, productType));
    }

    @PostMapping("/findInvoiceBaseByDetailLogId")
    @ApiOperation(value = "查询填写开票资料", notes = "查询填写开票资料")
    public R<SmerpInvoiceBase> findInvoiceBaseByDetailLogId(Integer detailLogId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("detailLogId", detailLogId);
        String post = HttpUtil.post(domain + "/smerp/http/api/findInvoiceBaseByDetailLogId.do", jsonObject.toJSONString(new JSONWriter.Feature[0]));
        // A blank reply yields ok with no data rather than a failure, so callers must allow for a
        // missing body.
        if (StringUtil.isNotBlank(post)) {
            SmerpInvoiceBase smerpInvoiceBase = JSON.parseObject(post, SmerpInvoiceBase.class);
            return R.ok(smerpInvoiceBase);
        } else {
            return R.ok();
        }

    }

    /**
     * 查询填写开票资料根据公司名称
     */
    @PostMapping("/findInvoiceBaseByBusinessName")
    @ApiOperation(value = "查询填写开票资料根据公司名", notes = "查询填写开票资料根据公司名")
    public R<SmerpInvoiceBase> findInvoiceBaseByBusinessName(String businessName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessName", businessName);
        String post = HttpUtil.post(domain + "/smerp/http/api/findInvoiceBaseByBusinessName.do", jsonObject.toJSONString(new JSONWriter.Feature[0]));
        // Uses the same blank-reply handling as the lookup by detail log id.
        if (StringUtil.isNotBlank(post)) {
            SmerpInvoiceBase smerpInvoiceBase = JSON.parseObject(post, SmerpInvoiceBase.class);
            return R.ok(smerpInvoiceBase);
        } else {
            return R.ok();
        }
    }

    @PostMapping("/saveInvoice")
    @ApiOperation(value = "申请开票", notes = "申请开票")
    public R<SmerpInvoiceBase> saveInvoice(@RequestBody SmerpInvoiceBase smerpInvoiceBase) {
        List<Integer> detailLogIds = smerpInvoiceBase.getDetailLogIds();
        // Sends one ERP save call per detail log id, reusing the same object with only the detail
        // log id changing. For example, ids [11, 12] send two saves that differ only in that
        // field. Each reply is ignored.
        for (Integer detailLogId : detailLogIds) {
            supplementBasic(smerpInvoiceBase);
            smerpInvoiceBase.setStatus(ExhibitorConstant.STATUS_NORMAL);
            smerpInvoiceBase.setExhibitorId(smerpInvoiceBase.getExhibitorId());
            smerpInvoiceBase.setDetailLogId(detailLogId);
            smerpInvoiceBase.setLockStatus(ExhibitorConstant.STATUS_NORMAL);
            HttpUtil.post(domain + "/smerp/http/api/saveOrUpdateInvoice.do", JSON.toJSONString(smerpInvoiceBase));
        }
        // The order list is a JSON string of objects holding orderId and platformType. Each value
        // is read through toString, so both numbers and numeric strings parse.
        String orderIdsWithPlatformTypes = smerpInvoiceBase.getOrderIdsWithPlatformTypes();
        JSONArray jsonArray = JSONArray.parseArray(orderIdsWithPlatformTypes, new JSONReader.Feature[0]);
        Iterator<Object> iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            JSONObject object = (JSONObject) iterator.next();
            Integer orderId = Integer.valueOf(object.get("orderId").toString());
            Integer platformType = Integer.valueOf(object.get("platformType").toString());
            // ERP orders are only marked on the remote side; types matching neither constant are
            // skipped.
            if (ExhibitorConstant.PLATFORM_TYPE_ERP.equals(platformType)) {
                JSONObject jsonObjectOrder = new JSONObject();
                jsonObjectOrder.put("orderId", orderId);
                HttpUtil.post(domain + "/smerp/http/api/updateOrderInvoice.do", jsonObjectOrder.toJSONString(new JSONWriter.Feature[0]));
            } else if (ExhibitorConstant.PLATFORM_TYPE_SMEB.equals(platformType)) {
                SmebServiceOrder smebServiceOrder = smebServiceOrderService.findById(orderId);
                // A local order that is missing or belongs to another exhibitor ends the request
                // with fail. Invoices already saved and orders already marked earlier in the loop
                // stay as they are.
                if (smebServiceOrder == null || !Objects.equals(smebServiceOrder.getExhibitorUniqueId(), getSession().getUniqueId())) {
                    return R.fail();
                }
                // The last-update fields are recorded before the invoice-apply flag is set and
                // saved.
                supplementLastUpdate(smebServiceOrder);
                smebServiceOrder.setInvoiceApply(OrderConstant.INVOICE_APPLE_ING);
                smebServiceOrderService.update(smebServiceOrder);
            }
        }
        return R.ok();
    }

    @ExculdeLogin
    @ExculdeSecurity
    @GetMapping("/qrCodeSaveInvoice")
    @ApiOperation(value = "二维码申请开票", notes = "二维码申请开票")
    public R<String> qrCodeSaveInvoice(String orderIdsWithPlatformTypes, String exhibitorUniqueId) throws IOException {
        // Both inputs are required, since here the exhibitor comes from the request rather than
        // from a session.
        if (StringUtil.isBlank(orderIdsWithPlatformTypes) || StringUtil.isBlank(exhibitorUniqueId)) {
            return R.fail();
        }
        JSONArray jSONArray = JSONArray.parseArray(orderIdsWithPlatformTypes, new JSONReader.Feature[0]);
        Iterator<Object> iterator = jSONArray.iterator();
        while (iterator.hasNext()) {
            JSONObject object = (JSONObject) iterator.next();
            Integer orderId = Integer.valueOf(object.get("orderId").toString());
            int platformType = Integer.parseInt(object.get("platformType").toString());
            if (ExhibitorConstant.PLATFORM_TYPE_ERP.intValue() == platformType) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("orderId", orderId);
                HttpUtil.post(domain + "/smerp/http/api/updateOrderInvoice.do", jSONObject.toString());
            } else if (ExhibitorConstant.PLATFORM_TYPE_SMEB.intValue() == platformType) {
                SmebServiceOrder smebServiceOrder = smebServiceOrderService.findById(orderId);
                // Applies the same ownership rule as saveInvoice, but compares against the
                // exhibitor id passed in the request; this path does not record last-update
                // fields.
                if (smebServiceOrder == null || !exhibitorUniqueId.equals(smebServiceOrder.getExhibitorUniqueId())) {
                    return R.fail();
                }
                smebServiceOrder.setInvoiceApply(OrderConstant.INVOICE_APPLE_ING);
                smebServiceOrderService.update(smebServiceOrder);
            }
            // The exhibitor lookup and redirect run inside the loop, once per order entry,
            // including entries with an unknown platform type.
            SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(exhibitorUniqueId);
            // 分公司使用上级公司的开票信息
            if (exhibitorInfo.getPid() != null && exhibitorInfo.getPid() != 0) {
                exhibitorInfo = exhibitorInfoService.findById(exhibitorInfo.getPid());
            }
            String redirectUrl;
            // A redirect is sent only when the effective exhibitor has a receipt bank account and
            // the response is not yet committed. After the first sendRedirect the response is
            // committed, so with three entries only the first one redirects.
            if (Objects.nonNull(exhibitorInfo) && StringUtil.isNotBlank(exhibitorInfo.getReceiptBankAccount()) && !response.isCommitted()) {
                // The account name selects which of the two fixed invoicing pages is used; any
                // other non-blank value gets the second page.
                if ("样本企业集团".equals(exhibitorInfo.getReceiptBankAccount())) {
                    redirectUrl = "https://jskp.jss.com.cn/k.action?kpdm=YOUR_KPDM_A&jh=0";
                } else {
                    redirectUrl = "https://jskp.jss.com.cn/k.action?kpdm=YOUR_KPDM_B&jh=0";
                }
                response.sendRedirect(redirectUrl);
            }
        }
        // Returns ok whether or not a redirect was sent; with an empty array, no order is touched
        // and no redirect happens.
        return R.ok();
    }

    @PostMapping("/getInvoice")
    @ApiOperation(value = "发票信息", notes = "发票信息")
    public R<List<InvoiceDetailVO>> getInvoice(@ApiParam(required = true, value = "订单id") Integer orderId,
                                               @ApiParam(required = true, value = "平台类型") Integer platformType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("platformType", platformType);
        String post = HttpUtil.post(domain + "/smerp/http/api/findInvoiceByOrderIds.do", jsonObject.toJSONString(new JSONWriter.Feature[0]));
        // A blank ERP reply becomes an empty list rather than null, so clients always receive an
        // array.
        if (StringUtil.isBlank(post)) {
            return R.ok(Collections.emptyList());
        }
        List<InvoiceDetailVO> vos = JSON.parseArray(post, InvoiceDetailVO.class);
        return R.ok(vos);
    }
}
