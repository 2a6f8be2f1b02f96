// Stand-in for the ERP's HTTP API used by the worksheet notices: the mobile of an exhibitor base info, from the setting stub.erp.exhibitor-mobiles.
package stub.erp;

import com.alibaba.fastjson2.JSON;

import java.util.Collections;
import java.util.Map;

import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ErpWorksheetStub {

    private final Map<Integer, String> mobiles;

    public ErpWorksheetStub(Environment environment) {
        this.mobiles = Binder.get(environment).bind("stub.erp.exhibitor-mobiles", Bindable.mapOf(Integer.class, String.class))
                .orElse(Collections.emptyMap());
    }

    /**
     * Answers the mobile of the exhibitor base info in the body ({"exhibitorBaseinfoId":…}) as plain text, empty when unknown.
     */
    @PostMapping(value = "/stub/erp/smerp/http/api/listMobileByExhibitorBaseinfoId.do", produces = "text/plain;charset=UTF-8")
    public String listMobileByExhibitorBaseinfoId(@RequestBody String body) {
        return mobiles.getOrDefault(JSON.parseObject(body).getInteger("exhibitorBaseinfoId"), "");
    }
}
