/*
 * Declares the operations on file classes: saving, updating, deleting one or many, switching
 * enable status, paging, listing the classes of one file, and listing all of them.
 */
package com.melritra.exhibitor.service.file;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFileClass;

import java.util.List;

public interface SmebFileClassService {

    boolean save(SmebFileClass smebFileClass);

    boolean update(SmebFileClass smebFileClass);

    boolean delete(Integer id);

    boolean batchDelete(List<Integer> ids);

    boolean updateEnable(Integer id, Integer enableStatus);

    PageInfo<SmebFileClass> fileClassList(SmebFileClass fileClass);

    List<SmebFileClass> listByFileId(Integer id);

    List<SmebFileClass> fileClassAll();
}
