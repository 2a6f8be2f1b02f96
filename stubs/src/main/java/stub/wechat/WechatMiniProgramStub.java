// Stand-in for the WeChat mini-program API (api.weixin.qq.com): access tokens per appid and unlimited mini-program codes, drawn as PNG images carrying their page and scene.
package stub.wechat;

import com.alibaba.fastjson2.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/wechat")
public class WechatMiniProgramStub {

    /**
     * access token → appid it was issued to.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    @GetMapping("/cgi-bin/token")
    public Map<String, Object> token(@RequestParam String appid, @RequestParam String secret) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, appid);
        return Map.of("access_token", token, "expires_in", 7200);
    }

    @PostMapping("/wxa/getwxacodeunlimit")
    public ResponseEntity<byte[]> getWxaCodeUnlimit(@RequestParam("access_token") String accessToken, @RequestBody JSONObject body) throws IOException {
        String appid = tokens.get(accessToken);
        if (appid == null) {
            return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON)
                    .body("{\"errcode\":40001,\"errmsg\":\"invalid credential, access_token is invalid\"}".getBytes());
        }
        int width = body.getIntValue("width", 430);
        BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, width);
        graphics.setColor(Color.BLACK);
        graphics.drawString(appid, 10, 20);
        graphics.drawString(String.valueOf(body.getString("page")), 10, 40);
        graphics.drawString(String.valueOf(body.getString("scene")), 10, 60);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return ResponseEntity.ok().contentType(MediaType.IMAGE_PNG).body(out.toByteArray());
    }
}
