// Stand-in for the in-house library com.joneying.common: the result a scheduled job handler returns.
package com.joneying.common.job.core.biz.model;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class ReturnT<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The job ran (code 200).
     */
    public static final ReturnT<String> SUCCESS = new ReturnT<>(200, null, null);

    private final int code;

    private final String msg;

    private final T content;

    public ReturnT(int code, String msg, T content) {
        this.code = code;
        this.msg = msg;
        this.content = content;
    }
}
