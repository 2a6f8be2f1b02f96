package com.melritra.exhibitor.dubbo.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentOrder;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitorVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderDetailVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderVO;
import com.melritra.exhibitor.vo.shipment.ShipmentStatisticAmountVO;

import java.util.List;

/**
 * Shipment orders. Paged queries return a PageHelper PageInfo. Amount arguments are Integer, so no
 * fractional amount can pass through this contract.
 */
public interface ShipmentOrderDubboService {

    /**
     * 分页全量查询
     *
     * @param shipmentOrderDTO 查询条件
     * @return com.github.pagehelper.PageInfo<com.melritra.exhibitor.vo.shipment.ShipmentOrderVO>
     */
    PageInfo<ShipmentOrderVO> findPage(ShipmentOrderDTO shipmentOrderDTO);
    /**
     * 分页全量查询
     *
     * @param shipmentOrderDTO 查询条件
     * @return com.github.pagehelper.PageInfo<com.melritra.exhibitor.vo.shipment.ShipmentExhibitorVO>
     */
    PageInfo<ShipmentExhibitorVO> findShipmentExhibitorPage(ShipmentOrderDTO shipmentOrderDTO);

    /**
     * 查询统计信息
     *
     * @param shipmentOrderDto 查询条件
     * @return com.melritra.exhibitor.vo.shipment.ShipmentStatisticAmountVO
     */
    ShipmentStatisticAmountVO findShipmentStatisticAmount(ShipmentOrderDTO shipmentOrderDto);

    /**
     * 根据ID查找物流订单详情（申报费用的具体信息）
     *
     * @param id 主键
     * @return com.melritra.exhibitor.vo.shipment.ShipmentOrderDetailVO
     */
    ShipmentOrderDetailVO findDetailById(Integer id);

    /**
     * 将未支付、已填写申报的订单置为已撤销状态
     *
     * @param id 主键
     */
    void cancel(Integer id);

    /**
     * 填写申报（物流管理）
     *
     * @param shipmentOrderDTO 物流订单DTO
     * @return com.melritra.exhibitor.vo.shipment.ShipmentOrderDetailVO
     */
    ShipmentOrderDetailVO createOrder(ShipmentOrderDTO shipmentOrderDTO);

    /**
     * 查询已支付的物流申报
     *
     * @param exhibitorUniqueId 展商id
     * @param id                itemId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentOrder>
     */
    List<ShipmentOrder> findPaidOrder(String exhibitorUniqueId, Integer id);

    /**
     * 根据id查找订单
     *
     * @param ids
     * @return
     */
    List<ShipmentOrder> findByIds(List<Integer> ids);

    /**
     * 批量更新订单
     *
     * @param list
     */
    void batchUpdate(List<ShipmentOrder> list);

    /**
     * 更新订单打印状态
     *
     * @param id
     * @param printStatus
     */
    void updatePrintStatus(Integer id, Integer printStatus);

    /**
     * 附加折扣（增值服务的折扣金额）
     *
     * @param id                     主键id
     * @param appendDiscountAmountDB appendDiscountAmountDB
     */
    void addAppendDiscountAmount(Integer id, Integer appendDiscountAmountDB);
}
