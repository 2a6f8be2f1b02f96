/*
 * Read-only queries returning SmebServiceListPrice rows for one Integer id or for a list of ids.
 */
package com.melritra.exhibitor.dubbo.hydropower;

import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;

import java.util.List;

/**
 * 展商水电订货详情(SmebTSShipmentDetail)表服务接口
   
 */
public interface ServiceListPriceDubboService {
    List<SmebServiceListPrice> listBySLId(Integer shipmentId);

    /**
     * Batch counterpart of listBySLId, taking several ids in one call.
     */
    List<SmebServiceListPrice> listByServiceListIds(List<Integer> shipmIdList);
}
