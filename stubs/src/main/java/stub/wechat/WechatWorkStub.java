// Stand-in for the WeCom (WeChat Work) API server (WxCpService's baseApiUrl): hands out access tokens, keeps the "contact me" ways it is asked to add and serves their QR codes.
package stub.wechat;

import com.alibaba.fastjson2.JSONObject;

import java.awt.Color;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
@RequestMapping("/stub/wechat/cp")
public class WechatWorkStub {

    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    /**
     * Contact ways added, by config id.
     */
    private final Map<String, JSONObject> contactWays = new ConcurrentHashMap<>();

    @GetMapping("/cgi-bin/gettoken")
    public JSONObject getToken(@RequestParam("corpid") String corpId, @RequestParam("corpsecret") String corpSecret) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, corpId);
        JSONObject answer = answer(0, "ok");
        answer.put("access_token", token);
        answer.put("expires_in", 7200);
        return answer;
    }

    /**
     * Adds a contact way: a single-user way needs exactly one user; the answer carries its config id
     * and the URL of its QR code.
     */
    @PostMapping("/cgi-bin/externalcontact/add_contact_way")
    public JSONObject addContactWay(@RequestParam("access_token") String accessToken, @RequestBody JSONObject request,
                                    HttpServletRequest httpRequest) {
        if (!tokens.containsKey(accessToken)) {
            return answer(40014, "invalid access_token");
        }
        int users = request.getJSONArray("user") == null ? 0 : request.getJSONArray("user").size();
        // Only the user count is checked here, while WeCom also requires type and scene.
        if (users == 0 || (request.getIntValue("type") == 1 && users != 1)) {
            return answer(40098, "invalid user");
        }
        String configId = UUID.randomUUID().toString().replace("-", "");
        contactWays.put(configId, request);
        JSONObject answer = answer(0, "ok");
        answer.put("config_id", configId);
        // WeCom returns qr_code only for scene 2 and on its own servers; this stub always returns
        // a link back to itself.
        answer.put("qr_code", ServletUriComponentsBuilder.fromContextPath(httpRequest)
                .path("/stub/wechat/cp/contact_way/{configId}.png").buildAndExpand(configId).toUriString());
        return answer;
    }

    /**
     * The QR code of an added contact way, showing its users and state.
     */
    @GetMapping("/contact_way/{configId}.png")
    public ResponseEntity<byte[]> contactWayQrCode(@PathVariable("configId") String configId) {
        JSONObject way = contactWays.get(configId);
        if (way == null) {
            return ResponseEntity.notFound().build();
        }
        String text = way.getJSONArray("user") + " " + way.getString("state");
        return ResponseEntity.ok().contentType(MediaType.IMAGE_PNG).body(WechatImages.draw(text, 430, Color.BLACK, false));
    }

    private static JSONObject answer(int code, String message) {
        JSONObject answer = new JSONObject();
        answer.put("errcode", code);
        answer.put("errmsg", message);
        return answer;
    }
}
