/*
 * Declares the operations on epidemic-prevention info records: create, update and delete by
 * integer id, a paged query that takes a record as its filter, a query that returns a generic R
 * result, and a check, keyed by a string unique id, of whether an application exists for today.
 */
package com.melritra.exhibitor.service.exhibitors;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;

import org.example.common.domain.R;

public interface SmebEpidemicPreventionInfoService {
    /**
     * create
     * 创建条目
     */
    void create(SmebEpidemicPreventionInfo info);

    /**
     * delete
     * 删除条目
     */
    void delete(Integer id);

    /**
     * Looks up one record by its integer id.
     */
    SmebEpidemicPreventionInfo findById(Integer id);

    /**
     * update
     * 更新条目信息
     */
    void update(SmebEpidemicPreventionInfo info);

    /**
     * findItemByPage
     * 分页查询
     */
    PageInfo<SmebEpidemicPreventionInfo> findItemByPage(SmebEpidemicPreventionInfo params);

    /**
     * 根据时间查询是否藏有数据
     *
     * @param queryDTO
     * @return
     */
    R<Object> findInfoByParam(SmebEpidemicPreventionQueryDTO queryDTO);

    /**
     * 出入当前时间是否已经申请
     *
     * @param uniqueId
     */
    Boolean isApplyToday(String uniqueId);

}
