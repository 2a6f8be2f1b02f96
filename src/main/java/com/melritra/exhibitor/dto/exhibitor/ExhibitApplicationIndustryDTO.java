/*
 * Extends the industry bean with a list of child categories, so the industry's own fields and
 * accessors are inherited and Lombok adds accessors for childList only.
 */
package com.melritra.exhibitor.dto.exhibitor;

import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 参展申请应用行业DTO: the industry row itself (copied into SmebExhibitApplicationIndustry by
 * property name) plus its child categories. Status and paging come from the bean.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("参展申请应用行业DTO")
public class ExhibitApplicationIndustryDTO extends SmebExhibitApplicationIndustry {

    /**
     * Not part of the bean; equals and hashCode compare it together with the superclass fields
     * because of callSuper = true.
     */
    @ApiModelProperty("子类别")
    private List<ExhibitCategory> childList;
}
