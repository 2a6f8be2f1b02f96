// Stand-in for the ERP's hall service (Dubbo): keeps the ERP's halls, from the setting stub.erp.halls.
package stub.erp;

import com.melritra.erp.dubbo.hall.service.HallDubboService;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Value;

@DubboService
public class HallDubboServiceStub implements HallDubboService {

    @Value("${stub.erp.halls}")
    private List<String> halls;

    @Override
    public List<String> findOnlineHallList() {
        return new ArrayList<>(halls);
    }
}
