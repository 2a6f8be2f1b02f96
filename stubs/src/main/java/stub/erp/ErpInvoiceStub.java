// Stand-in for the ERP's HTTP invoice endpoints (smerp/http/api/*.do) and the ERP's own book-keeping of payments and issued invoices, under /stub/erp.
package stub.erp;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/erp")
public class ErpInvoiceStub {

    @Resource
    private ErpInvoiceRecords records;

    @Value("${stub.base-url}")
    private String baseUrl;

    @PostMapping("/smerp/http/api/findInvoiceBaseByDetailLogId.do")
    public String findInvoiceBaseByDetailLogId(@RequestBody String body) {
        Integer detailLogId = JSON.parseObject(body).getInteger("detailLogId");
        List<JSONObject> list = records.invoices(i -> ErpInvoiceRecords.coversDetailLog(i, detailLogId));
        return list.isEmpty() ? "" : list.get(0).toJSONString();
    }

    @PostMapping("/smerp/http/api/findInvoiceBaseByBusinessName.do")
    public String findInvoiceBaseByBusinessName(@RequestBody String body) {
        String businessName = JSON.parseObject(body).getString("businessName");
        List<JSONObject> list = records.invoices(i -> Objects.equals(i.getString("businessName"), businessName));
        return list.isEmpty() ? "" : list.get(0).toJSONString();
    }

    /** Saves an invoice application: an application for the same payment detail log is updated, else a new one is made. */
    @PostMapping("/smerp/http/api/saveOrUpdateInvoice.do")
    public String saveOrUpdateInvoice(@RequestBody String body) {
        JSONObject invoice = JSON.parseObject(body);
        if (invoice.getInteger("id") == null && invoice.getInteger("detailLogId") != null) {
            List<JSONObject> same = records.invoices(i -> Objects.equals(i.getInteger("detailLogId"), invoice.getInteger("detailLogId")));
            if (!same.isEmpty()) {
                invoice.put("id", same.get(0).getInteger("id"));
            }
        }
        return records.saveInvoice(invoice).toJSONString();
    }

    @PostMapping("/smerp/http/api/updateOrderInvoice.do")
    public String updateOrderInvoice(@RequestBody String body) {
        Integer orderId = JSON.parseObject(body).getInteger("orderId");
        records.applyOrderInvoice(orderId);
        JSONObject answer = new JSONObject();
        answer.put("orderId", orderId);
        answer.put("invoiceApply", records.orderInvoiceApply(orderId));
        return answer.toJSONString();
    }

    @PostMapping("/smerp/http/api/findInvoiceByOrderIds.do")
    public String findInvoiceByOrderIds(@RequestBody String body) {
        JSONObject query = JSON.parseObject(body);
        Integer orderId = query.getInteger("orderId");
        Integer platformType = query.getInteger("platformType");
        return JSON.toJSONString(records.issued(d -> Objects.equals(d.getInteger("orderId"), orderId)
                && (platformType == null || Objects.equals(d.getInteger("platformType"), platformType))));
    }

    /** The ERP books a payment received for an order (orderId, orderNo, productType, platformType, exhibitorUniqueId, money). */
    @PostMapping("/payment/detail/log")
    public String addPaymentDetailLog(@RequestBody String body) {
        return records.addPaymentLog(JSON.parseObject(body)).toJSONString();
    }

    /** The ERP issues the invoice of a payment detail log (paymentLogId, platformType, orderId). */
    @PostMapping("/invoice/open")
    public String openInvoice(@RequestBody String body) {
        JSONObject query = JSON.parseObject(body);
        Integer paymentLogId = query.getInteger("paymentLogId");
        String url = baseUrl + "/erp/invoice/file/" + paymentLogId + ".pdf";
        return records.issue(paymentLogId, query.getInteger("platformType"), query.getInteger("orderId"), url).toJSONString();
    }
}
