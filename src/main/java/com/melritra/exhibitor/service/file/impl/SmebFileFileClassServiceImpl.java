/*
 * Maintains the link rows between files and file classes. batchInsert writes a whole list through
 * one mapper call, and deleteByFileId removes every link of one file.
 */
package com.melritra.exhibitor.service.file.impl;

import com.melritra.exhibitor.bean.file.SmebFileFileClass;
import com.melritra.exhibitor.bean.file.SmebFileFileClassExample;
import com.melritra.exhibitor.dao.file.SmebFileFileClassMapper;
import com.melritra.exhibitor.service.file.SmebFileFileClassService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebFileFileClassServiceImpl implements SmebFileFileClassService {

    @Autowired
    private SmebFileFileClassMapper smebFileFileClassMapper;

    @Override
    public void batchInsert(List<SmebFileFileClass> list) {
        smebFileFileClassMapper.batchInsert(list);
    }

    @Override
    public void deleteByFileId(Integer fileId) {
        SmebFileFileClassExample example = new SmebFileFileClassExample();
        SmebFileFileClassExample.Criteria criteria = example.createCriteria();
        // The match is on fileId alone, so all class links of that file are removed.
        // SmebFileServiceImpl relies on this to clear links before re-inserting them on update,
        // and when it deletes a file.
        criteria.andFileIdEqualTo(fileId);
        smebFileFileClassMapper.deleteByExample(example);
    }
}
