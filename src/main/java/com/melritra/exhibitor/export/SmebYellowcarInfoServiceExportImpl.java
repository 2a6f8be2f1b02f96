/*
 * Queries yellow-car info limited to one exhibition scope for a Dubbo service. Every method first
 * resolves exhibitor unique ids through listUniqueIdByExhibit and then asks yellowcarInfoService
 * for the matches. The two findYellowcarInfoPage overloads differ only in taking number and year
 * as single Integers or as lists, each calling the matching resolver overload, and both page
 * through the same page call. findYellowcarInfo returns the matches unpaged.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.car.SmebYellowcarInfoService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebYellowcarInfoServiceExportImpl implements SmebYellowcarInfoServiceExport{

    @Autowired
    private SmebYellowcarInfoService yellowcarInfoService;

    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public PageInfo<SmebYellowcarInfo> findYellowcarInfoPage(SmebYellowcarInfo yellowcarInfo,List<String> exhibitName,Integer number,Integer year,List<Integer> exhibitorIds){
        //用展会名称查询出企业编号集合
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return yellowcarInfoService.page(yellowcarInfo, uniqueIds);
    }

    /**
     * Uses the same single-value resolution as the first paged overload but returns every match as
     * a list.
     */
    @Override
    public List<SmebYellowcarInfo> findYellowcarInfo(SmebYellowcarInfo yellowcarInfo,List<String> exhibitName,Integer number,Integer year,List<Integer> exhibitorIds) {
        //用展会名称查询出企业编号集合
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return yellowcarInfoService.findYellowcarInfo(yellowcarInfo, uniqueIds);
    }

    /**
     * The list overload lets one query cover several numbers and years at once. A Java caller
     * passing literal null for both number and year must cast them, because both overloads would
     * match.
     */
    @Override
    public PageInfo<SmebYellowcarInfo> findYellowcarInfoPage(SmebYellowcarInfo yellowcarInfo,List<String> exhibitName,List<Integer> number,List<Integer> year,List<Integer> exhibitorIds){
        //用展会名称查询出企业编号集合
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return yellowcarInfoService.page(yellowcarInfo, uniqueIds);
    }
}
