/*
 * Extends the industry entity with a list of child categories, so one object carries a parent row
 * together with its children. @EqualsAndHashCode(callSuper = true) makes equality include the
 * inherited entity fields as well as childList.
 */
package com.melritra.exhibitor.vo.exhibits;

import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 参展申请应用行业: the industry row (copied from SmebExhibitApplicationIndustry by property name)
 * plus its child categories.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class ExhibitApplicationIndustryVO extends SmebExhibitApplicationIndustry {

    @ApiModelProperty("子类别")
    private List<ExhibitCategory> childList;
}
