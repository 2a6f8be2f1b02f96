/*
 * Approval status codes for exhibitor info: -1, 1 and 3.
 */
package com.melritra.exhibitor.common.constant;

public interface ExhibitorInfoConstant {

    Integer APPROVE_STATUS_NO = -1;
    Integer APPROVE_STATUS_YES = 1;
    Integer APPROVE_STATUS_CHINESE_YES = 3;


}
