/*
 * Creates, updates and queries exhibition build applications through one mapper. Writes stamp
 * audit fields from the current user session. Reads either pass a model straight to a custom
 * mapper query or build a criteria example. Both paged lists follow one pattern: start PageHelper
 * paging, return an empty page without querying when no exhibitor ids are given, otherwise AND the
 * optional filters together and sort by creation time descending. updateBooth rewrites the booth
 * fields on every application of one exhibitor.
 */
package com.melritra.exhibitor.service.bulid.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.bulid.SmebExhibitionBuildMapper;
import com.melritra.exhibitor.service.bulid.SmebExhibitionBuildService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 展会搭建表
 */
@Service
public class SmebExhibitionBuildServiceImpl implements SmebExhibitionBuildService {
    @Autowired
    private SmebExhibitionBuildMapper exhibitionBuildMapper;
    @Override
    public void create(SmebExhibitionBuild exhibitionBuild) {
        UserSession session = SessionUtil.getCurrentSession();
        // The exhibitor id is taken from the session and overwrites any value the caller set.
        exhibitionBuild.setExhibitorUniqueId(session.getUniqueId());
        SupplementBasicUtil.supplementBasic(exhibitionBuild, session);
        exhibitionBuildMapper.insertSelective(exhibitionBuild);
    }

    @Override
    public void update(SmebExhibitionBuild exhibitionBuild) {
        UserSession session = SessionUtil.getCurrentSession();
        // Only last-update fields are stamped here, and the selective update leaves null fields
        // unchanged, so the caller sets the id and just the fields to change.
        SupplementBasicUtil.supplementLastUpdate(exhibitionBuild, session);
        exhibitionBuildMapper.updateByPrimaryKeySelective(exhibitionBuild);
    }

    @Override
    public List<SmebExhibitionBuild> findByModel(SmebExhibitionBuild exhibitionBuild) {
        return exhibitionBuildMapper.selectByModel(exhibitionBuild);
    }

    @Override
    public List<SmebExhibitionBuild> findExhibitionBuild(SmebExhibitionBuild build, List<String> exhibitorUniqueIds) {
        // Mutates the passed model: the id list is stored on it so the custom mapper query can
        // read it.
        build.setExhibitorUniqueIds(exhibitorUniqueIds);
        return exhibitionBuildMapper.findExhibitionBuild(build);
    }

    @Override
    public List<SmebExhibitionBuild> listByUniqueIds(List<String> uniqueIds) {
        SmebExhibitionBuildExample example = new SmebExhibitionBuildExample();
        // or() adds the single criteria group, and records of any of the given exhibitors match.
        example.or().andExhibitorUniqueIdIn(uniqueIds);
        return exhibitionBuildMapper.selectByExample(example);
    }

    @Override
    public List<SmebExhibitionBuild> listByUniqueId(String uniqueId) {
        SmebExhibitionBuildExample example = new SmebExhibitionBuildExample();
        example.or().andExhibitorUniqueIdEqualTo(uniqueId);
        return exhibitionBuildMapper.selectByExample(example);
    }

