/*
 * Describes one pass-ticket sign-in record for an exhibitor booth, covering company, booth, cost
 * flags, signer, mobile, time and follow-up person. Alongside these it carries paging fields, a
 * sign-in status and a count.
 */
package com.melritra.exhibitor.dto.exhibitor;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * With no explicit constructor, the implicit no-argument one runs the field initializers, so a new
 * instance starts at page 1 with 10 rows per page. boothCost and exhibitorCost are Boolean flags,
 * not amounts.
 */
@Data
public class SmebPassTicketDetailsDTO implements Serializable {

    /**
     * 自增ID
     */
    private Integer id;

    /**
     * 中台ID
     */
    private Integer exhibitorBaseinfoId;

    /**
     * 企业中文全称
     */
    private String businessName;

    /**
     * 展位ID
     */
    private String boothId;
    /**
     * 展位号
     */
    private String boothNo;

    /**
     * 展位面积
     */
    private String boothArea;

    /**
     * 展位费用
     */
    private Boolean boothCost;

    /**
     * 展商费用
     */
    private Boolean exhibitorCost;

    /**
     * 签到人
     */
    private String signPerson;

    /**
     * 签到手机号
     */
    private String signMobile;

    /**
     * 签到时间
     */
    private Date signTime;

    /**
     * 展商跟进人
     */
    private String followUpName;

    /**
     * 页码
     */
    private Integer pageNum = 1;

    /**
     * 每页条数
     */
    private Integer pageSize = 10;
    /**
     * 是否签到
     */
    private Integer signInStatus;

    /**
     * 数量
     */
    private Integer number;

}
