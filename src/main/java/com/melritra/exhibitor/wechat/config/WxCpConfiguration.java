/*
 * Builds the one WeCom service bean from the four wx.cp properties: they fill a default config
 * storage, which is then handed to the service. No @Value here has a default, so the context fails
 * to start when any of the properties is missing. The context also fails when agentId doesn't
 * parse as an integer.
 */
package com.melritra.exhibitor.wechat.config;

import me.chanjar.weixin.cp.api.WxCpService;
import me.chanjar.weixin.cp.api.impl.WxCpServiceImpl;
import me.chanjar.weixin.cp.config.impl.WxCpDefaultConfigImpl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 企业微信配置类
 */
@Configuration
public class WxCpConfiguration {

    @Bean
    public WxCpService wxCpService(@Value("${wx.cp.corpId}") String corpId, @Value("${wx.cp.corpSecret}") String corpSecret,
                                   @Value("${wx.cp.agentId}") Integer agentId, @Value("${wx.cp.baseApiUrl}") String baseApiUrl) {
        WxCpDefaultConfigImpl config = new WxCpDefaultConfigImpl();
        config.setCorpId(corpId);
        config.setCorpSecret(corpSecret);
        config.setAgentId(agentId);
        config.setBaseApiUrl(baseApiUrl);
        WxCpService service = new WxCpServiceImpl();
        // The service reads its corp id, secret, agent id and base address from this storage, so
        // it must be set before the bean is returned.
        service.setWxCpConfigStorage(config);
        return service;
    }
}
