/*
 * Stores and queries small exhibitor express records per exhibitor through a MyBatis mapper.
 * create stamps each record with the session's exhibitor id and basic audit fields before
 * inserting it. Records can be deleted by primary key or by exhibitor. The search methods filter
 * by exhibitor ids and business name substrings, newest first. Only findItemByPage pages through
 * PageHelper, and it returns an empty page without a query when no ids are given.
 */
package com.melritra.exhibitor.service.exhibits.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpressExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.exhibits.SmebSmallExhibitorExpressMapper;
import com.melritra.exhibitor.service.exhibits.SmebSmallExhibitorExpressService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SmebSmallExhibitorExpressServiceImpl implements SmebSmallExhibitorExpressService {
    @Autowired
    private SmebSmallExhibitorExpressMapper smallExhibitorExpressMapper;

    @Override
    public void create(SmebSmallExhibitorExpress smebSmallExhibitorExpress) {
        UserSession session = SessionUtil.getCurrentSession();
        // Any exhibitor id set by the caller is replaced with the one from the current session.
        smebSmallExhibitorExpress.setExhibitorUniqueId(session.getUniqueId());
        SupplementBasicUtil.supplementBasic(smebSmallExhibitorExpress, session);
        smallExhibitorExpressMapper.insertSelective(smebSmallExhibitorExpress);
    }

    @Override
    public void remove(Integer id) {
        smallExhibitorExpressMapper.deleteByPrimaryKey(id);
    }

    @Override
    public List<SmebSmallExhibitorExpress> findByExhibitorUniqueId(String exhibitorUniqueId) {
        SmebSmallExhibitorExpressExample example = new SmebSmallExhibitorExpressExample();
        // On a new example, or() opens its first criteria group, so this is a single equality
        // filter, as createCriteria would give.
        example.or().andExhibitorUniqueIdEqualTo(exhibitorUniqueId);
        return smallExhibitorExpressMapper.selectByExample(example);
    }

    @Override
    public void deleteByUniqueId(String uniqueId) {
        SmebSmallExhibitorExpressExample example = new SmebSmallExhibitorExpressExample();
        SmebSmallExhibitorExpressExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        // Removes every record of the exhibitor in one statement; if no rows match, nothing is
        // removed.
        smallExhibitorExpressMapper.deleteByExample(example);
    }

    @Override
    public PageInfo<SmebSmallExhibitorExpress> findItemByPage(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> exhibitorUniqueIds) {
        // The page request waits in a thread-local for the next mapper query on this thread.
        PageHelper.startPage(smebSmallExhibitorExpress.getPageNum(),smebSmallExhibitorExpress.getPageSize());
        SmebSmallExhibitorExpressExample example = new SmebSmallExhibitorExpressExample();
        SmebSmallExhibitorExpressExample.Criteria criteria = example.createCriteria();
        if(CollectionUtils.isEmpty(exhibitorUniqueIds)){
            // Clears the unused page request so it cannot page a later query on the same thread.
            PageHelper.clearPage();
            PageInfo<SmebSmallExhibitorExpress> page = new PageInfo<>(new ArrayList<>());
            return page;
        }
        criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);
        if(!StringUtils.isEmpty(smebSmallExhibitorExpress.getBusinessName())){
            criteria.andBusinessNameLike("%"+smebSmallExhibitorExpress.getBusinessName()+"%");
        }
        // Both conditions narrow the same column with AND. For example, name "Co" and key "Ltd"
        // require a business name containing both. An empty key gives "%%", which matches any
        // non-null name.
        if (smebSmallExhibitorExpress.getSearchKey() != null) {
            criteria.andBusinessNameLike("%"+smebSmallExhibitorExpress.getSearchKey()+"%");
        }
        // Rows are ordered newest first, and paging slices this ordered result.
        example.setOrderByClause("create_time desc");
        List<SmebSmallExhibitorExpress> list = smallExhibitorExpressMapper.selectByExample(example);
        PageInfo<SmebSmallExhibitorExpress> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmebSmallExhibitorExpress> findSmallExhibitorExpress(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> uniqueIds) {
        SmebSmallExhibitorExpressExample example = new SmebSmallExhibitorExpressExample();
        SmebSmallExhibitorExpressExample.Criteria criteria =    example.createCriteria();
        // With a null or empty id list no exhibitor filter is added, so records of every exhibitor
        // can match.
        if(!CollectionUtils.isEmpty(uniqueIds)){
            criteria.andExhibitorUniqueIdIn(uniqueIds);
        }
        if(!StringUtils.isEmpty(smebSmallExhibitorExpress.getBusinessName())){
            criteria.andBusinessNameLike("%"+smebSmallExhibitorExpress.getBusinessName()+"%");
        }
        if (smebSmallExhibitorExpress.getSearchKey() != null) {
            criteria.andBusinessNameLike("%"+smebSmallExhibitorExpress.getSearchKey()+"%");
        }
        example.setOrderByClause("create_time desc");
        List<SmebSmallExhibitorExpress> list = smallExhibitorExpressMapper.selectByExample(example);
        return list;
    }

    @Override
    public List<SmebSmallExhibitorExpress> listByUniqueIds(List<String> uniqueIds) {
        SmebSmallExhibitorExpressExample example = new SmebSmallExhibitorExpressExample();
        SmebSmallExhibitorExpressExample.Criteria criteria =    example.createCriteria();
        // A null or empty list adds no filter, so every record is returned.
        if(!CollectionUtils.isEmpty(uniqueIds)){
            criteria.andExhibitorUniqueIdIn(uniqueIds);
        }
        return smallExhibitorExpressMapper.selectByExample(example);
    }
}
