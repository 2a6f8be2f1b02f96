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

    @Value("${wx.appId}")
    public void setAppId(String appId) {
        WxConfig.appId = appId;
    }

    @Value("${wx.secRet}")
    public void setSecRet(String secRet) {
        WxConfig.secRet = secRet;
    }
}
