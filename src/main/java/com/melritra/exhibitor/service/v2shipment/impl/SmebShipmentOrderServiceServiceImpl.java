/*
 * Stores the extra-service rows attached to a review and links them to shipment orders through the
 * service mapper. Rows are created with both timestamps and no order number. batchUpdateOrderNo or
 * updateOrderNoByUniqueId later write an order number onto them. listOrderNoIsNullByUniqueId,
 * deleteByUniqueIdAndType and updateOrderNoByUniqueId act only on rows that still have no order
 * number, while the lookups by order number list the services billed on an order.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderServiceExample;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentOrderServiceMapper;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderServiceService;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentOrderServiceServiceImpl implements SmebShipmentOrderServiceService {
    @Autowired
    private SmebShipmentOrderServiceMapper smebShipmentOrderServiceMapper;

    @Override
    public boolean save(SmebShipmentOrderService orderService) {
        // Both timestamps are set here, so callers need not fill them; insertSelective skips null
        // fields, and the result is true when at least one row was inserted.
        orderService.setCreateTime(new Date());
        orderService.setLastUpdateTime(new Date());
        int i = smebShipmentOrderServiceMapper.insertSelective(orderService);
        return i > 0;
    }

    @Override
    public void batchSave(List<SmebShipmentOrderService> orderServices) {
        // Null or empty input does nothing; otherwise each row goes through save one at a time, so
        // each gets its own timestamps and its own insert.
        if (CollectionUtils.isEmpty(orderServices)) {
            return;
        }
        for (SmebShipmentOrderService orderService : orderServices) {
            this.save(orderService);
        }
    }

    @Override
    public void deleteByUniqueId(String uniqueId) {
        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        SmebShipmentOrderServiceExample.Criteria criteria = example.createCriteria();
        // Removes every row for the unique id, whether or not it is linked to an order.
        criteria.andUniqueIdEqualTo(uniqueId);
        smebShipmentOrderServiceMapper.deleteByExample(example);
    }

    @Override
    public void update(SmebShipmentOrderService service) {
        service.setLastUpdateTime(new Date());
        smebShipmentOrderServiceMapper.updateByPrimaryKeySelective(service);
    }

    @Override
    public List<SmebShipmentOrderService> listOrderNoIsNullByUniqueId(String uniqueId) {
        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        SmebShipmentOrderServiceExample.Criteria criteria = example.createCriteria();
        // Returns only the rows of this unique id that are not yet linked to an order.
        criteria.andUniqueIdEqualTo(uniqueId).andOrderNoIsNull();
        return smebShipmentOrderServiceMapper.selectByExample(example);
    }

    @Override
    public void deleteByUniqueIdAndType(String uniqueId, String type) {
        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        SmebShipmentOrderServiceExample.Criteria criteria = example.createCriteria();
        // The orderNo IS NULL condition keeps rows already attached to an order from being deleted
        // when a type is cleared for this unique id.
        criteria.andUniqueIdEqualTo(uniqueId).andTypeEqualTo(type).andOrderNoIsNull();
        smebShipmentOrderServiceMapper.deleteByExample(example);
    }

    @Override
    public void deleteByOrderNo(String orderNo) {
        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        SmebShipmentOrderServiceExample.Criteria criteria = example.createCriteria();
        criteria.andOrderNoEqualTo(orderNo);
        smebShipmentOrderServiceMapper.deleteByExample(example);
    }

    @Override
    public boolean delete(Integer id) {
        int i = smebShipmentOrderServiceMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    @Override
    public PageInfo<SmebShipmentOrderService> page(SmebShipmentOrderService orderService) {
        // startPage has to sit right before selectByModel, since PageHelper pages only the next
        // query.
        PageHelper.startPage(orderService.getPageNum(), orderService.getPageSize());
        List<SmebShipmentOrderService> list = smebShipmentOrderServiceMapper.selectByModel(orderService);
        PageInfo<SmebShipmentOrderService> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    @Override
    public List<SmebShipmentOrderService> findByOrderNo(String orderNo) {
        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        SmebShipmentOrderServiceExample.Criteria criteria = example.createCriteria();
        criteria.andOrderNoEqualTo(orderNo);
        return smebShipmentOrderServiceMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentOrderService> findByOrderNoIn(List<String> orderNoList) {
        // A null or empty list returns at once rather than querying with an empty IN list; the
        // results come sorted by unique_id descending.
        if(CollectionUtils.isEmpty(orderNoList)){
            return Collections.emptyList();
        }
        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        SmebShipmentOrderServiceExample.Criteria criteria = example.createCriteria();
        criteria.andOrderNoIn(orderNoList);
        example.setOrderByClause("unique_id desc");
        return smebShipmentOrderServiceMapper.selectByExample(example);
    }

    @Override
    public SmebShipmentOrderService findbyId(Integer id) {
        return smebShipmentOrderServiceMapper.selectByPrimaryKey(id);
    }

    @Override
    public void batchUpdateOrderNo(List<SmebShipmentOrderService> orderServices, String orderNo) {
        if (CollectionUtils.isEmpty(orderServices)) {
            return;
        }
        // A single update covers all given ids. The template row carries only lastUpdateTime and
        // orderNo, and updateByExampleSelective writes just those non-null fields. Only the ids
        // are read from the passed rows, so their other fields are ignored. For example, rows with
        // ids 4 and 9 and order number X both get X in one statement.
        SmebShipmentOrderService orderService = new SmebShipmentOrderService();
        orderService.setLastUpdateTime(new Date());
        orderService.setOrderNo(orderNo);
        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        SmebShipmentOrderServiceExample.Criteria criteria = example.or();
        criteria.andIdIn(orderServices.stream().map(SmebShipmentOrderService::getId).collect(Collectors.toList()));
        smebShipmentOrderServiceMapper.updateByExampleSelective(orderService, example);
    }

    @Override
    public void chargeback(String orderNo) {
        // Passes the order number to the mapper's emptyOrderNo; no filtering happens on the Java
        // side.
        smebShipmentOrderServiceMapper.emptyOrderNo(orderNo);
    }

    @Override
    public List<SmebShipmentOrderService> findByExample(SmebShipmentOrderServiceExample example) {
        return smebShipmentOrderServiceMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentOrderService> listByUniqueId(String uniqueId) {
        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        SmebShipmentOrderServiceExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        return smebShipmentOrderServiceMapper.selectByExample(example);
    }

    @Override
    public void updateOrderNoByUniqueId(String uniqueId, String orderNo) {
        SmebShipmentOrderServiceExample example = new SmebShipmentOrderServiceExample();
        SmebShipmentOrderServiceExample.Criteria criteria = example.createCriteria();
        // Only rows of this unique id with no order number yet are stamped, so services already
        // billed on an earlier order keep their number.
        criteria.andUniqueIdEqualTo(uniqueId).andOrderNoIsNull();
        SmebShipmentOrderService orderService = new SmebShipmentOrderService();
        orderService.setLastUpdateTime(new Date());
        orderService.setOrderNo(orderNo);
        smebShipmentOrderServiceMapper.updateByExampleSelective(orderService, example);
    }

}
