/*
 * Extends the exhibit bean with request-only fields: the chosen category ids, a batch of exhibits,
 * and an appid. Equality covers both these and the inherited fields.
 */
package com.melritra.exhibitor.dto.exhibitor;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 展商展品DTO: one exhibit (copied into SmebExhibitorInfoExhibit by property name) with its
 * category ids; also the query of the exhibit page and the carrier of a batch of exhibits.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("展商展品DTO")
public class ExhibitorInfoExhibitorDto extends SmebExhibitorInfoExhibit {

    /**
     * The category ids travel here as a separate list, not as a field of the bean.
     */
    @ApiModelProperty("展品类别ids")
    private List<Integer> exhibitCategoryIds;

    /**
     * The element type is the bean itself, so entries in a batch carry no category ids of their
     * own.
     */
    @ApiModelProperty("展品列表")
    private List<SmebExhibitorInfoExhibit> exhibitorInfoExhibitDtos;

    @ApiModelProperty("小程序appid")
    private String appid;
}
