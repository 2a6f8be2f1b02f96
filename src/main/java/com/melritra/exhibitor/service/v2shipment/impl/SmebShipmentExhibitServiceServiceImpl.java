/*
 * Stores exhibit service entries, looked up by type or by weight band, and keeps a Redis cache of
 * the by-type lookups. findByType reads the cache first and fills it from the database for seven
 * days. update and delete remove the cached entry of every type listed before the change, so later
 * lookups reload from the database.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitServiceExample;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentExhibitServiceMapper;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitServiceService;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.example.common.cache.RedisCacheService;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentExhibitServiceServiceImpl implements SmebShipmentExhibitServiceService {

    @Resource
    private SmebShipmentExhibitServiceMapper shipmentExhibitServiceMapper;

    @Resource
    private RedisCacheService redisCacheService;

    @Override
    public boolean save(SmebShipmentExhibitService service) {
        service.setCreateTime(new Date());
        service.setLastUpdateTime(new Date());
        int rows = this.shipmentExhibitServiceMapper.insertSelective(service);
        return rows > 0;
    }

    @Override
    public boolean delete(Integer id) {
        List<SmebShipmentExhibitService> before = this.list();
        int rows = this.shipmentExhibitServiceMapper.deleteByPrimaryKey(id);
        // Each type's cache key is the prefix "exhibit:price:cache:" followed by the type.
        // findByType and update build the same key.
        before.forEach(s -> this.redisCacheService.delete("exhibit:price:cache:" + s.getType()));
        return rows > 0;
    }

    @Override
    public List<SmebShipmentExhibitService> list() {
        SmebShipmentExhibitServiceExample example = new SmebShipmentExhibitServiceExample();
        example.createCriteria();
        return this.shipmentExhibitServiceMapper.selectByExample(example);
    }

    @Override
    public SmebShipmentExhibitService findByType(String type) {
        String key = "exhibit:price:cache:" + type;
        SmebShipmentExhibitService shipmentExhibitService = redisCacheService.getObject(key, SmebShipmentExhibitService.class);
        if (Objects.nonNull(shipmentExhibitService)) {
            return shipmentExhibitService;
        }
        SmebShipmentExhibitServiceExample example = new SmebShipmentExhibitServiceExample();
        example.createCriteria().andTypeEqualTo(type);
        List<SmebShipmentExhibitService> list = this.shipmentExhibitServiceMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        shipmentExhibitService = list.get(0);
        redisCacheService.set(key, shipmentExhibitService, 7, TimeUnit.DAYS);
        return shipmentExhibitService;
    }

    @Override
    public SmebShipmentExhibitService findByWeight(Integer weight) {
        SmebShipmentExhibitServiceExample example = new SmebShipmentExhibitServiceExample();
        // The band excludes its minimum and includes its maximum. For a row with min 0 and max
        // 100, weight 100 matches and weight 0 does not. When bands overlap, the first row
        // returned wins.
        example.createCriteria().andMaxWeightGreaterThanOrEqualTo(weight).andMinWeightLessThan(weight);
        List<SmebShipmentExhibitService> list = this.shipmentExhibitServiceMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        return list.get(0);
    }

    @Override
    public void update(SmebShipmentExhibitService exhibitService) {
        // Clearing the key for the new type and the keys of all types read before the update also
        // covers a type that was renamed.
        List<SmebShipmentExhibitService> before = this.list();
        this.shipmentExhibitServiceMapper.updateByPrimaryKeySelective(exhibitService);
        String key = "exhibit:price:cache:" + exhibitService.getType();
        this.redisCacheService.delete(key);
        before.forEach(s -> this.redisCacheService.delete("exhibit:price:cache:" + s.getType()));
    }

    @Override
    public PageInfo<SmebShipmentExhibitService> findPage(SmebShipmentExhibitService exhibitService) {
        // The page starts before selectByModel so that PageHelper pages that query.
        PageHelper.startPage(exhibitService.getPageNum(), exhibitService.getPageSize());
        List<SmebShipmentExhibitService> list = this.shipmentExhibitServiceMapper.selectByModel(exhibitService);
        PageInfo<SmebShipmentExhibitService> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }
}
