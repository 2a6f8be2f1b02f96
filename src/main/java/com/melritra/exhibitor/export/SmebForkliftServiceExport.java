/*
 * Queries SmebForklift records through a shared filter set made of the bean plus booths,
 * exhibitHallId, companyNature and oldIdentityId. One method returns a PageInfo page, the other
 * the whole list.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;

import java.util.List;

public interface SmebForkliftServiceExport {

    PageInfo<SmebForklift> findSmebForkliftPage(SmebForklift smebForklift, List<String> booths, Integer exhibitHallId, Integer companyNature,List<Integer> oldIdentityId);

    List<SmebForklift> findSmebForklift(SmebForklift smebForklift,List<String> booths,Integer exhibitHallId,Integer companyNature,List<Integer> oldIdentityId);
}
