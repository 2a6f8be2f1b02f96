/*
 * Looks up SmebElectricboxImg records in two forms that share one filter set, a PageInfo page and
 * a full list, plus retrieval by one uniqueId or a list of them.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;

import java.util.List;

public interface SmebElectricboxImgServiceExport {
    /**
     * The parameters after the bean are extra filters: booth strings, an exhibitHallId, a
     * companyNature value and a list of oldIdentityId values.
     */
    PageInfo<SmebElectricboxImg> findElectricboxImgPage(SmebElectricboxImg smebElectricboxImg, List<String> booths, Integer exhibitHallId, Integer companyNature,List<Integer> oldIdentityId);

    List<SmebElectricboxImg> findElectricboxImg(SmebElectricboxImg smebElectricboxImg,List<String> booths,Integer exhibitHallId,Integer companyNature,List<Integer> oldIdentityId);

    List<SmebElectricboxImg> listElectricboxImg(String uniqueId);

    List<SmebElectricboxImg> listByUniqueIds(List<String> uniqueIds);
}
