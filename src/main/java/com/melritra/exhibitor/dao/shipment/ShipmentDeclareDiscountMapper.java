/*
 * Declares the MyBatis mapper for ShipmentDeclareDiscount rows. It combines the Example and
 * primary-key methods with custom queries keyed by a String uniqueId or a list of Integer ids.
 * Each @Param name is the key under which the mapped SQL reads that argument.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscountExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentDeclareDiscountMapper {
    int countByExample(ShipmentDeclareDiscountExample example);

    int deleteByExample(ShipmentDeclareDiscountExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentDeclareDiscount record);

    int insertSelective(ShipmentDeclareDiscount record);

    List<ShipmentDeclareDiscount> selectByExample(ShipmentDeclareDiscountExample example);

    ShipmentDeclareDiscount selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentDeclareDiscount record, @Param("example") ShipmentDeclareDiscountExample example);

    int updateByExample(@Param("record") ShipmentDeclareDiscount record, @Param("example") ShipmentDeclareDiscountExample example);

    int updateByPrimaryKeySelective(ShipmentDeclareDiscount record);

    int updateByPrimaryKey(ShipmentDeclareDiscount record);

    List<ShipmentDeclareDiscount> selectByModel(ShipmentDeclareDiscount record);

    /**
     * The uniqueId queries return a List, so one uniqueId can yield several rows, and MyBatis
     * gives an empty list rather than null when nothing matches.
     */
    List<ShipmentDeclareDiscount> selectByUniqueId(@Param("uniqueId") String uniqueId);

    List<ShipmentDeclareDiscount> selectByUniqueIdAndStatus(@Param("uniqueId") String uniqueId, @Param("status") Integer status);

    List<ShipmentDeclareDiscount> findUnUseByUniqueId(@Param("uniqueId") String uniqueId);

    List<ShipmentDeclareDiscount> selectByIds(@Param("ids") List<Integer> ids);

    /**
     * Returns void, so the number of updated rows is discarded and a caller cannot tell whether
     * any of the ids matched.
     */
    void updateStatusByIds(@Param("ids") List<Integer> ids, @Param("status") Integer status);
}
