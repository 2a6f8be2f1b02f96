/*
 * Manages discount records per exhibitor unique id and links them to orders through orderNo, using
 * SmebShipmentDiscountMapper for discounts and SmebShipmentBaseMapper for the shipment total.
 * addDiscount and deleteDiscount keep the base record's totalAmount in step with the discounts,
 * subtracting on add and adding back on delete, each inside one transaction. Discounts are retired
 * by setting the expired flag, and several lookups and order-number updates skip expired rows.
 * Order numbers are attached by id list or by unique id, and chargeback clears them by order
 * number.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscountExample;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentBaseMapper;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentDiscountMapper;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentDiscountService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentDiscountServiceImpl implements SmebShipmentDiscountService {
    @Resource
    private SmebShipmentDiscountMapper discountMapper;
    @Resource
    private SmebShipmentBaseMapper shipmentBaseMapper;

    @Override
    public boolean save(SmebShipmentDiscount discount) {
        discount.setCreateTime(new Date());
        discount.setLastUpdateTime(new Date());
        int i = discountMapper.insertSelective(discount);
        return i > 0;
    }

    @Override
    public SmebShipmentDiscount findById(Integer id) {
        return discountMapper.selectByPrimaryKey(id);
    }

    @Override
    public void batchSave(List<SmebShipmentDiscount> discounts) {
        for (SmebShipmentDiscount discount : discounts) {
            save(discount);
        }
    }

    @Override
    public void expireByUniqueId(String uniqueId) {
        // Sets expired on every discount of the unique id, whatever its state; lastUpdateTime is
        // not written.
        SmebShipmentDiscount discount = new SmebShipmentDiscount();
        discount.setExpired(true);
        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        example.or().andUniqueIdEqualTo(uniqueId);
        discountMapper.updateByExampleSelective(discount, example);
    }
    
    @Override
    public List<SmebShipmentDiscount> findByIds(List<Integer> discounts) {
        if (CollectionUtils.isEmpty(discounts)) {
            // An empty or null list returns null rather than an empty list, so callers must check
            // for null.
            return null;
        }

        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        // Expired discounts are excluded even when their id is listed.
        example.or().andIdIn(discounts).andExpiredEqualTo(false);
        return discountMapper.selectByExample(example);
    }

    @Override
    public void update(SmebShipmentDiscount discount) {
        discount.setLastUpdateTime(new Date());
        discountMapper.updateByPrimaryKeySelective(discount);
    }
    
    @Override
    public List<SmebShipmentDiscount> findByOrderNo(String orderNo) {
        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        // No expired filter, so expired discounts tied to the order are returned too.
        example.createCriteria().andOrderNoEqualTo(orderNo);
        return discountMapper.selectByExample(example);
    }

    @Override
    public SmebShipmentDiscount findByUniqueIdAndDesc(String uniqueId, String description) {
        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        example.or().andUniqueIdEqualTo(uniqueId)
            .andDescriptionEqualTo(description)
            .andExpiredEqualTo(false);
        List<SmebShipmentDiscount> discountList = discountMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(discountList)) {
            return null;
        }
        // Returns the first non-expired match; no order is set, so with duplicates the choice is
        // up to the database.
        return discountList.get(0);
    }

    @Override
    public void deleteByUniqueIdAndDesc(String uniqueId, String description) {
        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        // Deletes matching rows whether expired or not, unlike the lookup above.
        example.or().andUniqueIdEqualTo(uniqueId).andDescriptionEqualTo(description);
        discountMapper.deleteByExample(example);
    }

    @Override
    public void batchUpdateOrderNo(List<SmebShipmentDiscount> discounts, String orderNo) {
        if (CollectionUtils.isEmpty(discounts)) {
            return;
        }
        SmebShipmentDiscount discount = new SmebShipmentDiscount();
        discount.setLastUpdateTime(new Date());
        discount.setOrderNo(orderNo);
        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        SmebShipmentDiscountExample.Criteria criteria = example.or();
        // Only the ids of the given discounts are used; all other field values in the list are
        // ignored.
        criteria.andIdIn(discounts.stream().map(SmebShipmentDiscount::getId).collect(Collectors.toList()));
        discountMapper.updateByExampleSelective(discount, example);
    }

    @Override
    public void chargeback(String orderNo) {
        discountMapper.emptyOrderNo(orderNo);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addDiscount(SmebShipmentDiscount discount) {
        // 更新申报金额
        shipmentBaseMapper.subtractTotalAmount(discount.getUniqueId(), discount.getDiscountAmount());
        // 添加折扣记录
        save(discount);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteDiscount(Integer id) {
        // An unknown id leaves discount null, so the next line throws NullPointerException before
        // anything is written.
        SmebShipmentDiscount discount = discountMapper.selectByPrimaryKey(id);
        // 更新申报金额
        shipmentBaseMapper.addTotalAmount(discount.getUniqueId(), discount.getDiscountAmount());
        // 删除折扣记录
        discountMapper.deleteByPrimaryKey(id);
    }

    @Override
    public boolean delete(Integer id) {
        int i = discountMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    @Override
    public List<SmebShipmentDiscount> listByUniqueId(String uniqueId) {
        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        example.or().andUniqueIdEqualTo(uniqueId);
        return discountMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentDiscount> listByUniqueId(String uniqueId, boolean expired) {
        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        example.or().andUniqueIdEqualTo(uniqueId).andExpiredEqualTo(expired);
        return discountMapper.selectByExample(example);
    }

    @Override
    public void updateOrderNoByUniqueId(String uniqueId, String orderNo) {
        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        example.or().andUniqueIdEqualTo(uniqueId).andExpiredEqualTo(false);

        SmebShipmentDiscount discount = new SmebShipmentDiscount();
        discount.setLastUpdateTime(new Date());
        discount.setOrderNo(orderNo);
        discountMapper.updateByExampleSelective(discount, example);
    }

    @Override
    public void updateOrderNoByIds(List<Integer> discountIds, String orderNo) {
        // An empty or null id list does nothing, and listed ids that are expired are left
        // unchanged by the update.
        if (CollectionUtils.isEmpty(discountIds)) {
            return;
        }

        SmebShipmentDiscountExample example = new SmebShipmentDiscountExample();
        example.or().andIdIn(discountIds).andExpiredEqualTo(false);

        SmebShipmentDiscount discount = new SmebShipmentDiscount();
        discount.setLastUpdateTime(new Date());
        discount.setOrderNo(orderNo);
        discountMapper.updateByExampleSelective(discount, example);
    }

}
