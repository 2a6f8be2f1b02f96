package com.melritra.exhibitor.service.basic;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebRole;

import java.util.List;

/**
 * Role maintenance. checkRoleName takes a role ID together with the name, and roleAll takes a role
 * object as its filter.
 */
public interface SmebRoleService {
    /**
     * 分页查询所有
     */
    PageInfo<SmebRole> findItemByPage(SmebRole role);

    /**
     * 根据 id 获取 详情
     * 
     * @param id
     * @return
     */
    SmebRole findById(Integer id);

    /**
     * 新增数据
     * 
     * @param role
     * @return
     */
    boolean save(SmebRole role);

    /**
     * 更新数据
     * 
     * @param role
     * @return
     */
    boolean update(SmebRole role);

    /**
     * 根据角色名查询
     * 
     * @param roleName
     * @return
     */
    List<SmebRole> checkRoleName(String roleName, Integer id);

    /**
     * 根据 id，删除Item
     * 
     * @param id
     * @return
     */
    boolean delete(Integer id);

    /**
     * 获取所有角色
     */
    List<SmebRole> roleAll(SmebRole smebRole);
}
