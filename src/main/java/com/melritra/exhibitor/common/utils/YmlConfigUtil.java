/*
 * Reads string settings from the YmlConfig bean's map. The map is fetched on the first lookup and
 * cached in a static field for every later call, and a missing key returns null.
 */
package com.melritra.exhibitor.common.utils;

import cn.hutool.extra.spring.SpringUtil;

import com.melritra.exhibitor.common.config.YmlConfig;

import java.util.Map;

public class YmlConfigUtil {

    private static Map<String, String> propertiesMap = null;

    public static String getConfigByKey(String key) {
        if (propertiesMap == null) {
            YmlConfig ymlConfig = SpringUtil.getBean(YmlConfig.class);
            propertiesMap = ymlConfig.getMap();
        }
        return propertiesMap.get(key);
    }
}
