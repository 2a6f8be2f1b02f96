/*
 * Exposes forklift record queries as a Dubbo service, filtered by exhibition. Both methods take
 * the same two steps. First the exhibitor-info service turns the exhibit names, number, year and
 * exhibitor ids into a list of exhibitor unique ids. That list then narrows the forklift query
 * alongside the forklift filter object.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibits.SmebForkliftService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebForkliftServiceExportImpl implements SmebForkliftServiceExport {

    @Autowired
    private SmebForkliftService smebForkliftService;
    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public PageInfo<SmebForklift> findSmebForkliftPage(SmebForklift smebForklift, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return smebForkliftService.findItemByPage(smebForklift, uniqueIds);
    }

    /**
     * Resolves the unique ids the same way as the paged variant, but returns the matches as a
     * plain list instead of a page.
     */
    @Override
    public List<SmebForklift> findSmebForklift(SmebForklift smebForklift, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return smebForkliftService.findForkliftAll(smebForklift, uniqueIds);
    }
}
