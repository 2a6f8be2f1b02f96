/*
 * Exposes file management as a Dubbo service, forwarding each call to the local file service. Save
 * and update take the file together with its list of file-to-category links, so the file and its
 * category links travel in one call.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.bean.file.SmebFileFileClass;
import com.melritra.exhibitor.service.file.SmebFileService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class SmebFileServiceExportImpl implements SmebFileServiceExport {
    @Resource
    private SmebFileService smebFileService;

    @Override
    public List<SmebFile> fileAll() {
        return smebFileService.fileAll();
    }


    @Override
    public boolean save(SmebFile smebFile, List<SmebFileFileClass> list) {
        return smebFileService.save(smebFile, list);
    }


    @Override
    public boolean update(SmebFile smebFile, List<SmebFileFileClass> list) {
        return smebFileService.update(smebFile, list);
    }

    @Override
    public boolean delete(Integer id) {
        return smebFileService.delete(id);
    }

    @Override
    public boolean batchDelete(List<Integer> ids) {
        return smebFileService.batchDelete(ids);
    }

    /**
     * The top status is forwarded unchecked along with the file id.
     */
    @Override
    public boolean updateIstop(Integer id, Integer topStatus) {
        return smebFileService.updateIstop(id, topStatus);
    }

    @Override
    public PageInfo<SmebFile> fileList(SmebFile smebFile) {
        return smebFileService.fileList(smebFile);
    }

    /**
     * Builds a filter whose only set field is the category id list and reuses the general list
     * query. Every other filter field stays at the builder's default, so results are narrowed only
     * by those category ids.
     */
    @Override
    public List<SmebFile> findByClassIds(List<Integer> fileClassIds) {
        return smebFileService.list(SmebFile.builder().fileClassIds(fileClassIds).build());
    }
}
