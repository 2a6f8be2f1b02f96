/*
 * Builds one mini program service per configured appid at startup and keeps them in a static map
 * keyed by appid. Init checks that configs exist and fills the map. GetMaService looks services up
 * by appid for static callers, and the wxMaService bean gives injected callers a service that uses
 * the config of one map entry.
 */
package com.melritra.exhibitor.wechat.config;

import cn.binarywang.wx.miniapp.api.WxMaService;
import cn.binarywang.wx.miniapp.api.impl.WxMaServiceImpl;
import cn.binarywang.wx.miniapp.config.impl.WxMaDefaultConfigImpl;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 微信小程序配置类
 */
@Configuration
@EnableConfigurationProperties(WechatMaProperties.class)
public class WechatMaConfiguration {

	private final WechatMaProperties properties;

	/**
	 * Static so that getMaService works without a bean reference; it is a plain HashMap, filled in
	 * init and only read afterwards.
	 */
	private static final Map<String, WxMaService> WX_MA_SERVICE_MAP = Maps.newHashMap();

	@Autowired
	public WechatMaConfiguration(WechatMaProperties properties) {
		this.properties = properties;
	}

	/**
	 * Throws IllegalArgumentException instead of returning null when the appid was never
	 * configured.
	 */
	public static WxMaService getMaService(String appid) {
		WxMaService wxService = WX_MA_SERVICE_MAP.get(appid);
		if (wxService == null) {
			throw new IllegalArgumentException(String.format("未找到对应appid=[%s]的配置，请核实！", appid));
		}

		return wxService;
	}

	/**
	 * The mini program's service for callers that inject it: the first configured appid.
	 */
	@Bean
	public WxMaService wxMaService() {
		WxMaService service = new WxMaServiceImpl();
		// HashMap iteration order is not insertion order, so with several appids "first" is
		// whichever entry the map yields first. With no entries, the service is returned with no
		// config set.
		WX_MA_SERVICE_MAP.values().stream().findFirst().ifPresent(first -> service.setWxMaConfig(first.getWxMaConfig()));
		return service;
	}

	@PostConstruct
	public void init() {
		List<WechatMaProperties.Config> configs = this.properties.getConfigs();
		// A missing configs list fails startup here; an empty list passes and leaves the map
		// empty.
		if (configs == null) {
			throw new RuntimeException("大哥，拜托先看下项目首页的说明（readme文件），添加下相关配置，注意别配错了！");
		}

		for (WechatMaProperties.Config config : this.properties.getConfigs()) {
			WxMaDefaultConfigImpl wxMaDefaultConfig = new WxMaDefaultConfigImpl();
			wxMaDefaultConfig.setAppid(config.getAppid());
			wxMaDefaultConfig.setSecret(config.getSecret());
			wxMaDefaultConfig.setToken(config.getToken());
			wxMaDefaultConfig.setAesKey(config.getAesKey());
			wxMaDefaultConfig.setMsgDataFormat(config.getMsgDataFormat());
			wxMaDefaultConfig.setApiHostUrl(config.getApiHostUrl());

			WxMaService service = new WxMaServiceImpl();
			service.setWxMaConfig(wxMaDefaultConfig);

			// A repeated appid overwrites the earlier entry, so the last config with that appid
			// wins.
			WX_MA_SERVICE_MAP.put(config.getAppid(), service);
		}
	}

}
