/*
 * Exchanges a one-time WeChat OAuth code for the visitor's openid by calling the
 * sns/oauth2/access_token endpoint with the app id and secret. It returns null when any input is
 * blank or when the reply carries no openid field.
 */
package com.melritra.exhibitor.common.wechat.util;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.common.config.WxConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WxOpenidUtil {

    protected static Logger logger = LogManager.getLogger(WxOpenidUtil.class);

    public static String getWXOpenid(String code, String appid, String secret) {
        // All three values are needed for the request, so a blank one skips the HTTP call
        // entirely.
        if (StringUtil.isNotBlank(appid) && StringUtil.isNotBlank(secret) && StringUtil.isNotBlank(code)) {
            String url = WxConfig.apiUrl + "/sns/oauth2/access_token?"
                    + "appid=" + appid + "&secret=" + secret + "&code="
                    + code + "&grant_type=authorization_code";
            String result = HttpUtil.HttpConnect(url);
            JSONObject jsonObject = JSON.parseObject(result);
            // WeChat error replies have no openid key, so they come back as null rather than
            // throwing here.
            Object obj = jsonObject.get("openid");
            String openid = obj == null ? null : String.valueOf(obj);
            logger.debug("微信用户openid为:" + openid);
            return openid;
        } else {
            return null;
        }
    }
}
