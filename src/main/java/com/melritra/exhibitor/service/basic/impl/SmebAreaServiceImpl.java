/*
 * Reads area records through SmebAreaMapper with generated example criteria. Each method runs one
 * query and nothing is written.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.melritra.exhibitor.bean.basic.SmebArea;
import com.melritra.exhibitor.bean.basic.SmebAreaExample;
import com.melritra.exhibitor.dao.basic.SmebAreaMapper;
import com.melritra.exhibitor.service.basic.SmebAreaService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebAreaServiceImpl implements SmebAreaService {

    @Autowired
    private SmebAreaMapper areaMapper;

    @Override
    public List<SmebArea> areaAll() {
        //区
        return areaMapper.selectByExample(null);
    }

    @Override
    public SmebArea findAreaById(Integer id){
        //区
        return areaMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmebArea> findAreaByPid(Integer pid){
        SmebAreaExample example = new SmebAreaExample();
        SmebAreaExample.Criteria createCriteria = example.createCriteria();
        // Only rows whose pid equals the argument are returned; if none match, the list is empty.
        createCriteria.andPidEqualTo(pid);
        return areaMapper.selectByExample(example);
    }

    @Override
    public SmebArea findByName(String name){
        SmebAreaExample example = new SmebAreaExample();
        SmebAreaExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andAreaEqualTo(name);
        List<SmebArea> list = areaMapper.selectByExample(example);
        // No match gives null. When several areas share the name, the first row the query returns
        // is used.
        if (CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);
    }

}
