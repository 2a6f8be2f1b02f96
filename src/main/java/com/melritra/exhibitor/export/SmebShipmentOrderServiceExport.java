/*
 * Declares the shipment order service operations. It covers paged order queries with PageInfo,
 * print-status updates, rollback and lookup by order number. It also covers the review of order
 * service lines, which are queried by hall and a creation-time range given as strings.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderServiceVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 托运单服务
 */
public interface SmebShipmentOrderServiceExport {

    /**
     * 分页查询托运单
     * @return
     */
    PageInfo<ShipmentOrderVO> orderPage(ShipmentOrderDTO shipmentOrder);

    void updatePrintStatus(Integer orderId, Integer printStatus);

    void rollback(SmebShipmentOrder smebShipmentOrder);

    ShipmentOrderVO findByOrderNo(String orderNo);

    /**
     * 查询预下单展品
     * @param uniqueId
     * @return
     */
    List<ShipmentOrderServiceVO> findPreOrderExhibit(String uniqueId);

    List<ShipmentOrderServiceVO> findAllByHallAndOrderCreateTimeBetween(String hall,String startTime, String endTime);

    /**
     * Each review operation reports its outcome as a boolean instead of returning the updated view
     * object.
     */
    boolean reviewService(SmebShipmentOrderService shipmentOrderService);

    /**
     * The amount is a BigDecimal here, unlike the Integer counts used by the exhibit-number
     * methods in SmebShipmentServiceExport.
     */
    boolean plusReviewService(Integer id,BigDecimal insertAmount);

    boolean reduceReviewService(Integer id,BigDecimal insertAmount);

    boolean deleteReviewService(Integer id);

    /**
     * Takes a whole list of order service lines in one call and returns nothing.
     */
    void batchReviewExhibit(List<SmebShipmentOrderService> orderServiceList);
}
