/*
 * Declares the MyBatis mapper for ShipmentReviewExhibit rows. It carries the same order-linking
 * set as the review discount and service mappers: lookups by uniqueId with or without orderId, a
 * batch insert, setting and clearing orderId, selection by order ids, and an export query.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibitExample;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewExhibitVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentReviewExhibitMapper {
    int countByExample(ShipmentReviewExhibitExample example);

    int deleteByExample(ShipmentReviewExhibitExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentReviewExhibit record);

    int insertSelective(ShipmentReviewExhibit record);

    List<ShipmentReviewExhibit> selectByExample(ShipmentReviewExhibitExample example);

    ShipmentReviewExhibit selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentReviewExhibit record, @Param("example") ShipmentReviewExhibitExample example);

    int updateByExample(@Param("record") ShipmentReviewExhibit record, @Param("example") ShipmentReviewExhibitExample example);

    int updateByPrimaryKeySelective(ShipmentReviewExhibit record);

    int updateByPrimaryKey(ShipmentReviewExhibit record);

    List<ShipmentReviewExhibit> selectByModel(ShipmentReviewExhibit record);

    List<ShipmentReviewExhibit> selectByUniqueId(@Param("uniqueId") String uniqueId);

    void batchInsert(@Param("list") List<ShipmentReviewExhibit> list);

    List<ShipmentReviewExhibit> selectByUniqueIdAndOrderId(@Param("uniqueId") String uniqueId, @Param("orderId") Integer orderId);

    /**
     * Linking and clearing both return void, so neither reports how many rows moved to or from the
     * order.
     */
    void updateOrderIdByIds(@Param("orderId") Integer orderId, @Param("ids") List<Integer> ids);

    void clearOrderId(@Param("orderId") Integer orderId);

    List<ShipmentReviewExhibit> selectByOrderIds(@Param("orderIds") List<Integer> orderIds);

    List<ShipmentReviewExhibitVO> selectExcelExportList(ShipmentExcelDTO shipmentExcelDto);


}
