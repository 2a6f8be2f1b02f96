/*
 * Contract for searching vehicle records by an example object plus exhibitor id and item id lists,
 * either as one page or as a plain list, and for turning chosen records into a download string.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;

import java.util.List;

public interface SmebBluecarInfoServiceExport {

    /**
     * 车辆信息分页查询
     *
     * @param bluecarInfo
     * @return
     */
    PageInfo<SmebBluecarInfo> findBluecarInfoPage(SmebBluecarInfo bluecarInfo, List<String> ids, Integer pageNum, Integer pageSize, List<Integer> itemIds);

    /**
     * 车辆信息查询
     *
     * @param bluecarInfo
     * @return
     */
    List<SmebBluecarInfo> findBluecarInfo(SmebBluecarInfo bluecarInfo, List<String> ids, Integer pageNum, Integer pageSize, List<Integer> itemIds);

    /**
     * 下载
     *
     * @param reqBody
     * @return
     */
    String download(List<SmebBluecarInfo> reqBody);

    /**
     * Unlike the lookups, this method keys on the exhibitor unique id and takes the previous booth
     * number as input.
     */
    void updateBoothNoByExhibitorUniqueId(String oldBoothNo, String exhibitorUniqueId);
}
