// Stand-in for WeChat's official-account sign-in (OAuth authorize page, code-for-openid exchange, access token): under /stub/wx.
package stub.wx;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The authorize page hands out a code and sends the browser back to redirect_uri; a code is exchanged once for the
 * openid "openid-" + code; a token is issued for the configured app id and secret.
 */
@RestController
@RequestMapping("/stub/wx")
public class WxOAuthStub {

    @Value("${wx.appId}")
    private String appId;

    @Value("${wx.secRet}")
    private String secret;

    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();

    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    /**
     * The openid WeChat gives for a code.
     */
    public static String openIdOf(String code) {
        return "openid-" + code;
    }

    @GetMapping("/open/connect/oauth2/authorize")
    public void authorize(@RequestParam("appid") String appid, @RequestParam("redirect_uri") String redirectUri,
                          @RequestParam(value = "state", required = false) String state, HttpServletResponse response) throws Exception {
        if (!appId.equals(appid)) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "invalid appid");
            return;
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        // Unlike WeChat, this stub redirects at once without checking redirect_uri or scope, and
        // its codes never expire.
        response.sendRedirect(redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + code + "&state=" + (state == null ? "" : state));
    }

    @GetMapping("/api/sns/oauth2/access_token")
    public Map<String, Object> accessToken(@RequestParam("appid") String appid, @RequestParam("secret") String secret,
                                           @RequestParam("code") String code) {
        if (!appId.equals(appid) || !this.secret.equals(secret)) {
            return Map.of("errcode", 40125, "errmsg", "invalid appsecret");
        }
        if (!usedCodes.add(code)) {
            return Map.of("errcode", 40163, "errmsg", "code been used");
        }
        // WeChat gives one user the same openid for every code; here each code yields a new
        // openid.
        return Map.of("access_token", UUID.randomUUID().toString(), "expires_in", 7200, "openid", openIdOf(code), "scope", "snsapi_base");
    }

    @GetMapping("/api/cgi-bin/token")
    public Map<String, Object> token(@RequestParam("appid") String appid, @RequestParam("secret") String secret) {
        if (!appId.equals(appid) || !this.secret.equals(secret)) {
            return Map.of("errcode", 40125, "errmsg", "invalid appsecret");
        }
        // WeChat issues a new token on each call; this stub keeps returning the same one.
        String token = tokens.computeIfAbsent(appid, k -> UUID.randomUUID().toString().replace("-", ""));
        return Map.of("access_token", token, "expires_in", 7200);
    }
}
