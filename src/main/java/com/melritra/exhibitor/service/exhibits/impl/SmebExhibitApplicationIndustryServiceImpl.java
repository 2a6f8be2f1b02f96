/*
 * Maintains application industries, each with child exhibit categories kept through
 * ExhibitCategoryService. Reads query industry rows through the mapper and pass them to
 * getExhibitApplicationIndustryVOList, which copies each row into a VO and attaches its children
 * grouped by industry id. Writes copy the DTO into a new entity, write the parent row, then save
 * or update its children inside one transaction that rolls back on any Exception. A
 * DuplicateKeyException from any of these writes becomes a ServiceException with a duplicate-name
 * message, and every other exception is rethrown unchanged.
 */
package com.melritra.exhibitor.service.exhibits.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustryExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.exhibits.SmebExhibitApplicationIndustryMapper;
import com.melritra.exhibitor.dto.exhibitor.ExhibitApplicationIndustryDTO;
import com.melritra.exhibitor.service.exhibitors.ExhibitCategoryService;
import com.melritra.exhibitor.service.exhibits.SmebExhibitApplicationIndustryService;
import com.melritra.exhibitor.vo.exhibits.ExhibitApplicationIndustryVO;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.exception.ServiceException;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 参展申请应用行业业务接口实现层
 * @className SmebExhibitApplicationIndustryServiceImpl
 */
@Service
public class SmebExhibitApplicationIndustryServiceImpl implements SmebExhibitApplicationIndustryService {

    /**
     * Reads and writes the industry rows themselves.
     */
    @Resource
    private SmebExhibitApplicationIndustryMapper exhibitApplicationIndustryMapper;

    /**
     * Holds the child categories, which point to their industry through applicationIndustryId.
     */
    @Resource
    private ExhibitCategoryService exhibitCategoryService;

