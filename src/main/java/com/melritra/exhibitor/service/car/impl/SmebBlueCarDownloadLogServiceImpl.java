/*
 * Reads and writes download log records through one mapper and adds no checks of its own. Listing
 * passes no example, so no filter applies and every row comes back. Save inserts only the fields
 * that are set and hands back the same object it was given.
 */
package com.melritra.exhibitor.service.car.impl;

import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;
import com.melritra.exhibitor.dao.car.SmebBlueCarDownloadLogMapper;
import com.melritra.exhibitor.service.car.SmebBlueCarDownloadLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebBlueCarDownloadLogServiceImpl implements SmebBlueCarDownloadLogService {

    @Autowired
    private SmebBlueCarDownloadLogMapper mapper;

    @Override
    public List<SmebBlueCarDownloadLog> listAll() {
        return mapper.selectByExample(null);
    }

    @Override
    public SmebBlueCarDownloadLog save(SmebBlueCarDownloadLog smebBlueCarDownloadLog) {
        mapper.insertSelective(smebBlueCarDownloadLog);
        return smebBlueCarDownloadLog;
    }

    @Override
    public boolean update(SmebBlueCarDownloadLog smebBlueCarDownloadLog) {
        // True when at least one row changed; zero rows, as with an unmatched primary key, gives
        // false.
        int i = mapper.updateByPrimaryKeySelective(smebBlueCarDownloadLog);
        return i > 0 ? true : false;
    }
}
