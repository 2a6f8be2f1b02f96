/*
 * Declares the MyBatis mapper for ShipmentOrderAmount rows. It adds single and batch lookups by
 * uniqueId and in-place adjustments of the paid, order and append-discount amounts for a uniqueId.
 * Amounts are passed as Integer, unlike the BigDecimal quantities in the service mappers.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentOrderAmount;
import com.melritra.exhibitor.bean.shipment.ShipmentOrderAmountExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentOrderAmountMapper {
    int countByExample(ShipmentOrderAmountExample example);

    int deleteByExample(ShipmentOrderAmountExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentOrderAmount record);

    int insertSelective(ShipmentOrderAmount record);

    List<ShipmentOrderAmount> selectByExample(ShipmentOrderAmountExample example);

    ShipmentOrderAmount selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentOrderAmount record, @Param("example") ShipmentOrderAmountExample example);

    int updateByExample(@Param("record") ShipmentOrderAmount record, @Param("example") ShipmentOrderAmountExample example);

    int updateByPrimaryKeySelective(ShipmentOrderAmount record);

    int updateByPrimaryKey(ShipmentOrderAmount record);

    List<ShipmentOrderAmount> selectByModel(ShipmentOrderAmount record);

    /**
     * Returns a single object, so MyBatis gives null for no row and throws TooManyResultsException
     * if the uniqueId matches more than one row.
     */
    ShipmentOrderAmount selectByUniqueId(@Param("uniqueId") String uniqueId);

    /**
     * The add and subtract methods return void, so a caller learns neither whether a row for the
     * uniqueId existed nor the resulting amount. Reading the result back needs selectByUniqueId.
     */
    void addPaidAmount(@Param("uniqueId") String uniqueId, @Param("amount") Integer amount);

    void subtractPaidAmount(@Param("uniqueId") String uniqueId, @Param("amount") Integer amount);

    void subtractOrderAmount(@Param("uniqueId") String uniqueId, @Param("amount") Integer amount);
    void addAppendDiscountAmount(@Param("uniqueId") String uniqueId, @Param("appendDiscountAmount") Integer appendDiscountAmount);
    List<ShipmentOrderAmount> selectByUniqueIds(@Param("uniqueIds") List<String> uniqueIds);

}
