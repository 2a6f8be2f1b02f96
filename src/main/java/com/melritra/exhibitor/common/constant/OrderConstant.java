package com.melritra.exhibitor.common.constant;

public interface OrderConstant {

    /** 是否开票 1-未申请 2-申请中 */
    Integer INVOICE_APPLE_NO = 1;

    /** 是否开票 1-未申请 2-申请中 */
    Integer INVOICE_APPLE_ING = 2;

    /** 服务状态 */
    Integer SERVICE_STATUS_NO = 1;
    /**
     * Service status runs 1 to 3 in order; no 0 value is defined.
     */
    Integer SERVICE_STATUS_ING = 2;
    Integer SERVICE_STATUS_YES = 3;


    /**
     * 订单状态
     */
    Integer ORDER_STATUS_1 = 1;
    Integer ORDER_STATUS_2 = 2;
    Integer ORDER_STATUS_3 = 3;
    Integer ORDER_STATUS_4 = 4;

    /** 担保 1是 0否 */
    Integer GUARANTEE_YES = 1;
    /**
     * Guarantee uses 1 and 0, unlike enable and disable, which use 1 and -1.
     */
    Integer GUARANTEE_NO = 0;

}
