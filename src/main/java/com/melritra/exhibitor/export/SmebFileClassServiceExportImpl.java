/*
 * Exposes file-category management as a Dubbo service: create, update, single and batch delete,
 * enable toggling, an unfiltered list and a filtered page. Each method forwards its arguments to
 * the local category service and returns the result, adding no checks of its own.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFileClass;
import com.melritra.exhibitor.service.file.SmebFileClassService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class SmebFileClassServiceExportImpl implements SmebFileClassServiceExport {
    @Resource
    private SmebFileClassService smebFileClassService;

    @Override
    public boolean save(SmebFileClass smebFileClass) {
        return smebFileClassService.save(smebFileClass);
    }

    @Override
    public boolean update(SmebFileClass smebFileClass) {
        return smebFileClassService.update(smebFileClass);
    }

    @Override
    public boolean delete(Integer id) {
        return smebFileClassService.delete(id);
    }

    @Override
    public boolean batchDelete(List<Integer> ids) {
        return smebFileClassService.batchDelete(ids);
    }

    /**
     * The enable status is passed through as given; the category service decides which values it
     * accepts.
     */
    @Override
    public boolean updateEnable(Integer id, Integer enableStatus) {
        return smebFileClassService.updateEnable(id, enableStatus);
    }

    @Override
    public List<SmebFileClass> fileClassAll() {
        return smebFileClassService.fileClassAll();
    }

    /**
     * The page is driven by the fields of the filter object, unlike fileClassAll, which takes no
     * filter at all.
     */
    @Override
    public PageInfo<SmebFileClass> fileClassList(SmebFileClass smebFileClass) {
        return smebFileClassService.fileClassList(smebFileClass);
    }
}
