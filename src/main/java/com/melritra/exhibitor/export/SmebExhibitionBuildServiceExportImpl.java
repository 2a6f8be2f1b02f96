/*
 * Exposes exhibition build queries as a Dubbo service, restricted to exhibitors on standard booths
 * (标摊). Each method resolves exhibitor unique ids from the exhibit name, number, year and
 * exhibitor id filters, fetches the standard-booth unique ids, removes every id not in that set
 * and passes the rest with the build filter to the build service. The three methods differ only in
 * whether they page and whether a list of build ids narrows the result further.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.bulid.SmebExhibitionBuildService;

import java.util.Iterator;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebExhibitionBuildServiceExportImpl implements SmebExhibitionBuildServiceExport {

    @Autowired
    private SmebExhibitionBuildService exhibitionBuildService;

    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public PageInfo<SmebExhibitionBuild> findExhibitionBulidPage(SmebExhibitionBuild bulid, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        //只保留标摊
        List<String> biaoTan = exhibitorInfoService.listBiaoTan();
        // Removing through the iterator lets the list shrink while it is walked; this changes the
        // list from listUniqueIdByExhibit in place, so that list must support removal.
        Iterator<String> iterator = uniqueIds.iterator();
        while (iterator.hasNext()){
            String uniqueId=iterator.next();
            // Example: ids [a, b, c] with standard booths [b] leave [b]; each contains call scans
            // the standard-booth list.
            if(!biaoTan.contains(uniqueId)){
                iterator.remove();
            }
        }
        // If no exhibitor survives the filter, the service receives an empty list, and what that
        // means for the query is decided there.
        return exhibitionBuildService.findItemByPage(bulid, uniqueIds);
    }

    @Override
    public List<SmebExhibitionBuild> findExhibitionBulid(SmebExhibitionBuild bulid, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        //只保留标摊
        List<String> biaoTan = exhibitorInfoService.listBiaoTan();
        Iterator<String> iterator = uniqueIds.iterator();
        while (iterator.hasNext()) {
            String uniqueId=iterator.next();
            if(!biaoTan.contains(uniqueId)){
                iterator.remove();
            }
        }
        return exhibitionBuildService.findExhibitionBuild(bulid, uniqueIds);
    }

    @Override
    public PageInfo<SmebExhibitionBuild> findExhibitionBulidPage(SmebExhibitionBuild bulid, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds,List<Integer> buildIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        //只保留标摊
        List<String> biaoTan = exhibitorInfoService.listBiaoTan();
        Iterator<String> iterator = uniqueIds.iterator();
        while (iterator.hasNext()){
            String uniqueId=iterator.next();
            if(!biaoTan.contains(uniqueId)){
                iterator.remove();
            }
        }
        return exhibitionBuildService.findItemByPage(bulid, uniqueIds,buildIds);
    }

}
