/*
 * Declares the operations on SmebShipmentOrder records: save, update, delete, paging by an order
 * example or by exhibitor search info plus unique ids, and lookups by order number, ids or unique
 * ids. createOrder builds an order for one unique id from a list of Integer ids and returns a
 * ShipmentOrderVO. Other members handle print status, urgent invoicing and invoice amounts, and
 * report totals per unique id or region.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.vo.shipment.v2.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface SmebShipmentOrderService {

    boolean save(SmebShipmentOrder item);

    void update(SmebShipmentOrder item);

    boolean delete(Integer id);

    PageInfo<SmebShipmentOrder> page(SmebShipmentOrder item);

    /**
     * This overload filters by a SmebExhibitorInfo search object and a unique id list instead of
     * an order example.
     */
    PageInfo<SmebShipmentOrder> page(SmebExhibitorInfo searchInfo,List<String> uniqueIds);

    SmebShipmentOrder findByOrderNo(String orderNo);

    /**
     * 根据展商id,将订单的退费标志设置为true
     */
    void chargeback(String uniqueId);


    /**
     * 根据展商id集合统计订单总金额
     * @param uniqueIds
     * @return
     */
    Integer totalAmount(List<String> uniqueIds);

    /**
     * Takes the start and end times as strings and returns a Date keyed by each unique id.
     */
    Map<String, Date> findByCreateTimeBetweenAndUniqueIdIn(String startTime, String endTime, List<String> uniqueIds);

    /**
     * 根据展商id集合查询订单信息
     * @param uniqueIds
     * @return
     */
    List<SmebShipmentOrder> findByUniqueIdIn(List<String> uniqueIds);

    /**
     * 生成订单
     * @param uniqueId
     * @param orderList
     * @return
     */
    ShipmentOrderVO createOrder(String uniqueId, List<Integer> orderList);

    ShipmentOrderVO findOrderDetailByOrderNo(String orderNo);

    PageInfo<ShipmentOrderVO> getShipmentOrderPage(ShipmentOrderDTO shipmentOrderDTO);

    /**
     * Updates the print status for the given Integer id.
     */
    void updatePrintStatus(Integer id, Integer status);

    /**
     * 根据展商id,判断展商有没有已支付的订单数
     * @param uniqueId
     * @return
     */
    List<SmebShipmentOrder> findPaidOrder(String uniqueId);


    /**
     * Returns one ExhibitorInfoVO per entry for the given region.
     */
    List<ExhibitorInfoVO> findShipmentOrderAmountGroupByUniqueId(Integer region);

    /**
     * 根据财务确认状态查询展商ids
     */
    List<String> getUniqueIdsByConfirmMoneyStatusAndYear(Integer region, Integer confirmMoneyStatus);

    /**
     * 已支付订单加急开票
     * @param uniqueId
     */
    void urgentInvoice(Integer uniqueId);

    /**
     * 根据展商id集合,查询已经支付的订单已经发票的加急情况
     * @param uniqueIds
     * @return
     */
    Map<Integer, Integer> findOrderUrgentMap(List<Integer> uniqueIds);

    /**
     * 开票修改开票金额和开票状态,作废操作还原开票金额和状态
     * @param invoiceId
     * @param openInvoice
     * @param notPass
     */
    void updateOpenInvoiceAmountById(Integer invoiceId, Integer openInvoice, Integer notPass);

    /**
     * 批量查询订单
     * @param ids
     * @return
     */
    List<SmebShipmentOrder> findByIds(List<Integer> ids);

    /**
     * 批量更新
     * @param updateOrderList
     */
    void batchUpdate(List<SmebShipmentOrder> updateOrderList);
}
