/*
 * Spring service for exhibitor product exhibits. It offers simple CRUD and list queries over a
 * MyBatis mapper driven by Example criteria and PageHelper paging, plus methods that build view
 * objects by joining each exhibit with its category relations, category rows, the owning
 * exhibitor's business details and application industries. The read methods fetch category data in
 * one batched lookup per call, grouped or keyed by exhibit id and merged in memory, so they never
 * query once per exhibit. batchSave replaces the whole exhibit set of the exhibitor taken from the
 * current session: it deletes first, then inserts each exhibit and its category links. Paged
 * methods call PageHelper.startPage directly before the single query it should limit.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategoryRelation;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibitExample;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.basic.SmebExhibitorInfoMapper;
import com.melritra.exhibitor.dao.exhibitors.ExhibitCategoryMapper;
import com.melritra.exhibitor.dao.exhibitors.SmebExhibitorInfoExhibitMapper;
import com.melritra.exhibitor.dao.exhibits.SmebExhibitApplicationIndustryMapper;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.service.exhibitors.ExhibitCategoryRelationService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoExhibitService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 参展商信息-产品展品(SmebExhibitorInfoExhibit)表服务实现类
 */
@Service
@RequiredArgsConstructor
public class SmebExhibitorInfoExhibitServiceImpl implements SmebExhibitorInfoExhibitService {

    private final SmebExhibitorInfoExhibitMapper smebExhibitorInfoExhibitMapper;

    private final ExhibitCategoryRelationService exhibitCategoryRelationService;

    private final SmebExhibitApplicationIndustryMapper exhibitApplicationIndustryMapper;

    private final ExhibitCategoryMapper exhibitCategoryMapper;

    private final SmebExhibitorInfoMapper exhibitorInfoMapper;

    /**
     * 修改产品展品信息
     *
     * @param smebExhibitorInfoExhibit 参展商信息-产品展品
     * @return 修改结果
     */
    @Override
    public boolean update(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        // Only the non-null fields of the argument are written; a zero row count, meaning no row
        // with that id, yields false.
        int i = this.smebExhibitorInfoExhibitMapper.updateByPrimaryKeySelective(smebExhibitorInfoExhibit);
        return i > 0;
    }

    /**
     * 新增产品展品信息
     *
     * @param smebExhibitorInfoExhibit 参展商信息-产品展品
     * @return 新增结果
     */
    @Override
    public boolean save(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        // insertSelective leaves null fields out of the insert; true when a row was written.
        int i = this.smebExhibitorInfoExhibitMapper.insertSelective(smebExhibitorInfoExhibit);
        return i > 0;
    }

