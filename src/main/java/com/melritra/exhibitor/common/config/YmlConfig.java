/*
 * Spring binds every yml.map.<key> property into map; with no such properties the map stays the
 * empty default, so a lookup returns null rather than failing.
 */
package com.melritra.exhibitor.common.config;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Free key/value settings under yml.map (domain, invitation, bucketName), read through YmlConfigUtil.
 */
@Data
@Component
@ConfigurationProperties(prefix = "yml")
public class YmlConfig {

    private Map<String, String> map = new HashMap<>();
}
