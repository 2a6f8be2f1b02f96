/*
 * Service over the role-to-service-kind link table. Bulk insert is passed straight to the mapper,
 * and delete and list both filter on one service kind id through a generated example.
 */
package com.melritra.exhibitor.service.reservation.impl;

import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKindExample;
import com.melritra.exhibitor.dao.reservation.SmebRoleServiceKindMapper;
import com.melritra.exhibitor.service.reservation.SmebRoleServiceKindService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebRoleServiceKindServiceImpl implements SmebRoleServiceKindService {

    /**
     * Mapper injected by field; each method here ends in a single call to it.
     */
    @Autowired
    private SmebRoleServiceKindMapper smebRoleServiceKindMapper;


    /**
     * 批量保存角色与服务分类的关联信息
     *
     * @param smebRoleServiceKindList 角色服务分类关联信息
     */
    @Override
    public void batchInsert(List<SmebRoleServiceKind> smebRoleServiceKindList) {
        // No checks happen here; the list goes to the mapper as given.
        smebRoleServiceKindMapper.batchInsert(smebRoleServiceKindList);
    }

    @Override
    public void deleteBySKId(Integer serviceKindId) {
        // Removes every link row whose service kind id equals the argument, across all roles.
        SmebRoleServiceKindExample smebRoleServiceKindExample = new SmebRoleServiceKindExample();
        SmebRoleServiceKindExample.Criteria criteria = smebRoleServiceKindExample.createCriteria();
        criteria.andServiceKindIdEqualTo(serviceKindId);
        smebRoleServiceKindMapper.deleteByExample(smebRoleServiceKindExample);
    }

    @Override
    public List<SmebRoleServiceKind> listBySKId(Integer serviceKindId) {
        SmebRoleServiceKindExample smebRoleServiceKindExample = new SmebRoleServiceKindExample();
        SmebRoleServiceKindExample.Criteria criteria = smebRoleServiceKindExample.createCriteria();
        criteria.andServiceKindIdEqualTo(serviceKindId);
        // Returns every link row for one service kind, using the same filter as the delete.
        return smebRoleServiceKindMapper.selectByExample(smebRoleServiceKindExample);
    }
}
