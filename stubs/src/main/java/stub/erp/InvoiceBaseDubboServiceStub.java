// Stand-in for the ERP's invoice application service (Dubbo): invoice applications kept in the ERP stand-in's records.
package stub.erp;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.erp.dubbo.invoice.dto.InvoiceBaseDTO;
import com.melritra.erp.dubbo.invoice.service.InvoiceBaseDubboService;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService
public class InvoiceBaseDubboServiceStub implements InvoiceBaseDubboService {

    @Resource
    private ErpInvoiceRecords records;

    @Override
    public Integer save(InvoiceBaseDTO invoiceBaseDTO) {
        JSONObject invoice = JSON.parseObject(JSON.toJSONString(invoiceBaseDTO));
        invoice.remove("id");
        return records.saveInvoice(invoice).getInteger("id");
    }

    @Override
    public void update(InvoiceBaseDTO invoiceBaseDTO) {
        if (records.invoice(invoiceBaseDTO.getId()) != null) {
            records.saveInvoice(JSON.parseObject(JSON.toJSONString(invoiceBaseDTO)));
        }
    }

    @Override
    public void urgent(Integer orderId) {
        records.invoices(i -> Objects.equals(i.getInteger("orderId"), orderId)).forEach(i -> i.put("urgentInvoice", 1));
        records.paymentLogs(l -> Objects.equals(l.getInteger("orderId"), orderId)).forEach(l -> l.put("urgentInvoice", 1));
    }

    @Override
    public InvoiceBaseDTO findById(Integer id) {
        JSONObject invoice = records.invoice(id);
        return invoice == null ? null : invoice.to(InvoiceBaseDTO.class);
    }

    @Override
    public InvoiceBaseDTO findByDetailLogId(Integer paymentLogId) {
        List<JSONObject> list = records.invoices(i -> ErpInvoiceRecords.coversDetailLog(i, paymentLogId));
        return list.isEmpty() ? null : list.get(0).to(InvoiceBaseDTO.class);
    }

    @Override
    public List<InvoiceBaseDTO> findByOrderIdAndPlatformType(Integer orderId, Integer platformType) {
        return records.invoices(i -> Objects.equals(i.getInteger("orderId"), orderId) && Objects.equals(i.getInteger("platformType"), platformType))
                .stream().map(i -> i.to(InvoiceBaseDTO.class)).collect(Collectors.toList());
    }

    @Override
    public void updateOpenId(Integer orderId, String openId, Integer invoiceBaseId) {
        records.invoices(i -> (orderId != null && Objects.equals(i.getInteger("orderId"), orderId))
                || (invoiceBaseId != null && Objects.equals(i.getInteger("id"), invoiceBaseId))).forEach(i -> i.put("openId", openId));
    }
}
