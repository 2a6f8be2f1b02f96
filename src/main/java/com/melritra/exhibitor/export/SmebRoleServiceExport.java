/*
 * Manages SmebRole entries and their SmebRoleAuth links: paged and full listing, lookup, save,
 * update, delete, a name check, batch insert of links, listing a role's bound ids and removing a
 * role's links.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebRole;
import com.melritra.exhibitor.bean.basic.SmebRoleAuth;

import java.util.List;

public interface SmebRoleServiceExport {

    PageInfo<SmebRole> findItemByPage(SmebRole smebRole);

    SmebRole findById(Integer id);

    boolean save(SmebRole smebRole);

    boolean update(SmebRole smebRole);

    /**
     * Returns the matching roles as a list rather than a boolean.
     */
    List<SmebRole> checkRoleName(String roleName, Integer id);

    boolean delete(Integer id);

    boolean batchInsert(List<SmebRoleAuth> smebRoleAuthList);

    List<Integer> roleBindAuth(Integer roleId);

    List<SmebRole> roleAll(SmebRole smebRole);

    void deleteRoleAuthByRoleId(Integer id);
}
