/*
 * Manages file classes directly through SmebFileClassMapper. Most writes return whether the mapper
 * reported at least one affected row. The reads either page an admin query, list the enabled
 * classes in sort order, or hand a per-file lookup to the mapper. SmebFileServiceImpl uses
 * listByFileId to attach classes to each file it pages.
 */
package com.melritra.exhibitor.service.file.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFileClass;
import com.melritra.exhibitor.bean.file.SmebFileClassExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.file.SmebFileClassMapper;
import com.melritra.exhibitor.service.file.SmebFileClassService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebFileClassServiceImpl implements SmebFileClassService {

    @Autowired
    private SmebFileClassMapper smebFileClassMapper;

    @Override
    public boolean save(SmebFileClass smebFileClass) {

        int i = smebFileClassMapper.insertSelective(smebFileClass);

        // Returns true only when a row was inserted; a zero count gives false.
        return i > 0;
    }

    @Override
    public boolean update(SmebFileClass smebFileClass) {
        int i = smebFileClassMapper.updateByPrimaryKeySelective(smebFileClass);
        return i > 0;
    }

    @Override
    public boolean delete(Integer id) {
        int i = smebFileClassMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    @Override
    public boolean batchDelete(List<Integer> ids) {
        // Each id is deleted separately and its count is ignored, so true comes back even when
        // none of the ids existed. An empty list deletes nothing.
        for (Integer id : ids) {
            smebFileClassMapper.deleteByPrimaryKey(id);
        }
        return true;
    }

    @Override
    public boolean updateEnable(Integer id, Integer enableStatus) {
        SmebFileClass smebFileClass = new SmebFileClass();
        // Only enable is set on an otherwise empty object, and the selective update skips nulls,
        // so just that column changes on the row matching id.
        smebFileClass.setEnable(enableStatus);
        SmebFileClassExample example = new SmebFileClassExample();
        SmebFileClassExample.Criteria criteria = example.createCriteria();
        criteria.andIdEqualTo(id);
        int i = smebFileClassMapper.updateByExampleSelective(smebFileClass,example);
        return i > 0;
    }


    @Override
    public List<SmebFileClass> fileClassAll() {
        SmebFileClassExample example = new SmebFileClassExample();
        SmebFileClassExample.Criteria criteria = example.createCriteria();
        // Only enabled classes are returned, ordered by their sort column ascending.
        criteria.andEnableEqualTo(ExhibitorConstant.ENABLE);
        example.setOrderByClause("sort asc");
        return smebFileClassMapper.selectByExample(example);
    }

    @Override
    public PageInfo<SmebFileClass> fileClassList(SmebFileClass smebFileClass) {
        // startPage binds to the very next query, selectByModel, and PageInfo then reads the page
        // figures from it.
        PageHelper.startPage(smebFileClass.getPageNum(),smebFileClass.getPageSize());
        List<SmebFileClass> list = smebFileClassMapper.selectByModel(smebFileClass);
        PageInfo<SmebFileClass> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmebFileClass> listByFileId(Integer id) {
       return smebFileClassMapper.listByFileId(id);
    }
}
