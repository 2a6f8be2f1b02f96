/*
 * Operations on SmebServiceList records: lookup by Integer id, list queries filtered by a
 * SmebServiceList, and save or update that pair a record with its SmebServiceListPrice rows, plus
 * an update overload that takes the record alone.
 */
package com.melritra.exhibitor.dubbo.hydropower;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;

import java.util.List;

/**
 * 展商水电订货信息(SmebTSShipment)表服务接口
   
 */
public interface ServiceListDubboService {
    /**
     * Unlike findItemByPage, returns a plain List with no PageInfo paging totals.
     */
    List<SmebServiceList> list(SmebServiceList smebTSShipment);
    /**
     * 查询list
     * @param smebTSShipment
     * @return
     */
    PageInfo<SmebServiceList> findItemByPage(SmebServiceList smebTSShipment);
    /**
     * 查询single
     * @param id
     * @return
     */
    SmebServiceList findById(Integer id);
	/**
     * 保存
     */
    boolean save(SmebServiceList smebTSShipment, List<SmebServiceListPrice> list);
    /**
     * 修改
     */
    boolean update(SmebServiceList smebTSShipment,List<SmebServiceListPrice> list);
    /**
     * 删除根据id
     */
    boolean delete(Integer id);
    /**
     * 修改
     */
    boolean update (SmebServiceList smebTSShipment);
}
