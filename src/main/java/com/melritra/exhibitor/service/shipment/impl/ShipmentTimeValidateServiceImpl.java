/*
 * Rejects a pre-declaration submission once its deadline has passed. The deadline is read from the
 * Redis cache as an ISO date string and compared with today's date.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.melritra.exhibitor.service.shipment.ShipmentTimeValidateService;

import java.time.LocalDate;

import org.example.common.cache.RedisCacheService;
import org.example.common.exception.ServiceException;
import org.springframework.stereotype.Service;

@Service
public class ShipmentTimeValidateServiceImpl implements ShipmentTimeValidateService {

    private final RedisCacheService redisCacheService;

    @Override
    public void checkPreDeclareEndTime() {
        String endTimeCache = redisCacheService.get("shipment:pre_declare:end_time:cache");
        LocalDate endTime = LocalDate.parse(endTimeCache);
        // Submission passes only while the deadline is strictly after today. On the deadline day
        // itself isAfter is false, so the exception is thrown; a cached value not in yyyy-MM-dd
        // form makes parse throw before this check.
        if (!endTime.isAfter(LocalDate.now())) {
            throw new ServiceException("预申报已截止,无法提交");
        }
    }

    public ShipmentTimeValidateServiceImpl(RedisCacheService redisCacheService) {
        this.redisCacheService = redisCacheService;
    }
}
