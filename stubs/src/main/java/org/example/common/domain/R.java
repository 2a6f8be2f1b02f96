// Stand-in for the in-house library org.example.common: the result envelope {code, msg, data} of the HTTP and Dubbo answers.
package org.example.common.domain;

import java.io.Serializable;

import lombok.Data;
import org.example.common.enums.HttpCodeEnum;

@Data
public class R<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String SUCCESS_CODE = "200";

    private static final String SUCCESS_MSG = "success";

    private static final String FAIL_CODE = "500";

    private static final String FAIL_MSG = "fail";

    private String code;

    private String msg;

    private T data;

    public R() {
    }

    private R(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> R<T> ok() {
        return new R<>(SUCCESS_CODE, SUCCESS_MSG, null);
    }

    public static <T> R<T> ok(T data) {
        return new R<>(SUCCESS_CODE, SUCCESS_MSG, data);
    }

    public static <T> R<T> fail() {
        return new R<>(FAIL_CODE, FAIL_MSG, null);
    }

    public static <T> R<T> fail(String msg) {
        return new R<>(FAIL_CODE, msg, null);
    }

    public static <T> R<T> fail(String code, T data) {
        return new R<>(code, FAIL_MSG, data);
    }

    public static <T> R<T> fail(String code, String msg) {
        return new R<>(code, msg, null);
    }

    public static <T> R<T> result(HttpCodeEnum httpCodeEnum) {
        return new R<>(httpCodeEnum.getCode(), httpCodeEnum.getMessage(), null);
    }
}
