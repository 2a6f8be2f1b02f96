/*
 * Keeps the link rows between roles and a worksheet by delegating to SmebRoleWorksheetMapper. It
 * offers a batch insert, a delete of every link row with a given worksheet id, and a listing by
 * worksheet id through the mapper's own query.
 */
package com.melritra.exhibitor.service.workContent.impl;

import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheetExample;
import com.melritra.exhibitor.dao.workContent.SmebRoleWorksheetMapper;
import com.melritra.exhibitor.service.workContent.SmebRoleWorksheetService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebRoleWorksheetServiceImpl implements SmebRoleWorksheetService {

    @Autowired
    private SmebRoleWorksheetMapper smebRoleWorksheetMapper;

    @Override
    public void batchInsert(List<SmebRoleWorksheet> list) {
        smebRoleWorksheetMapper.batchInsert(list);
    }

    @Override
    public void deleteByWSId(Integer WorksheetId) {
        SmebRoleWorksheetExample example = new SmebRoleWorksheetExample();
        SmebRoleWorksheetExample.Criteria criteria = example.createCriteria();
        criteria.andWorksheetIdEqualTo(WorksheetId);
        // Every row carrying this worksheet id is removed in one statement. The count of deleted
        // rows is discarded, so a worksheet with no links passes without notice.
        smebRoleWorksheetMapper.deleteByExample(example);
    }

    @Override
    public List<SmebRoleWorksheet> listByWSId(Integer WorksheetId) {
        return smebRoleWorksheetMapper.listByWSId(WorksheetId);
    }


}
