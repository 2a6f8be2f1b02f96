/*
 * Queries SmebYellowcarInfo records by an example object plus filter lists, returning either a
 * PageInfo page or a bare list.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;

import java.util.List;

public interface SmebYellowcarInfoServiceExport {

    PageInfo<SmebYellowcarInfo> findYellowcarInfoPage(SmebYellowcarInfo smebYellowcarInfo, List<String> typeList,
                                                      Integer pageNum,Integer pageSize,List<Integer> sbaStatus);

    /**
     * Takes the same arguments as the first paged query but returns the list without PageInfo
     * metadata.
     */
    List<SmebYellowcarInfo> findYellowcarInfo(SmebYellowcarInfo smebYellowcarInfo, List<String> typeList,
                                                       Integer pageNum,Integer pageSize,List<Integer> sbaStatus);
    /**
     * Overload that takes area, booth and status id lists in place of page number and size.
     */
    PageInfo<SmebYellowcarInfo> findYellowcarInfoPage(SmebYellowcarInfo smebYellowcarInfo, List<String> typeList,
                                                      List<Integer> areaList,List<Integer> boothList, List<Integer> sbaStatusList);

}
