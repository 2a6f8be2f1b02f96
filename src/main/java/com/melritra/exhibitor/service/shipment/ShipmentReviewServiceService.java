/*
 * Declares operations on services recorded at review. Services can be added one at a time or in a
 * batch, cancelled by id, and given a new quantity. They can be found by unique id, by unique id
 * plus order id, or by order ids. Order links can be cleared for one order id. An export query
 * builds view rows from the Excel filter DTO.
 */
package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewServiceVO;

import java.math.BigDecimal;
import java.util.List;

public interface ShipmentReviewServiceService {

    /**
     *批量创建审核服务
     *
     * @param reviewServices
     */
    void batchAdd(List<ShipmentReviewService> reviewServices);

    /**
     * 删除审核服务
     *
     * @param id
     */
    void cancel(Integer id);

    /**
     * 根据uniqueId查询审核服务
     *
     * @param uniqueId
     */
    List<ShipmentReviewService> findByUniqueId(String uniqueId);

    /**
     * 添加审核服务
     *
     * @param shipmentReviewService
     * @return void
     */
    void add(ShipmentReviewService shipmentReviewService);

    /**
     * 更新审核服务数量
     *
     * @param id
     * @param quantity
     */
    void updateQuantity(Integer id, BigDecimal quantity);

    /**
     * Works from an order id alone, not per service row.
     */
    void clearOrderId(Integer orderId);

    /**
     * 审核服务按订单关联
     *
     * @param uniqueId
     * @param orderId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentReviewService>
     */
    List<ShipmentReviewService> findByUniqueIdAndOrderId(String uniqueId, Integer orderId);

    List<ShipmentReviewService> findByOrderIds(List<Integer> shipmentOrderIds);

    /**
     * Returns view objects shaped for Excel export, filtered by the same DTO type the exhibit
     * export uses.
     */
    List<ShipmentReviewServiceVO> findExcelExportList(ShipmentExcelDTO shipmentExcelDTO);
}
