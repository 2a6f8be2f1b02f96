/*
 * Pages, checks, creates and looks up temporary pass records. Paging, the existence check and the
 * lookup are limited to records whose number equals ExhibitorConstant.NUMBER, while create inserts
 * the record as given. Paging relies on PageHelper, which applies to the next query run on the
 * current thread, so the start-page call has to stay directly before the mapper query. The
 * existence check and the lookup share one filter on number and traffic number.
 */
package com.melritra.exhibitor.service.car.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.car.SmebBlueTemporary;
import com.melritra.exhibitor.bean.car.SmebBlueTemporaryExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.car.SmebBlueTemporaryMapper;
import com.melritra.exhibitor.service.car.SmebBlueTemporaryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebBlueTemporaryServiceImpl implements SmebBlueTemporaryService {

    @Autowired
    private SmebBlueTemporaryMapper mapper;

    @Override
    public PageInfo<SmebBlueTemporary> yellowTemporaryPage(SmebBlueTemporary smebBlueTemporary) {

        // No other query may run between this and selectByModel; setting the number below runs
        // none, so the page limit still falls on the select.
        PageHelper.startPage(smebBlueTemporary.getPageNum(), smebBlueTemporary.getPageSize());
        // Overwrites any number the caller set, so the page only holds records with the fixed
        // number.
        smebBlueTemporary.setNumber(ExhibitorConstant.NUMBER);
        List<SmebBlueTemporary> list = mapper.selectByModel(smebBlueTemporary);

        PageInfo<SmebBlueTemporary> page = new PageInfo(list);
        return page;
    }

    @Override
    public boolean isExistByNo(String trafficNo) {

        SmebBlueTemporaryExample example = new SmebBlueTemporaryExample();
        example.or().andNumberEqualTo(ExhibitorConstant.NUMBER).andTrafficNoEqualTo(trafficNo);

        List<SmebBlueTemporary> smebBlueTemporaries = mapper.selectByExample(example);

        // Any match at all gives true.
        if (ArrayUtil.isNotEmpty(smebBlueTemporaries)) {
            return true;
        }

        return false;
    }

    @Override
    public void create(SmebBlueTemporary smebBlueTemporary) {
        mapper.insertSelective(smebBlueTemporary);
    }

    @Override
    public SmebBlueTemporary fingByTrafficNo(String temporaryNo) {

        SmebBlueTemporaryExample example = new SmebBlueTemporaryExample();
        example.or().andNumberEqualTo(ExhibitorConstant.NUMBER).andTrafficNoEqualTo(temporaryNo);

        List<SmebBlueTemporary> smebBlueTemporaries = mapper.selectByExample(example);

        // With several rows for the same pass number, the first row the database returns wins,
        // since no order is set; no row gives null.
        if (ArrayUtil.isNotEmpty(smebBlueTemporaries)) {
            return smebBlueTemporaries.get(0);
        }

        return null;
    }
}
