/*
 * Exposes role management over Dubbo by delegating to two services. SmebRoleService handles role
 * CRUD, name checks and listings, while SmebRoleAuthService holds the role-to-authority bindings.
 * The two services are called separately and nothing here joins them in one transaction, so
 * removing and re-adding a role's bindings takes two separate calls, deleteRoleAuthByRoleId and
 * batchInsert.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebRole;
import com.melritra.exhibitor.bean.basic.SmebRoleAuth;
import com.melritra.exhibitor.service.basic.SmebRoleAuthService;
import com.melritra.exhibitor.service.basic.SmebRoleService;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebRoleServiceExportImpl implements SmebRoleServiceExport {
    
    @Autowired
    private SmebRoleService smebRoleService;
    
    @Autowired
    private SmebRoleAuthService smebRoleAuthService;
    
    @Override
    public PageInfo<SmebRole> findItemByPage(SmebRole smebRole) {
        return smebRoleService.findItemByPage(smebRole);
    }

    @Override
    public SmebRole findById(Integer id) {
        return smebRoleService.findById(id);
    }

    @Override
    public boolean save(SmebRole smebRole) {
        return smebRoleService.save(smebRole);
    }

    @Override
    public boolean update(SmebRole smebRole) {
        return smebRoleService.update(smebRole);
    }

    @Override
    public List<SmebRole> checkRoleName(String roleName, Integer id) {
        return smebRoleService.checkRoleName(roleName,id);
    }

    @Override
    public boolean delete(Integer id) {
        return smebRoleService.delete(id);
    }

    /**
     * Always returns true. A failed insert can only show up as an exception thrown by batchInsert.
     */
    @Override
    public boolean batchInsert(List<SmebRoleAuth> list) {
        smebRoleAuthService.batchInsert(list);
        return true;
    }

    /**
     * Wraps the single role id in a one-element list to reuse the multi-role lookup, and returns
     * the bound authority ids.
     */
    @Override
    public List<Integer> roleBindAuth(Integer roleId) {
        List<Integer> list=new ArrayList<>();
        list.add(roleId);
        return smebRoleAuthService.listAuthsByRoleIds(list);
    }

    @Override
    public List<SmebRole> roleAll(SmebRole smebRole) {
        return smebRoleService.roleAll(smebRole);
    }

    @Override
    public void deleteRoleAuthByRoleId(Integer roleId) {
        smebRoleAuthService.deleteByRoleId(roleId);
    }
}
