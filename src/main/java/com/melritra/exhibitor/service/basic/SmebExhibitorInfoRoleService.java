package com.melritra.exhibitor.service.basic;

import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRole;

import java.util.List;

/**
 * Links exhibitor accounts to role IDs, keyed by the exhibitor account ID.
 */
public interface SmebExhibitorInfoRoleService {
    /**
     * 批量插入
     * 
     * @param list
     */
    void batchInsert(List<SmebExhibitorInfoRole> list);

    /**
     * 根据展商ID删除
     * 
     * @param exhibitorId
     */
    void deleteByEInfoId(Integer exhibitorId);

    /**
     * 根据展商ID查询
     * 
     * @param exInfoId
     * @return
     */
    List<SmebExhibitorInfoRole> listByEInfoId(Integer exInfoId);

    /**
     * 根据exhibitorInfoId查找角色Id列表
     * 
     * @param exhibitInfoId
     * @return
     */
    List<Integer> findRoleIdByExhibitorInfoId(Integer exhibitInfoId);

}
