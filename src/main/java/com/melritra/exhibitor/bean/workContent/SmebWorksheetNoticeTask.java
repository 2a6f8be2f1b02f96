package com.melritra.exhibitor.bean.workContent;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel
public class SmebWorksheetNoticeTask extends BaseBean {
  @ApiModelProperty(value = "")
  private Integer id;

  /**
  * 展商唯一id
  */
  @ApiModelProperty(value = "展商唯一id")
  private String exhibitorUniqueId;

  /**
  * smeb_worksheet.id
  */
  @ApiModelProperty(value = "smeb_worksheet.id")
  private Integer worksheetId;

  /**
  * 提醒内容
  */
  @ApiModelProperty(value = "提醒内容")
  private String noticeContent;

  /**
  * 提醒时间
  */
  @ApiModelProperty(value = "提醒时间")
  private Date noticeTime;

  /**
  * 提醒人
  */
  @ApiModelProperty(value = "提醒人")
  private String noticeName;

  /**
  * 提醒人手机号码
  */
  @ApiModelProperty(value = "提醒人手机号码")
  private String noticeMobile;

  /**
  * 是否已提醒（0：否，1：是）
  */
  @ApiModelProperty(value = "是否已提醒（0：否，1：是）")
  private Integer isNotice;

  @lombok.Generated
  public static SmebWorksheetNoticeTaskBuilder builder() {
    return new SmebWorksheetNoticeTaskBuilder();
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getId() {
    return this.id;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public String getExhibitorUniqueId() {
    return this.exhibitorUniqueId;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getWorksheetId() {
    return this.worksheetId;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public String getNoticeContent() {
    return this.noticeContent;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Date getNoticeTime() {
    return this.noticeTime;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public String getNoticeName() {
    return this.noticeName;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public String getNoticeMobile() {
    return this.noticeMobile;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getIsNotice() {
    return this.isNotice;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setId(final Integer id) {
    this.id = id;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setExhibitorUniqueId(final String exhibitorUniqueId) {
    this.exhibitorUniqueId = exhibitorUniqueId;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setWorksheetId(final Integer worksheetId) {
    this.worksheetId = worksheetId;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setNoticeContent(final String noticeContent) {
    this.noticeContent = noticeContent;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setNoticeTime(final Date noticeTime) {
    this.noticeTime = noticeTime;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setNoticeName(final String noticeName) {
    this.noticeName = noticeName;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setNoticeMobile(final String noticeMobile) {
    this.noticeMobile = noticeMobile;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setIsNotice(final Integer isNotice) {
    this.isNotice = isNotice;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public boolean equals(final Object o) {
    if (o == this)
      return true;
    if (!(o instanceof SmebWorksheetNoticeTask))
      return false;
    final SmebWorksheetNoticeTask other = (SmebWorksheetNoticeTask) o;
    if (!other.canEqual(this))
      return false;
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id))
      return false;
    final Object this$exhibitorUniqueId = this.getExhibitorUniqueId();
    final Object other$exhibitorUniqueId = other.getExhibitorUniqueId();
    if (this$exhibitorUniqueId == null ? other$exhibitorUniqueId != null
        : !this$exhibitorUniqueId.equals(other$exhibitorUniqueId))
      return false;
    final Object this$worksheetId = this.getWorksheetId();
    final Object other$worksheetId = other.getWorksheetId();
    if (this$worksheetId == null ? other$worksheetId != null
        : !this$worksheetId.equals(other$worksheetId))
      return false;
    final Object this$noticeContent = this.getNoticeContent();
    final Object other$noticeContent = other.getNoticeContent();
    if (this$noticeContent == null ? other$noticeContent != null
        : !this$noticeContent.equals(other$noticeContent))
      return false;
    final Object this$noticeTime = this.getNoticeTime();
    final Object other$noticeTime = other.getNoticeTime();
    if (this$noticeTime == null ? other$noticeTime != null
        : !this$noticeTime.equals(other$noticeTime))
      return false;
    final Object this$noticeName = this.getNoticeName();
    final Object other$noticeName = other.getNoticeName();
    if (this$noticeName == null ? other$noticeName != null
        : !this$noticeName.equals(other$noticeName))
      return false;
    final Object this$noticeMobile = this.getNoticeMobile();
    final Object other$noticeMobile = other.getNoticeMobile();
    if (this$noticeMobile == null ? other$noticeMobile != null
        : !this$noticeMobile.equals(other$noticeMobile))
      return false;
    final Object this$isNotice = this.getIsNotice();
    final Object other$isNotice = other.getIsNotice();
    if (this$isNotice == null ? other$isNotice != null : !this$isNotice.equals(other$isNotice))
      return false;
    return true;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  protected boolean canEqual(final Object other) {
    return other instanceof SmebWorksheetNoticeTask;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    final Object $exhibitorUniqueId = this.getExhibitorUniqueId();
    result =
        result * PRIME + ($exhibitorUniqueId == null ? 43 : $exhibitorUniqueId.hashCode());
    final Object $worksheetId = this.getWorksheetId();
    result = result * PRIME + ($worksheetId == null ? 43 : $worksheetId.hashCode());
    final Object $noticeContent = this.getNoticeContent();
    result = result * PRIME + ($noticeContent == null ? 43 : $noticeContent.hashCode());
    final Object $noticeTime = this.getNoticeTime();
    result = result * PRIME + ($noticeTime == null ? 43 : $noticeTime.hashCode());
    final Object $noticeName = this.getNoticeName();
    result = result * PRIME + ($noticeName == null ? 43 : $noticeName.hashCode());
    final Object $noticeMobile = this.getNoticeMobile();
    result = result * PRIME + ($noticeMobile == null ? 43 : $noticeMobile.hashCode());
    final Object $isNotice = this.getIsNotice();
    result = result * PRIME + ($isNotice == null ? 43 : $isNotice.hashCode());
    return result;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public java.lang.String toString() {
    return "SmebWorksheetNoticeTask(id=" + this.getId() + ", exhibitorUniqueId="
        + this.getExhibitorUniqueId() + ", worksheetId=" + this.getWorksheetId()
        + ", noticeContent=" + this.getNoticeContent() + ", noticeTime=" + this.getNoticeTime()
        + ", noticeName=" + this.getNoticeName() + ", noticeMobile=" + this.getNoticeMobile()
        + ", isNotice=" + this.getIsNotice() + ")";
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public SmebWorksheetNoticeTask() {
    super();
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public SmebWorksheetNoticeTask(final Integer id, final String exhibitorUniqueId,
      final Integer worksheetId, final String noticeContent, final Date noticeTime,
      final String noticeName, final String noticeMobile, final Integer isNotice) {
    super();
    this.id = id;
    this.exhibitorUniqueId = exhibitorUniqueId;
    this.worksheetId = worksheetId;
    this.noticeContent = noticeContent;
    this.noticeTime = noticeTime;
    this.noticeName = noticeName;
    this.noticeMobile = noticeMobile;
    this.isNotice = isNotice;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public static class SmebWorksheetNoticeTaskBuilder {
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private Integer id;
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private String exhibitorUniqueId;
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private Integer worksheetId;
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private String noticeContent;
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private Date noticeTime;
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private String noticeName;
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private String noticeMobile;
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private Integer isNotice;

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    SmebWorksheetNoticeTaskBuilder() {
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebWorksheetNoticeTaskBuilder id(final Integer id) {
      this.id = id;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebWorksheetNoticeTaskBuilder exhibitorUniqueId(final String exhibitorUniqueId) {
      this.exhibitorUniqueId = exhibitorUniqueId;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebWorksheetNoticeTaskBuilder worksheetId(final Integer worksheetId) {
      this.worksheetId = worksheetId;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebWorksheetNoticeTaskBuilder noticeContent(final String noticeContent) {
      this.noticeContent = noticeContent;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebWorksheetNoticeTaskBuilder noticeTime(final Date noticeTime) {
      this.noticeTime = noticeTime;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebWorksheetNoticeTaskBuilder noticeName(final String noticeName) {
      this.noticeName = noticeName;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebWorksheetNoticeTaskBuilder noticeMobile(final String noticeMobile) {
      this.noticeMobile = noticeMobile;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebWorksheetNoticeTaskBuilder isNotice(final Integer isNotice) {
      this.isNotice = isNotice;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebWorksheetNoticeTask build() {
      return new SmebWorksheetNoticeTask(this.id, this.exhibitorUniqueId, this.worksheetId,
          this.noticeContent, this.noticeTime, this.noticeName, this.noticeMobile, this.isNotice);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public java.lang.String toString() {
      return "SmebWorksheetNoticeTask.SmebWorksheetNoticeTaskBuilder(id=" + this.id
          + ", exhibitorUniqueId=" + this.exhibitorUniqueId + ", worksheetId=" + this.worksheetId
          + ", noticeContent=" + this.noticeContent + ", noticeTime=" + this.noticeTime
          + ", noticeName=" + this.noticeName + ", noticeMobile=" + this.noticeMobile
          + ", isNotice=" + this.isNotice + ")";
    }
  }
}
