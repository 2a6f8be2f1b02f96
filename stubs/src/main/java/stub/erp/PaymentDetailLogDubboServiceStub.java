// Stand-in for the ERP's payment detail log service (Dubbo): the payments booked in the ERP stand-in's records.
package stub.erp;

import com.melritra.erp.dubbo.payment.dto.PaymentDetailLogDTO;
import com.melritra.erp.dubbo.payment.service.PaymentDetailLogDubboService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService
public class PaymentDetailLogDubboServiceStub implements PaymentDetailLogDubboService {

    @Resource
    private ErpInvoiceRecords records;

    @Override
    public List<PaymentDetailLogDTO> findPaymentDetailLogList(String uniqueId, Integer openInvoice, Integer productType) {
        return records.paymentLogs(l -> Objects.equals(l.getString("exhibitorUniqueId"), uniqueId)
                        && (openInvoice == null || Objects.equals(l.getInteger("openInvoice"), openInvoice))
                        && (productType == null || Objects.equals(l.getInteger("productType"), productType)))
                .stream().map(l -> l.to(PaymentDetailLogDTO.class)).collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public List<PaymentDetailLogDTO> findByOrderNoAndPlatformType(List<String> orderNos, Integer platformType) {
        return records.paymentLogs(l -> orderNos.contains(l.getString("orderNo")) && Objects.equals(l.getInteger("platformType"), platformType))
                .stream().map(l -> l.to(PaymentDetailLogDTO.class)).collect(Collectors.toCollection(ArrayList::new));
    }
}
