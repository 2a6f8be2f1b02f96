/*
 * Updates the status of temp order rows matching a service list id and returns true when the
 * mapper reports at least one changed row.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.dao.reservation.SmebServiceOrderTempMapper;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class SmebServiceOrderTempExportImpl implements SmebServiceOrderTempExport {


    @Resource
    private SmebServiceOrderTempMapper serviceOrderTempMapper;


    @Override
    public boolean updateStatusByServiceListId(Integer serviceListId,Integer status){
        // The mapper takes the status first and the service list id second.
        return serviceOrderTempMapper.updateStatusByServiceListId(status,serviceListId) > 0 ;
    }
}
