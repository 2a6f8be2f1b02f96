/*
 * Serves hall area division records by passing calls to HallAreaDivideMapper, with PageHelper
 * doing the paging. Save and update report success only when exactly one row changed. The booth
 * lookup loads every division of the configured year with normal status, then filters them in
 * memory on each division's slash-separated booth list.
 */
package com.melritra.exhibitor.service.basic.impl;

import cn.hutool.core.util.ArrayUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.HallAreaDivide;
import com.melritra.exhibitor.bean.basic.HallAreaDivideExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.basic.HallAreaDivideMapper;
import com.melritra.exhibitor.service.basic.HallAreaDivideService;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class HallAreaDivideServiceImpl implements HallAreaDivideService {

    private final HallAreaDivideMapper hallAreaDivideMapper;

    @Override
    public PageInfo<HallAreaDivide> page(HallAreaDivide hallAreaDivide) {
        // PageHelper applies the page to the next query on the current thread, so the mapper call
        // must follow directly after startPage.
        PageHelper.startPage(hallAreaDivide.getPageNum(), hallAreaDivide.getPageSize());
        List<HallAreaDivide> hallAreaDivideList = hallAreaDivideMapper.selectByModel(hallAreaDivide);
        return new PageInfo<>(hallAreaDivideList);
    }

    @Override
    public List<HallAreaDivide> list(HallAreaDivide hallAreaDivide) {
        return hallAreaDivideMapper.selectByModel(hallAreaDivide);
    }

    @Override
    public boolean save(HallAreaDivide hallAreaDivide) {
        // True only when the insert reports exactly one affected row.
        return hallAreaDivideMapper.insertSelective(hallAreaDivide) == 1;
    }

    @Override
    public boolean update(HallAreaDivide hallAreaDivide) {
        return hallAreaDivideMapper.updateByPrimaryKeySelective(hallAreaDivide) == 1;
    }

    @Override
    public HallAreaDivide findById(Integer id) {
        return hallAreaDivideMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<HallAreaDivide> listByBoothIdAndType(String boothId, Integer type) {
        // Only status and year go into the query; matching on the booth happens in memory below.
        HallAreaDivide condition = HallAreaDivide.builder().status(ExhibitorConstant.STATUS_NORMAL).year(ExhibitorConstant.YEAR).build();
        List<HallAreaDivide> hallAreaDivides = hallAreaDivideMapper.selectByModel(condition);
        if (CollectionUtils.isEmpty(hallAreaDivides)) {
            // An empty result short-circuits to an immutable empty list.
            return Collections.emptyList();
        }
        // A division matches when its booth field, split on "/", has an element exactly equal to
        // boothId. For example, "A1/A2/A3" matches "A2", but it does not match "A".
        return hallAreaDivides.stream().filter(hallAreaDivide -> {
            String[] split = hallAreaDivide.getBoothId().split("/");
            return ArrayUtil.contains(split, boothId);
        }).collect(Collectors.toList());
    }

    @Override
    public int countByExample(HallAreaDivideExample example) {
        return hallAreaDivideMapper.countByExample(example);
    }

    /**
     * The only constructor, so Spring injects the mapper through it.
     */
    public HallAreaDivideServiceImpl(final HallAreaDivideMapper hallAreaDivideMapper) {
        this.hallAreaDivideMapper = hallAreaDivideMapper;
    }
}
