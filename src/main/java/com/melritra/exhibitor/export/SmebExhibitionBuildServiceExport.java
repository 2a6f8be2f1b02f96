/*
 * Queries SmebExhibitionBuild records in three forms: a paged form, a full-list form, and a second
 * paged form that also accepts a list of statuses.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;

import java.util.List;

public interface SmebExhibitionBuildServiceExport {

    PageInfo<SmebExhibitionBuild> findExhibitionBulidPage(SmebExhibitionBuild smebExhibitionBuild, List<String> booths, Integer exhibitHallId, Integer companyNature,List<Integer> oldIdentityId);

    List<SmebExhibitionBuild> findExhibitionBulid(SmebExhibitionBuild smebExhibitionBuild,List<String> booths,Integer exhibitHallId,Integer companyNature,List<Integer> oldIdentityId);

    /**
     * This overload of the paged query adds statuses. Java selects it only when six arguments are
     * passed, so callers that pass five arguments keep using the version without a status filter.
     */
    PageInfo<SmebExhibitionBuild> findExhibitionBulidPage(SmebExhibitionBuild smebExhibitionBuild, List<String> booths, Integer exhibitHallId, Integer companyNature,List<Integer> oldIdentityId, List<Integer> statuses);

}
