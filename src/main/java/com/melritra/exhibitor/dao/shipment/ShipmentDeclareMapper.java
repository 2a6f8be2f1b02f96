/*
 * Declares the MyBatis mapper for ShipmentDeclare rows. It adds lookups and updates keyed by
 * uniqueId, a page query built from a ShipmentDeclareDTO, lock reading and unlocking, booth
 * updates, and a year-based list of ExhibitorProgressExcelVO rows.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExample;
import com.melritra.exhibitor.dto.shipment.ShipmentDeclareDTO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclarePageVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentDeclareMapper {
    int countByExample(ShipmentDeclareExample example);

    int deleteByExample(ShipmentDeclareExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentDeclare record);

    int insertSelective(ShipmentDeclare record);

    List<ShipmentDeclare> selectByExample(ShipmentDeclareExample example);

    ShipmentDeclare selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentDeclare record, @Param("example") ShipmentDeclareExample example);

    int updateByExample(@Param("record") ShipmentDeclare record, @Param("example") ShipmentDeclareExample example);

    int updateByPrimaryKeySelective(ShipmentDeclare record);

    int updateByPrimaryKey(ShipmentDeclare record);

    List<ShipmentDeclare> selectByModel(ShipmentDeclare record);

    /**
     * Declared as a single object, so MyBatis returns null for no row and throws
     * TooManyResultsException if the statement yields more than one row.
     */
    ShipmentDeclare selectByUniqueId(@Param("uniqueId") String uniqueId);

    int updateDeclarationSignUrlByUniqueId(@Param("url") String url, @Param("uniqueId") String uniqueId);

    int countByUniqueId(@Param("uniqueId") String uniqueId);

    List<ShipmentDeclare> selectByUniqueIds(@Param("uniqueIds") List<String> uniqueIds);

    List<ShipmentDeclarePageVO> findPage(ShipmentDeclareDTO shipmentDeclareDto);

    void unLock(@Param("uniqueId") String uniqueId);

    /**
     * Returns a primitive int, so if the statement yields no row, MyBatis throws a
     * BindingException, because null cannot become an int.
     */
    int selectLockByUniqueId(@Param("uniqueId") String uniqueId);

    void updateBoothByUniqueId(@Param("boothId") String boothId, @Param("boothNo") String boothNo, @Param("uniqueId") String uniqueId);

    List<ExhibitorProgressExcelVO> selectUnSubmitShipmentDeclareExhibitorList(@Param("year") Integer year);

}
