/*
 * Reads and writes forklift records through a MyBatis mapper, keyed either by primary key or by
 * exhibitor unique id. Each lookup builds an Example whose criteria become the SQL filter. The two
 * search methods apply the same filter set, but only findItemByPage wraps the query in PageHelper
 * paging and adds an OR group for the search key. The class holds no state beyond the injected
 * mapper. Only findItemByPage depends on call order, because PageHelper binds the page request to
 * the current thread until the next query.
 */
package com.melritra.exhibitor.service.exhibits.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;
import com.melritra.exhibitor.bean.exhibits.SmebForkliftExample;
import com.melritra.exhibitor.dao.exhibits.SmebForkliftMapper;
import com.melritra.exhibitor.service.exhibits.SmebForkliftService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SmebForkliftServiceImpl implements SmebForkliftService {

    @Autowired
    private SmebForkliftMapper smebForkliftMapper;

    @Override
    public void create(SmebForklift smebForklift) {
        // insertSelective writes only the non-null fields, so fields left null are omitted from
        // the INSERT.
        smebForkliftMapper.insertSelective(smebForklift);
    }

    @Override
    public void remove(Integer id) {
        smebForkliftMapper.deleteByPrimaryKey(id);
    }

    @Override
    public List<SmebForklift> findByExhibitorUniqueId(String exhibitorUniqueId) {
        // Returns every row of one exhibitor in no set order, since no order clause is given.
        SmebForkliftExample example = new SmebForkliftExample();
        SmebForkliftExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(exhibitorUniqueId);
        return smebForkliftMapper.selectByExample(example);
    }

    @Override
    public PageInfo<SmebForklift> findItemByPage(SmebForklift smebForklift, List<String> uniqueIds) {
        // startPage stores the page request in a thread-local that the next mapper query on this
        // thread consumes. Building the Example runs no query, so the request holds until
        // selectByExample below.
        PageHelper.startPage(smebForklift.getPageNum(), smebForklift.getPageSize());
        SmebForkliftExample example = new SmebForkliftExample();
        SmebForkliftExample.Criteria criteria = example.createCriteria();
        // With no exhibitor ids there is nothing to match, so an empty page is returned without a
        // query. clearPage drops the pending page request so it cannot attach to a later,
        // unrelated query on the same thread.
        if (CollectionUtils.isEmpty(uniqueIds)) {
            PageHelper.clearPage();
            PageInfo<SmebForklift> page = new PageInfo<>(new ArrayList<>());
            return page;
        }
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        if (!StringUtils.isEmpty(smebForklift.getComFullName())) {
            // The company name is matched as a substring, so "abc" becomes the pattern "%abc%".
            criteria.andComFullNameLike("%" + smebForklift.getComFullName() + "%");
        }
        //展商申请起始时间
        if (smebForklift.getStartDate() != null) {
            // The start bound is inclusive and the end bound is exclusive, so a range from one
            // midnight to the next covers exactly one day.
            criteria.andCreateTimeGreaterThanOrEqualTo(smebForklift.getStartDate());
        }
        //展商申请结束时间
        if (smebForklift.getEndDate() != null) {
            criteria.andCreateTimeLessThan(smebForklift.getEndDate());
        }
        if (StringUtil.isNotBlank(smebForklift.getBoothId())) {
            // Booth id and booth number are exact matches, and isNotBlank skips null, empty and
            // whitespace-only values.
            criteria.andBoothIdEqualTo(smebForklift.getBoothId());
        }
        if (StringUtil.isNotBlank(smebForklift.getBoothNo())) {
            criteria.andBoothNoEqualTo(smebForklift.getBoothNo());
        }
        // If both the full name and the search key are set, the full name pattern must match the
        // company name and the search key must match the company name or the booth number.
        if (!StringUtils.isEmpty(smebForklift.getSearchKey())) {
            // Example: searchKey "A1" with ids [u1, u2] and no other filters matches (exhibitor in
            // [u1, u2] and company name like "%A1%") or (exhibitor in [u1, u2] and booth number
            // like "%A1%").
            criteria.andComFullNameLike("%" + smebForklift.getSearchKey() + "%");
            // or() opens a second criteria group joined by OR. It repeats the conditions of the
            // first group, with the booth number pattern in place of the search key name pattern.
            SmebForkliftExample.Criteria orCriteria = example.or();
            orCriteria.andExhibitorUniqueIdIn(uniqueIds);
            if (!StringUtils.isEmpty(smebForklift.getComFullName())) {
                orCriteria.andComFullNameLike("%" + smebForklift.getComFullName() + "%");
            }
            if (smebForklift.getStartDate() != null) {
                orCriteria.andCreateTimeGreaterThanOrEqualTo(smebForklift.getStartDate());
            }
            if (smebForklift.getEndDate() != null) {
                orCriteria.andCreateTimeLessThan(smebForklift.getEndDate());
            }
            if (StringUtil.isNotBlank(smebForklift.getBoothId())) {
                orCriteria.andBoothIdEqualTo(smebForklift.getBoothId());
            }
            if (StringUtil.isNotBlank(smebForklift.getBoothNo())) {
                orCriteria.andBoothNoEqualTo(smebForklift.getBoothNo());
            }
            // Only this group tests the search key against the booth number, so a row matches if
            // either its name or its booth number contains the key.
            orCriteria.andBoothNoLike("%" + smebForklift.getSearchKey() + "%");
        }

        // Rows are ordered newest first, and PageHelper slices the page out of this ordered
        // result.
        example.setOrderByClause("create_time desc");
        List<SmebForklift> list = smebForkliftMapper.selectByExample(example);
        // PageInfo reads the total and page counts from the paged list that PageHelper returned.
        PageInfo<SmebForklift> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmebForklift> findForkliftAll(SmebForklift smebForklift, List<String> uniqueIds) {
        SmebForkliftExample example = new SmebForkliftExample();
        SmebForkliftExample.Criteria criteria = example.createCriteria();
        if (CollectionUtils.isEmpty(uniqueIds)) {
            // Returns null rather than an empty list when no ids are given, so callers must handle
            // null.
            return null;
        }
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        if (!StringUtils.isEmpty(smebForklift.getComFullName())) {
            criteria.andComFullNameLike("%" + smebForklift.getComFullName() + "%");
        }
        //展商申请起始时间
        if (smebForklift.getStartDate() != null) {
            criteria.andCreateTimeGreaterThanOrEqualTo(smebForklift.getStartDate());
        }
        //展商申请结束时间
        if (smebForklift.getEndDate() != null) {
            criteria.andCreateTimeLessThan(smebForklift.getEndDate());
        }
        if (StringUtil.isNotBlank(smebForklift.getBoothId())) {
            criteria.andBoothIdEqualTo(smebForklift.getBoothId());
        }
        if (StringUtil.isNotBlank(smebForklift.getBoothNo())) {
            criteria.andBoothNoEqualTo(smebForklift.getBoothNo());
        }
        if (!StringUtils.isEmpty(smebForklift.getSearchKey())) {
            criteria.andComFullNameLike("%" + smebForklift.getSearchKey() + "%");
        }

        example.setOrderByClause("create_time desc");
        List<SmebForklift> list = smebForkliftMapper.selectByExample(example);
        return list;
    }

    @Override
    public List<SmebForklift> findByUniqueIdAndApply(String exhibitorUniqueId) {
        SmebForkliftExample example = new SmebForkliftExample();
        SmebForkliftExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(exhibitorUniqueId);
        // Keeps only the rows of the exhibitor whose apply flag equals 0.
        criteria.andIsApplyEqualTo(0);
        return smebForkliftMapper.selectByExample(example);
    }

    @Override
    public void update(SmebForklift record) {
        // Only the non-null fields are written, matched by primary key, so the record must carry
        // its id.
        smebForkliftMapper.updateByPrimaryKeySelective(record);
    }

    @Override
    public List<SmebForklift> listByUniqueIds(List<String> uniqueIds) {
        SmebForkliftExample example = new SmebForkliftExample();
        SmebForkliftExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        return smebForkliftMapper.selectByExample(example);
    }

    @Override
    public void updateBooth(String uniqueId, String boothId, String boothNo) {
        // Only these three fields are non-null, so updateByExampleSelective changes booth id,
        // booth number and last update time on every row of the exhibitor and leaves other columns
        // alone. A null boothId or boothNo leaves that column unchanged.
        SmebForklift smebForklift = new SmebForklift();
        smebForklift.setBoothId(boothId);
        smebForklift.setBoothNo(boothNo);
        smebForklift.setLastUpdateTime(new Date());
        SmebForkliftExample example = new SmebForkliftExample();
        SmebForkliftExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        smebForkliftMapper.updateByExampleSelective(smebForklift, example);
    }


}
