/*
 * Maintains the links between an exhibitor info record and its roles by delegating to a single
 * mapper: bulk insert, delete or list every link row for one exhibitor info id, and a lighter
 * query that returns only the role ids.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRole;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRoleExample;
import com.melritra.exhibitor.dao.basic.SmebExhibitorInfoRoleMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoRoleService;

import java.util.List;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;

/**
 * Lombok generates a constructor taking the final mapper, so Spring injects it through the
 * constructor.
 */
@Service
@AllArgsConstructor
public class SmebExhibitorInfoRoleServiceImpl implements SmebExhibitorInfoRoleService {

    private final SmebExhibitorInfoRoleMapper smebExhibitorInfoRoleMapper;

    @Override
    public void batchInsert(List<SmebExhibitorInfoRole> list) {
        smebExhibitorInfoRoleMapper.batchInsert(list);
    }

    @Override
    public void deleteByEInfoId(Integer exhibitorInfoId) {
        SmebExhibitorInfoRoleExample example = new SmebExhibitorInfoRoleExample();
        SmebExhibitorInfoRoleExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorInfoIdEqualTo(exhibitorInfoId);
        // Every link row with this exhibitor info id is removed in one call; an id with no links
        // deletes nothing.
        smebExhibitorInfoRoleMapper.deleteByExample(example);
    }

    @Override
    public List<SmebExhibitorInfoRole> listByEInfoId(Integer exhibitorInfoId) {
        SmebExhibitorInfoRoleExample example = new SmebExhibitorInfoRoleExample();
        SmebExhibitorInfoRoleExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorInfoIdEqualTo(exhibitorInfoId);
        return smebExhibitorInfoRoleMapper.selectByExample(example);
    }

    @Override
    public List<Integer> findRoleIdByExhibitorInfoId(Integer exhibitorInfoId) {
        return smebExhibitorInfoRoleMapper.selectRoleIdByExhibitorInfoId(exhibitorInfoId);
    }

}
