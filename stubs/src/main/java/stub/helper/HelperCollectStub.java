// Stand-in for the mini-program helper service (helperApiUrl) that drops the favourites of a cancelled exhibitor: under /stub/helper.
package stub.helper;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Records each invalidation it receives (exhibitorInfoId, exhibitInfoId).
 */
@RestController
@RequestMapping("/stub/helper")
public class HelperCollectStub {

    private static final Logger log = LoggerFactory.getLogger(HelperCollectStub.class);

    private final List<JSONObject> invalidated = new CopyOnWriteArrayList<>();

    @RequestMapping("/exhibitor/collect/invalid.do")
    public Map<String, Object> invalid(@RequestBody String body) {
        invalidated.add(JSON.parseObject(body));
        log.info("Helper stand-in: favourites dropped {}", body);
        return Map.of("code", 200);
    }

    public List<JSONObject> getInvalidated() {
        return invalidated;
    }
}
