/*
 * Declares the operations on hall area division records: paged and unpaged lookups driven by an
 * example record, insert and update that report success as a boolean, lookup by id, a count by
 * criteria, and a search for the divisions whose booth list contains a given booth.
 */
package com.melritra.exhibitor.service.basic;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.HallAreaDivide;
import com.melritra.exhibitor.bean.basic.HallAreaDivideExample;

import java.util.List;

/**
 * HallAreaDivideServiceImpl hands most of these calls straight to its mapper.
 */
public interface HallAreaDivideService {
    /**
     * 分页
     */
    PageInfo<HallAreaDivide> page(HallAreaDivide hallAreaDivide);

    /**
     * 列表
     */
    List<HallAreaDivide> list(HallAreaDivide hallAreaDivide);

    /**
     * 保存
     */
    boolean save(HallAreaDivide hallAreaDivide);

    /**
     * 修改
     */
    boolean update(HallAreaDivide hallAreaDivide);

    /**
     * 详情
     */
    HallAreaDivide findById(Integer id);

    /**
     * 根据展位号查询该展位所处区域
     * 
     * @param boothId
     * @return
     */
    List<HallAreaDivide> listByBoothIdAndType(String boothId, Integer type);

    /**
     * 根据条件查询数量
     * @param example
     * @return
     */
    int countByExample(HallAreaDivideExample example);
}
