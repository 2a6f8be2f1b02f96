// Stand-in for the WeChat mini-program API server (WxMaService's apiHostUrl): hands out access tokens and draws the mini-program code of the path (or page and scene) it is given.
package stub.wechat;

import com.alibaba.fastjson2.JSONObject;

import java.awt.Color;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/wechat/ma")
public class WechatMiniAppStub {

    /**
     * Access token → appid it was handed to.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    @GetMapping("/cgi-bin/token")
    public JSONObject token(@RequestParam("appid") String appid, @RequestParam("secret") String secret) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, appid);
        JSONObject answer = new JSONObject();
        answer.put("access_token", token);
        answer.put("expires_in", 7200);
        return answer;
    }

    /**
     * The mini-program code of the page path: a PNG of the asked width showing the path, or WeChat's
     * error answer for an unknown token or a missing path.
     */
    @PostMapping("/wxa/getwxacode")
    public ResponseEntity<Object> getWxaCode(@RequestParam("access_token") String accessToken, @RequestBody JSONObject request) {
        if (!tokens.containsKey(accessToken)) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        String path = request.getString("path");
        if (path == null || path.isEmpty()) {
            return error(41030, "invalid page");
        }
        Color color = Color.BLACK;
        JSONObject lineColor = request.getJSONObject("line_color");
        if (lineColor != null && !Boolean.TRUE.equals(request.getBoolean("auto_color"))) {
            color = new Color(lineColor.getIntValue("r"), lineColor.getIntValue("g"), lineColor.getIntValue("b"));
        }
        int width = request.getInteger("width") == null ? 430 : request.getInteger("width");
        byte[] image = WechatImages.draw(path, width, color, Boolean.TRUE.equals(request.getBoolean("is_hyaline")));
        return ResponseEntity.ok().contentType(MediaType.IMAGE_PNG).body(image);
    }

    /**
     * The unlimited mini-program code of a scene: a PNG of the asked width showing the page and the scene.
     */
    @PostMapping("/wxa/getwxacodeunlimit")
    public ResponseEntity<Object> getWxaCodeUnlimit(@RequestParam("access_token") String accessToken, @RequestBody JSONObject request) {
        if (!tokens.containsKey(accessToken)) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        int width = request.getInteger("width") == null ? 430 : request.getInteger("width");
        // WeChat honours line_color, auto_color and is_hyaline here too and checks page and scene;
        // this stub ignores them, draws black, and shows a missing page or scene as null.
        byte[] image = WechatImages.draw(request.getString("page") + "?" + request.getString("scene"), width, Color.BLACK, false);
        return ResponseEntity.ok().contentType(MediaType.IMAGE_PNG).body(image);
    }

    private static ResponseEntity<Object> error(int code, String message) {
        JSONObject answer = new JSONObject();
        answer.put("errcode", code);
        answer.put("errmsg", message);
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(answer);
    }
}
