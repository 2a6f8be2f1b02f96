/*
 * Manages second-level categories under an application industry. Bulk save stamps the timestamps
 * and the parent industry id on each category. Deletion first counts the category's exhibit links
 * in the relation table. Lookups filter by industry and sort ascending on the sort column, and
 * batch update writes each row separately. The relation mapper is used only for the deletion
 * check.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategoryExample;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategoryRelationExample;
import com.melritra.exhibitor.dao.exhibitors.ExhibitCategoryMapper;
import com.melritra.exhibitor.dao.exhibitors.ExhibitCategoryRelationMapper;
import com.melritra.exhibitor.service.exhibitors.ExhibitCategoryService;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.example.common.util.AssertUtil;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ExhibitCategoryServiceImpl implements ExhibitCategoryService {

    private final ExhibitCategoryMapper exhibitCategoryMapper;

    private final ExhibitCategoryRelationMapper exhibitCategoryRelationMapper;

    @Override
    public void batchSave(List<ExhibitCategory> exhibitCategories, Integer applicationIndustryId) {
        // The assertion checks that the list is not null or empty, with a message asking for
        // second-level categories, so batchInsert is not reached with nothing to insert.
        AssertUtil.isFalse(CollectionUtils.isEmpty(exhibitCategories), "请填写二级分类");
        // Each category is changed in place: its timestamps are set, and the given industry id
        // replaces any industry id the caller had set.
        exhibitCategories.forEach(exhibitCategory -> {
            exhibitCategory.setCreateTime(new Date());
            exhibitCategory.setUpdateTime(new Date());
            exhibitCategory.setApplicationIndustryId(applicationIndustryId);
        });
        this.exhibitCategoryMapper.batchInsert(exhibitCategories);
    }

    @Override
    public void delete(Integer id) {
        // 二级分类下有关联展品，不能删除
        ExhibitCategoryRelationExample example = new ExhibitCategoryRelationExample();
        example.createCriteria().andExhibitCategoryIdEqualTo(id);
        // Counts the relation rows that point at this category; the category row is deleted only
        // when the assertion accepts a count of zero.
        int count = this.exhibitCategoryRelationMapper.countByExample(example);
        AssertUtil.isFalse(count > 0, "该分类下有展品，不能删除");
        this.exhibitCategoryMapper.deleteByPrimaryKey(id);
    }

    @Override
    public List<ExhibitCategory> findByApplicationIndustryId(Integer applicationIndustryId) {
        ExhibitCategoryExample example = new ExhibitCategoryExample();
        example.createCriteria().andApplicationIndustryIdEqualTo(applicationIndustryId);
        // Results come back in ascending order of the sort column.
        example.setOrderByClause("sort asc");
        return this.exhibitCategoryMapper.selectByExample(example);
    }

    @Override
    public List<ExhibitCategory> findByApplicationIndustryIdsAndStatus(List<Integer> applicationIndustryIds, Integer status) {
        ExhibitCategoryExample example = new ExhibitCategoryExample();
        ExhibitCategoryExample.Criteria criteria = example.createCriteria();
        // The industry id list is passed unchanged to the IN criterion.
        criteria.andApplicationIndustryIdIn(applicationIndustryIds);
        // A null status leaves out the status filter, so categories of every status under the
        // given industries are returned.
        if (Objects.nonNull(status)) {
            criteria.andStatusEqualTo(status);
        }
        example.setOrderByClause("sort asc");
        return this.exhibitCategoryMapper.selectByExample(example);
    }

    @Override
    public void batchUpdate(List<ExhibitCategory> exhibitCategories) {
        // Each category is updated in its own statement; with a selective update, its null fields
        // leave the stored columns unchanged.
        for (ExhibitCategory exhibitCategory : exhibitCategories) {
            exhibitCategory.setUpdateTime(new Date());
            this.exhibitCategoryMapper.updateByPrimaryKeySelective(exhibitCategory);
        }
    }

    public ExhibitCategoryServiceImpl(final ExhibitCategoryMapper exhibitCategoryMapper,
                                      final ExhibitCategoryRelationMapper exhibitCategoryRelationMapper) {
        this.exhibitCategoryMapper = exhibitCategoryMapper;
        this.exhibitCategoryRelationMapper = exhibitCategoryRelationMapper;
    }
}
