/*
 * Handles saving, deleting by id and paged querying of SmebCarpet records, where the bean doubles
 * as query criteria.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebCarpet;

public interface SmebCarpetServiceExport {

    void save(SmebCarpet smebCarpet);

    void delete(Integer id);

    PageInfo<SmebCarpet> findItemByPage(SmebCarpet smebCarpet);
}
