/*
 * Declares exhibit lookups: a page of exhibits selected through a query bean, a list of entries
 * taken without arguments, and one exhibit by id.
 */
package com.melritra.exhibitor.export.ites;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;

import java.util.List;

public interface SmebExhibitsServiceExport {
    /**
     * PageInfo holds the page's rows along with the page number, page size and total count.
     */
    PageInfo<SmebExhibitorInfoExhibit> findPageByItem(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit);

    List<SmebExhibitList> listAll();

    SmebExhibitorInfoExhibit findById(Integer id);
}
