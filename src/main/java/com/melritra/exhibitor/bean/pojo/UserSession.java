/*
 * Carries the logged-in exhibitor's account, contact and booth details on top of BaseSession's own
 * fields; Lombok @Data supplies getters, setters, equals and hashCode.
 */
package com.melritra.exhibitor.bean.pojo;

import lombok.Data;

import java.util.List;

import org.example.common.session.BaseSession;

/**
 * 登录展商的会话信息：登录时由 SmebExhibitorInfo.conversion() 生成，按 ticket 存入 Redis
 */
@Data
public class UserSession extends BaseSession {

    /**
     * 展商账号id（smeb_exhibitor_info.id）
     */
    private Integer userId;

    /**
     * 父账号id，0 为主账号
     */
    private Integer pid;

    private String uniqueId;

    /**
     * Boxed Boolean, so it is null until set; unboxing it in a plain if would throw, and
     * Boolean.TRUE.equals(admin) avoids that.
     */
    private Boolean admin;

    private String businessName;

    private String boothNo;

    private String boothId;

    private Integer exhibitorBaseinfoId;

    private Double boothArea;

    private Integer boothType;

    private String username;

    private String contactName;

    private String contactMobile;

    private String contactEmail;

    private List<Integer> roleIds;
}
