/*
 * Exposes a single lookup of SmebExhibitList entries, keyed by a parent id.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;

import java.util.List;

public interface SmebExhibitListServiceExport {
    //根据pid查询出所有的数据 按顺序名称从上到下排列
    List<SmebExhibitList> findByPid(Integer pid);

}
