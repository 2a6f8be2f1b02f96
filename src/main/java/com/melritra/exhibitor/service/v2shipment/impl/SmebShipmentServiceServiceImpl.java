/*
 * Manages the service line items attached to a shipment, grouped by uniqueId and keyed by type
 * within it. Each line's totalAmount is the price truncated to an integer times the quantity,
 * truncated again to an integer. Prices, units and names come from the service base catalog when a
 * line is added. After addServiceCount, subtractServiceCount, addService or delete changes a line,
 * ShipmentHelper.reCalculateShipmentBase is called for that uniqueId so the shipment-level figures
 * follow the change. The plain save, update and delete-by-unique-id methods do not trigger that
 * recalculation.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceExample;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentBaseMapper;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentServiceMapper;
import com.melritra.exhibitor.helper.ShipmentHelper;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceBaseService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceService;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentServiceServiceImpl implements SmebShipmentServiceService {

    @Resource
    private SmebShipmentServiceMapper smebShipmentServiceMapper;

    @Resource
    private SmebShipmentBaseMapper smebShipmentBaseMapper;

    @Resource
    private SmebShipmentServiceBaseService smebShipmentServiceBaseService;

    @Resource
    private ShipmentHelper shipmentHelper;

    @Override
    public boolean save(SmebShipmentService shShipmentService) {
        shShipmentService.setCreateTime(new Date());
        shShipmentService.setLastUpdateTime(new Date());
        int i = smebShipmentServiceMapper.insertSelective(shShipmentService);
        return i > 0;
    }

    @Override
    public void batchSave(List<SmebShipmentService> basicService) {
        if (CollectionUtils.isEmpty(basicService)) {
            return;
        }
        for (SmebShipmentService smebShipmentService : basicService) {
            this.save(smebShipmentService);
        }
    }

    @Override
    public void deleteByUniqueId(String uniqueId) {
        SmebShipmentServiceExample example = new SmebShipmentServiceExample();
        SmebShipmentServiceExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        smebShipmentServiceMapper.deleteByExample(example);
    }

    @Override
    public void update(SmebShipmentService service) {
        service.setLastUpdateTime(new Date());
        smebShipmentServiceMapper.updateByPrimaryKeySelective(service);
    }

    @Override
    public int updateByTypeAndUniqueId(SmebShipmentService service) {
        service.setLastUpdateTime(new Date());
        SmebShipmentServiceExample example = new SmebShipmentServiceExample();
        example.or().andUniqueIdEqualTo(service.getUniqueId()).andTypeEqualTo(service.getType());
        return smebShipmentServiceMapper.updateByExampleSelective(service, example);
    }

    @Override
    public SmebShipmentService findById(Integer id) {
        return smebShipmentServiceMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmebShipmentService> preListByUniqueId(String uniqueId) {
        SmebShipmentServiceExample example = new SmebShipmentServiceExample();
        SmebShipmentServiceExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId)
                .andDeclareTypeEqualTo(ShipmentConstant.DECLARE_TYPE_PRE);
        return smebShipmentServiceMapper.selectByExample(example);
    }

    @Override
    public SmebShipmentService findByUniqueIdAndType(String newUniqueId, String newType) {
        SmebShipmentServiceExample example = new SmebShipmentServiceExample();
        SmebShipmentServiceExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(newUniqueId)
                .andTypeEqualTo(newType);
        List<SmebShipmentService> list = smebShipmentServiceMapper.selectByExample(example);
        // Returns null when no line exists. If several match, the first row returned is used.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public List<SmebShipmentService> findByUniqueId(String uniqueId) {
        SmebShipmentServiceExample example = new SmebShipmentServiceExample();
        SmebShipmentServiceExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        return smebShipmentServiceMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentService> findByUniqueIdIn(List<String> uniqueIdList) {
        if (CollectionUtils.isEmpty(uniqueIdList)) {
            return Collections.emptyList();
        }
        SmebShipmentServiceExample example = new SmebShipmentServiceExample();
        SmebShipmentServiceExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdIn(uniqueIdList);
        return smebShipmentServiceMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentService> findByUniqueIdInAndCreateTimeBetween(List<String> uniqueIdList, String startDate, String endDate) {
        // An empty or null list gives an empty result without a query.
        if (CollectionUtils.isEmpty(uniqueIdList)) {
            return Collections.emptyList();
        }
        SmebShipmentServiceExample example = new SmebShipmentServiceExample();
        SmebShipmentServiceExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdIn(uniqueIdList);
        if (StringUtils.isNotEmpty(startDate)) {
            // The date strings are expected as yyyy-MM-dd. Appending 00:00:00 to the start and
            // 23:59:59 to the end makes both days fully inclusive. An empty string drops that
            // bound.
            criteria.andCreateTimeGreaterThanOrEqualTo(DateUtil.parseDate(startDate + " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
        }
        if (StringUtils.isNotEmpty(endDate)) {
            criteria.andCreateTimeLessThanOrEqualTo(DateUtil.parseDate(endDate + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));
        }
        example.setOrderByClause("unique_id desc");
        return smebShipmentServiceMapper.selectByExample(example);
    }

    /**
     * An unknown id returns silently without any change.
     */
    @Override
    public void addServiceCount(Integer id, BigDecimal quantity) {
        SmebShipmentService smebShipmentService = smebShipmentServiceMapper.selectByPrimaryKey(id);
        if (Objects.isNull(smebShipmentService)) {
            return;
        }
        smebShipmentService.setQuantity(smebShipmentService.getQuantity().add(quantity));
        // Price is cut to an int before multiplying. For example, a price of 12.50 and a quantity
        // of 3 gives 12 × 3 = 36, and a quantity of 2.5 at a price of 10 gives 25.
        smebShipmentService.setTotalAmount(BigDecimal.valueOf(smebShipmentService.getPrice().intValue()).multiply(smebShipmentService.getQuantity()).intValue());
        smebShipmentServiceMapper.updateByPrimaryKeySelective(smebShipmentService);
        shipmentHelper.reCalculateShipmentBase(smebShipmentService.getUniqueId());
    }

    /**
     * Removes quantity from a line. If more is removed than is stored, the call does nothing. For
     * example, stored 5 minus 6 is ignored, 5 minus 2 leaves 3, and 5 minus 5 reaches zero and
     * deletes the row.
     */
    @Override
    public void subtractServiceCount(Integer id, BigDecimal quantity) {
        SmebShipmentService smebShipmentService = smebShipmentServiceMapper.selectByPrimaryKey(id);
        if (Objects.isNull(smebShipmentService) || smebShipmentService.getQuantity().compareTo(quantity) < 0) {
            return;
        }
        quantity = smebShipmentService.getQuantity().subtract(quantity);
        if (quantity.compareTo(BigDecimal.ZERO) > 0) {
            smebShipmentService.setQuantity(quantity);
            // The total is repriced from the line's own stored price, using the reduced quantity.
            smebShipmentService.setTotalAmount(BigDecimal.valueOf(smebShipmentService.getPrice().intValue()).multiply(quantity).intValue());
            smebShipmentServiceMapper.updateByPrimaryKeySelective(smebShipmentService);
        } else {
            smebShipmentServiceMapper.deleteByPrimaryKey(id);
        }
        // Runs after both the update and the delete branch, so the shipment base always reflects
        // the new line state.
        shipmentHelper.reCalculateShipmentBase(smebShipmentService.getUniqueId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addService(SmebShipmentService service) {
        // The catalog entry for the type provides the current price. It is looked up by type
        // without a status filter.
        SmebShipmentServiceBase base = smebShipmentServiceBaseService.findByType(service.getType());
        SmebShipmentService serviceDb = findByUniqueIdAndType(service.getUniqueId(), service.getType());
        // If a line of this type already exists for the shipment, the new quantity is added to it
        // instead of inserting a second row. The line is then repriced at the catalog's current
        // price, not its old stored price.
        if (Objects.nonNull(serviceDb)) {
            serviceDb.setQuantity(serviceDb.getQuantity().add(service.getQuantity()));
            serviceDb.setTotalAmount(BigDecimal.valueOf(base.getPrice().intValue()).multiply(serviceDb.getQuantity()).intValue());
            serviceDb.setPrice(base.getPrice());
            smebShipmentServiceMapper.updateByPrimaryKeySelective(serviceDb);
        } else {
            // For a new line, price, unit and name are copied from the catalog, and the total is
            // computed the same truncated way.
            service.setPrice(base.getPrice());
            service.setUnit(base.getUnit());
            service.setName(base.getName());
            service.setTotalAmount(BigDecimal.valueOf(base.getPrice().intValue()).multiply(service.getQuantity()).intValue());
            service.setPrice(base.getPrice());
            smebShipmentServiceMapper.insertSelective(service);
        }
        shipmentHelper.reCalculateShipmentBase(service.getUniqueId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean delete(Integer id) {
        SmebShipmentService smebShipmentService = smebShipmentServiceMapper.selectByPrimaryKey(id);
        if (Objects.isNull(smebShipmentService)) {
            return false;
        }
        int i = smebShipmentServiceMapper.deleteByPrimaryKey(id);
        shipmentHelper.reCalculateShipmentBase(smebShipmentService.getUniqueId());
        return i > 0;
    }

    @Override
    public PageInfo<SmebShipmentService> page(SmebShipmentService shShipmentService) {
        // startPage applies to the next query on this thread, so it must stay directly before
        // selectByModel.
        PageHelper.startPage(shShipmentService.getPageNum(), shShipmentService.getPageSize());
        List<SmebShipmentService> list = smebShipmentServiceMapper.selectByModel(shShipmentService);
        return new PageInfo<>(list);
    }

    @Override
    public List<SmebShipmentService> listByUniqueId(String uniqueId) {
        SmebShipmentServiceExample example = new SmebShipmentServiceExample();
        SmebShipmentServiceExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        return smebShipmentServiceMapper.selectByExample(example);
    }
}
