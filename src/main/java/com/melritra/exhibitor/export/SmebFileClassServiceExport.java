/*
 * Manages SmebFileClass entries: full and paged listing, save, update, single and batch delete,
 * and setting an enable value by id; each write reports success as a boolean.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFileClass;

import java.util.List;

public interface SmebFileClassServiceExport {

    List<SmebFileClass> fileClassAll();

    boolean save(SmebFileClass smebFileClass);

    boolean update(SmebFileClass smebFileClass);

    boolean delete(Integer id);
    boolean batchDelete(List<Integer> ids);

    boolean updateEnable(Integer id, Integer enable);

    PageInfo<SmebFileClass> fileClassList(SmebFileClass smebFileClass);
}
