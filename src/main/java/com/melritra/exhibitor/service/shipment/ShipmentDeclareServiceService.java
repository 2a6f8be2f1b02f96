package com.melritra.exhibitor.service.shipment;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description (ShipmentDeclareService接口)
 */
public interface ShipmentDeclareServiceService {

    /**
     * 批量创建申报选中的服务
     *
     * @param shipmentDeclareServices
     * @return void
     */
    void batchAddShipmentDeclareService(List<com.melritra.exhibitor.bean.shipment.ShipmentDeclareService> shipmentDeclareServices);

    /**
     * 删除服务
     *
     * @param id
     * @return void
     */
    void delete(Integer id);

    /**
     * 更新服务数量
     *
     * @param id
     * @param quantity
     * @return void
     */
    void updateQuantity(Integer id, BigDecimal quantity);

    /**
     * 查询所有申报的服务
     *
     * @param uniqueId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentDeclareService>
     */
    List<com.melritra.exhibitor.bean.shipment.ShipmentDeclareService> findByUniqueId(String uniqueId);


    /**
     * 查询
     *
     * @param uniqueIds
     *            编号
     * @param startTime
     *            申报时间
     * @param endTime
     *            申报时间
     * @return list
     */
    List<com.melritra.exhibitor.bean.shipment.ShipmentDeclareService> findByUniqueIdInAndCreateTimeBetween(List<String> uniqueIds, String startTime, String endTime);
    
    /**
     * The bean type is written fully qualified throughout, because ShipmentDeclareService in this
     * package is the declaration service interface and an import would clash. This method looks up
     * one selected service by its own id.
     */
    com.melritra.exhibitor.bean.shipment.ShipmentDeclareService findById(Integer shipmentDeclareServiceId);
}
