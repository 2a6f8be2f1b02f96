package com.melritra.exhibitor.service.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategoryRelation;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Relations between exhibit registrations and exhibit categories. Every lookup takes a list of ids
 * except findByExhibitId, which takes a single id and returns the categories directly as a list.
 */
public interface ExhibitCategoryRelationService {

    /**
     * 批量插入展商报名展区馆配置
     *
     * @param exhibitIds
     * @param status
     */
    void batchSave(List<Integer> exhibitIds, Integer status);

    /**
     * 根据展商报名id集合查询展商与展区关联关系
     *
     * @param exhibitIds
     * @return
     */
    List<ExhibitCategoryRelation> findByExhibitIds(List<Integer> exhibitIds);

    /**
     * 根据展商报名id集合查询展商与展区集合
     *
     * @param exhibitIds
     * @return
     */
    Map<Integer, Collection<ExhibitCategory>> findExhibitCategoryByExhibitIds(List<Integer> exhibitIds);

    /**
     * 根据展商报名id查询展商与展区集合
     *
     * @param exhibitId
     * @return
     */
    List<ExhibitCategory> findByExhibitId(Integer exhibitId);

    /**
     * 根据展区id查询展商报名id集合
     *
     * @param exhibitIds
     * @return
     */
    List<Integer> findExhibitIdByExhibitCategoryIds(List<Integer> exhibitIds);
}
