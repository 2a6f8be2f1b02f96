/*
 * Carries one row of an epidemic-prevention declaration listing: the exhibitor, booth, contact,
 * submission time, commitment-letter URL, declaration status and sign-in flag.
 */
package com.melritra.exhibitor.bean.exhibitors;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class SmebEpidemicPreventionRespDTO implements Serializable {
    private static final long serialVersionUID = 5269940023114804821L;
    @ApiModelProperty("编号")
    private String uniqueId;
    @ApiModelProperty("公司名")
    private String businessName;
    @ApiModelProperty(("展位号"))
    private String boothNo;
    @ApiModelProperty("联系人姓名")
    private String contactName;
    @ApiModelProperty("手机号")
    private String mobile;
    /**
     * The submission time is held as text rather than a Date, so its format is whatever the code
     * filling it supplies.
     */
    @ApiModelProperty("提交时间")
    private String createTime;
    @ApiModelProperty("承诺书url")
    private String fileUrl;
    @ApiModelProperty("申报状态")
    private Integer personnelApplyStatus;
    @ApiModelProperty("展馆号")
    private String boothId;
    /**
     * Its Swagger description names the smdm_exhibitor_baseinfo id column as its source.
     */
    @ApiModelProperty("smdm_exhibitor_baseinfo.id")
    private Integer exhibitorBaseinfoId;
    @ApiModelProperty("是否签到")
    private Boolean signFlag;
}
