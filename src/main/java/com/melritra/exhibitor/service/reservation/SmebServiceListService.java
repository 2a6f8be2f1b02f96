package com.melritra.exhibitor.service.reservation;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;

import java.util.List;

/**
 * <p>
 * 展商服务表 服务类
 * </p>
 *
 */
public interface SmebServiceListService {


    /**
     * 分页查询展商服务表列表
     *
     * @param smebServiceList 条件
     * @return PageInfo<SmebServiceList>分页信息
     */
    PageInfo<SmebServiceList> findItemByPage(SmebServiceList smebServiceList);

    /**
     * 主键查询展商服务表信息
     *
     * @param id 主键id
     * @return SmebServiceList展商服务表信息
     */
    SmebServiceList findById(Integer id);

    /**
     * 保存展商服务表信息
     *
     * @param smebServiceList 展商服务表信息
     * @return 是否成功
     */
    boolean save(SmebServiceList smebServiceList, List<SmebServiceListPrice> smebServiceListPrices);

    /**
     * 修改展商服务表信息
     *
     * @param smebServiceList 展商服务表信息
     * @return 是否成功
     */
    boolean update(SmebServiceList smebServiceList, List<SmebServiceListPrice> smebServiceListPrices);

    /**
     * 根据主键删除展商服务表信息
     *
     * @param id 主键ID
     * @return 是否成功
     */
    boolean delete(Integer id);

    /**
     * 修改展商服务表信息（不含价格）
     *
     * @param smebServiceList
     * @return 是否成功
     */
    boolean update(SmebServiceList smebServiceList);

    /**
     * Lists service entries matching the fields set on the given model.
     */
    List<SmebServiceList> findByModel(SmebServiceList serviceList);

    /**
     * Fetches service entries by several ids in one call.
     */
    List<SmebServiceList> findByIds(List<Integer> ids);

    /**
     * Returns those of the given ids that are off the shelf; submitOrder rejects the whole cart
     * when this list is not empty.
     */
    List<Integer> checkServiceListIsOffShelf(List<Integer> serviceListIds);
}
