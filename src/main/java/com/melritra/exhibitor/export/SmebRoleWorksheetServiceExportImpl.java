/*
 * Dubbo facade over the links between roles and worksheets, keyed by worksheet id: insert a batch,
 * delete every link of a worksheet, or list them. Each call passes straight through to
 * SmebRoleWorksheetService with no checks of its own.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.service.workContent.SmebRoleWorksheetService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebRoleWorksheetServiceExportImpl implements SmebRoleWorksheetServiceExport {

    @Autowired
    private SmebRoleWorksheetService smebRoleWorksheetService;

    /**
     * There is no empty-list guard here; how an empty or null list is handled is left to the
     * service.
     */
    @Override
    public void batchInsert(List<SmebRoleWorksheet> list) {
        smebRoleWorksheetService.batchInsert(list);
    }

    @Override
    public void deleteByWSId(Integer WorksheetId) {
        smebRoleWorksheetService.deleteByWSId(WorksheetId);
    }

    @Override
    public  List<SmebRoleWorksheet> listByWSId(Integer WorksheetId) {
        return smebRoleWorksheetService.listByWSId(WorksheetId);
    }
}
