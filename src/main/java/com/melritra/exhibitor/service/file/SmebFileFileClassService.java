/*
 * Declares how links between files and file classes are bulk-inserted and removed per file.
 */
package com.melritra.exhibitor.service.file;

import com.melritra.exhibitor.bean.file.SmebFileFileClass;

import java.util.List;

public interface SmebFileFileClassService {

    void batchInsert(List<SmebFileFileClass> list);

    void deleteByFileId(Integer fileId);
}
