/*
 * Manages service kinds and the role links attached to each kind, storing kind rows through a
 * mapper and links through the role-service-kind service. Each write touches the kind row first
 * and then replaces its links inside one transaction, so a failure in either step rolls back both.
 * Paged listing runs the paged query first and then fills each returned kind with its linked role
 * ids, using one extra lookup per row.
 */
package com.melritra.exhibitor.service.reservation.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKindExample;
import com.melritra.exhibitor.dao.reservation.SmebServiceKindMapper;
import com.melritra.exhibitor.service.reservation.SmebRoleServiceKindService;
import com.melritra.exhibitor.service.reservation.SmebServiceKindService;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmebServiceKindServiceImpl implements SmebServiceKindService {

    @Resource
    private SmebServiceKindMapper smebServiceKindMapper;
    @Resource
    private SmebRoleServiceKindService smebRoleServiceKindService;

    @Override
    public PageInfo<SmebServiceKind> findItemByPage(SmebServiceKind smebServiceKind) {
        // startPage affects only the next query on this thread, so it must stay directly before
        // selectByModel; the per-row listBySKId lookups that follow are not paged.
        PageHelper.startPage(smebServiceKind.getPageNum(), smebServiceKind.getPageSize());
        List<SmebServiceKind> list = smebServiceKindMapper.selectByModel(smebServiceKind);
        // One link lookup runs per kind: a page of 10 kinds issues 10 extra queries, and a kind
        // with no links gets an empty roleIds list.
        for (SmebServiceKind info : list) {
            Integer id = info.getId();
            List<SmebRoleServiceKind> smebRoleServiceKinds = smebRoleServiceKindService.listBySKId(id);
            List<Integer> roleIds = smebRoleServiceKinds.stream().map(SmebRoleServiceKind::getRoleId).collect(Collectors.toList());
            info.setRoleIds(roleIds);
        }
        // Wrapping the list returned by the paged query lets PageInfo read the total count and
        // page numbers that PageHelper recorded.
        PageInfo<SmebServiceKind> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public SmebServiceKind findById(Integer id) {
        SmebServiceKind smebServiceKind = smebServiceKindMapper.selectByPrimaryKey(id);
        return smebServiceKind;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean save(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> list) {
        int i = smebServiceKindMapper.insertSelective(smebServiceKind);
        // Links are keyed by the id read from the kind after insertion, and any links already
        // stored under that id are cleared before the new ones are written.
        smebRoleServiceKindService.deleteBySKId(smebServiceKind.getId());
        if (ArrayUtil.isNotEmpty(list)) {
            for (SmebRoleServiceKind smebRoleServiceKind : list) {
                smebRoleServiceKind.setServiceKindId(smebServiceKind.getId());
            }
            smebRoleServiceKindService.batchInsert(list);
        }
        // The result reflects only the kind row; a null or empty list simply leaves the new kind
        // without links.
        return i > 0;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean update(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> list) {
        int i = smebServiceKindMapper.updateByPrimaryKeySelective(smebServiceKind);
        // Update replaces rather than merges: every existing link is deleted and only the given
        // list is inserted, so passing an empty list removes every role from the kind.
        smebRoleServiceKindService.deleteBySKId(smebServiceKind.getId());
        if (ArrayUtil.isNotEmpty(list)) {
            for (SmebRoleServiceKind smebRoleServiceKind : list) {
                smebRoleServiceKind.setServiceKindId(smebServiceKind.getId());
            }
            smebRoleServiceKindService.batchInsert(list);
        }
        return i > 0;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean delete(Integer id) {
        int i = smebServiceKindMapper.deleteByPrimaryKey(id);
        // Links are removed even when no kind row matched the id, and in that case the method
        // still returns false.
        smebRoleServiceKindService.deleteBySKId(id);
        return i > 0;
    }

    @Override
    public List<SmebServiceKind> serviceKindAllByRole(SmebServiceKind smebServiceKind) {
        return smebServiceKindMapper.serviceKindAllByRole(smebServiceKind);
    }

    @Override
    public List<SmebServiceKind> serviceKindAll(SmebServiceKind smebServiceKind) {
        return smebServiceKindMapper.selectByModel(smebServiceKind);
    }

    @Override
    public List<SmebServiceKind> findByIds(List<Integer> serviceKindIdList) {
        // A null or empty id list returns an empty list without querying.
        if (CollectionUtils.isEmpty(serviceKindIdList)){
            return Collections.emptyList();
        }
        SmebServiceKindExample example=new SmebServiceKindExample();
        example.createCriteria().andIdIn(serviceKindIdList);
        return smebServiceKindMapper.selectByExample(example);
    }
}
