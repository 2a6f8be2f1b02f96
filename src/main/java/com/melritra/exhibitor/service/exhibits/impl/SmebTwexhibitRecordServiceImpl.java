/*
 * Stores and queries exhibitor records through SmebTwexhibitRecordMapper, and ties each new record
 * to the exhibitor in the current session. Reads come in two kinds: page and
 * findTwexhibitRecordPage wrap a query in PageHelper paging, while findTwexhibitRecord and the
 * listBy methods return whole lists. The two find methods build the same filter over a
 * caller-supplied set of exhibitor unique ids, so a change to one filter usually belongs in both.
 * updateBooth writes a booth number across all records of one exhibitor.
 */
package com.melritra.exhibitor.service.exhibits.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecordExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.exhibits.SmebTwexhibitRecordMapper;
import com.melritra.exhibitor.service.exhibits.SmebTwexhibitRecordService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SmebTwexhibitRecordServiceImpl implements SmebTwexhibitRecordService {

    @Autowired
    private SmebTwexhibitRecordMapper twexhibitRecordMapper;

    @Override
    public void create(SmebTwexhibitRecord twexhibitRecord) {
        UserSession session = SessionUtil.getCurrentSession();
        // The exhibitor id always comes from the session and overwrites whatever the caller put
        // there, so the record is created for the logged-in exhibitor.
        twexhibitRecord.setExhibitorUniqueId(session.getUniqueId());
        SupplementBasicUtil.supplementBasic(twexhibitRecord, session);
        // insertSelective writes only non-null fields, so columns left null fall back to their
        // database defaults.
        twexhibitRecordMapper.insertSelective(twexhibitRecord);
    }

    @Override
    public void remove(Integer id) {
        twexhibitRecordMapper.deleteByPrimaryKey(id);
    }

    @Override
    public PageInfo<SmebTwexhibitRecord> page(SmebTwexhibitRecord twexhibitRecord) {
        // startPage applies only to the next query run on this thread, so nothing may query
        // between it and selectByModel. PageInfo then reads the total and page figures from that
        // query's result.
        PageHelper.startPage(twexhibitRecord.getPageNum(), twexhibitRecord.getPageSize());
        List<SmebTwexhibitRecord> list = twexhibitRecordMapper.selectByModel(twexhibitRecord);
        PageInfo<SmebTwexhibitRecord> res = new PageInfo<>(list);
        return res;
    }

    @Override
    public PageInfo<SmebTwexhibitRecord> findTwexhibitRecordPage(SmebTwexhibitRecord smebTwexhibitRecord, List<String> uniqueIds) {

        // Paging is armed before the empty-id check. The early return below clears it, because
        // otherwise the pending page would attach to whatever query this thread runs next.
        PageHelper.startPage(smebTwexhibitRecord.getPageNum(), smebTwexhibitRecord.getPageSize());
        SmebTwexhibitRecordExample example = new SmebTwexhibitRecordExample();
        SmebTwexhibitRecordExample.Criteria criteria = example.createCriteria();
        //无数据，查无记录
        if (CollectionUtils.isEmpty(uniqueIds)) {
            // No exhibitors means no records, so an empty PageInfo is returned without touching
            // the database.
            PageHelper.clearPage();
            PageInfo<SmebTwexhibitRecord> pageInfo = new PageInfo<>(new ArrayList<>());
            return pageInfo;
        }
        // Every later condition is ANDed onto this IN clause, so results stay within the given
        // exhibitors.
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        if (!StringUtils.isEmpty(smebTwexhibitRecord.getComFullName())){
            // This is a substring match. If searchKey is also set, a second LIKE on the same
            // column is ANDed, so the name must contain both strings: comFullName "Tech" with
            // searchKey "Ltd" matches "Tech Trading Ltd" but not "Tech Corp".
            criteria.andComFullNameLike("%"+ smebTwexhibitRecord.getComFullName() +"%");
        }
        if (smebTwexhibitRecord.getStartDate() != null){
            criteria.andCreateTimeGreaterThanOrEqualTo(smebTwexhibitRecord.getStartDate());
        }

        if (smebTwexhibitRecord.getEndDate() != null){
            // The start is inclusive and the end exclusive, so passing midnight of two consecutive
            // days selects exactly the first day.
            criteria.andCreateTimeLessThan(smebTwexhibitRecord.getEndDate());
        }
        if (!StringUtils.isEmpty(smebTwexhibitRecord.getSearchKey())){
            criteria.andComFullNameLike("%"+smebTwexhibitRecord.getSearchKey() + "%");
        }
        if (StringUtil.isNotBlank(smebTwexhibitRecord.getBoothId())){
            // This is a prefix match on boothNo. boothId and boothNo both filter that column, so
            // when both are set the booth number must start with each: "A1" and "A12" together
            // match "A123" but not "A13".
            criteria.andBoothNoLike(smebTwexhibitRecord.getBoothId()+"%");
        }
        if (StringUtil.isNotBlank(smebTwexhibitRecord.getBoothNo())){
            criteria.andBoothNoLike(smebTwexhibitRecord.getBoothNo()+"%");
        }
        // Newest records come first.
        example.setOrderByClause("create_time desc");
        List<SmebTwexhibitRecord> list = twexhibitRecordMapper.selectByExample(example);
        PageInfo<SmebTwexhibitRecord> res = new PageInfo<>(list);
        return res;
    }

    @Override
    public List<SmebTwexhibitRecord> findTwexhibitRecord(SmebTwexhibitRecord smebTwexhibitRecord, List<String> uniqueIds) {

        SmebTwexhibitRecordExample example = new SmebTwexhibitRecordExample();
        SmebTwexhibitRecordExample.Criteria criteria = example.createCriteria();
        //无数据，查无记录
        if (CollectionUtils.isEmpty(uniqueIds)) {
            // Unlike the paged variant, an empty or null id list yields null rather than an empty
            // list, so callers must check for null.
            return null;
        }
        // The filters below mirror findTwexhibitRecordPage exactly, but every matching row is
        // returned without paging.
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        if (!StringUtils.isEmpty(smebTwexhibitRecord.getComFullName())){
            criteria.andComFullNameLike("%"+ smebTwexhibitRecord.getComFullName() +"%");
        }
        if (smebTwexhibitRecord.getStartDate() != null){
            criteria.andCreateTimeGreaterThanOrEqualTo(smebTwexhibitRecord.getStartDate());
        }

        if (smebTwexhibitRecord.getEndDate() != null){
            criteria.andCreateTimeLessThan(smebTwexhibitRecord.getEndDate());
        }
        if (!StringUtils.isEmpty(smebTwexhibitRecord.getSearchKey())){
            criteria.andComFullNameLike("%"+smebTwexhibitRecord.getSearchKey() + "%");
        }
        if (StringUtil.isNotBlank(smebTwexhibitRecord.getBoothId())){
            criteria.andBoothNoLike(smebTwexhibitRecord.getBoothId()+"%");
        }
        if (StringUtil.isNotBlank(smebTwexhibitRecord.getBoothNo())){
            criteria.andBoothNoLike(smebTwexhibitRecord.getBoothNo()+"%");
        }
        example.setOrderByClause("create_time desc");
        return twexhibitRecordMapper.selectByExample(example);
    }

    @Override
    public List<SmebTwexhibitRecord> listByUniqueIds(List<String> uniqueIds) {
        SmebTwexhibitRecordExample example = new SmebTwexhibitRecordExample();
        SmebTwexhibitRecordExample.Criteria criteria = example.createCriteria();
        // There is no ORDER BY here, unlike the find methods, which sort by create time.
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        return twexhibitRecordMapper.selectByExample(example);
    }

    @Override
    public List<SmebTwexhibitRecord> listByUniqueId(String uniqueId) {
        SmebTwexhibitRecordExample example = new SmebTwexhibitRecordExample();
        SmebTwexhibitRecordExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        return twexhibitRecordMapper.selectByExample(example);
    }

    @Override
    public void updateBooth(String uniqueId,String boothNo) {
        // Only boothNo and lastUpdateTime are set, and the selective update skips null fields, so
        // just these columns change on every record of the exhibitor. A null boothNo leaves the
        // booth as it is and only touches the timestamp.
        SmebTwexhibitRecord smebTwexhibitRecord = new SmebTwexhibitRecord();
        smebTwexhibitRecord.setBoothNo(boothNo);
        smebTwexhibitRecord.setLastUpdateTime(new Date());
        SmebTwexhibitRecordExample example = new SmebTwexhibitRecordExample();
        SmebTwexhibitRecordExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        twexhibitRecordMapper.updateByExampleSelective(smebTwexhibitRecord,example);
    }
}
