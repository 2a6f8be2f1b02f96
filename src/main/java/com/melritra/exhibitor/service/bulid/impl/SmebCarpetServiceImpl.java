/*
 * Thin service over the carpet mapper that lists, inserts, deletes by primary key and returns a
 * paged filtered list, each with a single mapper call.
 */
package com.melritra.exhibitor.service.bulid.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebCarpet;
import com.melritra.exhibitor.dao.bulid.SmebCarpetMapper;
import com.melritra.exhibitor.service.bulid.SmebCarpetService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebCarpetServiceImpl implements SmebCarpetService {
    @Autowired
    private SmebCarpetMapper carpetMapper;
    @Override
    public List<SmebCarpet> findAll() {
        // Passing null supplies no example, so the query gets no criteria.
        return carpetMapper.selectByExample(null);
    }

    @Override
    public void save(SmebCarpet smebCarpet) {
        carpetMapper.insertSelective(smebCarpet);
    }

    @Override
    public void delete(Integer id) {
        carpetMapper.deleteByPrimaryKey(id);
    }

    @Override
    public PageInfo<SmebCarpet> findItemByPage(SmebCarpet smebCarpet) {
        // startPage must come directly before the query, because PageHelper applies this page
        // number and size to the next query run on the thread, and PageInfo then reads the totals
        // from the returned list.
        PageHelper.startPage(smebCarpet.getPageNum(), smebCarpet.getPageSize());
        List<SmebCarpet> list = carpetMapper.selectByModel(smebCarpet);
        PageInfo<SmebCarpet> page = new PageInfo<>(list);
        return page;
    }

}
