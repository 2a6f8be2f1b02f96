/*
 * Stores, removes and queries shipment contact log records through one mapper, either by numeric
 * primary key or by uniqueId. save stamps both timestamps before inserting, and page relies on
 * PageHelper applying its paging to the mapper query that runs straight after startPage on the
 * same thread. The uniqueId lookups build Example criteria instead of using dedicated mapper
 * queries.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLogExample;
import com.melritra.exhibitor.dao.shipment.ShipmentContactLogMapper;
import com.melritra.exhibitor.service.shipment.ShipmentContactLogService;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
@AllArgsConstructor
public class ShipmentContactLogServiceImpl implements ShipmentContactLogService {

    private final ShipmentContactLogMapper contactLogMapper;

    /**
     * Each timestamp gets its own new Date(), so the two can differ by a millisecond. Returns true
     * when the insert reports at least one affected row.
     */
    @Override
    public boolean save(ShipmentContactLog shipmentContactLog) {
        shipmentContactLog.setCreateTime(new Date());
        shipmentContactLog.setLastUpdateTime(new Date());
        int i = contactLogMapper.insertSelective(shipmentContactLog);
        return i > 0;
    }

    @Override
    public boolean delete(Integer id) {
        int i = contactLogMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    /**
     * startPage must stay directly before selectByModel: PageHelper binds the page number and size
     * to the next query on this thread, and PageInfo reads the total count from the paged list
     * that query returns.
     */
    @Override
    public PageInfo<ShipmentContactLog> page(ShipmentContactLog shipmentContactLog) {
        PageHelper.startPage(shipmentContactLog.getPageNum(), shipmentContactLog.getPageSize());
        List<ShipmentContactLog> list = contactLogMapper.selectByModel(shipmentContactLog);
        return new PageInfo<>(list);
    }

    /**
     * The list is sorted newest first by create_time. All rows with that uniqueId are returned, or
     * an empty list when none match.
     */
    @Override
    public List<ShipmentContactLog> findByUniqueId(String uniqueId) {
        ShipmentContactLogExample example = new ShipmentContactLogExample();
        example.or()
                .andUniqueIdEqualTo(uniqueId);
        example.setOrderByClause("create_time desc");
        return contactLogMapper.selectByExample(example);
    }

    /**
     * Removes every log row for the uniqueId in one statement, and reports nothing about how many
     * rows went.
     */
    @Override
    public void deleteByUniqueId(String uniqueId) {
        ShipmentContactLogExample example = new ShipmentContactLogExample();
        example.or()
                .andUniqueIdEqualTo(uniqueId);
        contactLogMapper.deleteByExample(example);
    }

    @Override
    public ShipmentContactLog findById(Integer id) {
        return contactLogMapper.selectByPrimaryKey(id);
    }

    /**
     * A null or empty list returns an immutable empty list at once, so no IN condition without
     * values reaches the mapper. Unlike findByUniqueId, no ordering is applied.
     */
    @Override
    public List<ShipmentContactLog> findByUniqueIds(List<String> uniqueIdList) {
        if (CollectionUtils.isEmpty(uniqueIdList)) {
            return Collections.emptyList();
        }
        ShipmentContactLogExample example = new ShipmentContactLogExample();
        example.createCriteria()
                .andUniqueIdIn(uniqueIdList);
        return contactLogMapper.selectByExample(example);
    }
}
