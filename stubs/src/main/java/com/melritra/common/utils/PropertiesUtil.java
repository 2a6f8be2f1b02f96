// Stand-in for the in-house library com.melritra.common: messages by code, from its own common-message.properties.
package com.melritra.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PropertiesUtil {

    private static final String RESOURCE = "common-message.properties";

    private static final Properties MESSAGES = load();

    /**
     * The message for the code, or null when the code is unknown.
     */
    public static String getMessage(String code) {
        return MESSAGES.getProperty(code);
    }

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in != null) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + RESOURCE, e);
        }
        return properties;
    }
}
