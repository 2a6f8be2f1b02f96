/*
 * Manages service lists and their price rows, storing lists through a mapper and prices through
 * the price service. The two-argument save and update write the list row and its prices in one
 * transaction. Update and delete clear a list's stored prices, so the stored prices follow the
 * latest call. Id lookups feed the off-shelf check, which reports the ids of lists whose enable
 * flag is 0.
 */
package com.melritra.exhibitor.service.reservation.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListExample;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.dao.reservation.SmebServiceListMapper;
import com.melritra.exhibitor.service.reservation.SmebServiceListPriceService;
import com.melritra.exhibitor.service.reservation.SmebServiceListService;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmebServiceListServiceImpl implements SmebServiceListService {

    @Resource
    private SmebServiceListMapper smebServiceListMapper;
    @Resource
    private SmebServiceListPriceService smebServiceListPriceService;


    @Override
    public PageInfo<SmebServiceList> findItemByPage(SmebServiceList smebServiceList) {
        // startPage applies only to the next query on this thread, so it must stay directly before
        // selectByModel.
        PageHelper.startPage(smebServiceList.getPageNum(), smebServiceList.getPageSize());
        List<SmebServiceList> list = smebServiceListMapper.selectByModel(smebServiceList);
        PageInfo<SmebServiceList> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public SmebServiceList findById(Integer id) {
        SmebServiceList smebServiceList = smebServiceListMapper.selectByPrimaryKey(id);
        return smebServiceList;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean save(SmebServiceList smebServiceList, List<SmebServiceListPrice> list) {
        // A new list has no prices yet, so unlike update nothing is deleted first; prices are
        // keyed by the id read from the list after insertion.
        int i = smebServiceListMapper.insertSelective(smebServiceList);
        if (ArrayUtil.isNotEmpty(list)) {
            for (SmebServiceListPrice smebServiceListPrice : list) {
                smebServiceListPrice.setServiceListId(smebServiceList.getId());
            }
            smebServiceListPriceService.batchInsert(list);
        }
        return i > 0;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean update(SmebServiceList smebServiceList, List<SmebServiceListPrice> list) {
        int i = smebServiceListMapper.updateByPrimaryKeySelective(smebServiceList);
        // Prices are replaced, not merged: a null or empty list leaves the service list with no
        // prices.
        smebServiceListPriceService.deleteBySLId(smebServiceList.getId());
        if (ArrayUtil.isNotEmpty(list)) {
            for (SmebServiceListPrice smebServiceListPrice : list) {
                smebServiceListPrice.setServiceListId(smebServiceList.getId());
            }
            smebServiceListPriceService.batchInsert(list);
        }
        // The result reflects only the list row update, not the price writes.
        return i > 0;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean delete(Integer id) {
        int i = smebServiceListMapper.deleteByPrimaryKey(id);
        // Prices are removed even when no list row matched, while the method returns false.
        smebServiceListPriceService.deleteBySLId(id);
        return i > 0;
    }

    /**
     * Updates only the list row and leaves its prices untouched, with no transaction of its own.
     */
    @Override
    public boolean update(SmebServiceList smebServiceList) {
        int i = smebServiceListMapper.updateByPrimaryKeySelective(smebServiceList);
        return i > 0;
    }

    @Override
    public List<SmebServiceList> findByModel(SmebServiceList smebServiceList) {
        return smebServiceListMapper.selectByModel(smebServiceList);
    }

    @Override
    public List<SmebServiceList> findByIds(List<Integer> ids) {
        // A null or empty id list returns an empty list without querying.
        if (CollectionUtils.isEmpty(ids)){
            return Collections.emptyList();
        }
        SmebServiceListExample example =new SmebServiceListExample();
        example.createCriteria().andIdIn(ids);
        return smebServiceListMapper.selectByExample(example);
    }

    @Override
    public List<Integer> checkServiceListIsOffShelf(List<Integer> serviceListIdList) {
        List<SmebServiceList> serviceListList=this.findByIds(serviceListIdList);
        if (CollectionUtils.isEmpty(serviceListList)){
            return Collections.emptyList();
        }
        // Ids not found in the table are not reported: for ids 1, 2 and 3, where row 2 has enable
        // 0 and row 3 is missing, the result is [2].
        return serviceListList.stream()
                .filter(serviceList -> serviceList.getEnable()==0).map(SmebServiceList::getId)
                .collect(Collectors.toList());
    }

}
