/*
 * Reads exhibit list entries as a parent-child tree: findByPid returns the children of a parent
 * id, or the top-level entries when the id is null, and listAll returns every entry.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitListExample;
import com.melritra.exhibitor.dao.exhibitors.SmebExhibitListMapper;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebExhibitListServiceImpl implements SmebExhibitListService {

    @Autowired
    private SmebExhibitListMapper exhibitListMapper;


    @Override
    public List<SmebExhibitList> findByPid(Integer id) {
        SmebExhibitListExample example = new SmebExhibitListExample();
        SmebExhibitListExample.Criteria criteria = example.createCriteria();
        // A null id is matched with IS NULL, because an equality test against null would match no
        // rows.
        if(id == null) {
            criteria.andPidIsNull();
        } else {
            criteria.andPidEqualTo(id);
        }
        return this.exhibitListMapper.selectByExample(example);
    }

    @Override
    public List<SmebExhibitList> listAll() {
        // A null example adds no criteria, so every row is returned.
        return this.exhibitListMapper.selectByExample(null);
    }
}
