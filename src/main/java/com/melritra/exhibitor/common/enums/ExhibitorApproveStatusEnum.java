/*
 * Approval states for exhibitor personnel records, stored as ints 0 to 5: unapproved, initial,
 * passed, refused, passed in Chinese but not English, and no approval needed.
 */
package com.melritra.exhibitor.common.enums;

/**
 * @Description 参展⼈员信息审批状态
 */
public enum ExhibitorApproveStatusEnum {

    UN_APPROVE(0,"未审批"),
    INITIAL(1,"初始化状态"),
    APPROVE_PASS(2,"审批通过"),
    APPROVE_REFUSE(3,"审批拒绝"),
    APPROVE_PASS_EN(4,"中文审批通过，英文未通过"),
    NO_NEED_APPROVE(5,"不需要审批");

    private final int status;
    private final String name;

    ExhibitorApproveStatusEnum(final int status, final String name){
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
