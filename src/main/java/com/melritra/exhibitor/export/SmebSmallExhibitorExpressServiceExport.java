/*
 * Queries SmebSmallExhibitorExpress records with a shared filter of the bean plus booths,
 * exhibitHallId, companyNature and oldIdentityId. One method returns a PageInfo page with totals,
 * the other every match as a List.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;

import java.util.List;

public interface SmebSmallExhibitorExpressServiceExport {

    PageInfo<SmebSmallExhibitorExpress> findSmallExhibitorExpressPage(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> booths, Integer exhibitHallId, Integer companyNature,List<Integer> oldIdentityId);

    List<SmebSmallExhibitorExpress> findSmallExhibitorExpress(SmebSmallExhibitorExpress smebSmallExhibitorExpress,List<String> booths,Integer exhibitHallId,Integer companyNature,List<Integer> oldIdentityId);
}
