/*
 * Fetches the official account's access token with the client_credential grant, using the app id
 * and secret from WxConfig. buildUrl assembles the request URL and logs a copy with the secret
 * masked. getToken sends the request and pulls access_token out of the JSON reply.
 */
package com.melritra.exhibitor.common.wechat.util;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.common.utils.HttpUtil;
import com.melritra.exhibitor.common.config.WxConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.StringUtils;

public class WxTokenUtil {
    protected static Logger logger = LogManager.getLogger(WxTokenUtil.class);

    /**
     * 获取公众号token
     */
    public static String getToken() {
        String accessToken;
        String url = WxTokenUtil.buildUrl();
        String weChatToken = HttpUtil.HttpConnect(url);
        //转换为json对象
        if (StringUtils.hasLength(weChatToken)) {
            JSONObject object = JSON.parseObject(weChatToken);
            weChatToken = object.get("access_token").toString();
            accessToken = weChatToken;
        } else {
            return null;
        }
        return accessToken;
    }

    /**
     * 构建URL
     */
    public static String buildUrl() {
        // The real secret stays only in this returned string, which getToken uses for the request;
        // the log gets the masked copy built next.
        String sbStr = WxConfig.apiUrl + "/cgi-bin/token?grant_type=client_credential" +
                "&appid=" + WxConfig.appId +
                "&secret=" + WxConfig.secRet;
        // 日志中不输出secret
        String maskedUrl = WxConfig.apiUrl + "/cgi-bin/token?grant_type=client_credential" +
                "&appid=" + WxConfig.appId +
                "&secret=******";
        logger.debug("bulidURL=========================>{}", maskedUrl);
        return sbStr;
    }
}
