/*
 * Spring service for exhibitor invitation records over a MyBatis mapper with Example criteria. It
 * covers primary-key CRUD, lookups by id lists and by unique id, a search for the invitation whose
 * comma-separated exhibit list contains a given exhibit, and a booth update applied to every
 * invitation that shares a unique id. Each method builds its own criteria for each call and keeps
 * no state between calls.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitationExample;
import com.melritra.exhibitor.dao.exhibitors.SmebExhibitorInfoInvitationMapper;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoInvitationService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 参展商信息-参展信息(SmebExhibitorInfoInvitation)表服务实现类
 */
@Service
public class SmebExhibitorInfoInvitationServiceImpl implements SmebExhibitorInfoInvitationService {
    @Autowired
    private SmebExhibitorInfoInvitationMapper smebExhibitorInfoInvitationMapper;


    /**
     * 修改邀请函
     *
     * @param smebExhibitorInfoInvitation 参展商信息-参展信息
     * @return 修改结果
     */
    @Override
    public boolean update(SmebExhibitorInfoInvitation smebExhibitorInfoInvitation) {
        // Only the non-null fields are written; false when no row matched the id.
        int i = this.smebExhibitorInfoInvitationMapper.updateByPrimaryKeySelective(smebExhibitorInfoInvitation);
        return i > 0;
    }

    /**
     * 新增邀请函
     *
     * @param smebExhibitorInfoInvitation 参展商信息-参展信息
     * @return 新增结果
     */
    @Override
    public boolean save(SmebExhibitorInfoInvitation smebExhibitorInfoInvitation) {
        int i = this.smebExhibitorInfoInvitationMapper.insertSelective(smebExhibitorInfoInvitation);
        return i > 0;
    }

    /**
     * 删除邀请函
     *
     * @param id 参展商信息-参展信息主键ID
     * @return 删除结果
     */
    @Override
    public boolean delete(Integer id) {
        int i = this.smebExhibitorInfoInvitationMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    /**
     * 通过id查询邀请函
     *
     * @param id 参展商信息-参展信息主键ID
     * @return 邀请函
     */
    @Override
    public SmebExhibitorInfoInvitation findById(Integer id) {
        return smebExhibitorInfoInvitationMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmebExhibitorInfoInvitation> all(String uniqueId) {
        SmebExhibitorInfoInvitationExample example = new SmebExhibitorInfoInvitationExample();
        SmebExhibitorInfoInvitationExample.Criteria criteria = example.createCriteria();
        // Returns every invitation with this unique id; listByUniqueId runs the same query.
        criteria.andUniqueIdEqualTo(uniqueId);
        return smebExhibitorInfoInvitationMapper.selectByExample(example);
    }

    @Override
    public List<SmebExhibitorInfoInvitation> findByIds(List<Integer> exhibitorInfoInvitaionIds) {
        SmebExhibitorInfoInvitationExample example = new SmebExhibitorInfoInvitationExample();
        SmebExhibitorInfoInvitationExample.Criteria criteria=example.createCriteria();
        criteria.andIdIn(exhibitorInfoInvitaionIds);
        return smebExhibitorInfoInvitationMapper.selectByExample(example);
    }

    @Override
    public List<SmebExhibitorInfoInvitation> listByUniqueId(String uniqueId) {
        SmebExhibitorInfoInvitationExample example = new SmebExhibitorInfoInvitationExample();
        SmebExhibitorInfoInvitationExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        return smebExhibitorInfoInvitationMapper.selectByExample(example);
    }

    @Override
    public SmebExhibitorInfoInvitation findByUniqueIdAndExhibitId(String uniqueId, Integer exhibitId) {
        SmebExhibitorInfoInvitationExample example = new SmebExhibitorInfoInvitationExample();
        SmebExhibitorInfoInvitationExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        // All invitations of the unique id are loaded and scanned in memory because their exhibit
        // ids are stored as comma-separated text.
        List<SmebExhibitorInfoInvitation> list = smebExhibitorInfoInvitationMapper.selectByExample(example);
        if (ArrayUtil.isNotEmpty(list)) {
            for (SmebExhibitorInfoInvitation smebExhibitorInfoInvitation : list) {
                String exhibits = smebExhibitorInfoInvitation.getExhibits();
                // Rows with a blank exhibit list cannot match and are skipped.
                if (StringUtil.isBlank(exhibits)) {
                    continue;
                }
                // Tokens are compared as exact strings. For exhibits "3,12" and exhibitId 12 the
                // token "12" matches, but "3, 12" splits into " 12", which does not. The first
                // matching invitation is returned.
                String[] split = exhibits.split(",");
                for (String str : split) {
                    // A null exhibitId never matches, so the method then ends up returning null.
                    if (exhibitId != null && str.equals(String.valueOf(exhibitId))) {
                        return smebExhibitorInfoInvitation;
                    }
                }
            }
        }
        // Null when no invitation with this unique id lists the exhibit.
        return null;
    }

    @Override
    public List<SmebExhibitorInfoInvitation> listByUniqueIds(List<String> uniqueIds) {
        SmebExhibitorInfoInvitationExample example = new SmebExhibitorInfoInvitationExample();
        SmebExhibitorInfoInvitationExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdIn(uniqueIds);
        return smebExhibitorInfoInvitationMapper.selectByExample(example);
    }

    @Override
    public void updateBooth(String uniqueId, String boothId, String boothNo) {
        // Only booth id, booth number and update time are set, and updateByExampleSelective writes
        // just the non-null ones, so a null boothId or boothNo leaves that column unchanged on
        // every invitation with this unique id.
        SmebExhibitorInfoInvitation smebExhibitorInfoInvitation = new SmebExhibitorInfoInvitation();
        smebExhibitorInfoInvitation.setBoothId(boothId);
        smebExhibitorInfoInvitation.setBoothNo(boothNo);
        smebExhibitorInfoInvitation.setLastUpdateTime(new Date());
        SmebExhibitorInfoInvitationExample example =new SmebExhibitorInfoInvitationExample();
        SmebExhibitorInfoInvitationExample.Criteria criteria =example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        smebExhibitorInfoInvitationMapper.updateByExampleSelective(smebExhibitorInfoInvitation,example);
    }
}
