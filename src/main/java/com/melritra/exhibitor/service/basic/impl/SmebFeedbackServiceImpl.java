/*
 * Stores user feedback, pages through it filtered by a model object, and marks a single entry with
 * an update flag.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebFeedback;
import com.melritra.exhibitor.dao.basic.SmebFeedbackMapper;
import com.melritra.exhibitor.service.basic.SmebFeedbackService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebFeedbackServiceImpl implements SmebFeedbackService {

    @Autowired
    private SmebFeedbackMapper mapper;

    @Override
    public boolean save(SmebFeedback smebFeedback) {
        // Selective insert writes only the non-null properties, and a positive affected-row count
        // is reported as success.
        int i = mapper.insertSelective(smebFeedback);
        return i>0;
    }

    @Override
    public PageInfo<SmebFeedback> page(SmebFeedback smebFeedback) {
        // PageHelper attaches these paging values to the next query on this thread, so
        // selectByModel must stay the very next mapper call.
        PageHelper.startPage(smebFeedback.getPageNum(), smebFeedback.getPageSize());
        List<SmebFeedback> list = mapper.selectByModel(smebFeedback);
        PageInfo<SmebFeedback> page = new PageInfo(list);
        return page;
    }

    @Override
    public boolean updateFlag(Integer id, Integer updateFlag) {
        // An unknown id yields null here, and the setter below then throws a NullPointerException.
        SmebFeedback smebFeedback = mapper.selectByPrimaryKey(id);
        smebFeedback.setUpdateFlag(updateFlag);
        smebFeedback.setLastUpdateTime(new Date());
        smebFeedback.setLastUpdateBy("admin");
        int i = mapper.updateByPrimaryKeySelective(smebFeedback);
        return i > 0;
    }
}
