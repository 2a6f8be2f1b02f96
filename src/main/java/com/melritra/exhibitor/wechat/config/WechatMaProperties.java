/*
 * Binds the wx.miniapp block so that several mini programs can be configured at once. Each list
 * entry brings its own app credentials, message-server token and AES key, message format and API
 * host.
 */
package com.melritra.exhibitor.wechat.config;

import lombok.Data;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 微信小程序配置: one entry per mini program, under wx.miniapp.configs.
 */
@Data
@ConfigurationProperties(prefix = "wx.miniapp")
public class WechatMaProperties {

    /**
     * Stays null when no configs are given, since nothing sets a default.
     */
    private List<Config> configs;

    @Data
    public static class Config {
        /**
         * 设置微信小程序的appid
         */
        private String appid;

        /**
         * 设置微信小程序的Secret
         */
        private String secret;

        /**
         * 设置微信小程序消息服务器配置的token
         */
        private String token;

        /**
         * 设置微信小程序消息服务器配置的EncodingAESKey
         */
        private String aesKey;

        /**
         * 消息格式，XML或者JSON
         */
        private String msgDataFormat;

        /**
         * 微信接口地址（为空时用微信的正式地址）
         */
        private String apiHostUrl;
    }
}
