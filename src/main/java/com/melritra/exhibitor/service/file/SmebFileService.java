/*
 * Declares file operations: saving or updating a file together with its class links, deleting,
 * marking as top, and listing files with or without paging.
 */
package com.melritra.exhibitor.service.file;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.bean.file.SmebFileFileClass;

import java.util.List;

public interface SmebFileService {

    boolean save(SmebFile file , List<SmebFileFileClass> list);

    boolean update(SmebFile file, List<SmebFileFileClass> list);

    boolean delete(Integer id);

    boolean batchDelete(List<Integer> ids);

    boolean updateIstop(Integer id, Integer istopStatus);

    PageInfo<SmebFile> fileList(SmebFile file);

    List<SmebFile> list(SmebFile file);

    List<SmebFile> fileAll();

    PageInfo<SmebFile> fileAllByClassIds(SmebFile file);


}
