/*
 * Wraps a remote ticket HTTP API: each public method stamps the configured exhibition id onto the
 * request, adding the source for pushes, then posts it as JSON through one helper that attaches a
 * bearer token. The token is cached in Redis under a single key and reused until the lifetime the
 * token endpoint reports runs out. A response whose code is not the success constant becomes an
 * IllegalStateException, so callers only ever see successful data.
 */
package org.example.ef.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.example.ef.config.EastFairProperties;
import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.EastFairAccessToken;
import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.EastFairResponse;
import org.example.ef.entity.TicketItem;
import org.example.ef.service.EastFairService;
import org.springframework.data.redis.core.RedisTemplate;

@RequiredArgsConstructor
@Slf4j
public class EastFairServiceImpl implements EastFairService {

    private final RedisTemplate<String, Object> redisTemplate;
    private final EastFairProperties eastFairProperties;

    // Returns the cached token, or fetches a new one via client credentials and caches it for its lifetime
    private String getAccessToken() {
        // This Redis entry is the only shared state; while it exists no token request is made, so
        // every caller using the same Redis store reuses one token.
        Object o = redisTemplate.opsForValue().get("ef:accessToken");
        if (Objects.nonNull(o)) {
            return o.toString();
        }

        String body = HttpRequest.post(String.format("https://partner-api.example/api/blade-auth/oauth/token?grant_type=client_credentials&client_secret=%s&client_id=%s", eastFairProperties.getClientSecret(), eastFairProperties.getClientId())).execute().body();
        EastFairAccessToken eastFairAccessToken = JSON.parseObject(body, EastFairAccessToken.class);
        if (Objects.isNull(eastFairAccessToken)) return null;

        String accessToken = eastFairAccessToken.getAccess_token();
        // The key is set to expire after the number of seconds in expires_in, so the cached token
        // disappears when the token does; for example, "7200" keeps it for two hours. A
        // non-numeric value makes parseLong throw before anything is cached.
        redisTemplate.opsForValue().set("ef:accessToken", accessToken, Long.parseLong(eastFairAccessToken.getExpires_in()), TimeUnit.SECONDS);
        return accessToken;
    }

    @Override
    public List<TicketItem> saveTicket(EastFairRequest eastFairRequest) {
        // Any exhibition or source values the caller set are overwritten, so the request always
        // carries the configured ones.
        eastFairRequest.setExhibitionId(eastFairProperties.getExhibitionId());
        eastFairRequest.setSourceFrom(eastFairProperties.getSource());

        EastFairResponse eastFairResponse = doPost(eastFairRequest, "https://partner-api.example/api/ef-third-party/thirdParty/ticket-push-save");
        // Returns the items the remote side reports as saved; doPost has already thrown if the
        // code was not success.
        return eastFairResponse.getData().getSussesList();
    }

    @Override
    public void updateTicket(EastFairRequest eastFairRequest) {
        eastFairRequest.setExhibitionId(eastFairProperties.getExhibitionId());
        eastFairRequest.setSourceFrom(eastFairProperties.getSource());

        // The response body is discarded, so a failure shows up only as the exception thrown by
        // doPost.
        doPost(eastFairRequest, "https://partner-api.example/api/ef-third-party/thirdParty/ticket-push-update");
    }

    @Override
    public List<TicketItem> getTicketList(EastFairQueryRequest eastFairQueryRequest) {
        // Queries carry only the exhibition id; no source is set here.
        eastFairQueryRequest.setExhibitionId(eastFairProperties.getExhibitionId());

        EastFairResponse eastFairResponse = doPost(eastFairQueryRequest, "https://partner-api.example/api/ef-third-party/thirdParty/getTicketList");
        return eastFairResponse.getData().getRecords();
    }

    private EastFairResponse doPost(EastFairRequest eastFairRequest, String url) {
        // getAccessToken runs on every call, so the first request after the token expires fetches
        // a new token inline before posting.
        String body = HttpRequest.post(url).body(JSON.toJSONString(eastFairRequest)).header("Blade-Auth", "bearer " + getAccessToken())
                .execute().body();
        log.info("请求成功：{},{}", url, body);
        EastFairResponse eastFairResponse = JSON.parseObject(body, EastFairResponse.class);
        // A non-success code is logged and thrown; only a successful response is returned.
        if (!eastFairResponse.getCode().equals(EastFairConstant.SUCCESS)) {
            log.info("更新失败：{},{}", eastFairResponse.getMsg(), JSON.toJSONString(eastFairRequest));
            throw new IllegalStateException("EastFair request failed: " + eastFairResponse.getMsg());
        }
        return eastFairResponse;
    }
}
