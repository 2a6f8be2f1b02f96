/*
 * Holds shared status numbers, sort clauses, response codes and cache or lock key strings for the
 * exhibitor service. As interface fields they are implicitly public static final and are read
 * directly, with no state or methods.
 */
package com.melritra.exhibitor.common.constant;

/**
 * 展商常量
 */
public interface ExhibitorConstant {

    /** 菜单是否外嵌 1是 0否 */
    Integer MENU_STATUS_YES = 1;
    Integer MENU_STATUS_NO = 0;
    /** 启用禁用 1启用 -1禁用 */
    Integer ENABLE = 1;
    Integer DISABLED = -1;
    /** 状态是否 1正常 -1异常 */
    Integer STATUS_EXCEPTION = -1;
    Integer STATUS_NORMAL = 1;
    /** 订单取消 */
    Integer STATUS_CANCEL = 3;
    /** 状态否 */
    Integer STATUS_NO = 0;
    Integer NUMBER = 26;
    Integer YEAR = 2025;

    /** 平台请求类型 1-ERP */
    Integer PLATFORM_TYPE_ERP = 1;
    /** 2-SMEB */
    Integer PLATFORM_TYPE_SMEB = 2;

    /** 展商审核通过 */
    Integer EXHIBITOR_APPROVE_STATUS_PASS = 1;
    /**
     * This is the same number as STATUS_CANCEL (3), so only the field being compared gives the
     * value its meaning. ExhibitorInfoConstant repeats 1 and 3 as APPROVE_STATUS_YES and
     * APPROVE_STATUS_CHINESE_YES.
     */
    Integer EXHIBITOR_APPROVE_STATUS_CHINESE_PASS = 3;

    String ORDERBY_CREATE_TIME_DESC = "create_time desc";
    String ORDERBY_SORT_DESC = "sort asc";
    String IP_KEY = "ip";
    String SUCCESS = "200";
    // 盖章公司
    String HUAN_YUE = "Northwind Exhibition Co.";
    String XIE_GUANG = "Contoso Events Co.";
    String YA_TAI = "Fabrikam Display Tech Co.";
    String HUAN_SHENG = "Tailspin Expo Co.";

    /**
     * 签到状态 1已签到
     */
    Integer SIGN_IN_STATUS_TRUE = 1;
    /** 签到状态 0未签到 */
    Integer SIGN_IN_STATUS_FALSE = 0;
    Integer SHIPMENT_PAY_TYPE_PREPAYMENT_AMOUNT = 5;

    String FAIL = "501";

    /** 展商开票锁 */
    String SAVE_INVOICE_LOCK = "save:invoice:lock:";

    /**
     * The literal four-letter text, which is what String.valueOf gives for a null reference.
     */
    String NULL_STR = "null";

    String EXHIBITOR_ADD_MARKET_MANAGER = "exhibitor:add:market:manager";

    String MARKET_MANAGER_WECHAT = "market:manager:wechat:qrCode";

    String LOGIN_TOKEN_PREFIX = "login:exhibitor:token:";
    /**
     * Same text as LoginConstants.COOKIE_NAME.
     */
    String TICKET = "exhibitorTicket";
    String PWD_KEY = "CHANGEME";

    /**
     * An Integer outside the -128 to 127 cache, so compare it with equals. Two boxed 1000000
     * values can be different objects and fail ==.
     */
    Integer MIN_SHIPMENT_VOLUME = 1000000;

    String SERVICE_ORDER_CANCEL_REASON_OFF = "服务下架";
    String SERVICE_ORDER_CANCEL_REASON_BOOTH = "作废展位合同";
    String SERVICE_ORDER_CANCEL_REASON_ACCOUNT = "作废账号";
    String EMAIL_CODE_KEY = "email:code:";


}
