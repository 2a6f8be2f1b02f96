/*
 * Manages files together with their links to file classes. save and update write the file row and
 * then its links, and delete removes the file and then its links. fileList fills each paged file
 * with its classes through SmebFileClassService. Because update rewrites the links from scratch,
 * callers must pass the full set of classes every time.
 */
package com.melritra.exhibitor.service.file.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.bean.file.SmebFileExample;
import com.melritra.exhibitor.bean.file.SmebFileFileClass;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.file.SmebFileMapper;
import com.melritra.exhibitor.service.file.SmebFileClassService;
import com.melritra.exhibitor.service.file.SmebFileFileClassService;
import com.melritra.exhibitor.service.file.SmebFileService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmebFileServiceImpl implements SmebFileService {

    @Autowired
    private SmebFileMapper smebFileMapper;

    @Autowired
    private SmebFileFileClassService smebFileFileClassService;

    @Autowired
    private SmebFileClassService smebFileClassService;

    @Override
    public List<SmebFile> fileAll() {

        SmebFileExample example = new SmebFileExample();
        SmebFileExample.Criteria criteria = example.createCriteria();
        criteria.andEnableEqualTo(ExhibitorConstant.ENABLE);
        // Only enabled files are returned, pinned ones first (is_top descending), then by sort
        // ascending.
        example.setOrderByClause("is_top desc, sort asc");
        return smebFileMapper.selectByExample(example);
    }

    @Override
    public PageInfo<SmebFile> fileAllByClassIds(SmebFile smebFile) {
        PageHelper.startPage(smebFile.getPageNum(),smebFile.getPageSize());
        List<SmebFile> list = smebFileMapper.fileAllByClassIds(smebFile);
        PageInfo<SmebFile> page = new PageInfo<>(list);
        return page;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean save(SmebFile smebFile, List<SmebFileFileClass> list) {

        // The method runs in one transaction that rolls back on any exception, so a failed link
        // insert also undoes this file row. The links take smebFile.getId() afterwards, so they
        // depend on the insert filling in the generated key.
        int i = smebFileMapper.insertSelective(smebFile);

        // A null or empty list skips the link insert and leaves the file with no classes.
        if (ArrayUtil.isNotEmpty(list)) {

            for (SmebFileFileClass smebFileFileClass : list) {
                smebFileFileClass.setFileId(smebFile.getId());
            }

            smebFileFileClassService.batchInsert(list);
        }

        return i > 0;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean update(SmebFile smebFile, List<SmebFileFileClass> list) {

        // updateByPrimaryKey writes every column, unlike a selective update, so null fields in
        // smebFile overwrite the stored values.
        int i = smebFileMapper.updateByPrimaryKey(smebFile);

        // Existing links are deleted before the new list is inserted, so the passed list fully
        // replaces them; an empty list leaves the file unclassified.
        smebFileFileClassService.deleteByFileId(smebFile.getId());

        if (ArrayUtil.isNotEmpty(list)) {
            for (SmebFileFileClass smebFileFileClass : list) {
                smebFileFileClass.setFileId(smebFile.getId());
            }
            smebFileFileClassService.batchInsert(list);
        }

        return i > 0;
    }

    @Override
    public boolean delete(Integer id) {

        int i = smebFileMapper.deleteByPrimaryKey(id);
        // Links are removed by file id after the file row, whether or not a row was deleted.
        smebFileFileClassService.deleteByFileId(id);

        return i > 0;
    }

    @Override
    public boolean batchDelete(List<Integer> ids) {

        for (Integer id : ids) {
            smebFileMapper.deleteByPrimaryKey(id);
            smebFileFileClassService.deleteByFileId(id);
        }

        return true;
    }

    @Override
    public boolean updateIstop(Integer id, Integer istopStatus) {

        SmebFile file = new SmebFile();
        file.setIsTop(istopStatus);

        SmebFileExample example = new SmebFileExample();
        SmebFileExample.Criteria criteria = example.createCriteria();
        criteria.andIdEqualTo(id);

        // only the top flag is set, so leave the other columns untouched
        int i = smebFileMapper.updateByExampleSelective(file, example);

        return i > 0;
    }

    @Override
    public PageInfo<SmebFile> fileList(SmebFile file) {
        PageHelper.startPage(file.getPageNum(),file.getPageSize());
        List<SmebFile> list = smebFileMapper.selectByModel(file);
        // The page limit binds only to selectByModel, so these class lookups run unpaged, one
        // query per file on the page.
        for (SmebFile smebFile : list) {
            smebFile.setFileClassList(smebFileClassService.listByFileId(smebFile.getId()));
        }
        PageInfo<SmebFile> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmebFile> list(SmebFile file) {
        // This is the same query as fileAllByClassIds but without PageHelper, so all matching
        // files come back.
        return smebFileMapper.fileAllByClassIds(file);
    }


}
