/*
 * MyBatis mapper for shipment orders. Alongside the generated CRUD set, it runs reporting queries
 * that return view objects, and targeted updates by id for print status, urgency and invoice
 * amounts. A query DTO drives paging, and a list of uniqueIds or a year scopes the totals and
 * groupings.
 */
package com.melritra.exhibitor.dao.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderExample;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.vo.shipment.v2.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebShipmentOrderMapper {
    int countByExample(SmebShipmentOrderExample example);

    int deleteByExample(SmebShipmentOrderExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebShipmentOrder record);

    int insertSelective(SmebShipmentOrder record);

    List<SmebShipmentOrder> selectByExample(SmebShipmentOrderExample example);

    SmebShipmentOrder selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebShipmentOrder record, @Param("example") SmebShipmentOrderExample example);

    int updateByExample(@Param("record") SmebShipmentOrder record, @Param("example") SmebShipmentOrderExample example);

    int updateByPrimaryKeySelective(SmebShipmentOrder record);

    int updateByPrimaryKey(SmebShipmentOrder record);

    List<SmebShipmentOrder> selectByModel(SmebShipmentOrder smebShipmentOrder);

    /**
     * The boxed Integer return is null when the query yields no value, so callers must check
     * before unboxing.
     */
    Integer totalAmount(@Param("uniqueIds") List<String> uniqueIds);

    /**
     * beginTime and endTime are bound as "startDate" and "endDate", so the SQL must use those
     * names; both are strings whose format is left to the caller and the SQL.
     */
    List<SmebShipmentOrder> findByCreateTimeBetweenAndUniqueIdIn(@Param("startDate") String beginTime, @Param("endDate") String endTime, @Param("uniqueIds") List<String> uniqueIds);

    /**
     * The DTO is the only argument, so its properties are referenced directly by name in the SQL,
     * without a prefix.
     */
    List<ShipmentOrderVO> selectShipmentOrderPage(ShipmentOrderDTO shipmentOrderDTO);

    void updatePrintStatus(@Param("id") Integer id, @Param("printStatus") Integer printStatus);

    /**
     * Returns one ExhibitorInfoVO per group produced by the SQL for the given year.
     */
    List<ExhibitorInfoVO> selectShipmentOrderAmountGroupByUniqueId(@Param("year") Integer year);

    void urgentInvoice(@Param("id") Integer id);

    /**
     * All three values are bound by name; the void return means an id that matches nothing goes
     * unnoticed.
     */
    void updateOpenInvoiceAmountById(@Param("id") Integer id, @Param("openInvoiceAmount") Integer openInvoiceAmount,
                                     @Param("invoiceApply") Integer invoiceApply);
}
