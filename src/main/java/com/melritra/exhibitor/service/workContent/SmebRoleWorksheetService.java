package com.melritra.exhibitor.service.workContent;

import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;

import java.util.List;

/**
 * 角色工作表关联Service
 */
public interface SmebRoleWorksheetService {
    /**
     * 批量插入
     *
     * @param smebRoleWorksheets smebRoleWorksheets
     */
    void batchInsert(List<SmebRoleWorksheet> smebRoleWorksheets);

    /**
     * 通过工作表id删除数据
     *
     * @param worksheetId 工作表id
     */
    void deleteByWSId(Integer worksheetId);

    /**
     * 通过主表id展示详情
     *
     * @param worksheetId 主表id
     * @return smebRoleWorksheets
     */
    List<SmebRoleWorksheet> listByWSId(Integer worksheetId);


}
