/*
 * Declares the exhibitor lookups this module exposes: one record by id, and one PageInfo page
 * selected through a query bean.
 */
package com.melritra.exhibitor.export.ites;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;

public interface SmebExhibitorInfoServiceExport {
    SmebExhibitorInfo findInfoById(Integer smebExhibitorInfoId);

    PageInfo<SmebExhibitorInfo> findItemByPage(SmebExhibitorInfo smebExhibitorInfo);
}
