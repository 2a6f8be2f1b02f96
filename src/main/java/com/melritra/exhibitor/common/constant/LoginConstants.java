/*
 * Holds the charset name, cookie name, action values and cache expiry used by exhibitor login
 * handling, as static constants with no state or methods.
 */
package com.melritra.exhibitor.common.constant;

/**
 * 登录常量类
 */

public class LoginConstants {
    // 编码格式
    public static final String ENCODE_UTF8 = "utf-8";
    // cookie名称
    public static final String COOKIE_NAME = "exhibitorTicket";

    public static final String ACTION = "action";

    public static final String TOLOGIN_ACTION = "toLogin";
    public static final String LOGIN_ACTION = "login";

    public static final String AUTH_ACTION = "auth";

    public static final String LOGOUT_ACTION = "logout";

    public static final String OPEN_ID = "openId";

    public static final String EXPIRY_NAME = "expiry";

    /**
     * A long with no unit stated here.
     */
    public static final long EXPIRY = 2;// 缓存时间
}
