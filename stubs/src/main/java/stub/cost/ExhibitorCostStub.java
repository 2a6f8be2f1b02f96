// Stand-in for the ERP's exhibitor cost service (exhibitorCostUrl): keeps its own record of paid exhibitor booths and answers whether a booth is paid.
package stub.cost;

import com.alibaba.fastjson2.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/cost")
public class ExhibitorCostStub {

    /**
     * Paid booths, each as "exhibitorId/booth".
     */
    private final Set<String> paidBooths = ConcurrentHashMap.newKeySet();

    /**
     * Whether the booth's cost is paid: {"exhibitorId": ..., "booth": ...} gives {"code": 200, "data": true|false}.
     */
    @PostMapping("/exhibitorCost")
    public JSONObject exhibitorCost(@RequestBody JSONObject request) {
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("data", paidBooths.contains(key(request)));
        return answer;
    }

    /**
     * Records that the booth's cost was paid: {"exhibitorId": ..., "booth": ...}.
     */
    @PostMapping("/paid")
    public JSONObject paid(@RequestBody JSONObject request) {
        paidBooths.add(key(request));
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("data", true);
        return answer;
    }

    private static String key(JSONObject request) {
        return request.getString("exhibitorId") + "/" + request.getString("booth");
    }
}
