/*
 * Updates the status of staged (暂存) order rows by service list id through the mapper.
 */
package com.melritra.exhibitor.dubbo.hydropower;

import com.melritra.exhibitor.dao.reservation.SmebServiceOrderTempMapper;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

/**
 * 暂存单
 */
@Service
public class ServiceOrderTempDubboServiceImpl implements ServiceOrderTempDubboService {

    @Resource
    private SmebServiceOrderTempMapper serviceOrderTempMapper;

    @Override
    public boolean updateStatusByServiceListId(Integer serviceListId, Integer status) {
        // The mapper takes status first, then id; true means at least one row changed.
        return serviceOrderTempMapper.updateStatusByServiceListId(status, serviceListId) > 0;
    }
}
