/*
 * Reads and writes notice task rows through SmebWorksheetNoticeTaskMapper. It offers a batch
 * insert, a query for one exhibitor, a query for today's tasks defined in the mapper, and a
 * selective update by primary key.
 */
package com.melritra.exhibitor.service.workContent.impl;

import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeTask;
import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeTaskExample;
import com.melritra.exhibitor.dao.workContent.SmebWorksheetNoticeTaskMapper;
import com.melritra.exhibitor.service.workContent.SmebWorksheetNoticeTaskService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebWorksheetNoticeTaskServiceImpl implements SmebWorksheetNoticeTaskService {

    @Autowired
    private SmebWorksheetNoticeTaskMapper mapper;

    @Override
    public void batchInsert(List<SmebWorksheetNoticeTask> list) {
        mapper.batchInsert(list);
    }

    @Override
    public List<SmebWorksheetNoticeTask> listByUniqueId(String uniqueId) {
        SmebWorksheetNoticeTaskExample example = new SmebWorksheetNoticeTaskExample();
        SmebWorksheetNoticeTaskExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        // Both conditions sit in one criteria, so they are joined with AND: only rows for this
        // exhibitor whose isNotice equals 1 are returned.
        criteria.andIsNoticeEqualTo(1);
        return mapper.selectByExample(example);
    }

    @Override
    public List<SmebWorksheetNoticeTask> listToDay() {
        return mapper.listToDay();
    }

    @Override
    public void update(SmebWorksheetNoticeTask smebWorksheetNoticeTask) {
        // Only the non-null fields of the argument are written, and its id selects the row.
        mapper.updateByPrimaryKeySelective(smebWorksheetNoticeTask);
    }
}
