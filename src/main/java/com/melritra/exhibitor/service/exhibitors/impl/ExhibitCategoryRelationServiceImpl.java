/*
 * Maintains the link rows between exhibits and second-level categories. batchSave replaces all
 * links of one exhibit: it deletes the old rows, then bulk-inserts new ones stamped with ids from
 * the current session. The lookup methods read links by exhibit ids or by category ids.
 * findExhibitCategoryByExhibitIds builds on findByExhibitIds, loads the linked category records in
 * one query and groups them by exhibit id.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import com.google.common.collect.ArrayListMultimap;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategoryRelation;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategoryRelationExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.dao.exhibitors.ExhibitCategoryMapper;
import com.melritra.exhibitor.dao.exhibitors.ExhibitCategoryRelationMapper;
import com.melritra.exhibitor.service.exhibitors.ExhibitCategoryRelationService;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 参展产品和二级分类关系服务实现
 *
 */
@Service
public class ExhibitCategoryRelationServiceImpl implements ExhibitCategoryRelationService {

    private final ExhibitCategoryRelationMapper exhibitCategoryRelationMapper;

    private final ExhibitCategoryMapper exhibitCategoryMapper;

    @Override
    public void batchSave(List<Integer> exhibitCategoryIds, Integer exhibitId) {
        // The delete runs before the empty check, so a null or empty id list still clears every
        // link of the exhibit; batchSave(emptyList, 5) leaves exhibit 5 with no categories.
        deleteByExhibitId(exhibitId);
        if (CollectionUtils.isEmpty(exhibitCategoryIds)) {
            return;
        }
        // The session is read once and used for every row; each row takes the exhibitor base-info
        // id and unique id from it.
        UserSession session = SessionUtil.getCurrentSession();
        // One row is built per input id, in input order, and nothing removes duplicates, so a
        // repeated category id produces repeated rows.
        List<ExhibitCategoryRelation> exhibitCategoryRelationList = exhibitCategoryIds.stream()
                .map(exhibitCategoryId -> ExhibitCategoryRelation
                        .builder()
                        .exhibitorInfoId(session.getExhibitorBaseinfoId())
                        .uniqueId(session.getUniqueId())
                        .exhibitCategoryId(exhibitCategoryId)
                        .exhibitId(exhibitId)
                        .createTime(new Date())
                        .updateTime(new Date())
                        .build())
                .collect(Collectors.toList());
        this.exhibitCategoryRelationMapper.batchInsert(exhibitCategoryRelationList);
    }

    @Override
    public List<ExhibitCategoryRelation> findByExhibitIds(List<Integer> exhibitIds) {
        // 避免 sql 中出现 in () 两边为空场景
        if (CollectionUtils.isEmpty(exhibitIds)) {
            return Collections.emptyList();
        }
        // Only the exhibit-id IN criterion is set, so every link of each listed exhibit is
        // returned.
        ExhibitCategoryRelationExample example = new ExhibitCategoryRelationExample();
        example.createCriteria().andExhibitIdIn(exhibitIds);
        return this.exhibitCategoryRelationMapper.selectByExample(example);
    }

    @Override
    public Map<Integer, Collection<ExhibitCategory>> findExhibitCategoryByExhibitIds(List<Integer> exhibitIds) {
        List<ExhibitCategoryRelation> exhibitCategoryRelationList = this.findByExhibitIds(exhibitIds);
        // A category id appears once per link, so a category shared by several exhibits is
        // repeated in this list before it is passed to selectByIds.
        List<Integer> exhibitCategoryIds = exhibitCategoryRelationList.stream()
                .map(ExhibitCategoryRelation::getExhibitCategoryId)
                .collect(Collectors.toList());
        // This is also reached for a null or empty exhibitIds, because findByExhibitIds returns an
        // empty list for those.
        if (CollectionUtils.isEmpty(exhibitCategoryIds)) {
            return Collections.emptyMap();
        }
        List<ExhibitCategory> exhibitCategories = this.exhibitCategoryMapper.selectByIds(exhibitCategoryIds);
        // The category map gives each link a lookup by category id, so only one category query is
        // needed.
        Map<Integer, ExhibitCategory> exhibitCategoryMap = exhibitCategories.stream().collect(Collectors.toMap(ExhibitCategory::getId, item -> item));
        ArrayListMultimap<Integer, ExhibitCategory> arrayListMultimap = ArrayListMultimap.create();
        // Links (exhibit 1 → category 10), (1 → 11) and (2 → 10) give {1: [c10, c11], 2: [c10]}.
        for (ExhibitCategoryRelation exhibitCategoryRelation : exhibitCategoryRelationList) {
            // If a linked category was not returned by selectByIds, get yields null and that null
            // is added to the exhibit's list, because the multimap accepts null values.
            arrayListMultimap.put(exhibitCategoryRelation.getExhibitId(), exhibitCategoryMap.get(exhibitCategoryRelation.getExhibitCategoryId()));
        }
        // Only exhibits that have at least one link appear as keys.
        return arrayListMultimap.asMap();
    }

    @Override
    public List<ExhibitCategory> findByExhibitId(Integer id) {
        // Unlike the other lookups, this reads categories through the category mapper's own query
        // by exhibit id and does not go through the relation rows.
        return this.exhibitCategoryMapper.selectByExhibitId(id);
    }

    @Override
    public List<Integer> findExhibitIdByExhibitCategoryIds(List<Integer> exhibitCategoryIdList) {
        ExhibitCategoryRelationExample example = new ExhibitCategoryRelationExample();
        example.createCriteria().andExhibitCategoryIdIn(exhibitCategoryIdList);
        // One exhibit id is returned per matching link, so an exhibit linked to several of the
        // given categories appears several times.
        return this.exhibitCategoryRelationMapper.selectByExample(example).stream()
                .map(ExhibitCategoryRelation::getExhibitId)
                .collect(Collectors.toList());
    }

    /**
     * 根据展品 ID 删除产品和二级分类关系
     *
     * @param exhibitId 展品 ID
     */
    public void deleteByExhibitId(Integer exhibitId) {
        // Removes every relation row for the exhibit; batchSave calls this before it inserts the
        // new rows.
        ExhibitCategoryRelationExample example = new ExhibitCategoryRelationExample();
        example.createCriteria().andExhibitIdEqualTo(exhibitId);
        this.exhibitCategoryRelationMapper.deleteByExample(example);
    }

    public ExhibitCategoryRelationServiceImpl(
            final ExhibitCategoryRelationMapper exhibitCategoryRelationMapper,
            final ExhibitCategoryMapper exhibitCategoryMapper
    ) {
        this.exhibitCategoryRelationMapper = exhibitCategoryRelationMapper;
        this.exhibitCategoryMapper = exhibitCategoryMapper;
    }
}
