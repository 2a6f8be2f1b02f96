package com.melritra.exhibitor.service.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentOrder;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitorVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderDetailVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Every money value here is an Integer, so amounts are whole units. Orders are reached by id,
 * uniqueId, booth number or filter DTO.
 */
public interface ShipmentOrderService {

    /**
     * 生成订单
     *
     * @param shipmentOrderDTO
     * @return com.melritra.exhibitor.bean.shipment.ShipmentOrder
     */
    ShipmentOrder createOrder(ShipmentOrderDTO shipmentOrderDTO);

    /**
     * @param uniqueId uniqueId
     * @return
     */
    List<ShipmentOrderVO> findByUniqueId(String uniqueId);

    /**
     * 查询订单加急
     *
     * @param ids
     * @return java.util.Map<java.lang.Integer,java.lang.Integer>
     */
    Map<Integer, Integer> findOrderUrgentMap(List<Integer> ids);

    /**
     * 已支付订单申请加急发票
     *
     * @param id
     */
    void urgentInvoice(Integer id);


    /**
     * Both page queries take the same ShipmentOrderDTO filter. One pages exhibitors, the other
     * pages orders.
     */
    PageInfo<ShipmentExhibitorVO> findShipmentExhibitorPage(ShipmentOrderDTO shipmentOrderDTO);

    PageInfo<ShipmentOrderVO> findShipmentOrderPage(ShipmentOrderDTO shipmentOrderDTO);

    ShipmentOrder findById(Integer id);

    void updateById(ShipmentOrder shipmentOrder);

    /**
     * paidAmount is an Integer like the other amounts. The order is chosen by its id.
     */
    void subtractPaidAmount(Integer id, Integer paidAmount);

    /**
     * 更新已提开票金额
     *
     * @param shipmentOrderId
     * @param openInvoiceAmount
     * @param appendDiscountAmount
     * @return void
     */
    void updateOpenInvoiceAmountById(Integer shipmentOrderId, Integer openInvoiceAmount, Integer appendDiscountAmount);

    /**
     * 删除物流订单
     *
     * @param id
     * @return
     */
    void removeById(@Param("id") Integer id);


    /**
     * Returns a detail view for the order id, unlike findById, which returns the bare
     * ShipmentOrder.
     */
    ShipmentOrderDetailVO findOrderDetailById(Integer orderId);

    /**
     * @param declareStartTime
     *            申报时间
     * @param declareEndTime
     *            申报时间
     * @param uniqueIds
     *            申报编码
     * @return list
     */
    List<ShipmentOrder> findByCreateTimeBetweenAndUniqueIdIn(String declareStartTime, String declareEndTime, List<String> uniqueIds);

    /**
     * 根据展位查询已支付订单
     *
     * @param boothNo
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentOrder>
     */
    List<ShipmentOrder> findPaidOrderByBoothNo(String boothNo);

    /**
     * Batch counterpart to findById.
     */
    List<ShipmentOrder> findByIds(List<Integer> shipmentOrderIds);

    /**
     * 更新订单打印状态
     *
     * @param orderId
     * @param printStatus
     * @return void
     */
    void updatePrintStatus(Integer orderId, Integer printStatus);

    /**
     * Returns an int, where the other updates in this interface return void.
     */
    int addAppendDiscountAmount(Integer id, Integer amount);

    /**
     * 更新订单发票申请状态
     *
     * @param orderId
     * @param invoiceApply
     * @return void
     */
    void updateInvoiceApplyById(Integer orderId, Integer invoiceApply);
}
