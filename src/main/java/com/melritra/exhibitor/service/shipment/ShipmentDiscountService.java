package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;

import java.util.List;

/**
 * Discounts sit in two tables, declare and review. delete also takes an Integer source, while
 * deleteReviewDiscount and deleteDeclareDiscount each name one table.
 */
public interface ShipmentDiscountService {

    /**
     * 查询申报优惠信息
     *
     * @param uniqueId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount>
     */
    List<ShipmentDeclareDiscount> findDeclareDiscountByUniqueId(String uniqueId);

    /**
     * 添加申报优惠信息
     *
     * @param declareDiscount
     */
    void addDeclareDiscount(ShipmentDeclareDiscount declareDiscount);

    /**
     * 添加审核优惠信息
     *
     * @param reviewDiscount
     */
    void addReviewDiscount(ShipmentReviewDiscount reviewDiscount);

    /**
     * 查询审核优惠信息
     *
     * @param uniqueId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount>
     */
    List<ShipmentReviewDiscount> findReviewDiscountByUniqueId(String uniqueId);

    /**
     * 按订单查询审核优惠信息
     *
     * @param uniqueId
     * @param orderId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount>
     */
    List<ShipmentReviewDiscount> findReviewDiscountByUniqueIdAndOrderId(String uniqueId, Integer orderId);

    /**
     * 查询审核未关联展商的优惠
     *
     * @param uniqueId
     * @return java.util.List<com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO>
     */
    List<ShipmentDiscountVO> findUnReviewDiscountList(String uniqueId);

    /**
     * 删除优惠信息
     *
     * @param id
     * @param source
     * @return java.lang.Boolean
     */
    Boolean delete(Integer id, Integer source);

    /**
     * 删除审核表优惠信息
     *
     * @param id
     * @return java.lang.Boolean
     */
    Boolean deleteReviewDiscount(Integer id);

    /**
     * 删除申报表优惠信息
     *
     * @param id
     * @return java.lang.Boolean
     */
    Boolean deleteDeclareDiscount(Integer id);

    /**
     * Keyed by an order id, not by a discount id.
     */
    void clearOrderId(Integer orderId);

    /**
     * Reads the declare table only. Review discounts come through the list queries.
     */
    ShipmentDeclareDiscount findDeclareDiscountById(Integer id);

    /**
     * Batch form taking several order ids. It returns review discounts only.
     */
    List<ShipmentReviewDiscount> findReviewDiscountsByOrderIds(List<Integer> orderIds);

    /**
     * Filters review discounts by an Integer source code, the same kind of value delete takes.
     */
    List<ShipmentReviewDiscount> findReviewDiscountByUniqueIdAndSource(String uniqueId, Integer source);

    /**
     * 查询主承办优惠
     *
     * @param uniqueId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount>
     */
    List<ShipmentReviewDiscount> findSponsorReviewDiscountList(String uniqueId);
}
