/*
 * Declares the MyBatis mapper for ShipmentDeclareExhibit rows. Besides the Example and primary-key
 * methods, it offers a batch insert, review updates for one id or a list of ids, queries by
 * uniqueId or by a uniqueId list within a date range, and a clear and a count by uniqueId.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibitExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentDeclareExhibitMapper {
    int countByExample(ShipmentDeclareExhibitExample example);

    int deleteByExample(ShipmentDeclareExhibitExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentDeclareExhibit record);

    int insertSelective(ShipmentDeclareExhibit record);

    List<ShipmentDeclareExhibit> selectByExample(ShipmentDeclareExhibitExample example);

    ShipmentDeclareExhibit selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentDeclareExhibit record, @Param("example") ShipmentDeclareExhibitExample example);

    int updateByExample(@Param("record") ShipmentDeclareExhibit record, @Param("example") ShipmentDeclareExhibitExample example);

    int updateByPrimaryKeySelective(ShipmentDeclareExhibit record);

    int updateByPrimaryKey(ShipmentDeclareExhibit record);

    List<ShipmentDeclareExhibit> selectByModel(ShipmentDeclareExhibit record);

    List<ShipmentDeclareExhibit> selectByUniqueId(@Param("uniqueId") String uniqueId);

    /**
     * The list reaches the SQL under the name exhibits, and the void return means no inserted-row
     * count comes back.
     */
    void batchInsert(@Param("exhibits") List<ShipmentDeclareExhibit> exhibits);

    void updateReviewById(@Param("id") Integer id, @Param("review") Integer review);

    void updateReviewByIds(@Param("ids") List<Integer> ids, @Param("review") Integer review);

    /**
     * startDate and endDate travel as plain Strings, so this layer does no date parsing or
     * validation, and their format is whatever the SQL compares against.
     */
    List<ShipmentDeclareExhibit> selectByUniqueIdInAndCreateTimeBetween(@Param("uniqueIdList") List<String> uniqueIdList, @Param("startDate") String startDate, @Param("endDate") String endDate);

    List<ShipmentDeclareExhibit> findUnReviewExhibitList(@Param("uniqueId") String uniqueId);

    /**
     * The void return means the caller gets no count of the rows cleared for the uniqueId.
     */
    void clearExhibit(@Param("uniqueId") String uniqueId);

    int countByUniqueId(@Param("uniqueId") String uniqueId);
}
