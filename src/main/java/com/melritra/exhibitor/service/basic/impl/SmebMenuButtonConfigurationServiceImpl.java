/*
 * Manages the button configurations attached to a menu through one mapper: bulk and single
 * inserts, lookups by menu, deletion of all of a menu's configurations or of one menu and button
 * configuration pair, and selective updates by primary key. Pair lookups and pair deletions build
 * the same two-condition example.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfigurationExample;
import com.melritra.exhibitor.dao.basic.SmebMenuButtonConfigurationMapper;
import com.melritra.exhibitor.service.basic.SmebMenuButtonConfigurationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebMenuButtonConfigurationServiceImpl implements SmebMenuButtonConfigurationService {

    @Autowired
    private SmebMenuButtonConfigurationMapper mapper;

    @Override
    public void batchInsert(List<SmebMenuButtonConfiguration> list) {
        mapper.batchInsert(list);
    }

    @Override
    public List<SmebMenuButtonConfiguration> selectByMenuId(Integer menuId) {
        return mapper.selectByMenuId(menuId);
    }

    @Override
    public void deleteByMenuId(Integer menuId) {
        SmebMenuButtonConfigurationExample example = new SmebMenuButtonConfigurationExample();
        SmebMenuButtonConfigurationExample.Criteria criteria = example.createCriteria();
        criteria.andMenuIdEqualTo(menuId);
        mapper.deleteByExample(example);
    }

    @Override
    public void deleteByMenuIdAndCId(Integer menuId, Integer id) {
        // Both conditions sit on one criteria object and are combined with AND, so menuId 3 and id
        // 7 remove only rows matching both, not every row of menu 3.
        SmebMenuButtonConfigurationExample example = new SmebMenuButtonConfigurationExample();
        SmebMenuButtonConfigurationExample.Criteria criteria = example.createCriteria();
        criteria.andMenuIdEqualTo(menuId);
        criteria.andButtonConfigurationEqualTo(id);
        mapper.deleteByExample(example);
    }

    @Override
    public boolean update(SmebMenuButtonConfiguration smebMenuButtonConfiguration) {
        // Only non-null properties of the argument are written, and the result is true when at
        // least one row was updated.
        int i = mapper.updateByPrimaryKeySelective(smebMenuButtonConfiguration);
        return i > 0;
    }

    @Override
    public SmebMenuButtonConfiguration selectByMenuIdAndCId(Integer menuId, Integer id) {
        SmebMenuButtonConfigurationExample example = new SmebMenuButtonConfigurationExample();
        SmebMenuButtonConfigurationExample.Criteria criteria = example.createCriteria();
        criteria.andMenuIdEqualTo(menuId);
        criteria.andButtonConfigurationEqualTo(id);
        List<SmebMenuButtonConfiguration> list = mapper.selectByExample(example);
        // Returns the first matching row, or null when ArrayUtil reports the list empty; no
        // ordering is requested, so duplicates resolve in the mapper's result order.
        return ArrayUtil.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public void save(SmebMenuButtonConfiguration button) {
        mapper.insertSelective(button);
    }
}
