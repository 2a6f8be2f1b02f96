// Stand-in for the ERP's issued-invoice service (Dubbo): the invoices the ERP stand-in has issued.
package stub.erp;

import com.alibaba.fastjson2.JSONObject;
import com.melritra.erp.dubbo.invoice.dto.InvoiceDetailDTO;
import com.melritra.erp.dubbo.invoice.service.InvoiceDetailDubboService;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService
public class InvoiceDetailDubboServiceStub implements InvoiceDetailDubboService {

    @Resource
    private ErpInvoiceRecords records;

    @Override
    public List<InvoiceDetailDTO> findByOrderIds(List<Integer> orderIds) {
        return records.issued(d -> orderIds.contains(d.getInteger("orderId"))).stream()
                .map(d -> d.to(InvoiceDetailDTO.class)).collect(Collectors.toList());
    }

    @Override
    public String findInvoiceUrlByOrderIdAndPlatformType(Integer orderId, Integer platformType, Integer paymentLogId) {
        List<JSONObject> list = records.issued(d -> Objects.equals(d.getInteger("orderId"), orderId)
                && Objects.equals(d.getInteger("platformType"), platformType)
                && (paymentLogId == null || Objects.equals(d.getInteger("paymentLogId"), paymentLogId)));
        return list.isEmpty() ? null : list.get(list.size() - 1).getString("invoiceInformationUrl");
    }
}
