/*
 * Reads SmebExhibitorInfoExhibit records through two paged queries, findPageByItem and
 * collectExhibitPage, plus lookup by one id or a list of ids.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;

import java.util.List;

public interface SmebExhibitsServiceExport {

    PageInfo<SmebExhibitorInfoExhibit> findPageByItem(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit);

    /**
     * Returns SmebExhibitList entries, a type different from the one the other methods here
     * return.
     */
    List<SmebExhibitList> listAll();

    SmebExhibitorInfoExhibit findById(Integer id);

    PageInfo<SmebExhibitorInfoExhibit> collectExhibitPage(SmebExhibitorInfoExhibit info);

    List<SmebExhibitorInfoExhibit> listByIds(List<Integer> exhibitIds);
}
