/*
 * Handles batch insert of SmebRoleWorksheet rows and listing or deleting them by wsId.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;

import java.util.List;

public interface SmebRoleWorksheetServiceExport {

    void batchInsert(List<SmebRoleWorksheet> smebRoleWorksheets);

    void deleteByWSId(Integer wsId);

    List<SmebRoleWorksheet> listByWSId(Integer wsId);
}
