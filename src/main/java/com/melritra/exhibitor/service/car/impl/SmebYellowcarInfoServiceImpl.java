/*
 * Stores and queries exhibitor yellow-car records. create and update stamp fields from the current
 * session before they write. removeById also returns the record's temporary number to the pool
 * kept by SmebYellowTemporaryService, inside one transaction. The paged page overload and
 * findYellowcarInfo build the same filters over a list of exhibitor unique ids, newest first; the
 * paged page adds an extra search-key branch. updateBooth rewrites the booth number on every
 * record of one exhibitor.
 */
package com.melritra.exhibitor.service.car.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfoExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.car.SmebYellowcarInfoMapper;
import com.melritra.exhibitor.service.car.SmebYellowTemporaryService;
import com.melritra.exhibitor.service.car.SmebYellowcarInfoService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SmebYellowcarInfoServiceImpl implements SmebYellowcarInfoService {

    @Autowired
    private SmebYellowcarInfoMapper yellowcarInfoMapper;
    @Autowired
    private SmebYellowTemporaryService yellowTemporaryService;


    @Override
    public void create(SmebYellowcarInfo yellowcarInfo) {
        UserSession session = SessionUtil.getCurrentSession();
        // The exhibitor unique id always comes from the session and overrides any value the caller
        // set.
        yellowcarInfo.setExhibitorUniqueId(session.getUniqueId());
        SupplementBasicUtil.supplementBasic(yellowcarInfo,session);
        yellowcarInfoMapper.insertSelective(yellowcarInfo);
    }


    @Override
    @Transactional
    public void removeById(Integer id) {
        // The temporary number is read before the delete, because the row that holds it is gone
        // afterwards.
        SmebYellowcarInfo smebYellowcarInfo = yellowcarInfoMapper.selectByPrimaryKey(id);
        String temporaryNo = smebYellowcarInfo.getTemporaryNo();
        if(StringUtil.isNotBlank(temporaryNo)){
            // Sets the number back to ENABLE so that randomOne can hand it out again. Because of
            // @Transactional, the release and the delete commit or roll back together.
            yellowTemporaryService.updateStatusByNo(temporaryNo);
        }
        yellowcarInfoMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void update(SmebYellowcarInfo yellowcarInfo){
        UserSession session = SessionUtil.getCurrentSession();
        SupplementBasicUtil.supplementLastUpdate(yellowcarInfo,session);
        yellowcarInfoMapper.updateByPrimaryKey(yellowcarInfo);
    }

    @Override
    public List<SmebYellowcarInfo> findByModel(SmebYellowcarInfo yellowcarInfo) {
        // No paging and no default filter are added; the mapper uses whatever fields are set on
        // the model.
        return yellowcarInfoMapper.selectByModel(yellowcarInfo);
    }

    @Override
    public PageInfo<SmebYellowcarInfo> page(SmebYellowcarInfo yellowcarInfo) {
        // startPage must come directly before the select so that the page applies to that query.
        PageHelper.startPage(yellowcarInfo.getPageNum(), yellowcarInfo.getPageSize());
        List<SmebYellowcarInfo> list = yellowcarInfoMapper.selectByModel(yellowcarInfo);
        PageInfo<SmebYellowcarInfo> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public PageInfo<SmebYellowcarInfo> page(SmebYellowcarInfo yellowcarInfo, List<String> exhibitorUniqueIds) {
        PageHelper.startPage(yellowcarInfo.getPageNum(), yellowcarInfo.getPageSize());
        SmebYellowcarInfoExample example = new SmebYellowcarInfoExample();
        SmebYellowcarInfoExample.Criteria criteria = example.createCriteria();
        if (CollectionUtils.isEmpty(exhibitorUniqueIds)) {
            // With no ids the query is skipped, so the page already set by startPage is cleared;
            // otherwise it would apply to the next query on this thread. An empty PageInfo is
            // returned.
            PageHelper.clearPage();
            PageInfo<SmebYellowcarInfo> page = new PageInfo<>(new ArrayList<>());
            return page;
        }
        criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);
        if (!StringUtils.isEmpty(yellowcarInfo.getComFullName())) {
            // The name filter is a contains match; for example, "Tech" becomes "%Tech%".
            criteria.andComFullNameLike("%" + yellowcarInfo.getComFullName() + "%");
        }
        if (yellowcarInfo.getStartDate() != null) {
            // The date range is half-open on create_time: the start is inclusive and the end is
            // exclusive.
            criteria.andCreateTimeGreaterThanOrEqualTo(yellowcarInfo.getStartDate());
        }
        if (yellowcarInfo.getEndDate() != null) {
            criteria.andCreateTimeLessThan(yellowcarInfo.getEndDate());
        }
        if (!StringUtils.isEmpty(yellowcarInfo.getSearchKey())) {
            // A search key adds two more OR groups, each limited to the same exhibitor ids. The
            // WHERE becomes (ids AND the other filters AND name like key) OR (ids AND booth like
            // key) OR (ids AND car number like key). The date, name and booth filters apply only
            // to the first group. For key "A1", a listed exhibitor's row with boothNo "B-A1-3"
            // matches even when it falls outside the date range.
            criteria.andComFullNameLike("%" + yellowcarInfo.getSearchKey() + "%");
            example.or().andExhibitorUniqueIdIn(exhibitorUniqueIds).andBoothNoLike("%" + yellowcarInfo.getSearchKey() + "%");
            example.or().andExhibitorUniqueIdIn(exhibitorUniqueIds).andCarNoLike("%" + yellowcarInfo.getSearchKey() + "%");
        }
        if(StringUtil.isNotBlank(yellowcarInfo.getBoothId())){
            // Booth id and booth number are both prefix matches on booth_no, and if both are set
            // both must match. For example, boothId "A" with boothNo "A1" keeps "A1-05" but drops
            // "A2-01".
            criteria.andBoothNoLike(yellowcarInfo.getBoothId()+"%");
        }
        if(StringUtil.isNotBlank(yellowcarInfo.getBoothNo())){
            criteria.andBoothNoLike(yellowcarInfo.getBoothNo()+"%");
        }
        // The ordering applies to the whole result across all OR groups.
        example.setOrderByClause("create_time desc");
        List<SmebYellowcarInfo> list = yellowcarInfoMapper.selectByExample(example);
        PageInfo<SmebYellowcarInfo> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmebYellowcarInfo> findYellowcarInfo(SmebYellowcarInfo yellowcarInfo, List<String> exhibitorUniqueIds) {
        SmebYellowcarInfoExample example = new SmebYellowcarInfoExample();
        SmebYellowcarInfoExample.Criteria criteria = example.createCriteria();
        if(CollectionUtils.isEmpty(exhibitorUniqueIds)){
            // Unlike page, an empty id list gives null rather than an empty result.
            return null;
        }
        criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);
        if (!StringUtils.isEmpty(yellowcarInfo.getComFullName())) {
            criteria.andComFullNameLike("%" + yellowcarInfo.getComFullName() + "%");
        }
        if(yellowcarInfo.getStartDate() != null){
            criteria.andCreateTimeGreaterThanOrEqualTo(yellowcarInfo.getStartDate());
        }
        if(yellowcarInfo.getEndDate() != null){
            criteria.andCreateTimeLessThan(yellowcarInfo.getEndDate());
        }
        // Only null is checked here, so an empty key adds "%%", which still matches every non-null
        // company name. No booth or car-number OR groups are added, unlike in page, and the result
        // is not paged.
        if(yellowcarInfo.getSearchKey() != null){
            criteria.andComFullNameLike("%" + yellowcarInfo.getSearchKey() + "%");
        }
        if(StringUtil.isNotBlank(yellowcarInfo.getBoothId())){
            criteria.andBoothNoLike(yellowcarInfo.getBoothId()+"%");
        }
        if(StringUtil.isNotBlank(yellowcarInfo.getBoothNo())){
            criteria.andBoothNoLike(yellowcarInfo.getBoothNo()+"%");
        }
        example.setOrderByClause("create_time desc");
        return yellowcarInfoMapper.selectByExample(example);
    }

    @Override
    public List<SmebYellowcarInfo> listByUniqueIds(List<String> uniqueIds) {
        SmebYellowcarInfoExample example=new SmebYellowcarInfoExample();
        SmebYellowcarInfoExample.Criteria criteria = example.createCriteria();
        // Returns every record whose exhibitor id is in the list, unordered and unpaged.
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        return yellowcarInfoMapper.selectByExample(example);
    }

    @Override
    public List<SmebYellowcarInfo> listByUniqueId(String uniqueId) {
        SmebYellowcarInfoExample example=new SmebYellowcarInfoExample();
        SmebYellowcarInfoExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        return yellowcarInfoMapper.selectByExample(example);
    }

    @Override
    public void updateBooth(String uniqueId, String boothNo) {
        SmebYellowcarInfo smebYellowcarInfo=new SmebYellowcarInfo();
        smebYellowcarInfo.setBoothNo(boothNo);
        smebYellowcarInfo.setLastUpdateTime(new Date());
        SmebYellowcarInfoExample example=new SmebYellowcarInfoExample();
        example.or().andExhibitorUniqueIdEqualTo(uniqueId);
        // The selective update writes only boothNo and lastUpdateTime to every record of the
        // exhibitor and leaves the other columns unchanged.
        yellowcarInfoMapper.updateByExampleSelective(smebYellowcarInfo,example);
    }
}
