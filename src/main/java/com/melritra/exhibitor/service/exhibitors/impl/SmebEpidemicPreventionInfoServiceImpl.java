/*
 * Provides create, delete, read and update by id for epidemic-prevention info records through one
 * mapper. It also offers a paged list filtered by exhibitor unique id and a parameter query
 * wrapped in R. isApplyToday checks whether an exhibitor has a record dated today.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import cn.hutool.core.date.DateUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionInfoExample;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;
import com.melritra.exhibitor.dao.exhibitors.SmebEpidemicPreventionInfoMapper;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionInfoService;

import java.util.Date;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmebEpidemicPreventionInfoServiceImpl implements SmebEpidemicPreventionInfoService {


    @Autowired
    private SmebEpidemicPreventionInfoMapper epidemicPreventionInfoMapper;


    @Override
    public void create(SmebEpidemicPreventionInfo epidemicPreventionInfo) {
        // The selective insert writes only the non-null fields of the record.
        this.epidemicPreventionInfoMapper.insertSelective(epidemicPreventionInfo);
    }

    @Override
    public void delete(Integer id) {
        this.epidemicPreventionInfoMapper.deleteByPrimaryKey(id);
    }

    @Override
    public SmebEpidemicPreventionInfo findById(Integer id) {
        return this.epidemicPreventionInfoMapper.selectByPrimaryKey(id);
    }

    @Override
    public void update(SmebEpidemicPreventionInfo epidemicPreventionInfo) {
        // This full update writes every column, including null fields, unlike a selective update.
        this.epidemicPreventionInfoMapper.updateByPrimaryKey(epidemicPreventionInfo);
    }

    @Override
    public PageInfo<SmebEpidemicPreventionInfo> findItemByPage(SmebEpidemicPreventionInfo info) {
        // PageHelper applies the paging to the next query run on this thread, so startPage must
        // stay just before selectByExample; building the example in between runs no SQL.
        PageHelper.startPage(info.getPageNum(), info.getPageSize());
        SmebEpidemicPreventionInfoExample example = new SmebEpidemicPreventionInfoExample();
        SmebEpidemicPreventionInfoExample.Criteria criteria = example.createCriteria();
        // The filter is added only for a non-empty unique id; otherwise all records are paged.
        if (!StringUtils.isEmpty(info.getExhibitorUniqueId())) {
            criteria.andExhibitorUniqueIdEqualTo(info.getExhibitorUniqueId());
        }

        // Newest records come first.
        example.setOrderByClause("create_time desc");
        List<SmebEpidemicPreventionInfo> list = this.epidemicPreventionInfoMapper.selectByExample(example);
        // The PageInfo is built from the list that PageHelper returned, so it carries the page
        // totals as well as the rows.
        PageInfo<SmebEpidemicPreventionInfo> page = new PageInfo(list);
        return page;
    }

    @Override
    public R<Object> findInfoByParam(SmebEpidemicPreventionQueryDTO queryDTO) {
        return R.ok(this.epidemicPreventionInfoMapper.findInfoByParam(queryDTO));
    }

    @Override
    public Boolean isApplyToday(String exhibitorUniqueId) {
        //判断有无(今天日期)申请记录
        String date = DateUtil.formatDate(new Date());
        // The date is formatted as year-month-day, and the date column is matched against that
        // string.
        SmebEpidemicPreventionInfoExample example = new SmebEpidemicPreventionInfoExample();
        SmebEpidemicPreventionInfoExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(exhibitorUniqueId)
                .andDateEqualTo(date);
        int count = this.epidemicPreventionInfoMapper.countByExample(example);
        // Any count above zero counts as applied today.
        return count > 0;
    }
}
