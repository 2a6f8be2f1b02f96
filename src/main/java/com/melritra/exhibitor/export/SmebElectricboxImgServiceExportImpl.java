/*
 * Exposes electric box image queries as a Dubbo service. The paged and full search methods resolve
 * exhibitor unique ids from the exhibit name, number, year and exhibitor id filters, then combine
 * those ids with the image filter in the image service. The two list methods skip that resolution
 * and look images up directly by one unique id or by a given list of them.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibits.SmebElectricboxImgService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebElectricboxImgServiceExportImpl implements SmebElectricboxImgServiceExport {

    @Autowired
    private SmebElectricboxImgService electricboxImgService;
    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;


    @Override
    public PageInfo<SmebElectricboxImg> findElectricboxImgPage(SmebElectricboxImg smebElectricboxImg, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        // Uses the same exhibitor resolution as the full search below, so both match the same
        // images, one paged and one not.
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return electricboxImgService.findItemByPage(smebElectricboxImg, uniqueIds);
    }

    @Override
    public List<SmebElectricboxImg> findElectricboxImg(SmebElectricboxImg smebElectricboxImg, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return electricboxImgService.findItem(smebElectricboxImg, uniqueIds);
    }

    @Override
    public List<SmebElectricboxImg> listElectricboxImg(String uniqueId) {
        return electricboxImgService.listByUniqueId(uniqueId);
    }

    @Override
    public List<SmebElectricboxImg> listByUniqueIds(List<String> uniqueIds) {
        return electricboxImgService.listByUniqueIds(uniqueIds);
    }
}
