/*
 * Queries SmebTwexhibitRecord entries limited to one exhibition scope for a Dubbo service. Both
 * methods first turn the exhibition names, number, year and exhibitor ids into exhibitor unique
 * ids with listUniqueIdByExhibit, then pass the record filter and those ids to the record service,
 * returning either a page or the full list.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibits.SmebTwexhibitRecordService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebTwexhibitRecordServiceExportImpl implements SmebTwexhibitRecordServiceExport{

    @Autowired
    private SmebTwexhibitRecordService smebTwexhibitRecordService;

    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public PageInfo<SmebTwexhibitRecord> findTwexhibitRecordPage(SmebTwexhibitRecord smebTwexhibitRecord,List<String> exhibitName,Integer number,Integer year,List<Integer> exhibitorIds) {
        //用展会名称查询出企业编号集合
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName,number,year,exhibitorIds);
        // The paged variant: the record filter is passed through unchanged and the resolved ids
        // restrict the page.
        return smebTwexhibitRecordService.findTwexhibitRecordPage(smebTwexhibitRecord,uniqueIds);
    }

    @Override
    public List<SmebTwexhibitRecord> findTwexhibitRecord(SmebTwexhibitRecord smebTwexhibitRecord, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        //用展会名称查询出企业编号集合
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName,number,year,exhibitorIds);
        // Uses the same resolution as the paged method but returns every match as a list.
        return smebTwexhibitRecordService.findTwexhibitRecord(smebTwexhibitRecord,uniqueIds);
    }
}
