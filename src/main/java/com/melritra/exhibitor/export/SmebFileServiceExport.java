/*
 * Manages SmebFile entries. Save and update take the file together with its SmebFileFileClass
 * links; the rest covers delete, batch delete, setting istop, paged listing and lookup by a list
 * of class ids.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.bean.file.SmebFileFileClass;

import java.util.List;

public interface SmebFileServiceExport {

    List<SmebFile> fileAll();

    boolean save(SmebFile smebFile, List<SmebFileFileClass> smebFileFileClassList);

    boolean update(SmebFile smebFile, List<SmebFileFileClass> smebFileFileClassList);

    boolean delete(Integer id);
    boolean batchDelete(List<Integer> ids);

    boolean updateIstop(Integer id, Integer istop);

    PageInfo<SmebFile> fileList(SmebFile smebFile);

    List<SmebFile> findByClassIds(List<Integer> classIds);
}
