// Stand-in for the in-house library org.example.common: the HTTP result codes used with R.result.
package org.example.common.enums;

public enum HttpCodeEnum {

    PARAM_ERROR("400", "参数错误");

    private final String code;

    private final String message;

    HttpCodeEnum(final String code, final String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
