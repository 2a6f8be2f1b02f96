package com.melritra.exhibitor.service.basic;

import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;

import java.util.List;

/**
 * Button permission points attached to menus, one row per menu and button pair.
 * SmebAuthServiceImpl adds rows one at a time with save and removes them with
 * deleteByMenuIdAndCId.
 */
public interface SmebMenuButtonConfigurationService {
    /**
     * 批量插入
     * 
     * @param list
     */
    void batchInsert(List<SmebMenuButtonConfiguration> list);

    /**
     * 根据菜单ID查询
     * 
     * @param menuId
     * @return
     */
    List<SmebMenuButtonConfiguration> selectByMenuId(Integer menuId);

    /**
     * 根据菜单ID删除
     * 
     * @param menuId
     */
    void deleteByMenuId(Integer menuId);

    /**
     * 更新
     * 
     * @param smebMenuButtonConfiguration
     * @return
     */
    boolean update(SmebMenuButtonConfiguration smebMenuButtonConfiguration);

    /**
     * 根据权限ID和按钮ID查询
     * 
     * @param menuId
     * @param buttonId
     * @return
     */
    SmebMenuButtonConfiguration selectByMenuIdAndCId(Integer menuId, Integer buttonId);

    /**
     * 保存
     * 
     * @param smebMenuButtonConfiguration
     */
    void save(SmebMenuButtonConfiguration smebMenuButtonConfiguration);

    /**
     * 根据菜单ID和按钮权限点删除
     *
     * @param menuId
     * @param cId
     */
    void deleteByMenuIdAndCId(Integer menuId, Integer cId);
}
