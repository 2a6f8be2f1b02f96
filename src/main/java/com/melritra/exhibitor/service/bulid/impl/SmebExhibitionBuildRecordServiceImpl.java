/*
 * Reads and writes build change records through one mapper. Lookups by build id return the newest
 * record first. The status lookup turns matching records into a list of their build ids, which
 * other queries can use as a filter.
 */
package com.melritra.exhibitor.service.bulid.impl;

import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildRecord;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildRecordExample;
import com.melritra.exhibitor.dao.bulid.SmebExhibitionBuildRecordMapper;
import com.melritra.exhibitor.service.bulid.SmebExhibitionBuildRecordService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebExhibitionBuildRecordServiceImpl implements SmebExhibitionBuildRecordService {

    @Autowired
    private SmebExhibitionBuildRecordMapper recordMapper;
    @Override
    public void create(SmebExhibitionBuildRecord record) {
        recordMapper.insertSelective(record);
    }

    @Override
    public void update(SmebExhibitionBuildRecord record) {
        // Selective update leaves null fields on the record unchanged, so the primary key must be
        // set.
        recordMapper.updateByPrimaryKeySelective(record);

    }

    @Override
    public List<SmebExhibitionBuildRecord> findByModel(SmebExhibitionBuildRecord exhibitionBuildRecord) {
        return recordMapper.selectByModel(exhibitionBuildRecord);
    }

    @Override
    public List<SmebExhibitionBuildRecord> findListByBuildId(Integer buildId) {
        SmebExhibitionBuildRecordExample example = new SmebExhibitionBuildRecordExample();
        SmebExhibitionBuildRecordExample.Criteria criteria = example.createCriteria();
        // With a null buildId no build filter is added, so every record is returned.
        if(buildId != null){
            criteria.andBuildIdEqualTo(buildId);
        }
        example.setOrderByClause("create_time desc");
        return recordMapper.selectByExample(example);
    }

    @Override
    public SmebExhibitionBuildRecord findById(Integer id) {
        return recordMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<Integer> findBulidIdsByStatus(Integer status) {

        SmebExhibitionBuildRecordExample example = new SmebExhibitionBuildRecordExample();
        SmebExhibitionBuildRecordExample.Criteria criteria = example.createCriteria();
        criteria.andStatusEqualTo(status);
        List<SmebExhibitionBuildRecord> records = recordMapper.selectByExample(example);
        // No match yields null rather than an empty list, so callers must check for null before
        // iterating.
        if(CollectionUtils.isEmpty(records)){
            return null;
        }
        // Gives one id per record, in query order, with duplicates kept, so a build with two
        // records of this status appears twice.
        List<Integer> buildIds = records.stream().map(SmebExhibitionBuildRecord::getBuildId).collect(Collectors.toList());
        return buildIds;
    }
}
