/*
 * Stores and queries shipment base records for an exhibitor unique id, with all SQL going through
 * SmebShipmentBaseMapper via MyBatis example criteria. Writes stamp lastUpdateTime before reaching
 * the mapper, and inserts also stamp createTime. The actual, order and total amounts change only
 * through mapper add/subtract calls that take a delta, so no row is loaded and re-saved here.
 * saveOrUpdate ties the parts together: it loads the exhibitor account, copies booth and company
 * data onto the record, gets the final amount from ShipmentAmountCalculateService, then updates by
 * unique id and inserts only when no row matched.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBaseExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentBaseMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.v2shipment.ShipmentAmountCalculateService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountCalculateResult;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentBaseVO;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.exception.ServiceException;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentBaseServiceImpl implements SmebShipmentBaseService {
    @Resource
    private SmebShipmentBaseMapper shipmentBaseMapper;
    @Resource
    private ShipmentAmountCalculateService shipmentAmountCalculateService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public boolean save(SmebShipmentBase base) {
        base.setCreateTime(new Date());
        base.setLastUpdateTime(new Date());
        int i = shipmentBaseMapper.insertSelective(base);
        return i > 0;
    }

    @Override
    public boolean updateByPrimaryKeySelective(SmebShipmentBase base) {
        base.setLastUpdateTime(new Date());
        int i = shipmentBaseMapper.updateByPrimaryKeySelective(base);
        return i > 0;
    }

    /**
     * Matches every row carrying the unique id, so the boolean means at least one row changed;
     * saveOrUpdate relies on a false result to fall back to inserting.
     */
    @Override
    public boolean updateByUniqueId(SmebShipmentBase base) {
        base.setLastUpdateTime(new Date());
        SmebShipmentBaseExample example = new SmebShipmentBaseExample();
        example.or().andUniqueIdEqualTo(base.getUniqueId());
        int i = shipmentBaseMapper.updateByExampleSelective(base, example);
        return i > 0;
    }

    @Override
    public boolean delete(Integer id) {
        int i = shipmentBaseMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    @Override
    public PageInfo<SmebShipmentBase> page(SmebShipmentBase base) {
        PageHelper.startPage(base.getPageNum(), base.getPageSize());
        List<SmebShipmentBase> list = shipmentBaseMapper.selectByModel(base);
        return new PageInfo<>(list);
    }

    @Override
    public PageInfo<SmebShipmentBase> findItemByPage(SmebShipmentBase base) {
        PageHelper.startPage(base.getPageNum(), base.getPageSize());
        List<SmebShipmentBase> list = shipmentBaseMapper.selectByModel(base);
        return new PageInfo<>(list);
    }

    @Override
    public List<SmebShipmentBase> listByUniqueIds(List<String> uniqueIds) {
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return Collections.emptyList();
        }
        SmebShipmentBaseExample example = new SmebShipmentBaseExample();
        example.or().andUniqueIdIn(uniqueIds);
        return shipmentBaseMapper.selectByExample(example);
    }

    @Override
    public SmebShipmentBase findByUniqueId(String uniqueId) {
        SmebShipmentBaseExample example = new SmebShipmentBaseExample();
        // Only rows whose status equals ExhibitorConstant.STATUS_NORMAL are found here, while
        // updateByUniqueId and deleteByUniqueId match the unique id alone.
        example.or().andUniqueIdEqualTo(uniqueId).andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        List<SmebShipmentBase> list = shipmentBaseMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // No orderByClause is set, so when several rows match, which one comes first is up to the
        // database.
        return list.get(0);
    }

    @Override
    public void deleteByUniqueId(String uniqueId) {
        SmebShipmentBaseExample example = new SmebShipmentBaseExample();
        example.or().andUniqueIdEqualTo(uniqueId);
        shipmentBaseMapper.deleteByExample(example);
    }

    @Override
    public SmebShipmentBase findById(Integer id) {
        return shipmentBaseMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmebShipmentBase> findByIds(List<Integer> baseIds) {
        SmebShipmentBaseExample example = new SmebShipmentBaseExample();
        example.or().andIdIn(baseIds);
        List<SmebShipmentBase> list = shipmentBaseMapper.selectByExample(example);
        return list;
    }

    @Override
    public void update(SmebShipmentBase base) {
        // updateByPrimaryKey writes every column, so null fields on base overwrite stored values;
        // updateByPrimaryKeySelective skips them.
        base.setLastUpdateTime(new Date());
        shipmentBaseMapper.updateByPrimaryKey(base);
    }

    @Override
    public void updateBooth(String uniqueId, String boothId, String boothNo) {
        SmebShipmentBaseExample example = new SmebShipmentBaseExample();
        SmebShipmentBaseExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        // A fresh record carrying only the booth fields and the time, so the selective update
        // changes just those three columns on every row with this unique id.
        SmebShipmentBase shipmentBase = new SmebShipmentBase();
        shipmentBase.setBoothId(boothId);
        shipmentBase.setBoothNo(boothNo);
        shipmentBase.setLastUpdateTime(new Date());
        shipmentBaseMapper.updateByExampleSelective(shipmentBase, example);
    }

    @Override
    public void addActualAmount(String uniqueId, Integer actualAmount) {
        // Passes the delta straight to the mapper; the subtract and add methods below work the
        // same way for the other amounts.
        shipmentBaseMapper.addActualAmount(uniqueId, actualAmount);
    }

    @Override
    public void subtractActualAmount(String uniqueId, Integer actualAmount) {
        shipmentBaseMapper.subtractActualAmount(uniqueId, actualAmount);
    }

    @Override
    public void addOrderAmount(String uniqueId, Integer orderAmount) {
        shipmentBaseMapper.addOrderAmount(uniqueId, orderAmount);
    }

    @Override
    public void declarationUnlock(String uniqueId) {
        // Only declarationLock is set, so the selective update leaves every other column,
        // lastUpdateTime included, as it was.
        SmebShipmentBase base = new SmebShipmentBase();
        base.setDeclarationLock(false);
        SmebShipmentBaseExample example = new SmebShipmentBaseExample();
        SmebShipmentBaseExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        shipmentBaseMapper.updateByExampleSelective(base, example);
    }

    @Override
    public Integer totalAmount(List<String> uniqueIds) {
        // No empty-list check and no null-to-zero mapping here, unlike the sum methods below.
        return shipmentBaseMapper.totalAmount(uniqueIds);
    }

    @Override
    public void subtractOrderAmount(String uniqueId, Integer actualAmount) {
        shipmentBaseMapper.subtractOrderAmount(uniqueId, actualAmount);
    }

    @Override
    public Integer sumOrderAmountByUniqueIds(List<String> uniqueIds) {
        if (CollectionUtils.isEmpty(uniqueIds)) {
            // An empty or null list returns 0 without querying.
            return 0;
        }
        Integer orderAmount = shipmentBaseMapper.sumOrderAmountByUniqueIds(uniqueIds);
        // SQL SUM over no matching rows yields NULL, which is mapped to 0 so callers get a number.
        return Objects.isNull(orderAmount) ? 0 : orderAmount;
    }

    @Override
    public Integer sumActualAmountByUniqueIds(List<String> uniqueIds) {
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return 0;
        }
        Integer actualAmount = shipmentBaseMapper.sumActualAmountByUniqueIds(uniqueIds);
        return Objects.isNull(actualAmount) ? 0 : actualAmount;
    }

    @Override
    public List<SmebShipmentBase> listByUniqueIdsAndDeclarationTimeIsNotNull(List<String> uniqueIds) {
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return Collections.emptyList();
        }
        SmebShipmentBaseExample example = new SmebShipmentBaseExample();
        // Keeps only records that already have a declaration time, and returns an empty list for
        // an empty id list.
        example.createCriteria().andUniqueIdIn(uniqueIds).andDeclarationTimeIsNotNull();
        return shipmentBaseMapper.selectByExample(example);
    }

    @Override
    public void subtractTotalAmount(String uniqueId, Integer amount) {
        shipmentBaseMapper.subtractTotalAmount(uniqueId, amount);
    }

    @Override
    public void addTotalAmount(String uniqueId, Integer amount) {
        shipmentBaseMapper.addTotalAmount(uniqueId, amount);
    }

    @Override
    public ShipmentBaseVO saveOrUpdate(SmebShipmentBase base) {
        // 查询账号
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(base.getUniqueId());
        // A missing account stops the save with a ServiceException before anything is written.
        if (Objects.isNull(exhibitorInfo)) {
            throw new ServiceException("账号不存在");
        }

        // 设置数据
        base.setBoothId(exhibitorInfo.getBoothId());
        base.setBoothNo(exhibitorInfo.getBoothNo());
        base.setComFullName(exhibitorInfo.getBusinessName());
        base.setUniqueId(base.getUniqueId());
        base.setLastUpdateTime(new Date());

        // 计算总金额
        ShipmentAmountCalculateResult shipmentAmountCalculateResult = shipmentAmountCalculateService.calculatePreDeclareAmount(base.getUniqueId());
        base.setTotalAmount(shipmentAmountCalculateResult.getFinalAmount());

        // 保存数据
        if (!updateByUniqueId(base)) {
            base.setCreateTime(new Date());
            save(base);
        }

        // 返回值
        ShipmentBaseVO vo = new ShipmentBaseVO();
        // The view object is built from base after the write, so it carries the booth data and the
        // computed total.
        vo.conversion(base);
        return vo;
    }

    @Override
    public Map<String, Date> findDeclarationTimeByUniqueIdsGroupByUniqueId(List<String> uniqueIdList) {
        List<SmebShipmentBase> shipmentBaseList = listByUniqueIds(uniqueIdList);
        // Rows without a declaration time are dropped because Collectors.toMap rejects null
        // values; two rows sharing a unique id would make toMap throw IllegalStateException.
        return shipmentBaseList.stream().filter(o -> o.getDeclarationTime() != null)
                .collect(Collectors.toMap(SmebShipmentBase::getUniqueId, SmebShipmentBase::getDeclarationTime));
    }

    @Override
    public Map<String, Date> findWorkDateByUniqueIdsGroupByUniqueId(List<String> uniqueIdList) {
        List<SmebShipmentBase> shipmentBaseList = listByUniqueIds(uniqueIdList);
        if (CollectionUtils.isEmpty(shipmentBaseList)) {
            return Collections.emptyMap();
        }
        // The same filtering and duplicate-key rule apply here for workDate.
        return shipmentBaseList.stream().filter(o -> o.getWorkDate() != null)
                .collect(Collectors.toMap(SmebShipmentBase::getUniqueId, SmebShipmentBase::getWorkDate));
    }

    @Override
    public List<SmebShipmentBase> findByUniqueIds(List<String> uniqueIds) {
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return Collections.emptyList();
        }
        SmebShipmentBaseExample example = new SmebShipmentBaseExample();
        // Builds the same query as listByUniqueIds: createCriteria and or() both yield one
        // criteria group for this single condition.
        example.createCriteria().andUniqueIdIn(uniqueIds);
        return shipmentBaseMapper.selectByExample(example);
    }

}
