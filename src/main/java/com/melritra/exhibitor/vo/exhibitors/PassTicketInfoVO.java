/*
 * Carries pass-ticket figures for one contract company: its names, booth, and its free, claimed
 * and charged ticket counts, with hand-written getters and setters in place of Lombok.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

/**
 * 参会证信息合同公司
 *
 */
public class PassTicketInfoVO extends BaseVO {

    /**
     * Stored separately from agreementName, and nothing here keeps the two in step.
     */
    private String businessName;

    /**
     * 合同公司名称
     */
    @ApiModelProperty(value = "合同公司名")
    private String agreementName;

    private String boothNo;

    private String boothArea;

    /**
     * A primitive long, so an unset free count reads as 0, while the claimed and charged counts
     * are Integer and read as null until set; code that sums them must handle null.
     */
    @ApiModelProperty(value = "免费")
    private long freeTicketCount;

    @ApiModelProperty(value = "申领")
    private Integer claimTicketCount;

    @ApiModelProperty(value = "收费")
    private Integer chargeTicketCount;

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBoothNo() {
        return boothNo;
    }

    public void setBoothNo(String boothNo) {
        this.boothNo = boothNo;
    }

    public String getBoothArea() {
        return boothArea;
    }

    public void setBoothArea(String boothArea) {
        this.boothArea = boothArea;
    }

    /**
     * Returns the primitive, so it never yields null, unlike getClaimTicketCount and
     * getChargeTicketCount.
     */
    public long getFreeTicketCount() {
        return freeTicketCount;
    }

    public void setFreeTicketCount(long freeTicketCount) {
        this.freeTicketCount = freeTicketCount;
    }

    public Integer getChargeTicketCount() {
        return chargeTicketCount;
    }

    public void setChargeTicketCount(Integer chargeTicketCount) {
        this.chargeTicketCount = chargeTicketCount;
    }

    public Integer getClaimTicketCount() {
        return claimTicketCount;
    }

    public void setClaimTicketCount(Integer claimTicketCount) {
        this.claimTicketCount = claimTicketCount;
    }
}
