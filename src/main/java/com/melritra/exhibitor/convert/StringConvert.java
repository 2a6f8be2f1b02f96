/*
 * Normalizes bound string parameters: input that StringUtil.isBlank accepts becomes null, and
 * anything else is returned trimmed.
 */
package com.melritra.exhibitor.convert;

import com.melritra.common.utils.StringUtil;

import org.springframework.core.convert.converter.Converter;

public class StringConvert implements Converter<String, String> {

    @Override
    public String convert(String parameter) {
        if (StringUtil.isBlank(parameter)) {
            return null;
        }
        return parameter.trim();
    }
}
