/*
 * Declares the permission and menu operations: create, update and delete of entries, which also
 * keep their button settings in step. It also covers filtered lists by ids, a menu list with
 * buttons, and swapping the sort order of two entries.
 */
package com.melritra.exhibitor.service.basic;

import com.melritra.exhibitor.bean.basic.SmebAuth;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;

import java.util.List;

public interface SmebAuthService {

    SmebAuth findById(Integer id);

    boolean save(SmebAuth smebAuth);

    boolean update(SmebAuth smebAuth);

    boolean delete(Integer id);

    /**
     * In the implementation this returns only entries with normal status that are enabled, ordered
     * by sort ascending.
     */
    List<SmebAuth> menuAll();

    List<SmebAuth> listByIds(List<Integer> ids);

    /**
     * 根据权限ID列表查询菜单列表
     * 
     * @param menuIds 菜单权限ID列表
     * @return 菜单
     */
    List<SmebAuth> findMenuByIds(List<Integer> menuIds);

    /**
     * The implementation passes this to a mapper query of the same name.
     */
    List<SmebAuth> menuAllWithButton();

    boolean updateMenuButton(SmebMenuButtonConfiguration smebMenuButtonConfiguration);

    /**
     * 根据权限ID列表查询权限列表
     * 
     * @param roleIds 权限ID列表
     * @return 权限
     */
    List<SmebAuth> findAuthByIds(List<Integer> roleIds);

    /**
     * 
     * @param id 当前拖拽的菜单项
     * @param targetId 要替换的菜单项范围
     */
    void changeSort(Integer id, Integer targetId);
}