    /**
     * 删除产品展品信息
     *
     * @param id 参展商信息-产品展品主键ID
     * @return 删除结果
     */
    @Override
    public boolean delete(Integer id) {
        int i = this.smebExhibitorInfoExhibitMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    /**
     * 通过id查询产品展品信息
     *
     * @param id 参展商信息-产品展品主键ID
     * @return 展品信息
     */
    @Override
    public SmebExhibitorInfoExhibit findById(Integer id) {
        return smebExhibitorInfoExhibitMapper.selectByPrimaryKey(id);
    }

    /**
     * 分页展示展品
     */
    @Override
    public PageInfo<SmebExhibitorInfoExhibit> findItemByPage(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        // startPage limits only the next query run on this thread, so nothing may run between it
        // and selectByModel; PageInfo then reads the total and page counts from the returned list.
        PageHelper.startPage(smebExhibitorInfoExhibit.getPageNum(), smebExhibitorInfoExhibit.getPageSize());
        List<SmebExhibitorInfoExhibit> list = smebExhibitorInfoExhibitMapper.selectByModel(smebExhibitorInfoExhibit);
        PageInfo<SmebExhibitorInfoExhibit> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * 查询展品列表，可按参展商过滤
     */
    @Override
    public List<SmebExhibitorInfoExhibit> all(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        SmebExhibitorInfoExhibitExample example = new SmebExhibitorInfoExhibitExample();
        SmebExhibitorInfoExhibitExample.Criteria criteria = example.createCriteria();
        // With no exhibitor id the criteria stay empty and every exhibit row is returned.
        if (smebExhibitorInfoExhibit.getExhibitorInfoId() != null) {
            criteria.andExhibitorInfoIdEqualTo(smebExhibitorInfoExhibit.getExhibitorInfoId());
        }
        return smebExhibitorInfoExhibitMapper.selectByExample(example);
    }

    @Override
    public PageInfo<SmebExhibitorInfoExhibit> collectExhibitPage(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        // Returns an empty page before startPage is called, so no pending page is left behind to
        // limit an unrelated later query on this thread.
        if (CollectionUtils.isEmpty(smebExhibitorInfoExhibit.getIds())) {
            return new PageInfo<>(Collections.<SmebExhibitorInfoExhibit>emptyList());
        }
        PageHelper.startPage(smebExhibitorInfoExhibit.getPageNum(), smebExhibitorInfoExhibit.getPageSize());
        SmebExhibitorInfoExhibitExample example = new SmebExhibitorInfoExhibitExample();
        example.or().andIdIn(smebExhibitorInfoExhibit.getIds());
        List<SmebExhibitorInfoExhibit> list = smebExhibitorInfoExhibitMapper.selectByExample(example);
        PageInfo<SmebExhibitorInfoExhibit> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    @Override
    public List<SmebExhibitorInfoExhibit> listByIds(List<Integer> ids) {
        SmebExhibitorInfoExhibitExample example = new SmebExhibitorInfoExhibitExample();
        example.or().andIdIn(ids);
        return smebExhibitorInfoExhibitMapper.selectByExample(example);
    }

    @Override
    public List<SmebExhibitorInfoExhibit> listByExhibitorId(Integer exhibitorId) {
        SmebExhibitorInfoExhibitExample example = new SmebExhibitorInfoExhibitExample();
        example.or().andExhibitorInfoIdEqualTo(exhibitorId);
        // Ascending creation order is the order seen by both VO builders and by the other-exhibits
        // list in findExhibitVOById.
        example.setOrderByClause("create_time asc");
        return smebExhibitorInfoExhibitMapper.selectByExample(example);
    }

    @Override
    public List<SmebExhibitorInfoExhibit> findByExhibitorIds(List<Integer> exhibitorInfoIdList) {
        // A null or empty id list returns at once without touching the database.
        if(CollectionUtils.isEmpty(exhibitorInfoIdList)) {
            return Collections.emptyList();
        }

        SmebExhibitorInfoExhibitExample example = new SmebExhibitorInfoExhibitExample();
        example.createCriteria().andExhibitorInfoIdIn(exhibitorInfoIdList);
        example.setOrderByClause("create_time asc");
        return smebExhibitorInfoExhibitMapper.selectByExample(example);
    }

    @Override
    public void removeByExhibitorId(Integer exhibitorId) {
        SmebExhibitorInfoExhibitExample example = new SmebExhibitorInfoExhibitExample();
        example.createCriteria().andExhibitorInfoIdEqualTo(exhibitorId);
        smebExhibitorInfoExhibitMapper.deleteByExample(example);
    }

    @Override
    public void batchSave(List<ExhibitorInfoExhibitorDto> exhibitList) {
        // The exhibitor id is the session user's id, and every inserted exhibit is bound to it
        // whatever the DTOs carry.
        UserSession session = SessionUtil.getCurrentSession();
        // 删除已有的数据
        removeByExhibitorId(session.getUserId());

        // The delete runs before this check, so a null or empty list clears all of the user's
        // exhibits.
        if (CollectionUtils.isEmpty(exhibitList)) {
            return;
        }
        for (ExhibitorInfoExhibitorDto exhibitorInfoExhibitorDto : exhibitList) {
            // Each DTO is copied property by property into a new entity; the owner, the fixed year
            // and the fields filled by supplementBasic are set before the insert so they are
            // stored with the row.
            SmebExhibitorInfoExhibit exhibitorInfoExhibit = CglibUtil.copy(exhibitorInfoExhibitorDto, SmebExhibitorInfoExhibit.class);
            exhibitorInfoExhibit.setExhibitorInfoId(session.getUserId());
            exhibitorInfoExhibit.setYear(ExhibitorConstant.YEAR);
            SupplementBasicUtil.supplementBasic(exhibitorInfoExhibit);
            smebExhibitorInfoExhibitMapper.insertSelective(exhibitorInfoExhibit);

            // Category links are saved after the insert because they are keyed by the id the
            // entity holds once insertSelective has run.
            List<Integer> exhibitCategoryIds = exhibitorInfoExhibitorDto.getExhibitCategoryIds();
            // 类别保存
            exhibitCategoryRelationService.batchSave(exhibitCategoryIds, exhibitorInfoExhibit.getId());
        }
    }

    @Override
    public List<ExhibitorInfoExhibitVO> getExhibitorInfoExhibitVOByExhibitorId(Integer exhibitorId) {
        List<SmebExhibitorInfoExhibit> list = listByExhibitorId(exhibitorId);
        // An exhibitor with no exhibits gets an immutable empty list and the relation lookup is
        // skipped.
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        List<Integer> exhibitIds = list.stream().map(SmebExhibitorInfoExhibit::getId).collect(Collectors.toList());
        List<ExhibitCategoryRelation> exhibitCategoryRelations = exhibitCategoryRelationService.findByExhibitIds(exhibitIds);
        // All relations come from one query grouped by exhibit id; for exhibits 5 and 6 with
        // relations (5,10) and (5,11), exhibit 5 gets the ids [10, 11] and exhibit 6 an empty list
        // via getOrDefault.
        Map<Integer, List<ExhibitCategoryRelation>> exhibitCategoryMap = exhibitCategoryRelations.stream().collect(Collectors.groupingBy(ExhibitCategoryRelation::getExhibitId));

        return list.stream().map(obj -> {
            ExhibitorInfoExhibitVO exhibitorInfoExhibitVO = CglibUtil.copy(obj, ExhibitorInfoExhibitVO.class);
            List<Integer> exhibitCategoryIds = exhibitCategoryMap.getOrDefault(obj.getId(), Collections.emptyList())
                    .stream().map(ExhibitCategoryRelation::getExhibitCategoryId).collect(Collectors.toList());
            exhibitorInfoExhibitVO.setExhibitCategoryIds(exhibitCategoryIds);
            return exhibitorInfoExhibitVO;
        }).collect(Collectors.toList());
    }

    @Override
    public List<ExhibitorInfoExhibitVO> getExhibitorInfoExhibitVOByExhibitorIdWithCategory(Integer exhibitorId) {
        List<SmebExhibitorInfoExhibit> list = listByExhibitorId(exhibitorId);
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }

        List<Integer> exhibitIds = list.stream().map(SmebExhibitorInfoExhibit::getId).collect(Collectors.toList());
        List<ExhibitCategoryRelation> exhibitCategoryRelations = exhibitCategoryRelationService.findByExhibitIds(exhibitIds);
        // Category ids from all relations, duplicates included, feed a single selectByIds; the
        // check below skips that call when there are no relations.
        List<Integer> exhibitCategoryIds = exhibitCategoryRelations.stream().map(ExhibitCategoryRelation::getExhibitCategoryId).collect(Collectors.toList());

        Map<Integer, ExhibitCategory> exhibitCategoryMap;
        if (!CollectionUtils.isEmpty(exhibitCategoryIds)) {
            // Keyed by category id so each exhibit can pick out its categories without another
            // query.
            exhibitCategoryMap = exhibitCategoryMapper.selectByIds(exhibitCategoryIds).stream().collect(Collectors.toMap(ExhibitCategory::getId, item -> item));
        } else {
            exhibitCategoryMap = new HashMap<>();
        }

        Map<Integer, List<ExhibitCategoryRelation>> exhibitCategoryRelationMap = exhibitCategoryRelations.stream().collect(Collectors.groupingBy(ExhibitCategoryRelation::getExhibitId));

        return list.stream().map(obj -> {
            ExhibitorInfoExhibitVO exhibitorInfoExhibitVO = CglibUtil.copy(obj, ExhibitorInfoExhibitVO.class);
            List<Integer> exhibitCategoryIdList = exhibitCategoryRelationMap.getOrDefault(obj.getId(), Collections.emptyList())
                    .stream().map(ExhibitCategoryRelation::getExhibitCategoryId).collect(Collectors.toList());

            // Categories are added in the map's iteration order, not relation order, and a
            // relation whose category row was not found appears in the id list but not in this
            // list.
            List<ExhibitCategory> exhibitCategoryList = new ArrayList<>();
            exhibitCategoryMap.forEach((key, value) -> {
                if (exhibitCategoryIdList.contains(key)) {
                    exhibitCategoryList.add(value);
                }
            });
            exhibitorInfoExhibitVO.setExhibitCategoryIds(exhibitCategoryIdList);
            exhibitorInfoExhibitVO.setExhibitCategoryList(exhibitCategoryList);
            return exhibitorInfoExhibitVO;
        }).collect(Collectors.toList());
    }

    @Override
    public PageInfo<ExhibitorInfoExhibitVO> findPage(ExhibitorInfoExhibitorDto exhibitorInfoExhibitorDto) {
        // Paging applies to selectExhibitPage, and the returned list carries the page totals; that
        // is why categories are set on its items in place and the same list is wrapped at the end,
        // not a newly mapped one.
        PageHelper.startPage(exhibitorInfoExhibitorDto.getPageNum(), exhibitorInfoExhibitorDto.getPageSize());

        List<ExhibitorInfoExhibitVO> list = smebExhibitorInfoExhibitMapper.selectExhibitPage(exhibitorInfoExhibitorDto);
        if(CollectionUtils.isEmpty(list)) {
            return new PageInfo<>(list);
        }

        List<Integer> exhibitIds = list.stream().map(ExhibitorInfoExhibitVO::getId).collect(Collectors.toList());
        // One lookup returns categories per exhibit id for the whole page; exhibits missing from
        // the map get an empty list.
        Map<Integer, Collection<ExhibitCategory>> exhibitCategoryMap = exhibitCategoryRelationService.findExhibitCategoryByExhibitIds(exhibitIds);

        list.forEach(item -> item.setExhibitCategoryList(new ArrayList<>(exhibitCategoryMap.getOrDefault(item.getId(), Collections.emptyList()))));

        return new PageInfo<>(list);
    }

    @Override
    public ExhibitorInfoExhibitVO findExhibitVOById(Integer id) {
        SmebExhibitorInfoExhibit smebExhibitorInfoExhibit = smebExhibitorInfoExhibitMapper.selectByPrimaryKey(id);
        // An unknown id returns null, not an empty VO.
        if(Objects.isNull(smebExhibitorInfoExhibit)) {
            return null;
        }
        ExhibitorInfoExhibitVO exhibitorInfoExhibitVO = CglibUtil.copy(smebExhibitorInfoExhibit, ExhibitorInfoExhibitVO.class);

        Integer exhibitorInfoId = smebExhibitorInfoExhibit.getExhibitorInfoId();
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoMapper.selectByPrimaryKey(exhibitorInfoId);

        // Business name, logo and introductions in both languages are filled only when the
        // exhibitor row exists; otherwise those fields keep whatever the copy left.
        if(Objects.nonNull(exhibitorInfo)) {
            exhibitorInfoExhibitVO.setBusinessName(exhibitorInfo.getBusinessName());
            exhibitorInfoExhibitVO.setBusinessLogoUrl(exhibitorInfo.getLogoUrl());
            exhibitorInfoExhibitVO.setBusinessIntroduce(exhibitorInfo.getIntroduce());
            exhibitorInfoExhibitVO.setBusinessNameEn(exhibitorInfo.getBusinessNameEn());
            exhibitorInfoExhibitVO.setBusinessIntroduceEn(exhibitorInfo.getIntroduceEn());
        }

        // 该参展商的其余展品
        List<SmebExhibitorInfoExhibit> exhibitorInfoExhibitList = listByExhibitorId(exhibitorInfoId);
        // Categories are fetched once for all of this exhibitor's exhibits, the requested one
        // included, so the same map serves the main VO and every entry of the other-exhibits list.
        List<Integer> exhibitIds = exhibitorInfoExhibitList.stream().map(SmebExhibitorInfoExhibit::getId).collect(Collectors.toList());
        Map<Integer, Collection<ExhibitCategory>> exhibitCategoryMap = exhibitCategoryRelationService.findExhibitCategoryByExhibitIds(exhibitIds);
        exhibitorInfoExhibitVO.setExhibitCategoryList(new ArrayList<>(exhibitCategoryMap.getOrDefault(id, Collections.emptyList())));

        // exhibitApplicationIndustryList
        if(!CollectionUtils.isEmpty(exhibitorInfoExhibitVO.getExhibitCategoryList())) {
            // Each category's application industry id is collected, repeats included, and resolved
            // in one selectByIds; with no categories the list is set empty without a query.
            List<Integer> applicationIndustryIds = exhibitorInfoExhibitVO.getExhibitCategoryList().stream().map(ExhibitCategory::getApplicationIndustryId).collect(Collectors.toList());
            List<SmebExhibitApplicationIndustry> exhibitApplicationIndustries = exhibitApplicationIndustryMapper.selectByIds(applicationIndustryIds);
            exhibitorInfoExhibitVO.setExhibitApplicationIndustryList(exhibitApplicationIndustries);
        } else {
            exhibitorInfoExhibitVO.setExhibitApplicationIndustryList(Collections.emptyList());
        }

        // The other exhibits are the exhibitor's remaining ones in creation order, with the
        // requested id removed by value equality, each carrying its own categories.
        List<ExhibitorInfoExhibitVO> otherExhibitList = exhibitorInfoExhibitList.stream().filter(obj -> !obj.getId().equals(id)).map(obj -> {
            ExhibitorInfoExhibitVO exhibitorInfoExhibitVO1 = CglibUtil.copy(obj, ExhibitorInfoExhibitVO.class);
            exhibitorInfoExhibitVO1.setExhibitCategoryList(new ArrayList<>(exhibitCategoryMap.getOrDefault(obj.getId(), Collections.emptyList())));
            return exhibitorInfoExhibitVO1;
        }).collect(Collectors.toList());

        exhibitorInfoExhibitVO.setOtherExhibitList(otherExhibitList);

        return exhibitorInfoExhibitVO;
    }
}
