package com.melritra.exhibitor.dto.exhibitor;

import lombok.Data;

import java.io.Serializable;

/**
 * 展商邀请的预登记观众, one record of the visitor registration service's reply. Its properties are
 * copied by name into PreRegistrationVO.
 */
@Data
public class PreRegistrationDTO implements Serializable {

    /** 姓名 */
    private String name;

    /** 公司 */
    private String company;

    /** 部门 */
    private String department;

    /** 职位 */
    private String position;

    /** 手机 */
    private String mobile;

    /** 邮箱 */
    private String email;
}
