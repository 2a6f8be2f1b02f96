/*
 * Declares the MyBatis mapper for ShipmentDeclareService rows. It adds a batch insert, per-id
 * quantity updates, increments and decrements of a use quantity, review updates, and
 * uniqueId-based queries and counts. Quantities travel as BigDecimal, so no rounding to whole
 * units happens at this layer.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareServiceExample;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentDeclareServiceMapper {
    int countByExample(ShipmentDeclareServiceExample example);

    int deleteByExample(ShipmentDeclareServiceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentDeclareService record);

    int insertSelective(ShipmentDeclareService record);

    List<ShipmentDeclareService> selectByExample(ShipmentDeclareServiceExample example);

    ShipmentDeclareService selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentDeclareService record, @Param("example") ShipmentDeclareServiceExample example);

    int updateByExample(@Param("record") ShipmentDeclareService record, @Param("example") ShipmentDeclareServiceExample example);

    int updateByPrimaryKeySelective(ShipmentDeclareService record);

    int updateByPrimaryKey(ShipmentDeclareService record);

    List<ShipmentDeclareService> selectByModel(ShipmentDeclareService record);

    void batchInsert(@Param("list") List<ShipmentDeclareService> list);

    void updateQuantity(@Param("id") Integer id, @Param("quantity") BigDecimal quantity);

    List<ShipmentDeclareService> selectByUniqueId(@Param("uniqueId") String uniqueId);

    void updateReviewByIds(List<Integer> ids, Integer review);

    /**
     * Returns the affected row count, so 0 tells the caller nothing was updated.
     * subtractUseQuantityById below returns void and gives no such signal.
     */
    int addUseQuantityById(@Param("quantity") BigDecimal quantity, @Param("id") Integer id);

    void subtractUseQuantityById(@Param("quantity") BigDecimal quantity, @Param("id") Integer id);

    List<ShipmentDeclareService> selectByUniqueIdInAndCreateTimeBetween(@Param("uniqueIdList") List<String> uniqueIdList, @Param("startDate") String startDate, @Param("endDate") String endDate);

    int countByUniqueId(@Param("uniqueId") String uniqueId);

}
