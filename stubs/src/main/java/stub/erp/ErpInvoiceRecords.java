// Stand-in for the ERP's invoice records: invoice applications, payment detail logs and issued invoices, kept in memory and shared by the ERP's invoice HTTP endpoints and Dubbo services.
package stub.erp;

import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class ErpInvoiceRecords {

    private final AtomicInteger invoiceIds = new AtomicInteger();

    private final AtomicInteger paymentLogIds = new AtomicInteger();

    /** invoice applications by id */
    private final Map<Integer, JSONObject> invoices = new ConcurrentHashMap<>();

    /** payment detail logs by id */
    private final Map<Integer, JSONObject> paymentLogs = new ConcurrentHashMap<>();

    /** issued invoices */
    private final List<JSONObject> issued = new ArrayList<>();

    /** the ERP's own orders whose invoice was applied for: order id to invoice-apply state */
    private final Map<Integer, Integer> orderInvoiceApply = new ConcurrentHashMap<>();

    public synchronized JSONObject saveInvoice(JSONObject invoice) {
        JSONObject stored = invoice.getInteger("id") == null ? null : invoices.get(invoice.getInteger("id"));
        if (stored == null) {
            stored = new JSONObject();
            stored.put("id", invoiceIds.incrementAndGet());
            invoices.put(stored.getInteger("id"), stored);
        }
        for (Map.Entry<String, Object> e : invoice.entrySet()) {
            if (e.getValue() != null && !"id".equals(e.getKey())) {
                stored.put(e.getKey(), e.getValue());
            }
        }
        return stored;
    }

    public JSONObject invoice(Integer id) {
        return id == null ? null : invoices.get(id);
    }

    public List<JSONObject> invoices(Predicate<JSONObject> filter) {
        return invoices.values().stream().filter(filter).sorted((a, b) -> b.getInteger("id") - a.getInteger("id"))
                .collect(Collectors.toList());
    }

    public static boolean coversDetailLog(JSONObject invoice, Integer detailLogId) {
        if (Objects.equals(invoice.getInteger("detailLogId"), detailLogId)) {
            return true;
        }
        List<Integer> detailLogIds = invoice.getList("detailLogIds", Integer.class);
        return detailLogIds != null && detailLogIds.contains(detailLogId);
    }

    public synchronized JSONObject addPaymentLog(JSONObject log) {
        JSONObject stored = new JSONObject(log);
        stored.put("id", paymentLogIds.incrementAndGet());
        stored.putIfAbsent("openInvoice", 1);
        stored.putIfAbsent("urgentInvoice", 0);
        stored.putIfAbsent("createTime", cn.hutool.core.date.DateUtil.now());
        paymentLogs.put(stored.getInteger("id"), stored);
        return stored;
    }

    public List<JSONObject> paymentLogs(Predicate<JSONObject> filter) {
        return paymentLogs.values().stream().filter(filter).sorted((a, b) -> a.getInteger("id") - b.getInteger("id"))
                .collect(Collectors.toList());
    }

    /** Issues the invoice of a payment log: records the invoice file and marks the log as invoiced (openInvoice 2). */
    public synchronized JSONObject issue(Integer paymentLogId, Integer platformType, Integer orderId, String url) {
        JSONObject detail = new JSONObject();
        detail.put("paymentLogId", paymentLogId);
        detail.put("platformType", platformType);
        detail.put("orderId", orderId);
        detail.put("openInvoiceTime", cn.hutool.core.date.DateUtil.now());
        detail.put("invoiceInformationUrl", url);
        issued.add(detail);
        JSONObject log = paymentLogs.get(paymentLogId);
        if (log != null) {
            log.put("openInvoice", 2);
            log.put("openInvoiceTime", detail.get("openInvoiceTime"));
            log.put("invoiceInformationUrl", url);
        }
        return detail;
    }

    public synchronized List<JSONObject> issued(Predicate<JSONObject> filter) {
        return issued.stream().filter(filter).collect(Collectors.toList());
    }

    public void applyOrderInvoice(Integer orderId) {
        orderInvoiceApply.put(orderId, 2);
    }

    public Integer orderInvoiceApply(Integer orderId) {
        return orderInvoiceApply.get(orderId);
    }
}
