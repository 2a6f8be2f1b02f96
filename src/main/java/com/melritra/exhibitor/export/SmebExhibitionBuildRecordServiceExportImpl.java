/*
 * Exposes exhibition build records as a Dubbo service, forwarding create, update, lookup by id and
 * listing by build id to the record service. findBuildIdsByStatus goes the other way, returning
 * build ids for a status rather than records.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildRecord;
import com.melritra.exhibitor.service.bulid.SmebExhibitionBuildRecordService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebExhibitionBuildRecordServiceExportImpl implements SmebExhibitionBuildRecordServiceExport {

    @Autowired
    private SmebExhibitionBuildRecordService recordService;

    @Override
    public void create(SmebExhibitionBuildRecord buildRecord) {
        recordService.create(buildRecord);
    }

    @Override
    public void update(SmebExhibitionBuildRecord buildRecord) {
        recordService.update(buildRecord);
    }

    @Override
    public List<SmebExhibitionBuildRecord> findListByBuildId(Integer bulidId) {
        return recordService.findListByBuildId(bulidId);
    }

    @Override
    public SmebExhibitionBuildRecord findById(Integer id) {
        return recordService.findById(id);
    }

    /**
     * Returns ids only, so a caller must look up each build separately to get its details.
     */
    @Override
    public List<Integer> findBuildIdsByStatus(Integer status) {
        return recordService.findBulidIdsByStatus(status);
    }
}
