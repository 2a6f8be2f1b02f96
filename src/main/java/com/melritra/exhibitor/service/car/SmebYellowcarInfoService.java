package com.melritra.exhibitor.service.car;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;

import java.util.List;

/**
 * Yellow car records per exhibitor. findByModel returns the matching rows rather than a flag, so
 * callers test the list for emptiness to see whether a vehicle type already exists.
 */
public interface SmebYellowcarInfoService {

    /**
     * 新增
     *
     * @param smebYellowcarInfo
     */
    void create(SmebYellowcarInfo smebYellowcarInfo);

    /**
     * 删除
     *
     * @param id
     */
    void removeById(Integer id);

    /**
     * 跟新
     *
     * @param smebYellowcarInfo
     */
    void update(SmebYellowcarInfo smebYellowcarInfo);

    /**
     * 查询车辆类型是否已经存在
     *
     * @param smebYellowcarInfo
     * @return
     */
    List<SmebYellowcarInfo> findByModel(SmebYellowcarInfo smebYellowcarInfo);

    /**
     * 展商管理员端分页查询
     *
     * @param smebYellowcarInfo
     * @return
     */
    PageInfo<SmebYellowcarInfo> page(SmebYellowcarInfo smebYellowcarInfo);

    /**
     * 参展商下所有分页
     *
     * @param smebYellowcarInfo
     * @return
     */
    PageInfo<SmebYellowcarInfo> page(SmebYellowcarInfo smebYellowcarInfo, List<String> exhibitorUniqueIds);


    /**
     * 查询展商下的所有信息
     *
     * @param smebYellowcarInfo
     * @param exhibitorUniqueIds
     * @return
     */
    List<SmebYellowcarInfo> findYellowcarInfo(SmebYellowcarInfo smebYellowcarInfo, List<String> exhibitorUniqueIds);

    /**
     * 通过展商id查询
     *
     * @param uniqueIds
     * @return
     */
    List<SmebYellowcarInfo> listByUniqueIds(List<String> uniqueIds);

    /**
     * 通过UniqueId查询
     *
     * @param uniqueId
     * @return
     */
    List<SmebYellowcarInfo> listByUniqueId(String uniqueId);

    /**
     * 更新展位号
     * @param exhibitorNo
     * @param boothNo
     */
    void updateBooth(String exhibitorNo, String boothNo);

}
