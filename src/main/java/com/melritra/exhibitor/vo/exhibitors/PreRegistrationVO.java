/*
 * A plain serializable row with six text fields and Lombok accessors. It has no mapping
 * annotations, so the code that writes it pairs each field with its title.
 */
package com.melritra.exhibitor.vo.exhibitors;

import lombok.Data;

import java.io.Serializable;

/**
 * 展商邀请的观众（预登记）: the rows of the visitor system's invite list, exported with the title
 * keys Name, Company, Department, Position, Mobile, Email.
 */
@Data
public class PreRegistrationVO implements Serializable {

    private String name;

    private String company;

    private String department;

    private String position;

    private String mobile;

    private String email;
}
