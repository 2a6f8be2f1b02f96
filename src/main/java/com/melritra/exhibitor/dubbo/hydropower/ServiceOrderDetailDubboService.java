package com.melritra.exhibitor.dubbo.hydropower;

import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;

import java.util.List;

/**
 * Detail rows of a service order. cancelOrderDetail and addOrderDetails declare a checked
 * Exception, so every caller must catch it or declare it.
 */
public interface ServiceOrderDetailDubboService {

    /**
     * 根据订单id查询服务列表
     *
     * @param orderId 订单id
     * @return java.util.List<com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail>
     */
    List<SmebServiceOrderDetail> findByOrderId(Integer orderId);


    /**
     * 取消过的订单详情
     */
    List<SmebServiceOrderDetail> findCancelOrderDetailList(Integer id);
    /**
     * 根据id撤销订单详情
     * @param id
     * @return
     * */
    boolean cancelOrderDetail(Integer id) throws Exception;

    /**
     * 新增订单服务
     *
     * @param serviceOrderDetail 订单服务
     */
    boolean addOrderDetail(SmebServiceOrderDetail serviceOrderDetail);

    /**
     * 批量新增订单服务
     *
     * @param serviceOrderDetail 订单服务列表
     */
    boolean addOrderDetails(List<SmebServiceOrderDetail> serviceOrderDetail) throws Exception;


    /**
     * 根据ID查询
     *
     * @param id 主键
     * @return com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail
     */
    SmebServiceOrderDetail findById(Integer id);
}
