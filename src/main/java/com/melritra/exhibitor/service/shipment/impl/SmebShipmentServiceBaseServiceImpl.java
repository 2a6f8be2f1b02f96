/*
 * Manages shipment base service rows through SmebShipmentServiceBaseMapper. It handles inserts
 * with timestamps, deletes and lookups by id or type, paging through PageHelper, and selective
 * updates. Only list filters by status, keeping rows equal to ExhibitorConstant.STATUS_NORMAL, and
 * updateStatus is the path that changes that status.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase;
import com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBaseExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.shipment.SmebShipmentServiceBaseMapper;
import com.melritra.exhibitor.service.shipment.SmebShipmentServiceBaseService;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentServiceBaseServiceImpl implements SmebShipmentServiceBaseService {

    @Autowired
    private SmebShipmentServiceBaseMapper shipmentServiceBaseMapper;

    @Override
    public boolean save(SmebShipmentServiceBase SmebShipmentServiceBase) {
        SmebShipmentServiceBase.setCreateTime(new Date());
        SmebShipmentServiceBase.setLastUpdateTime(new Date());
        int i = shipmentServiceBaseMapper.insertSelective(SmebShipmentServiceBase);
        return i > 0;
    }

    @Override
    public boolean delete(Integer id) {
        // Returns true only when a row with that id existed and was removed.
        int i = shipmentServiceBaseMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    @Override
    public List<SmebShipmentServiceBase> list() {
        SmebShipmentServiceBaseExample SmebShipmentServiceBaseExample = new SmebShipmentServiceBaseExample();
        // 只展示启用的
        SmebShipmentServiceBaseExample.createCriteria().andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return shipmentServiceBaseMapper.selectByExample(SmebShipmentServiceBaseExample);
    }

    @Override
    public SmebShipmentServiceBase findByType(String type) {
        SmebShipmentServiceBaseExample SmebShipmentServiceBaseExample = new SmebShipmentServiceBaseExample();
        // Unlike list, no status filter applies here, so a disabled row is still found. When
        // several rows share the type, the first row returned wins.
        SmebShipmentServiceBaseExample.createCriteria().andTypeEqualTo(type);
        List<SmebShipmentServiceBase> list = shipmentServiceBaseMapper.selectByExample(SmebShipmentServiceBaseExample);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        } else {
            return list.get(0);
        }
    }

    @Override
    public void update(SmebShipmentServiceBase baseService) {
        // This is a selective update: null fields of the argument leave their columns unchanged,
        // and the id picks the row.
        shipmentServiceBaseMapper.updateByPrimaryKeySelective(baseService);
    }

    @Override
    public PageInfo<SmebShipmentServiceBase> findPag(SmebShipmentServiceBase baseService) {
        // startPage binds to the next query on this thread, so it must come directly before
        // selectByModel for the page to apply.
        PageHelper.startPage(baseService.getPageNum(), baseService.getPageSize());
        List<SmebShipmentServiceBase> list = shipmentServiceBaseMapper.selectByModel(baseService);
        return new PageInfo<SmebShipmentServiceBase>(list);
    }

    @Override
    public List<SmebShipmentServiceBase> findAllByTypeIn(List<String> typeList) {
        // A null or empty list returns an empty list without querying, so no IN condition is built
        // from an empty list.
        if (CollectionUtils.isEmpty(typeList)) {
            return Collections.emptyList();
        }
        SmebShipmentServiceBaseExample example = new SmebShipmentServiceBaseExample();
        example.createCriteria().andTypeIn(typeList);
        return shipmentServiceBaseMapper.selectByExample(example);
    }

    @Override
    public void updateStatus(Integer id, Integer status) {
        // A fresh object holding only id and status makes the selective update change the status
        // column alone; all other columns keep their values.
        SmebShipmentServiceBase smebShipmentServiceBase = new SmebShipmentServiceBase();
        smebShipmentServiceBase.setId(id);
        smebShipmentServiceBase.setStatus(status);
        shipmentServiceBaseMapper.updateByPrimaryKeySelective(smebShipmentServiceBase);
    }
}
