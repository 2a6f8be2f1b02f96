/*
 * Manages the site activity rows attached to one exhibitor id. saveBatch replaces the whole set:
 * it deletes the exhibitor's existing rows, then inserts each given row stamped with a title name,
 * a creation time, the current session user and the exhibitor id. findVOByExhibitorId loads the
 * rows through findByExhibitorId and turns them into view objects whose times are formatted
 * date-time strings.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import cn.hutool.core.date.DateUtil;

import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivity;
import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivityExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.enums.SiteActivityTitleEnum;
import com.melritra.exhibitor.dao.exhibitors.SmebSiteActivityMapper;
import com.melritra.exhibitor.service.exhibitors.SmebSiteActivityService;
import com.melritra.exhibitor.vo.exhibitors.SmebSiteActivityVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebSiteActivityServiceImpl implements SmebSiteActivityService {

    @Autowired
    private SmebSiteActivityMapper siteActivityMapper;

    @Override
    public void deleteByExhibitorId(Integer id) {
        SmebSiteActivityExample example = new SmebSiteActivityExample();
        SmebSiteActivityExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorIdEqualTo(id);
        siteActivityMapper.deleteByExample(example);
    }

    @Override
    public void saveBatch(List<SmebSiteActivity> siteActivityList, Integer exhibitorId) {
        // The session user name becomes createBy for every inserted row.
        UserSession session = SessionUtil.getCurrentSession();
        // 先删除再保存
        this.deleteByExhibitorId(exhibitorId);
        if (CollectionUtils.isEmpty(siteActivityList)) {
            return;
        }
        for (SmebSiteActivity smebSiteActivity : siteActivityList) {
            // The stored title name is looked up from the title code through the enum, not taken
            // from the input.
            smebSiteActivity.setTitleName(SiteActivityTitleEnum.getName(smebSiteActivity.getTitle()));
            // Each row gets its own timestamp, so the rows in one batch can differ slightly in
            // time.
            smebSiteActivity.setCreateTime(new Date());
            smebSiteActivity.setCreateBy(session.getUsername());
            smebSiteActivity.setExhibitorId(exhibitorId);
            siteActivityMapper.insertSelective(smebSiteActivity);
        }
    }

    @Override
    public List<SmebSiteActivityVO> findVOByExhibitorId(Integer id) {
        List<SmebSiteActivity> smebSiteActivities = this.findByExhibitorId(id);
        List<SmebSiteActivityVO> vos = new ArrayList<>();
        for (SmebSiteActivity siteActivity : smebSiteActivities) {
            SmebSiteActivityVO vo = SmebSiteActivityVO.builder()
                    .id(siteActivity.getId())
                    .title(siteActivity.getTitle())
                    .titleName(siteActivity.getTitleName())
                    .startTime(DateUtil.formatDateTime(siteActivity.getStartTime()))
                    .endTime(DateUtil.formatDateTime(siteActivity.getEndTime()))
                    .createBy(siteActivity.getCreateBy())
                    .createTime(DateUtil.formatDateTime(siteActivity.getCreateTime()))
                    .build();
            vos.add(vo);
        }
        return vos;
    }

    @Override
    public List<SmebSiteActivity> findByExhibitorId(Integer id) {
        SmebSiteActivityExample example = new SmebSiteActivityExample();
        SmebSiteActivityExample.Criteria criteria = example.createCriteria();
        // This is the same exhibitor id filter used by deleteByExhibitorId, so a read after
        // saveBatch sees exactly the rows that were just inserted.
        criteria.andExhibitorIdEqualTo(id);
        return siteActivityMapper.selectByExample(example);
    }
}
