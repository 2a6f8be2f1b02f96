/*
 * Collects shipment charge codes, Excel labels, status and payment-type numbers, fixed dates, a
 * price and cache or lock key prefixes for the logistics side of the exhibitor service. Charge
 * codes are strings, while most status codes are boxed Integer. The LocalDate fields are parsed
 * when the interface is first initialized, so a malformed yyyy-MM-dd string fails that
 * initialization rather than a later call.
 */
package com.melritra.exhibitor.common.constant;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * 物流常量类
 */

public interface ShipmentConstant {
    /**
     * 仓租费用
     */
    String PACKAGE_STORAGE = "201";

    /**
     * 搬运费用
     */
    String PACKAGE_MOVE = "207";

    /*
     * 系统费用
     */
    // 展商进馆体积费用
    String EXHIBITOR_IN_VOLUME = "301";

    // 展商进馆重量费用
    String EXHIBITOR_IN_WEIGHT = "401";
    // 展商出馆体积费用
    String EXHIBITOR_OUT_VOLUME = "302";

    // 展商出馆重量费用
    String EXHIBITOR_OUT_WEIGHT = "402";

    // 超限费用
    String EXHIBITOR_IN_OR_OUT_OVERRUN = "501";

    // 超重费用
    String EXHIBITOR_IN_OR_OUT_OVERWEIGHT = "502";

    // 超重 超限折扣
    Integer OVERRUN_DISCOUNT = 3;

    // 是否计重
    String WEIGHT_BILLING = "是";

    /**
     * These text labels cover the same in, out and in-and-out split as TRANSPORT_TYPE_IN,
     * TRANSPORT_TYPE_OUT and TRANSPORT_TYPE_IN_AND_OUT. Nothing here maps one form to the other.
     */
    String EXHIBITOR_EXCEL_IN = "进馆";
    String EXHIBITOR_EXCEL_OUT = "出馆";
    String EXHIBITOR_EXCEL_IN_AND_OUT = "进出馆";

    String PACKAGE_EXCEL_BARE = "裸机";
    String PACKAGE_EXCEL_PACK = "包装";

    // 包装
    Integer PACKAGE = 1;

    // 物流订单状态
    Integer EXHIBITOR_CREATE = 1; // 展商生成中
    Integer EXHIBITOR_REVIEW = 2; // 待审核
    Integer EXHIBITOR_CALCULATION = 3; // 待计算

    // 收费项目
    Integer DISCOUNT_BASIC = 1;// 基本收费
    Integer DISCOUNT_OVER = 2; // 超重超量收费
    Integer DISCOUNT_ROUND_DOWN = 3; // 超重超量折扣
    Integer DISCOUNT_OFF = 4; // 免费空箱存放时间
    Integer DISCOUNT_SPECIAL = 6; // 特殊线路价格
    Integer DISCOUNT_ALONE_OVER = 5; // 超重收费折扣
    String DISCOUNT_TYPE_SYSTEM = "2";
    String DISCOUNT_TYPE_SYSTEM_TEXT = "预申报免除空箱存储费用";
    /**
     * The count of 3 in this text is written separately from OVERRUN_DISCOUNT, so changing one
     * does not change the other.
     */
    String DISCOUNT_TYPE_OVER_TEXT = "超重，超限3件8折";

    // 结算状态
    Integer ORDER_WAIT_PAYMENT = 1; // 待结算
    Integer ORDER_PARTIAL = 2; // 部分结算
    Integer ORDER_DONE = 3; // 结算完成

    // 物流状态
    int SHIPMENT_STATUS_WAIT_DECLARE = 1; // 待申报
    /**
     * SHIPMENT_STATUS_WAIT_DECLARE above is a primitive int, while these are Integer. Comparing a
     * null Integer status with it by == unboxes the Integer and throws NullPointerException.
     */
    Integer SHIPMENT_STATUS_WAIT_BACK = 2; // 待退款
    Integer SHIPMENT_STATUS_DONE_BACK = 3; // 已退款

    Integer WAIT_PAYMENT = 1; // 待付款
    Integer DONE_PAYMENT = 2; // 已付款

    Integer SHIPMENT_PAYMENT_SETTLE = 1; // 物流结算

    Integer SHIPMENT_PAYMENT_BACK = 2; // 物流退款

    Integer SHIPMENT_PAYMENT_SUPPLEMENTARY = 3; // 物流补差

    Integer NOT_SHIPMENT_ORDER = 4; // 非物流订单

    Integer DECLARE_TYPE_PRE = 1; // 预申报
    Integer DECLARE_TYPE_SCENE = 2; // 现场

    Integer PAYMENT_TYPE_WX = 1; // 微信

    Integer PAYMENT_TYPE_ZFB = 2; // 支付宝
    Integer PAYMENT_TYPE_MONEY = 3; // 对公
    Integer PAYMENT_TYPE_AUTO = 4; // 自动结转
    /**
     * Same value, 5, as ExhibitorConstant.SHIPMENT_PAY_TYPE_PREPAYMENT_AMOUNT.
     */
    Integer PAYMENT_TYPE_PRE = 5; // 仓租预付款

    Integer TRANSPORT_TYPE_IN = 1; // 进馆申报
    Integer TRANSPORT_TYPE_OUT = 2; // 出馆申报
    Integer TRANSPORT_TYPE_IN_AND_OUT = 3; // 进出馆申报

    // 开票申请状态
    Integer INVOICE_APPLE_ING = 2; // 申请中
    /**
     * INVOICE_APPLE_ING repeats the name and value of OrderConstant.INVOICE_APPLE_ING. A class
     * implementing both interfaces must qualify the name, or the reference does not compile.
     */
    Integer INVOICE_APPLE_DONE = 3; // 已完成

    // 申请开票状态
    Integer OPEN_INVOICE_OK = 2; // 已开票

    // 预申报结束时间
    String PRE_DECLARE_END_TIME_STR = "2025-03-14";
    /**
     * Derived from PRE_DECLARE_END_TIME_STR, so editing that string changes both forms.
     */
    LocalDate PRE_DECLARE_END_TIME = LocalDate.parse(PRE_DECLARE_END_TIME_STR);

    // 预申报结束时间缓存
    String PRE_DECLARE_END_TIME_CACHE = "shipment:pre_declare:end_time:cache";

    // 现场结束时间
    LocalDate EXHIBITION_END_TIME = LocalDate.parse("2025-03-29");

    // 退款结束时间
    LocalDate REFUND_END_TIME = LocalDate.parse("2025-03-29");

    String EXHIBIT_PRICE_CACHE_PREFIX = "exhibit:price:cache:";

    // 空箱存储费用
    BigDecimal EMPTY_CONTAINER_PRICE = BigDecimal.valueOf(40);

    String SHIPMENT_AMOUNT_LOCK_PREFIX = "shipment:amount:lock:";

    String SHIPMENT_PAYMENT_LOG_DRAW_MONEY_LOCK = "shipment:payment:log:draw:money:lock:";

    /**
     * A primitive int with the same value as ExhibitorConstant.MIN_SHIPMENT_VOLUME, which is an
     * Integer.
     */
    int ONE_CUBE_VOLUME = 1000000;
}
