/*
 * Looks up and chooses lease prices for service lists, where each list owns several price rows
 * that each cover a time range. The bulk map and calculateLeasePrice apply the same choice: a
 * price whose range contains the current moment, otherwise the highest lease price of that list.
 * They differ in how range bounds are compared. The date-based single lookup leaves both the match
 * and the fallback to mapper queries.
 */
package com.melritra.exhibitor.service.reservation.impl;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPriceExample;
import com.melritra.exhibitor.dao.reservation.SmebServiceListPriceMapper;
import com.melritra.exhibitor.service.reservation.SmebServiceListPriceService;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebServiceListPriceServiceImpl implements SmebServiceListPriceService {
    /**
     * Set once through the constructor at the end of the class.
     */
    private final SmebServiceListPriceMapper smebServiceListPriceMapper;

    @Override
    public void batchInsert(List<SmebServiceListPrice> list) {
        smebServiceListPriceMapper.batchInsert(list);
    }

    @Override
    public void deleteBySLId(Integer serviceListId) {
        SmebServiceListPriceExample example = new SmebServiceListPriceExample();
        SmebServiceListPriceExample.Criteria criteria = example.createCriteria();
        criteria.andServiceListIdEqualTo(serviceListId);
        smebServiceListPriceMapper.deleteByExample(example);
    }

    @Override
    public List<SmebServiceListPrice> listBySLId(Integer serviceListId) {
        SmebServiceListPriceExample example = new SmebServiceListPriceExample();
        SmebServiceListPriceExample.Criteria criteria = example.createCriteria();
        criteria.andServiceListIdEqualTo(serviceListId);
        // Rows come back ordered by start time ascending, so callers see the price ranges in
        // chronological order.
        example.setOrderByClause("start_time asc");
        return smebServiceListPriceMapper.selectByExample(example);
    }

    @Override
    public SmebServiceListPrice listBySLIdAndDate(Integer serviceListId, Date nowTime) {
        List<SmebServiceListPrice> list = smebServiceListPriceMapper.listBySLIdAndDate(serviceListId, nowTime);
        SmebServiceListPrice price = null;
        // The first row of the date query wins; when that query returns nothing, the first row of
        // the max-price query is used, and null is returned when both are empty.
        if (ArrayUtil.isNotEmpty(list)) {
            price = list.get(0);
        } else {
            List<SmebServiceListPrice> maxPrice = smebServiceListPriceMapper.listMaxPriceBySLId(serviceListId);
            if (ArrayUtil.isNotEmpty(maxPrice)) {
                price = maxPrice.get(0);
            }
        }
        return price;
    }

    @Override
    public Map<Integer, SmebServiceListPrice> getServiceListPriceMap(List<Integer> serviceListIds) {
        SmebServiceListPriceExample example = new SmebServiceListPriceExample();
        example.createCriteria()
                .andServiceListIdIn(serviceListIds);
        List<SmebServiceListPrice> serviceListPriceList = smebServiceListPriceMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(serviceListPriceList)) {
            return Collections.emptyMap();
        }
        // Grouping by service list id lets each list be resolved on its own; ids with no price
        // rows get no entry in the result.
        Map<Integer, List<SmebServiceListPrice>> serviceListPriceMap = serviceListPriceList.stream()
                .collect(Collectors.groupingBy(SmebServiceListPrice::getServiceListId));

        Date now = new Date();
        Map<Integer, SmebServiceListPrice> map = new HashMap<>();
        serviceListPriceMap.forEach((k, v) -> {
            Optional<SmebServiceListPrice> serviceListPriceOptional = v.stream()
                    .filter(v1 -> {
                        DateTime startTime = DateUtil.date(v1.getStartTime());
                        // Both bounds are moved to 23:59:59 of their own day before comparing, so
                        // a range starting on one day and ending the next matches only between the
                        // end of the first day and the end of the second, and a range that starts
                        // and ends on the same day never matches.
                        startTime.setField(DateField.HOUR_OF_DAY, 23);
                        startTime.setField(DateField.MINUTE, 59);
                        startTime.setField(DateField.SECOND, 59);

                        DateTime endTime = DateUtil.date(v1.getEndTime());
                        endTime.setField(DateField.HOUR_OF_DAY, 23);
                        endTime.setField(DateField.MINUTE, 59);
                        endTime.setField(DateField.SECOND, 59);
                        return startTime.before(now)
                                && endTime.after(now);
                    })
                    .findFirst();
            if (serviceListPriceOptional.isPresent()) {
                map.put(k, serviceListPriceOptional.get());
            } else {
                // With no active range, the row with the highest lease price is stored; for ranges
                // priced 100 and 150 the entry is the 150 row.
                v.stream().max(Comparator.comparing(SmebServiceListPrice::getLeasePrice))
                        .ifPresent(v1 -> {
                            SmebServiceListPrice price = map.put(k, v1);
                        });
            }
        });
        return map;
    }

    @Override
    public Integer calculateLeasePrice(List<SmebServiceListPrice> serviceListPrices) {
        // A null or empty list throws a RuntimeException instead of returning a price.
        if (CollectionUtils.isEmpty(serviceListPrices)) {
            throw new RuntimeException("未配置价格区间");
        }
        Date now = new Date();
        SmebServiceListPrice smebServiceListPrice = serviceListPrices.stream()
                .filter(serviceListPrice -> serviceListPrice.getStartTime().before(now) && serviceListPrice.getEndTime().after(now))
                .findFirst()
                .orElse(null);
        if (Objects.nonNull(smebServiceListPrice)) {
            return smebServiceListPrice.getLeasePrice();
        }
        // The fallback is the highest lease price across all ranges: prices of 80, 120 and 100
        // with none active give 120.
        Integer i = serviceListPrices.stream().map(SmebServiceListPrice::getLeasePrice)
                .max(Integer::compareTo)
                .orElse(0);
        return i;
    }

    @Override
    public List<SmebServiceListPrice> listByServiceListIds(List<Integer> serviceListIds) {
        // A null or empty id list returns an empty list without querying.
        if (CollectionUtils.isEmpty(serviceListIds)){
            return Collections.emptyList();
        }
        SmebServiceListPriceExample serviceListPriceExample=new SmebServiceListPriceExample();
        serviceListPriceExample.createCriteria().andServiceListIdIn(serviceListIds);
        return smebServiceListPriceMapper.selectByExample(serviceListPriceExample);
    }

    public SmebServiceListPriceServiceImpl(final SmebServiceListPriceMapper smebServiceListPriceMapper) {
        this.smebServiceListPriceMapper = smebServiceListPriceMapper;
    }
}
