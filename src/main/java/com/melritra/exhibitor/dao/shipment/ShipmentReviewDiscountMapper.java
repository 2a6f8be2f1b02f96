/*
 * Declares the MyBatis mapper for ShipmentReviewDiscount rows. Rows can be found by uniqueId, by
 * uniqueId and orderId, by ids, by orderIds, or by uniqueId and source. They are linked to an
 * order through updateOrderIdByIds and detached through clearOrderId. They can also be exported as
 * ShipmentReviewDiscountExcelVO rows for a set of uniqueIds.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscountExample;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewDiscountExcelVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentReviewDiscountMapper {
    int countByExample(ShipmentReviewDiscountExample example);

    int deleteByExample(ShipmentReviewDiscountExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentReviewDiscount record);

    int insertSelective(ShipmentReviewDiscount record);

    List<ShipmentReviewDiscount> selectByExample(ShipmentReviewDiscountExample example);

    ShipmentReviewDiscount selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentReviewDiscount record, @Param("example") ShipmentReviewDiscountExample example);

    int updateByExample(@Param("record") ShipmentReviewDiscount record, @Param("example") ShipmentReviewDiscountExample example);

    int updateByPrimaryKeySelective(ShipmentReviewDiscount record);

    int updateByPrimaryKey(ShipmentReviewDiscount record);

    List<ShipmentReviewDiscount> selectByModel(ShipmentReviewDiscount record);

    List<ShipmentReviewDiscount> selectByUniqueIdAndOrderId(@Param("uniqueId") String uniqueId, @Param("orderId") Integer orderId);

    List<ShipmentReviewDiscount> selectByUniqueId(@Param("uniqueId") String uniqueId);

    List<ShipmentReviewDiscount> selectByIds(@Param("ids") List<Integer> ids);

    /**
     * This method takes row ids plus an orderId, while clearOrderId takes only the orderId, so
     * clearing targets rows by their order rather than by their ids. Both return void.
     */
    void updateOrderIdByIds(@Param("orderId") Integer orderId, @Param("ids") List<Integer> ids);

    void clearOrderId(@Param("orderId") Integer orderId);

    void batchInsert(@Param("list") List<ShipmentReviewDiscount> list);

    /**
     * Export rows come back as ShipmentReviewDiscountExcelVO, a shape separate from the entity.
     */
    List<ShipmentReviewDiscountExcelVO> selectExcelExportList(@Param("uniqueIds") List<String> uniqueIds);

    List<ShipmentReviewDiscount> selectByOrderIds(@Param("orderIds") List<Integer> orderIds);

    /**
     * source is an Integer passed straight to the SQL, and no values are checked in this
     * interface.
     */
    List<ShipmentReviewDiscount> selectReviewDiscountByUniqueIdAndSource(@Param("uniqueId") String uniqueId, @Param("source") Integer source);

    /**
     * 赞助权益折扣
     */
    List<ShipmentReviewDiscount> selectSponsorReviewDiscountList(@Param("uniqueId") String uniqueId);
}
