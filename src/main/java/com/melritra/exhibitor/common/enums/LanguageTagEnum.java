/*
 * Language tags with numeric codes: zh-CN is 1 and en-US is 2; a static map turns a tag string
 * back into its code.
 */
package com.melritra.exhibitor.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 语言标签
 */
public enum  LanguageTagEnum {

    ZH_CN(1,"zh-CN"),
    EN_US(2,"en-US");

    private final int code;
    private final String name;
    /**
     * Sized for the two constants and filled once in the static block below.
     */
    private static final Map<String, Integer> CODE_MAP = new HashMap<String, Integer>(2);

    static {
        // Enum static blocks run after the constants are built, so values() is complete by this
        // point.
        for (LanguageTagEnum languageTagEnum : LanguageTagEnum.values()) {
            CODE_MAP.put(languageTagEnum.getName(), languageTagEnum.getCode());
        }
    }

    /**
     * Needs an exact, case-sensitive tag; for example "en-US" gives 2, while "en-us", an unknown
     * tag or null gives null.
     */
    public static Integer getByName(String name) {
        return CODE_MAP.get(name);
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    LanguageTagEnum(final int code, final String name){
        this.code = code;
        this.name = name;
    }
}
