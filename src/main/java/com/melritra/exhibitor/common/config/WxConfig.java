/*
 * Spring calls each instance setter once when it creates this bean, and the setter copies the
 * property into a static field so static code can read it without injection. Any read before that
 * sees null.
 */
package com.melritra.exhibitor.common.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 微信公众号配置: static credentials, filled from wx.appId / wx.secRet when the context starts.
 */
@Component
public class WxConfig {

    public static String appId;

    public static String secRet;

    /**
     * Base of WeChat's API host (wx.apiUrl) and of its OAuth page host (wx.openUrl).
     */
    public static String apiUrl;

    public static String openUrl;

    @Value("${wx.appId}")
    public void setAppId(String appId) {
        WxConfig.appId = appId;
    }

    @Value("${wx.secRet}")
    public void setSecRet(String secRet) {
        WxConfig.secRet = secRet;
    }

    @Value("${wx.apiUrl}")
    public void setApiUrl(String apiUrl) {
        WxConfig.apiUrl = apiUrl;
    }

    @Value("${wx.openUrl}")
    public void setOpenUrl(String openUrl) {
        WxConfig.openUrl = openUrl;
    }
}
