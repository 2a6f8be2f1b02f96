package com.melritra.exhibitor.service.basic;

import com.melritra.exhibitor.bean.basic.SmebRoleAuth;

import java.util.List;

/**
 * Links roles to permission IDs. listAuthsByRoleIds returns only the permission IDs for the given
 * roles.
 */
public interface SmebRoleAuthService {
    /**
     * 批量插入
     * 
     * @param list
     */
    void batchInsert(List<SmebRoleAuth> list);

    /**
     * 根据角色ID删除
     * 
     * @param roleId
     */
    void deleteByRoleId(Integer roleId);

    /**
     * 根据角色ID列表查询
     * 
     * @param roleIds
     * @return
     */
    List<SmebRoleAuth> listByRoleIds(List<Integer> roleIds);

    /**
     * 获取权限
     * 
     * @param roleIds
     * @return
     */
    List<Integer> listAuthsByRoleIds(List<Integer> roleIds);

}
