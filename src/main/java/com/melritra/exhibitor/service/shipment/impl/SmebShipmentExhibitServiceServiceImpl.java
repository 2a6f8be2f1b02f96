/*
 * Manages exhibit service price rows through a MyBatis mapper, with a Redis read-through cache
 * used only by the lookup by type. findByType checks a per-type key first and fills it from the
 * database for seven days on a miss. update writes the row and then deletes that key. The other
 * methods go straight to the mapper, and findPage pages results through PageHelper.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitServiceExample;
import com.melritra.exhibitor.dao.shipment.SmebShipmentExhibitServiceMapper;
import com.melritra.exhibitor.service.shipment.SmebShipmentExhibitServiceService;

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
    public boolean save(SmebShipmentExhibitService SmebShipmentExhibitService) {
        // Both timestamps are set before the insert. insertSelective writes only non-null fields,
        // so any unset field takes its column default.
        SmebShipmentExhibitService.setCreateTime(new Date());
        SmebShipmentExhibitService.setLastUpdateTime(new Date());
        int i = shipmentExhibitServiceMapper.insertSelective(SmebShipmentExhibitService);
        return i > 0;
    }

    @Override
    public boolean delete(Integer id) {
        int i = shipmentExhibitServiceMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    @Override
    public List<SmebShipmentExhibitService> list() {
        SmebShipmentExhibitServiceExample SmebShipmentExhibitServiceExample = new SmebShipmentExhibitServiceExample();
        // A criteria with no conditions adds no WHERE filter, so every row is returned.
        SmebShipmentExhibitServiceExample.createCriteria();
        return shipmentExhibitServiceMapper.selectByExample(SmebShipmentExhibitServiceExample);
    }

    @Override
    public SmebShipmentExhibitService findByType(String type) {
        String key = "exhibit:price:cache:" + type;
        SmebShipmentExhibitService shipmentExhibitService = redisCacheService.getObject(key, SmebShipmentExhibitService.class);

        // A cache hit returns without touching the database, so it can lag a direct database
        // change until update clears the key or the seven-day expiry passes.
        if (Objects.nonNull(shipmentExhibitService)) {
            return shipmentExhibitService;
        }

        //缓存没有命中，查询DB，并放到缓存中去
        SmebShipmentExhibitServiceExample SmebShipmentExhibitServiceExample = new SmebShipmentExhibitServiceExample();
        SmebShipmentExhibitServiceExample.createCriteria().andTypeEqualTo(type);
        List<SmebShipmentExhibitService> list = shipmentExhibitServiceMapper.selectByExample(SmebShipmentExhibitServiceExample);
        // An unknown type is never cached, so every lookup for it queries the database again.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // If several rows share the type, the first row returned is the one cached and served.
        shipmentExhibitService = list.get(0);
        //存入缓存
        redisCacheService.set(key, shipmentExhibitService, 7L, TimeUnit.DAYS);
        return shipmentExhibitService;
    }

    @Override
    public SmebShipmentExhibitService findByWeight(Integer weight) {
        SmebShipmentExhibitServiceExample SmebShipmentExhibitServiceExample = new SmebShipmentExhibitServiceExample();
        // A weight matches a band when minWeight < weight <= maxWeight. For a band from 0 to 10,
        // weight 10 matches and weight 0 does not.
        SmebShipmentExhibitServiceExample.createCriteria().andMaxWeightGreaterThanOrEqualTo(weight).andMinWeightLessThan(weight);
        List<SmebShipmentExhibitService> list = shipmentExhibitServiceMapper.selectByExample(SmebShipmentExhibitServiceExample);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        } else {
            return list.get(0);
        }
    }

    @Override
    public void update(SmebShipmentExhibitService exhibitService) {
        shipmentExhibitServiceMapper.updateByPrimaryKeySelective(exhibitService);

        String key = "exhibit:price:cache:" + exhibitService.getType();
        // Deleting rather than rewriting the key makes the next findByType reload the stored row.
        redisCacheService.delete(key);

    }

    @Override
    public PageInfo<SmebShipmentExhibitService> findPage(SmebShipmentExhibitService exhibitService) {
        // startPage applies to the next query on this thread, so it must come directly before
        // selectByModel; PageInfo then reads the page totals from the returned list.
        PageHelper.startPage(exhibitService.getPageNum(), exhibitService.getPageSize());
        List<SmebShipmentExhibitService> list = shipmentExhibitServiceMapper.selectByModel(exhibitService);
        return new PageInfo<SmebShipmentExhibitService>(list);
    }


}