    @Override
    public PageInfo<SmebExhibitionBuild> findItemByPage(SmebExhibitionBuild exhibitionBuild, List<String> uniqueIds) {
        // Paging is registered before the example is built, but nothing queries in between, so it
        // still binds to the selectByExample below.
        PageHelper.startPage(exhibitionBuild.getPageNum(), exhibitionBuild.getPageSize());
        SmebExhibitionBuildExample example = new SmebExhibitionBuildExample();
        SmebExhibitionBuildExample.Criteria criteria = example.createCriteria();
        if(CollectionUtils.isEmpty(uniqueIds)){
            // 未执行查询，清除分页参数以免影响后续查询
            PageHelper.clearPage();
            PageInfo<SmebExhibitionBuild> page = new PageInfo<>(new ArrayList<>());
            return page;
        }
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        if(!StringUtils.isEmpty(exhibitionBuild.getExhibitor())){
            // The value goes into LIKE as given, with no added wildcards, so it matches exactly
            // unless the caller supplies %; companyName and boothNo below work the same way.
            criteria.andExhibitorLike(exhibitionBuild.getExhibitor());
        }
        if(!StringUtils.isEmpty(exhibitionBuild.getCompanyName())){
            criteria.andCompanyNameLike(exhibitionBuild.getCompanyName());
        }

        if(!StringUtils.isEmpty(exhibitionBuild.getBoothNo())){
            criteria.andBoothNoLike(exhibitionBuild.getBoothNo());
        }
        if(exhibitionBuild.getBoothId() != null){
            criteria.andBoothIdEqualTo(exhibitionBuild.getBoothId());
        }
        if(!StringUtils.isEmpty(exhibitionBuild.getSearchKey())){
            // searchKey is wrapped in wildcards, so abc becomes %abc%; combined with an exhibitor
            // filter both LIKE conditions must hold, since all conditions sit in one criteria
            // group.
            criteria.andExhibitorLike("%" + exhibitionBuild.getSearchKey() + "%");
        }
        example.setOrderByClause("create_time desc");
        List<SmebExhibitionBuild> list = exhibitionBuildMapper.selectByExample(example);
        PageInfo<SmebExhibitionBuild> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public PageInfo<SmebExhibitionBuild> findItemByPage(SmebExhibitionBuild exhibitionBuild, List<String> uniqueIds, List<Integer> buildIds) {
        // Same as the two-argument overload, with an extra restriction to the given build ids.
        PageHelper.startPage(exhibitionBuild.getPageNum(), exhibitionBuild.getPageSize());
        SmebExhibitionBuildExample example = new SmebExhibitionBuildExample();
        SmebExhibitionBuildExample.Criteria criteria = example.createCriteria();
        if(CollectionUtils.isEmpty(uniqueIds)){
            // 未执行查询，清除分页参数以免影响后续查询
            PageHelper.clearPage();
            PageInfo<SmebExhibitionBuild> page = new PageInfo<>(new ArrayList<>());
            return page;
        }
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        if(!StringUtils.isEmpty(exhibitionBuild.getExhibitor())){
            criteria.andExhibitorLike(exhibitionBuild.getExhibitor());
        }
        // A null or empty buildIds adds no id restriction, so the result is then limited only by
        // exhibitor ids and the other filters.
        if(!CollectionUtils.isEmpty(buildIds)){
            criteria.andIdIn(buildIds);
        }
        if(!StringUtils.isEmpty(exhibitionBuild.getCompanyName())){
            criteria.andCompanyNameLike(exhibitionBuild.getCompanyName());
        }

        if(!StringUtils.isEmpty(exhibitionBuild.getBoothNo())){
            criteria.andBoothNoLike(exhibitionBuild.getBoothNo());
        }
        if(exhibitionBuild.getBoothId() != null){
            criteria.andBoothIdEqualTo(exhibitionBuild.getBoothId());
        }
        if(!StringUtils.isEmpty(exhibitionBuild.getSearchKey())){
            criteria.andExhibitorLike("%" + exhibitionBuild.getSearchKey() + "%");
        }
        example.setOrderByClause("create_time desc");
        List<SmebExhibitionBuild> list = exhibitionBuildMapper.selectByExample(example);
        PageInfo<SmebExhibitionBuild> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public void updateBooth(String uniqueId, String boothId, String boothNo) {
        SmebExhibitionBuild smebExhibitionBuild = new SmebExhibitionBuild();
        // Only booth id, booth number and last update time are set, and the selective update
        // writes just those columns; a null booth value leaves its column unchanged.
        smebExhibitionBuild.setBoothId(boothId);
        smebExhibitionBuild.setBoothNo(boothNo);
        smebExhibitionBuild.setLastUpdateTime(new Date());
        SmebExhibitionBuildExample example = new SmebExhibitionBuildExample();
        // Matches every application of the exhibitor, not a single record.
        example.or().andExhibitorUniqueIdEqualTo(uniqueId);
        exhibitionBuildMapper.updateByExampleSelective(smebExhibitionBuild, example);
    }

    @Override
    public List<ExhibitorProgressExcelVO> findUnSubmitBuildExhibitorList() {
        // Passes the configured year constant as the only argument.
        return exhibitionBuildMapper.selectUnSubmitBuildExhibitorList(ExhibitorConstant.YEAR);
    }
}