    @Override
    public List<ExhibitApplicationIndustryVO> list(SmebExhibitApplicationIndustry applicationIndustry) {

        // Child categories are fetched with normal status even when the model asks for another
        // status.
        List<SmebExhibitApplicationIndustry> smebExhibitApplicationIndustries = exhibitApplicationIndustryMapper.selectByModel(applicationIndustry);
        // An empty result returns early, so the child lookup is never run with an empty id list.
        if (CollectionUtils.isEmpty(smebExhibitApplicationIndustries))
        {
            return Collections.emptyList();
        }
        return getExhibitApplicationIndustryVOList(smebExhibitApplicationIndustries, ExhibitorConstant.STATUS_NORMAL);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean save(ExhibitApplicationIndustryDTO exhibitApplicationIndustryDTO) {
        // The DTO is copied into a new entity, so the timestamps set below land on the entity and
        // not on the DTO.
        SmebExhibitApplicationIndustry exhibitApplicationIndustry = CglibUtil.copy(exhibitApplicationIndustryDTO, SmebExhibitApplicationIndustry.class);
        try {
            // Two separate new Date() calls are made, so the create and last update times can
            // differ by a few milliseconds.
            exhibitApplicationIndustry.setCreateTime(new Date());
            exhibitApplicationIndustry.setLastUpdateTime(new Date());
            // batchSave gets the id read from the entity after this insert, so the insert has to
            // come first.
            exhibitApplicationIndustryMapper.insertSelective(exhibitApplicationIndustry);

            // The method returns true only when no exception was thrown, and it never returns
            // false.
            exhibitCategoryService.batchSave(exhibitApplicationIndustryDTO.getChildList(), exhibitApplicationIndustry.getId());
            return true;
        }catch (Exception e){
            // The check covers the industry insert and the child inserts, because both run inside
            // the try block.
            if (e instanceof DuplicateKeyException){
                throw new ServiceException("名称重复");
            }
            throw e;
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean update(ExhibitApplicationIndustryDTO exhibitApplicationIndustryDTO) {
        SmebExhibitApplicationIndustry exhibitApplicationIndustry = CglibUtil.copy(exhibitApplicationIndustryDTO, SmebExhibitApplicationIndustry.class);
        try {
            exhibitApplicationIndustry.setLastUpdateTime(new Date());
            // This is a selective update, so null fields in the DTO keep their stored values.
            exhibitApplicationIndustryMapper.updateByPrimaryKeySelective(exhibitApplicationIndustry);

            // childList must be non-null here, because it is streamed directly.
            List<ExhibitCategory> childList = exhibitApplicationIndustryDTO.getChildList();

            // 更新子集
            List<ExhibitCategory> updateList = childList.stream().filter(exhibitCategory -> exhibitCategory.getId() != null).collect(Collectors.toList());
            // Children are split by id. For example, a childList of one child with id 5 and one
            // with a null id puts the first in updateList and the second in addList. Stored
            // children that are missing from childList are left as they are, because this method
            // only updates and adds.
            if (!CollectionUtils.isEmpty(updateList)){
                exhibitCategoryService.batchUpdate(updateList);
            }
            // 新增子集
            List<ExhibitCategory> addList = childList.stream().filter(exhibitCategory -> exhibitCategory.getId() == null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(addList)){
                // New children are linked to the id carried in the DTO.
                exhibitCategoryService.batchSave(addList, exhibitApplicationIndustry.getId());
            }
            return true;
        }catch (Exception e){
            if (e instanceof DuplicateKeyException){
                throw new ServiceException("名称重复");
            }
            throw e;
        }
    }

    @Override
    public SmebExhibitApplicationIndustry findById(Integer id) {
        return exhibitApplicationIndustryMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmebExhibitApplicationIndustry> selectByModel(SmebExhibitApplicationIndustry exhibitApplicationIndustry) {
        return exhibitApplicationIndustryMapper.selectByModel(exhibitApplicationIndustry);
    }

    @Override
    public List<SmebExhibitApplicationIndustry> findByParentId(Integer id) {
        SmebExhibitApplicationIndustryExample example = new SmebExhibitApplicationIndustryExample();
        // No status filter is applied, so children of every status are returned.
        example.createCriteria()
                .andParentIdEqualTo(id);
        // Siblings are returned in ascending sort order.
        example.setOrderByClause("sort asc");
        return exhibitApplicationIndustryMapper.selectByExample(example);
    }

    @Override
    public PageInfo<ExhibitApplicationIndustryVO> findPage(ExhibitApplicationIndustryDTO exhibitApplicationIndustryDTO) {
        // The page set here applies to the selectByExample call further down, which is the next
        // query run on this thread.
        PageHelper.startPage(exhibitApplicationIndustryDTO.getPageNum(), exhibitApplicationIndustryDTO.getPageSize());

        SmebExhibitApplicationIndustryExample example = new SmebExhibitApplicationIndustryExample();
        SmebExhibitApplicationIndustryExample.Criteria criteria = example.createCriteria();
        // A null status means no status filter; the same value, null included, is passed on for
        // the child lookup.
        Integer status = exhibitApplicationIndustryDTO.getStatus();
        if (Objects.nonNull(status)){
            criteria.andStatusEqualTo(status);
        }
        // Orders by status descending, then by newest year, then by ascending sort within a year.
        example.setOrderByClause("status desc,year desc,sort asc");
        List<SmebExhibitApplicationIndustry> exhibitApplicationIndustries = exhibitApplicationIndustryMapper.selectByExample(example);

        if (CollectionUtils.isEmpty(exhibitApplicationIndustries)){
            // No rows gives an empty PageInfo built with its defaults.
            return new PageInfo<>();
        }
        // The PageInfo is built from the entity list so it keeps the paging totals. The raw type
        // lets setList then swap in the VO list, whose length and order are the same.
        PageInfo pageInfo = new PageInfo<>(exhibitApplicationIndustries);
        pageInfo.setList(getExhibitApplicationIndustryVOList(exhibitApplicationIndustries,status));
        return pageInfo;
    }

    /**
     * Each VO gets only the children that match the given status, and the returned list keeps the
     * order of the input rows.
     */
    private List<ExhibitApplicationIndustryVO> getExhibitApplicationIndustryVOList(List<SmebExhibitApplicationIndustry> exhibitApplicationIndustries, Integer status) {
        // All children are loaded in one lookup for the whole page rather than one per industry.
        List<Integer> ids = exhibitApplicationIndustries.stream().map(SmebExhibitApplicationIndustry::getId).collect(Collectors.toList());
        List<ExhibitCategory> exhibitCategories = exhibitCategoryService.findByApplicationIndustryIdsAndStatus(ids, status);
        // groupingBy rejects null keys, so every child must carry an applicationIndustryId.
        Map<Integer, List<ExhibitCategory>> childMap = exhibitCategories.stream().collect(Collectors.groupingBy(ExhibitCategory::getApplicationIndustryId));

        // An industry VO is built from each entity by copying its matching properties, and its
        // child list is then taken from the grouped map by the industry id.
        return exhibitApplicationIndustries.stream().map(item -> {
            ExhibitApplicationIndustryVO exhibitApplicationIndustryVO = CglibUtil.copy(item, ExhibitApplicationIndustryVO.class);
            // Industries without children get an empty list, never null.
            exhibitApplicationIndustryVO.setChildList(childMap.getOrDefault(item.getId(), Collections.emptyList()));
            return exhibitApplicationIndustryVO;
        }).collect(Collectors.toList());
    }
}
