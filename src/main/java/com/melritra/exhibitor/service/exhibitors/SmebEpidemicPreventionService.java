/*
 * Declares create, update and delete for epidemic-prevention applications, along with lookups
 * keyed by a string unique id, either singly or in a batch.
 */
package com.melritra.exhibitor.service.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPrevention;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;

import java.util.List;

import org.example.common.domain.R;

public interface SmebEpidemicPreventionService {
    /**
     * create
     * 创建条目
     */
    void create(SmebEpidemicPrevention epidemicPrevention);

    /**
     * delete
     * 删除条目
     */
    void delete(Integer id);

    /**
     * update
     * 更新条目信息
     */
    void update(SmebEpidemicPrevention epidemicPrevention);

    /**
     * 根据撞见获取人员申请信息
     *
     * @param unique
     * @return
     */
    SmebEpidemicPrevention findByExhibitorUniqueId(String unique);

    /**
     * 批量根据 uniqueIds 查询数据
     *
     * @param uniqueIds
     * @return
     */
    List<SmebEpidemicPrevention> listByUniqueIds(List<String> uniqueIds);

    /**
     * Takes the same query DTO type as findInfoByParam in the info service and returns the same
     * R<Object> wrapper.
     */
    R<Object> findByParam(SmebEpidemicPreventionQueryDTO queryDTO);
}
