/*
 * Declares the MyBatis mapper for ShipmentReviewService rows. It adds a batch insert, lookups by
 * uniqueId and order, per-id BigDecimal quantity updates, orderId linking and clearing, and a
 * ShipmentReviewServiceVO export driven by ShipmentExcelDTO.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewServiceExample;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewServiceVO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentReviewServiceMapper {
    int countByExample(ShipmentReviewServiceExample example);

    int deleteByExample(ShipmentReviewServiceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentReviewService record);

    int insertSelective(ShipmentReviewService record);

    List<ShipmentReviewService> selectByExample(ShipmentReviewServiceExample example);

    ShipmentReviewService selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentReviewService record, @Param("example") ShipmentReviewServiceExample example);

    int updateByExample(@Param("record") ShipmentReviewService record, @Param("example") ShipmentReviewServiceExample example);

    int updateByPrimaryKeySelective(ShipmentReviewService record);

    int updateByPrimaryKey(ShipmentReviewService record);

    List<ShipmentReviewService> selectByModel(ShipmentReviewService record);

    /**
     * The list reaches the SQL under the name list, and the void return gives no inserted-row
     * count.
     */
    void batchInsert(@Param("list") List<ShipmentReviewService> list);

    List<ShipmentReviewService> selectByUniqueId(@Param("uniqueId") String uniqueId);

    List<ShipmentReviewService> selectByUniqueIdAndOrderId(@Param("uniqueId") String uniqueId, @Param("orderId") Integer orderId);

    /**
     * The quantity is a BigDecimal, so fractional values pass through unrounded here. The void
     * return means an unmatched id goes unnoticed.
     */
    void updateQuantity(@Param("id") Integer id, @Param("quantity") BigDecimal quantity);

    void updateOrderIdByIds(@Param("orderId") Integer orderId, @Param("ids") List<Integer> ids);

    void clearOrderId(@Param("orderId") Integer orderId);

    List<ShipmentReviewService> selectByOrderIds(@Param("orderIds") List<Integer> orderIds);

    /**
     * Uses the same DTO and call style as the exhibit export, but results come back as
     * ShipmentReviewServiceVO.
     */
    List<ShipmentReviewServiceVO> selectExcelExportList(ShipmentExcelDTO shipmentExcelDto);
}
