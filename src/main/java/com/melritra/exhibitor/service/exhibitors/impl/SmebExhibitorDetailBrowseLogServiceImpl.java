/*
 * Records and queries browse logs of exhibitor detail pages. save and update report whether a row
 * was affected. The lookups filter by a model object or by optional parameters. selectCount gets
 * exhibitors from SmebExhibitorInfoService.listByNumber, collects their unique ids and passes them
 * to the same mapper query that selectCountByUniqueIds uses.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorDetailBrowseLog;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorDetailBrowseLogExample;
import com.melritra.exhibitor.dao.exhibitors.SmebExhibitorDetailBrowseLogMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorDetailBrowseLogService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 展商详情页浏览记录ServiceImpl
 *
 */
@Service
public class SmebExhibitorDetailBrowseLogServiceImpl implements SmebExhibitorDetailBrowseLogService {

    @Autowired
    private SmebExhibitorDetailBrowseLogMapper logMapper;
    @Autowired
    private SmebExhibitorInfoService infoService;

    @Override
    public boolean update(SmebExhibitorDetailBrowseLog browseLog) {
        // 修改
        int i = logMapper.updateByPrimaryKeySelective(browseLog);
        // Returns true when at least one row changed; a key that matches no row gives 0 and
        // returns false.
        return i > 0 ? true : false;
    }

    @Override
    public boolean save(SmebExhibitorDetailBrowseLog browseLog) {
        // The selective insert writes only the non-null fields and returns true when a row was
        // added.
        int i = logMapper.insertSelective(browseLog);
        return i > 0 ? true : false;
    }

    @Override
    public List<SmebExhibitorDetailBrowseLog> findList(SmebExhibitorDetailBrowseLog browseLog) {
        // Filtering is left entirely to the mapper's model-based query.
        List<SmebExhibitorDetailBrowseLog> logs = logMapper.selectByModel(browseLog) ;
        return logs;
    }

    @Override
    public List<SmebExhibitorDetailBrowseLog> findByParams(String exhibitorUniqueId, Integer exhibitorBaseinfoId,
                                                           String appId, String openId) {
        SmebExhibitorDetailBrowseLogExample example = new SmebExhibitorDetailBrowseLogExample() ;
        SmebExhibitorDetailBrowseLogExample.Criteria criteria = example.createCriteria();
        // With one argument, isNoneBlank is true only for a value that is not null, empty or
        // whitespace; each blank or null parameter skips its filter, so passing all nulls returns
        // every log.
        if(StringUtils.isNoneBlank(exhibitorUniqueId)){
            criteria.andExhibitorUniqueIdEqualTo(exhibitorUniqueId) ;
        }
        if(exhibitorBaseinfoId != null){
            criteria.andExhibitorBaseinfoIdEqualTo(exhibitorBaseinfoId);
        }
        if(StringUtils.isNoneBlank(appId)){
            criteria.andAppIdEqualTo(appId);
        }
        if(StringUtils.isNoneBlank(openId)){
            criteria.andOpenIdEqualTo(openId) ;
        }
        // Logs are returned newest first.
        example.setOrderByClause("create_Time desc");
        List<SmebExhibitorDetailBrowseLog> logs = logMapper.selectByExample(example) ;
        return logs;
    }

    @Override
    public List<SmebExhibitorDetailBrowseLog> selectCountByUniqueIds(List<String> exhibitorUniqueIds) {
        // The ids are passed to the mapper unchanged.
        return logMapper.selectCountByUniqueIds(exhibitorUniqueIds);
    }

    @Override
    public List<SmebExhibitorDetailBrowseLog> selectCount(Integer number) {
        // Starts as an empty mutable list, so callers get a list rather than null when no
        // exhibitors are found.
        List<SmebExhibitorDetailBrowseLog> logs =new ArrayList<>();
        List<SmebExhibitorInfo> exhibitorInfos = infoService.listByNumber(number);

        // Returning early keeps the mapper from being called with an empty id list.
        if (CollectionUtils.isEmpty(exhibitorInfos)){
            return logs;
        }
        // Unique ids are collected in the order listByNumber returned the exhibitors.
        List<String> exhibitorUniqueIds = exhibitorInfos.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        logs = logMapper.selectCountByUniqueIds(exhibitorUniqueIds);
        return logs;
    }
}
