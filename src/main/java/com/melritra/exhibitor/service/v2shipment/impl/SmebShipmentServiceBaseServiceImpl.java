/*
 * Keeps the catalog of shipment service types, each with a type key, price, unit, name and status,
 * and offers create, update, delete, lookup and paged listing. Other services read price and
 * naming data from it by type. Status is changed by a dedicated method, and the plain list keeps
 * only STATUS_NORMAL entries.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBaseExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentServiceBaseMapper;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceBaseService;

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
    public boolean save(SmebShipmentServiceBase smebShipmentServiceBase) {
        smebShipmentServiceBase.setCreateTime(new Date());
        smebShipmentServiceBase.setLastUpdateTime(new Date());
        int i = shipmentServiceBaseMapper.insertSelective(smebShipmentServiceBase);
        return i > 0;
    }

    @Override
    public boolean delete(Integer id) {
        int i = shipmentServiceBaseMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    @Override
    public List<SmebShipmentServiceBase> list() {
        SmebShipmentServiceBaseExample example = new SmebShipmentServiceBaseExample();
        // Only entries in STATUS_NORMAL are listed.
        example.createCriteria().andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return shipmentServiceBaseMapper.selectByExample(example);
    }

    /**
     * No status filter is applied, so a disabled type is still found. When several rows share the
     * type, the first row the query returns is used. Returns null when nothing matches.
     */
    @Override
    public SmebShipmentServiceBase findByType(String type) {
        SmebShipmentServiceBaseExample example = new SmebShipmentServiceBaseExample();
        example.createCriteria().andTypeEqualTo(type);
        List<SmebShipmentServiceBase> list = shipmentServiceBaseMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public void update(SmebShipmentServiceBase baseService) {
        // This is a selective update by primary key, so null fields on baseService are left
        // unchanged. lastUpdateTime is not refreshed here.
        shipmentServiceBaseMapper.updateByPrimaryKeySelective(baseService);
    }

    @Override
    public PageInfo<SmebShipmentServiceBase> findPag(SmebShipmentServiceBase baseService) {
        // PageHelper binds paging to the next query run on this thread, so startPage must stay
        // directly before selectByModel.
        PageHelper.startPage(baseService.getPageNum(), baseService.getPageSize());
        List<SmebShipmentServiceBase> list = shipmentServiceBaseMapper.selectByModel(baseService);
        return new PageInfo<>(list);
    }

    @Override
    public List<SmebShipmentServiceBase> findAllByTypeIn(List<String> typeList) {
        // Returns an empty list without querying when typeList is null or empty.
        if (CollectionUtils.isEmpty(typeList)) {
            return Collections.emptyList();
        }
        SmebShipmentServiceBaseExample example = new SmebShipmentServiceBaseExample();
        example.createCriteria().andTypeIn(typeList);
        return shipmentServiceBaseMapper.selectByExample(example);
    }

    @Override
    public void updateStatus(Integer id, Integer status) {
        // The record has only id and status set, so the selective update changes just the status
        // column.
        SmebShipmentServiceBase shipmentServiceBase = new SmebShipmentServiceBase();
        shipmentServiceBase.setId(id);
        shipmentServiceBase.setStatus(status);
        shipmentServiceBaseMapper.updateByPrimaryKeySelective(shipmentServiceBase);
    }
}
