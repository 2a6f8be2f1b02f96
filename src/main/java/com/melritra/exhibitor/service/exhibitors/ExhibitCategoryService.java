package com.melritra.exhibitor.service.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;

import java.util.List;

/**
 * Category configurations tied to application industry ids. batchSave applies one status to the
 * whole list, and the status query filters by a list of ids plus one status.
 */
public interface ExhibitCategoryService {

    /**
     * 批量插入展商报名展区馆配置
     *
     * @param exhibitCategoryList
     * @param status
     */
    void batchSave(List<ExhibitCategory> exhibitCategoryList, Integer status);

    /**
     * 删除馆区配置
     *
     * @param id
     */
    void delete(Integer id);

    /**
     * 根据展商申请展品id查询展区配置
     *
     * @param exhibitApplyId
     * @return
     */
    List<ExhibitCategory> findByApplicationIndustryId(Integer exhibitApplyId);

    /**
     * 根据展商申请展品id与状态查询展区配置
     *
     * @param exhibitApplyId
     * @return
     */
    List<ExhibitCategory> findByApplicationIndustryIdsAndStatus(List<Integer> exhibitApplyId, Integer status);

    /**
     * 批量更新
     *
     * @param exhibitCategoryList
     */
    void batchUpdate(List<ExhibitCategory> exhibitCategoryList);
}
