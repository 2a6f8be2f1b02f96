package com.melritra.exhibitor.bean.workContent;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;

@ApiModel
public class SmebRoleWorksheet extends BaseBean {

  private Integer id;

  private Integer roleId;

  private Integer worksheetId;

  @lombok.Generated
  public static SmebRoleWorksheetBuilder builder() {
    return new SmebRoleWorksheetBuilder();
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getId() {
    return this.id;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getRoleId() {
    return this.roleId;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public Integer getWorksheetId() {
    return this.worksheetId;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setId(final Integer id) {
    this.id = id;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setRoleId(final Integer roleId) {
    this.roleId = roleId;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public void setWorksheetId(final Integer worksheetId) {
    this.worksheetId = worksheetId;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public boolean equals(final Object o) {
    if (o == this)
      return true;
    if (!(o instanceof SmebRoleWorksheet))
      return false;
    final SmebRoleWorksheet other = (SmebRoleWorksheet) o;
    if (!other.canEqual(this))
      return false;
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id))
      return false;
    final Object this$roleId = this.getRoleId();
    final Object other$roleId = other.getRoleId();
    if (this$roleId == null ? other$roleId != null : !this$roleId.equals(other$roleId))
      return false;
    final Object this$worksheetId = this.getWorksheetId();
    final Object other$worksheetId = other.getWorksheetId();
    if (this$worksheetId == null ? other$worksheetId != null
        : !this$worksheetId.equals(other$worksheetId))
      return false;
    return true;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  protected boolean canEqual(final Object other) {
    return other instanceof SmebRoleWorksheet;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    final Object $roleId = this.getRoleId();
    result = result * PRIME + ($roleId == null ? 43 : $roleId.hashCode());
    final Object $worksheetId = this.getWorksheetId();
    result = result * PRIME + ($worksheetId == null ? 43 : $worksheetId.hashCode());
    return result;
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public java.lang.String toString() {
    return "SmebRoleWorksheet(id=" + this.getId() + ", roleId=" + this.getRoleId() + ", worksheetId="
        + this.getWorksheetId() + ")";
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public SmebRoleWorksheet() {
    super();
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public SmebRoleWorksheet(final Integer id, final Integer roleId, final Integer worksheetId) {
    super();
    this.id = id;
    this.roleId = roleId;
    this.worksheetId = worksheetId;
  }

  @java.lang.SuppressWarnings("all")
  @lombok.Generated
  public static class SmebRoleWorksheetBuilder {
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private Integer id;
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private Integer roleId;
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    private Integer worksheetId;

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    SmebRoleWorksheetBuilder() {
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebRoleWorksheetBuilder id(final Integer id) {
      this.id = id;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebRoleWorksheetBuilder roleId(final Integer roleId) {
      this.roleId = roleId;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebRoleWorksheetBuilder worksheetId(final Integer worksheetId) {
      this.worksheetId = worksheetId;
      return this;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public SmebRoleWorksheet build() {
      return new SmebRoleWorksheet(this.id, this.roleId, this.worksheetId);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public java.lang.String toString() {
      return "SmebRoleWorksheet.SmebRoleWorksheetBuilder(id=" + this.id + ", roleId=" + this.roleId
          + ", worksheetId=" + this.worksheetId + ")";
    }
  }
}
