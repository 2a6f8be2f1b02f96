/*
 * Manages leakage protection commitment records per exhibitor through a MyBatis mapper, taking the
 * exhibitor id and audit fields from the current session on create and update. Creating a
 * commitment first sets STATUS_EXCEPTION on every earlier record of the same exhibitor and then
 * inserts the new one. The two search methods build the same filters. findItemByPage adds
 * PageHelper paging and returns an empty page when no exhibitor ids are given, while findItem
 * drops the exhibitor filter in that case. addFilters copies the shared filters into the OR group
 * that a search key opens.
 */
package com.melritra.exhibitor.service.exhibits.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.exhibits.SmebLeakageProtectionCommitment;
import com.melritra.exhibitor.bean.exhibits.SmebLeakageProtectionCommitmentExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.exhibits.SmebLeakageProtectionCommitmentMapper;
import com.melritra.exhibitor.service.exhibits.SmebLeakageProtectionCommitmentService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SmebLeakageProtectionCommitmentServiceImpl implements SmebLeakageProtectionCommitmentService {

    @Resource
    private SmebLeakageProtectionCommitmentMapper leakageProtectionCommitmentMapper;

    @Override
    public void create(SmebLeakageProtectionCommitment leakageProtectionCommitment) {
        UserSession currentSession = SessionUtil.getCurrentSession();
        // Any exhibitor id set by the caller is replaced with the session's.
        leakageProtectionCommitment.setExhibitorUniqueId(currentSession.getUniqueId());
        SupplementBasicUtil.supplementBasic(leakageProtectionCommitment, currentSession);
        //改变之前信息状态
        List<SmebLeakageProtectionCommitment> smebLeakageProtectionCommitments = this.listByUniqueId(currentSession.getUniqueId());
        if (!CollectionUtils.isEmpty(smebLeakageProtectionCommitments)) {
            for (SmebLeakageProtectionCommitment smebLeakageProtectionCommitment : smebLeakageProtectionCommitments) {
                smebLeakageProtectionCommitment.setStatus(ExhibitorConstant.STATUS_EXCEPTION);
                SupplementBasicUtil.supplementLastUpdate(smebLeakageProtectionCommitment, currentSession);
                // 更新SmebLeakageProtectionCommitment状态
                update(smebLeakageProtectionCommitment);
            }
        }
        // The insert comes last; if it ran before the listing, the new record would also receive
        // STATUS_EXCEPTION.
        leakageProtectionCommitmentMapper.insertSelective(leakageProtectionCommitment);
    }

    @Override
    public void update(SmebLeakageProtectionCommitment leakageProtectionCommitment) {
        UserSession currentSession = SessionUtil.getCurrentSession();
        // Last-update fields come from the session, so every update call needs a current session.
        SupplementBasicUtil.supplementLastUpdate(leakageProtectionCommitment, currentSession);
        leakageProtectionCommitmentMapper.updateByPrimaryKeySelective(leakageProtectionCommitment);
    }

    @Override
    public List<SmebLeakageProtectionCommitment> listByUniqueId(String uniqueId) {
        SmebLeakageProtectionCommitmentExample example = new SmebLeakageProtectionCommitmentExample();
        SmebLeakageProtectionCommitmentExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        return leakageProtectionCommitmentMapper.selectByExample(example);
    }

    @Override
    public List<SmebLeakageProtectionCommitment> findByModel(SmebLeakageProtectionCommitment leakageProtectionCommitment) {
        return leakageProtectionCommitmentMapper.selectByModel(leakageProtectionCommitment);
    }

    @Override
    public void delete(Integer id) {
        // Deletes by primary key only; the exhibitor is not checked.
        leakageProtectionCommitmentMapper.deleteByPrimaryKey(id);
    }

    @Override
    public PageInfo<SmebLeakageProtectionCommitment> findItemByPage(SmebLeakageProtectionCommitment smebLeakageProtectionCommitment, List<String> uniqueIds) {
        // The page request is held in a thread-local until the next mapper query on this thread,
        // which is selectByExample below.
        PageHelper.startPage(smebLeakageProtectionCommitment.getPageNum(), smebLeakageProtectionCommitment.getPageSize());
        SmebLeakageProtectionCommitmentExample example = new SmebLeakageProtectionCommitmentExample();
        SmebLeakageProtectionCommitmentExample.Criteria criteria = example.createCriteria();
        if (CollectionUtils.isEmpty(uniqueIds)) {
            // clearPage stops the unused page request from attaching to a later query on the same
            // thread.
            PageHelper.clearPage();
            PageInfo<SmebLeakageProtectionCommitment> page = new PageInfo<>(new ArrayList<>());
            return page;
        }
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        if (!StringUtils.isEmpty(smebLeakageProtectionCommitment.getComFullName())) {
            criteria.andComFullNameLike("%" + smebLeakageProtectionCommitment.getComFullName() + "%");
        }
        //展商申请起始时间
        if (smebLeakageProtectionCommitment.getStartDate() != null) {
            criteria.andCreateTimeGreaterThanOrEqualTo(smebLeakageProtectionCommitment.getStartDate());
        }
        //展商申请结束时间
        if (smebLeakageProtectionCommitment.getEndDate() != null) {
            // The start bound is inclusive and the end bound exclusive.
            criteria.andCreateTimeLessThan(smebLeakageProtectionCommitment.getEndDate());
        }
        if (StringUtil.isNotBlank(smebLeakageProtectionCommitment.getBoothId())) {
            criteria.andBoothIdEqualTo(smebLeakageProtectionCommitment.getBoothId());
        }
        // Status is an exact match and is applied only when non-null.
        if (smebLeakageProtectionCommitment.getStatus() != null) {
            criteria.andStatusEqualTo(smebLeakageProtectionCommitment.getStatus());
        }
        // Only null is skipped here. An empty key gives the pattern "%%", which matches any
        // non-null company name.
        if (smebLeakageProtectionCommitment.getSearchKey() != null) {
            // Example: key "A1", status 1, ids [u1] gives (exhibitor in [u1] and status 1 and name
            // like "%A1%") or (exhibitor in [u1] and status 1 and booth number like "%A1%").
            criteria.andComFullNameLike("%" + smebLeakageProtectionCommitment.getSearchKey() + "%");
            // This OR group repeats the other filters together with the booth number pattern.
            SmebLeakageProtectionCommitmentExample.Criteria orCriteria = example.or();
            addFilters(orCriteria, smebLeakageProtectionCommitment, uniqueIds);
            orCriteria.andBoothNoLike("%" + smebLeakageProtectionCommitment.getSearchKey() + "%");
        }
        // The same booth id equality is added to the first group again; repeating it does not
        // change which rows match.
        if (StringUtil.isNotBlank(smebLeakageProtectionCommitment.getBoothId())) {
            criteria.andBoothIdEqualTo(smebLeakageProtectionCommitment.getBoothId());
        }

        if (smebLeakageProtectionCommitment.getBoothNo() != null) {
            // Booth number is a substring match here, added to the first group only; the OR group
            // already received it from addFilters.
            criteria.andBoothNoLike("%" + smebLeakageProtectionCommitment.getBoothNo() + "%");
        }

        // Rows are ordered newest first, and paging slices this ordered result.
        example.setOrderByClause("create_time desc");
        List<SmebLeakageProtectionCommitment> list = leakageProtectionCommitmentMapper.selectByExample(example);
        PageInfo<SmebLeakageProtectionCommitment> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmebLeakageProtectionCommitment> findItem(SmebLeakageProtectionCommitment smebLeakageProtectionCommitment, List<String> uniqueIds) {
        // Builds the same filters as findItemByPage without paging.
        SmebLeakageProtectionCommitmentExample example = new SmebLeakageProtectionCommitmentExample();
        SmebLeakageProtectionCommitmentExample.Criteria criteria = example.createCriteria();
        // With a null or empty id list no exhibitor filter is added, so the query spans every
        // exhibitor.
        if (!CollectionUtils.isEmpty(uniqueIds)) {
            criteria.andExhibitorUniqueIdIn(uniqueIds);
        }
        if (!StringUtils.isEmpty(smebLeakageProtectionCommitment.getComFullName())) {
            criteria.andComFullNameLike("%" + smebLeakageProtectionCommitment.getComFullName() + "%");
        }
        //展商申请起始时间
        if (smebLeakageProtectionCommitment.getStartDate() != null) {
            criteria.andCreateTimeGreaterThanOrEqualTo(smebLeakageProtectionCommitment.getStartDate());
        }
        //展商申请结束时间
        if (smebLeakageProtectionCommitment.getEndDate() != null) {
            criteria.andCreateTimeLessThan(smebLeakageProtectionCommitment.getEndDate());
        }
        if (StringUtil.isNotBlank(smebLeakageProtectionCommitment.getBoothId())) {
            criteria.andBoothIdEqualTo(smebLeakageProtectionCommitment.getBoothId());
        }
        if (smebLeakageProtectionCommitment.getStatus() != null) {
            criteria.andStatusEqualTo(smebLeakageProtectionCommitment.getStatus());
        }
        if (smebLeakageProtectionCommitment.getSearchKey() != null) {
            criteria.andComFullNameLike("%" + smebLeakageProtectionCommitment.getSearchKey() + "%");
            SmebLeakageProtectionCommitmentExample.Criteria orCriteria = example.or();
            addFilters(orCriteria, smebLeakageProtectionCommitment, uniqueIds);
            orCriteria.andBoothNoLike("%" + smebLeakageProtectionCommitment.getSearchKey() + "%");
        }
        if (StringUtil.isNotBlank(smebLeakageProtectionCommitment.getBoothId())) {
            criteria.andBoothIdEqualTo(smebLeakageProtectionCommitment.getBoothId());
        }

        if (smebLeakageProtectionCommitment.getBoothNo() != null) {
            criteria.andBoothNoLike("%" + smebLeakageProtectionCommitment.getBoothNo() + "%");
        }

        example.setOrderByClause("create_time desc");
        List<SmebLeakageProtectionCommitment> list = leakageProtectionCommitmentMapper.selectByExample(example);
        return list;
    }

    @Override
    public boolean existsByExhibitorUniqueId(String exhibitorUniqueId) {
        // A null or empty id returns false without a query.
        if (StringUtils.isEmpty(exhibitorUniqueId)) {
            return false;
        }

        SmebLeakageProtectionCommitmentExample example = new SmebLeakageProtectionCommitmentExample();
        example.createCriteria()
                .andExhibitorUniqueIdEqualTo(exhibitorUniqueId);

        // Counts matching rows instead of loading them.
        return leakageProtectionCommitmentMapper.countByExample(example) > 0;
    }

    /**
     * Adds every filter except the search key to the given group, using the same tests as the
     * callers. It is called right after example.or() opens a new group, so that group repeats the
     * first group's narrowing.
     */
    private void addFilters(SmebLeakageProtectionCommitmentExample.Criteria criteria, SmebLeakageProtectionCommitment model, List<String> uniqueIds) {
        if (!CollectionUtils.isEmpty(uniqueIds)) {
            criteria.andExhibitorUniqueIdIn(uniqueIds);
        }
        if (!StringUtils.isEmpty(model.getComFullName())) {
            criteria.andComFullNameLike("%" + model.getComFullName() + "%");
        }
        if (model.getStartDate() != null) {
            criteria.andCreateTimeGreaterThanOrEqualTo(model.getStartDate());
        }
        if (model.getEndDate() != null) {
            criteria.andCreateTimeLessThan(model.getEndDate());
        }
        if (StringUtil.isNotBlank(model.getBoothId())) {
            criteria.andBoothIdEqualTo(model.getBoothId());
        }
        if (model.getStatus() != null) {
            criteria.andStatusEqualTo(model.getStatus());
        }
        if (model.getBoothNo() != null) {
            criteria.andBoothNoLike("%" + model.getBoothNo() + "%");
        }
    }
}
