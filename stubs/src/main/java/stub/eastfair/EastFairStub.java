// Stand-in for the East Fair ticket API (HTTP): issues client-credentials tokens, refuses calls without one, and saves, updates and queries tickets in memory.
package stub.eastfair;

import cn.hutool.crypto.SecureUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/eastfair/api")
public class EastFairStub {

    @Value("${east-fair.client-id}")
    private String clientId;

    @Value("${east-fair.client-secret}")
    private String clientSecret;

    @Value("${stub.eastfair.token-seconds:7200}")
    private long tokenSeconds;

    /**
     * Tickets by their East Fair id; each keeps the exhibition it was pushed for.
     */
    private final Map<Long, JSONObject> tickets = new ConcurrentHashMap<>();

    private final AtomicLong nextTicketId = new AtomicLong(System.currentTimeMillis());

    /**
     * Client credentials: a token signed with the client's secret, so it holds for every instance that shares it.
     */
    @PostMapping("/blade-auth/oauth/token")
    public ResponseEntity<JSONObject> token(@RequestParam("grant_type") String grantType, @RequestParam("client_id") String id,
                                            @RequestParam("client_secret") String secret) {
        if (!"client_credentials".equals(grantType) || !clientId.equals(id) || !clientSecret.equals(secret)) {
            return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(JSONObject.of("error_code", 400, "error_description", "bad client credentials"));
        }
        long expiresAt = System.currentTimeMillis() + tokenSeconds * 1000;
        String claims = id + "." + expiresAt;
        return ResponseEntity.ok(JSONObject.of("access_token", claims + "." + sign(claims), "token_type", "bearer", "expires_in", tokenSeconds));
    }

    @PostMapping("/ef-third-party/thirdParty/ticket-push-save")
    public ResponseEntity<JSONObject> save(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
        if (!authorized(auth)) {
            return unauthorized();
        }
        JSONObject request = JSON.parseObject(body);
        JSONArray saved = new JSONArray();
        JSONArray failed = new JSONArray();
        for (JSONObject item : request.getList("ticketList", JSONObject.class)) {
            if (isBlank(item.getString("name")) || isBlank(item.getString("cardNo"))) {
                failed.add(item);
                continue;
            }
            item.put("ticketId", nextTicketId.incrementAndGet());
            item.put("exhibitionId", request.getString("exhibitionId"));
            item.put("sourceFrom", request.getString("sourceFrom"));
            tickets.put(item.getLong("ticketId"), item);
            saved.add(item);
        }
        return ok(JSONObject.of("sussesList", saved, "failList", failed));
    }

    @PostMapping("/ef-third-party/thirdParty/ticket-push-update")
    public ResponseEntity<JSONObject> update(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
        if (!authorized(auth)) {
            return unauthorized();
        }
        JSONObject request = JSON.parseObject(body);
        List<JSONObject> items = request.getList("ticketList", JSONObject.class);
        for (JSONObject item : items) {
            JSONObject known = item.getLong("ticketId") == null ? null : tickets.get(item.getLong("ticketId"));
            if (known == null || !known.getString("exhibitionId").equals(request.getString("exhibitionId"))) {
                return ResponseEntity.ok(JSONObject.of("code", 400, "success", false, "msg", "证件不存在：" + item.getLong("ticketId")));
            }
        }
        for (JSONObject item : items) {
            tickets.get(item.getLong("ticketId")).putAll(item);
        }
        return ok(JSONObject.of("sussesList", items));
    }

    @PostMapping("/ef-third-party/thirdParty/getTicketList")
    public ResponseEntity<JSONObject> list(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
        if (!authorized(auth)) {
            return unauthorized();
        }
        JSONObject request = JSON.parseObject(body);
        String cardNo = request.getString("cardNo");
        int current = request.getIntValue("current", 1);
        int size = request.getIntValue("size", 10);
        List<JSONObject> found = tickets.values().stream()
                .filter(t -> t.getString("exhibitionId").equals(request.getString("exhibitionId")))
                .filter(t -> isBlank(cardNo) || cardNo.equals(t.getString("cardNo")))
                .sorted(Comparator.comparing(t -> t.getLong("ticketId")))
                .collect(Collectors.toList());
        List<JSONObject> page = found.stream().skip((long) (current - 1) * size).limit(size).collect(Collectors.toList());
        return ok(JSONObject.of("records", page, "total", found.size(), "current", current, "size", size));
    }

    /**
     * Tickets the stand-in holds, in the order they were saved.
     */
    public List<JSONObject> getTickets() {
        return tickets.values().stream().sorted(Comparator.comparing(t -> t.getLong("ticketId"))).collect(Collectors.toList());
    }

    private boolean authorized(String auth) {
        if (auth == null || !auth.startsWith("bearer ")) {
            return false;
        }
        String token = auth.substring("bearer ".length());
        int signAt = token.lastIndexOf('.');
        if (signAt < 0 || !sign(token.substring(0, signAt)).equals(token.substring(signAt + 1))) {
            return false;
        }
        String claims = token.substring(0, signAt);
        return clientId.equals(claims.substring(0, claims.lastIndexOf('.')))
                && Long.parseLong(claims.substring(claims.lastIndexOf('.') + 1)) > System.currentTimeMillis();
    }

    private String sign(String claims) {
        return SecureUtil.hmacSha256(clientSecret).digestHex(claims);
    }

    private static ResponseEntity<JSONObject> unauthorized() {
        return ResponseEntity.status(HttpStatus.UNAUTHORIZED).body(JSONObject.of("code", 401, "success", false, "msg", "缺失令牌，鉴权失败"));
    }

    private static ResponseEntity<JSONObject> ok(JSONObject data) {
        return ResponseEntity.ok(JSONObject.of("code", 200, "success", true, "msg", "操作成功", "data", data));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
