/*
 * MyBatis mapper for shipment exhibit records. Besides the generated Example and key-based CRUD,
 * it has two statements keyed by order number and two list queries that combine a numeric argument
 * with an exhibit instance used as the filter.
 */
package com.melritra.exhibitor.dao.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebShipmentExhibitMapper {
    int countByExample(SmebShipmentExhibitExample example);

    int deleteByExample(SmebShipmentExhibitExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebShipmentExhibit record);

    int insertSelective(SmebShipmentExhibit record);

    List<SmebShipmentExhibit> selectByExample(SmebShipmentExhibitExample example);

    SmebShipmentExhibit selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebShipmentExhibit record, @Param("example") SmebShipmentExhibitExample example);

    int updateByExample(@Param("record") SmebShipmentExhibit record, @Param("example") SmebShipmentExhibitExample example);

    int updateByPrimaryKeySelective(SmebShipmentExhibit record);

    int updateByPrimaryKey(SmebShipmentExhibit record);

    List<SmebShipmentExhibit> selectByModel(SmebShipmentExhibit smebShipmentExhibit);

    /**
     * Returns void, so a call whose order number matches no row fails silently.
     */
    void emptyOrderNo(@Param("orderNo") String orderNo);

    /**
     * Takes the same single orderNo argument as emptyOrderNo but maps to a separate statement.
     */
    void emptyOverrunDiscountOrderNo(@Param("orderNo") String orderNo);

    /**
     * The two arguments are named "number" and "exhibit", so the SQL reads filter fields as
     * exhibit.<field>, and a null exhibit would leave those references without a value.
     */
    List<SmebShipmentExhibit> totalByNumber(@Param("number") Integer number, @Param("exhibit") SmebShipmentExhibit shipmentExhibit);

    /**
     * Same argument binding as totalByNumber, but mapped to its own statement.
     */
    List<SmebShipmentExhibit> totalReviewByNumber(@Param("number") Integer number, @Param("exhibit") SmebShipmentExhibit shipmentExhibit);
}
