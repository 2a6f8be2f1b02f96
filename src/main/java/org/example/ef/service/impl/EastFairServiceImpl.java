/*
 * Sends save, update and query requests for tickets to the remote API as JSON POSTs through
 * doPost, which adds a bearer token from getAccessToken. The token is cached in Redis under one
 * key, with a time-to-live taken from the token response, so a new client-credentials call is made
 * only when that key is missing or blank. Each public method first writes the configured
 * exhibition id, and for save and update the source, onto the caller's request object. It then
 * swaps the constant base address for the configured one before posting.
 */
package org.example.ef.service.impl;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;
import net.dreamlu.mica.http.HttpRequest;

import org.example.ef.config.EastFairProperties;
import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.EastFairAccessToken;
import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.EastFairResponse;
import org.example.ef.entity.TicketItem;
import org.example.ef.service.EastFairService;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.util.StringUtils;

/**
 * EastFair 接口实现类
 */
@Slf4j
public class EastFairServiceImpl implements EastFairService {

    private final StringRedisTemplate redisTemplate;

    private final EastFairProperties eastFairProperties;

    private String getAccessToken() {
        String accessToken = redisTemplate.opsForValue().get(EastFairConstant.ACCESS_TOKEN_CACHE_KEY);
        if (StringUtils.hasText(accessToken)) {
            return accessToken;
        }
        // The base address is replaced before formatting, and the secret and id are passed in the
        // order the template's placeholders expect.
        EastFairAccessToken eastFairAccessToken = HttpRequest.post(String.format(EastFairConstant.ACCESS_TOKEN_URL.replace(EastFairConstant.EAST_FAIR_URL, eastFairProperties.getUrl()),
                        eastFairProperties.getClientSecret(), eastFairProperties.getClientId()))
                .execute().asValue(EastFairAccessToken.class);
        // If no token object can be read from the response, null is returned and nothing is
        // cached.
        if (Objects.isNull(eastFairAccessToken)) {
            return null;
        }
        // expires_in arrives as text and is read as seconds, so "7200" keeps the cached token for
        // two hours before the next call fetches a new one. A value that is not a number throws
        // NumberFormatException before anything is cached.
        accessToken = eastFairAccessToken.getAccess_token();
        // 缓存票据
        redisTemplate.opsForValue().set(EastFairConstant.ACCESS_TOKEN_CACHE_KEY, accessToken,
                Long.parseLong(eastFairAccessToken.getExpires_in()), TimeUnit.SECONDS);
        return accessToken;
    }

    /**
     * 新增证件信息
     *
     * @param eastFairRequest    请求参数
     * @return 返回新增成功证件信息
     */
    @Override
    public List<TicketItem> saveTicket(EastFairRequest eastFairRequest) {
        // These setters overwrite any exhibition id or source the caller already set, so the
        // configured values always win.
        eastFairRequest.setExhibitionId(eastFairProperties.getExhibitionId());
        eastFairRequest.setSourceFrom(eastFairProperties.getSource());

        EastFairResponse eastFairResponse = doPost(eastFairRequest, EastFairConstant.SAVE_TICKET_URL.replace(EastFairConstant.EAST_FAIR_URL, eastFairProperties.getUrl()));
        // Only the list of successfully saved tickets is returned from the response data.
        return eastFairResponse.getData().getSussesList();
    }

    /**
     * 更新证件原有信息
     *
     * @param eastFairRequest   请求参数
     */
    @Override
    public void updateTicket(EastFairRequest eastFairRequest) {
        eastFairRequest.setExhibitionId(eastFairProperties.getExhibitionId());
        eastFairRequest.setSourceFrom(eastFairProperties.getSource());

        doPost(eastFairRequest, EastFairConstant.UPDATE_TICKET_URL.replace(EastFairConstant.EAST_FAIR_URL, eastFairProperties.getUrl()));
    }

    /**
     * 查询用户证件信息
     *
     * @param eastFairQueryRequest 查询对象
     * @return 返回证件信息
     */
    @Override
    public List<TicketItem> getTicketList(EastFairQueryRequest eastFairQueryRequest) {
        // 设置参数
        eastFairQueryRequest.setExhibitionId(eastFairProperties.getExhibitionId());

        // The query object is passed to doPost as an EastFairRequest, so it goes through the same
        // token and code check as save and update.
        EastFairResponse response = doPost(eastFairQueryRequest, EastFairConstant.QUERY_TICKET_URL.replace(EastFairConstant.EAST_FAIR_URL, eastFairProperties.getUrl()));
        return response.getData().getRecords();
    }

    /**
     * Each call gets its token through getAccessToken, so it usually comes from Redis. A code
     * other than 200 is logged and then raised to the caller as an IllegalStateException.
     */
    private EastFairResponse doPost(EastFairRequest eastFairRequest, String url) {
        EastFairResponse eastFairResponse = HttpRequest.post(url)
                .bodyString(JSON.toJSONString(eastFairRequest))
                .addHeader(EastFairConstant.ACCESS_TOKEN_HEADER_KEY, EastFairConstant.ACCESS_TOKEN_PREFIX + getAccessToken())
                .execute().asValue(EastFairResponse.class);
        // The full response is logged before its code is checked, so failed calls also appear
        // under this message.
        log.info("请求成功：{},{}", url, eastFairResponse);
        // Both sides are Integer objects, so equals compares their values and not their identity.
        if (!eastFairResponse.getCode().equals(EastFairConstant.SUCCESS)) {
            log.info("更新失败：{},{}", eastFairResponse.getMsg(), JSON.toJSONString(eastFairRequest));
            throw new IllegalStateException("EastFair request failed: " + eastFairResponse.getCode() + ", " + eastFairResponse.getMsg());
        }
        return eastFairResponse;
    }

    /**
     * Both collaborators are set once here and never reassigned, so every call shares the same
     * Redis cache and the same configuration.
     */
    public EastFairServiceImpl(final StringRedisTemplate redisTemplate, final EastFairProperties eastFairProperties) {
        this.redisTemplate = redisTemplate;
        this.eastFairProperties = eastFairProperties;
    }
}
