/*
 * Writes one notice log row through the mapper's selective insert.
 */
package com.melritra.exhibitor.service.workContent.impl;

import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeLog;
import com.melritra.exhibitor.dao.workContent.SmebWorksheetNoticeLogMapper;
import com.melritra.exhibitor.service.workContent.SmebWorksheetNoticeLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebWorksheetNoticeLogServiceImpl implements SmebWorksheetNoticeLogService {

    @Autowired
    private SmebWorksheetNoticeLogMapper mapper;

    @Override
    public void save(SmebWorksheetNoticeLog smebWorksheetNoticeLog) {
        // Null fields are left out of the insert so their column defaults apply; the returned row
        // count is discarded.
        mapper.insertSelective(smebWorksheetNoticeLog);
    }


}
