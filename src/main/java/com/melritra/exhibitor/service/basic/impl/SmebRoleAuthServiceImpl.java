/*
 * Manages role-to-auth link rows through one mapper: bulk insert, deletion of every link for a
 * role, and lookups across several roles at once, either as full rows or as a de-duplicated list
 * of auth ids.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.melritra.exhibitor.bean.basic.SmebRoleAuth;
import com.melritra.exhibitor.bean.basic.SmebRoleAuthExample;
import com.melritra.exhibitor.dao.basic.SmebRoleAuthMapper;
import com.melritra.exhibitor.service.basic.SmebRoleAuthService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SmebRoleAuthServiceImpl implements SmebRoleAuthService {

    /**
     * Resolved by field name first, then by type, as the Resource annotation does.
     */
    @Resource
    private SmebRoleAuthMapper smebRoleAuthMapper;

    @Override
    public void batchInsert(List<SmebRoleAuth> list) {
        smebRoleAuthMapper.batchInsert(list);
    }

    @Override
    public void deleteByRoleId(Integer roleId) {
        SmebRoleAuthExample example = new SmebRoleAuthExample();
        SmebRoleAuthExample.Criteria criteria = example.createCriteria();
        criteria.andRoleIdEqualTo(roleId);
        smebRoleAuthMapper.deleteByExample(example);
    }

    @Override
    public List<SmebRoleAuth> listByRoleIds(List<Integer> roleIds) {
        SmebRoleAuthExample example = new SmebRoleAuthExample();
        SmebRoleAuthExample.Criteria criteria = example.createCriteria();
        criteria.andRoleIdIn(roleIds);
        return smebRoleAuthMapper.selectByExample(example);
    }

    @Override
    public List<Integer> listAuthsByRoleIds(List<Integer> roleIds) {
        List<Integer> authIds = new ArrayList<>();

        SmebRoleAuthExample example = new SmebRoleAuthExample();
        SmebRoleAuthExample.Criteria criteria = example.createCriteria();
        criteria.andRoleIdIn(roleIds);
        List<SmebRoleAuth> smebRoleAuths = smebRoleAuthMapper.selectByExample(example);

        // Keeps each auth id once in first-seen order; rows (role 1, auth 5), (role 2, auth 5),
        // (role 2, auth 8) give [5, 8]. The contains check scans the list, so cost grows with the
        // square of the row count.
        for (SmebRoleAuth smebRoleAuth : smebRoleAuths) {
            Integer authId = smebRoleAuth.getAuthId();
            if (authIds.contains(authId)) {
                continue;
            }
            authIds.add(authId);
        }
        return authIds;
    }
}
