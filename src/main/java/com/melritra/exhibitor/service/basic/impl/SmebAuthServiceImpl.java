/*
 * Manages permission entries through SmebAuthMapper and keeps each entry's button ids in step with
 * the menu button configuration service. Save and update write the entry first and then reconcile
 * its buttons against the stored rows. The reconciliation reads the menu id from the record, so
 * after an insert it depends on that id being set. List reads filter on normal status and enabled
 * and order by sort ascending. changeSort swaps the sort values of two entries inside one
 * transaction.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.basic.SmebAuth;
import com.melritra.exhibitor.bean.basic.SmebAuthExample;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.basic.SmebAuthMapper;
import com.melritra.exhibitor.service.basic.SmebAuthService;
import com.melritra.exhibitor.service.basic.SmebMenuButtonConfigurationService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmebAuthServiceImpl implements SmebAuthService {

    @Resource
    private SmebAuthMapper smebAuthMapper;

    @Resource
    private SmebMenuButtonConfigurationService smebMenuButtonConfigurationService;

    @Override
    public SmebAuth findById(Integer id) {
        SmebAuth smebAuth = smebAuthMapper.selectByPrimaryKey(id);
        // 查询按钮权限点
        List<SmebMenuButtonConfiguration> list = smebMenuButtonConfigurationService.selectByMenuId(id);
        if (ArrayUtil.isNotEmpty(list)) {
            List<Integer> collect = list.stream().map(v -> v.getButtonConfiguration()).collect(Collectors.toList());
            smebAuth.setButtonConfigurations(collect);
        }
        return smebAuth;
    }

    @Override
    @Transactional
    public boolean save(SmebAuth smebAuth) {
        // The entry is written before buttonConfig so that the button rows can refer to its id.
        int i = smebAuthMapper.insertSelective(smebAuth);
        buttonConfig(smebAuth);
        return i > 0;
    }

    /**
     * Brings the stored buttons in line with the requested list. Requested ids that are not stored
     * are added, and stored ids that are not requested are deleted. For example, requested [1,2,3]
     * with stored [2,4] saves 1 and 3 and deletes 4. If the request has no ids, the stored buttons
     * are left as they are.
     */
    private void buttonConfig(SmebAuth smebAuth) {
        Integer menuId = smebAuth.getId();
        List<Integer> list1 = smebAuth.getButtonConfigurations();
        if (ArrayUtil.isNotEmpty(list1)) {
            List<SmebMenuButtonConfiguration> list = smebMenuButtonConfigurationService.selectByMenuId(menuId);
            List<Integer> list2 = list.stream().map(v -> v.getButtonConfiguration()).collect(Collectors.toList());

            // Ids that are requested but not yet stored each become a new row, stamped with the
            // current time.
            List<Integer> reduce1 = list1.stream().filter(item -> !list2.contains(item)).collect(Collectors.toList());
            for (Integer id : reduce1) {
                SmebMenuButtonConfiguration button = new SmebMenuButtonConfiguration();
                button.setMenuId(menuId);
                button.setButtonConfiguration(id);
                button.setCreateTime(new Date());
                smebMenuButtonConfigurationService.save(button);
            }
            // Stored ids missing from the request are deleted one at a time, by menu id and button
            // id.
            List<Integer> reduce2 = list2.stream().filter(item -> !list1.contains(item)).collect(Collectors.toList());
            for (Integer id : reduce2) {
                smebMenuButtonConfigurationService.deleteByMenuIdAndCId(menuId, id);
            }
        }
    }

    @Override
    public boolean update(SmebAuth smebAuth) {
        // The result reflects only the entry update; button reconciliation runs whether or not a
        // row matched.
        int i = smebAuthMapper.updateByPrimaryKeySelective(smebAuth);
        buttonConfig(smebAuth);
        return i > 0;
    }

    @Override
    public boolean delete(Integer id) {
        // Removes the entry first, then all of its button rows; the result reflects only the entry
        // delete.
        int i = smebAuthMapper.deleteByPrimaryKey(id);
        // 删除关联表
        smebMenuButtonConfigurationService.deleteByMenuId(id);
        return i > 0;
    }

    @Override
    public List<SmebAuth> menuAll() {
        SmebAuthExample example = new SmebAuthExample();
        SmebAuthExample.Criteria criteria = example.createCriteria();
        // 没有被删除 并且可用
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        criteria.andEnableEqualTo(ExhibitorConstant.ENABLE);
        // The sort column ordered here is the one changeSort swaps.
        example.setOrderByClause("sort asc");
        return smebAuthMapper.selectByExample(example);
    }

    @Override
    public List<SmebAuth> listByIds(List<Integer> ids) {
        SmebAuthExample example = new SmebAuthExample();
        SmebAuthExample.Criteria criteria = example.createCriteria();
        // 没有被删除 并且可用
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        criteria.andEnableEqualTo(ExhibitorConstant.ENABLE);
        criteria.andIdIn(ids);
        example.setOrderByClause("sort asc");
        return smebAuthMapper.selectByExample(example);
    }

    @Override
    public List<SmebAuth> findMenuByIds(List<Integer> menuIds) {
        SmebAuthExample example = new SmebAuthExample();
        SmebAuthExample.Criteria criteria = example.createCriteria();
        // 是菜单 并且没有被删除 并且可用
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        criteria.andEnableEqualTo(ExhibitorConstant.ENABLE);
        criteria.andIsMenuEqualTo(ExhibitorConstant.MENU_STATUS_YES);
        criteria.andIdIn(menuIds);
        example.setOrderByClause("sort asc");
        // Unlike listByIds, this also requires the entry to be a menu.
        return smebAuthMapper.selectByExample(example);
    }

    @Override
    public List<SmebAuth> menuAllWithButton() {
        return smebAuthMapper.menuAllWithButton();
    }

    @Override
    public boolean updateMenuButton(SmebMenuButtonConfiguration smebMenuButtonConfiguration) {
        return smebMenuButtonConfigurationService.update(smebMenuButtonConfiguration);
    }

    @Override
    public List<SmebAuth> findAuthByIds(List<Integer> roleIds) {
        // The given ids go directly to selectAuthByIds, with no status or enable filter added
        // here.
        return smebAuthMapper.selectAuthByIds(roleIds);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeSort(Integer id, Integer targetId) {
        // 获取当前选中菜单序号
        SmebAuth auth = smebAuthMapper.selectByPrimaryKey(id);
        Integer sort = auth.getSort();
        // 获取要插入菜单序号
        SmebAuth targetAuth = smebAuthMapper.selectByPrimaryKey(targetId);
        Integer targetSort = targetAuth.getSort();
        // 互换
        auth.setSort(targetSort);
        // Sorts are exchanged, so entries with sort 3 and 7 end up with 7 and 3.
        targetAuth.setSort(sort);
        // 更新
        smebAuthMapper.updateByPrimaryKeySelective(auth);
        // Both updates share one transaction that rolls back on any exception, so a failure cannot
        // leave only one side changed.
        smebAuthMapper.updateByPrimaryKeySelective(targetAuth);
    }
}
