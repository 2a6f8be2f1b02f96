/*
 * Declares the MyBatis mapper for ShipmentOrder rows. Alongside the Example and primary-key
 * methods, it returns ShipmentOrderVO and ShipmentExhibitorVO views for page queries driven by a
 * ShipmentOrderDTO. It also updates the invoice, print and amount fields of one order, addressed
 * by its Integer id.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentOrder;
import com.melritra.exhibitor.bean.shipment.ShipmentOrderExample;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitorVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentOrderMapper {
    int countByExample(ShipmentOrderExample example);

    int deleteByExample(ShipmentOrderExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentOrder record);

    int insertSelective(ShipmentOrder record);

    List<ShipmentOrder> selectByExample(ShipmentOrderExample example);

    ShipmentOrder selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentOrder record, @Param("example") ShipmentOrderExample example);

    int updateByExample(@Param("record") ShipmentOrder record, @Param("example") ShipmentOrderExample example);

    int updateByPrimaryKeySelective(ShipmentOrder record);

    int updateByPrimaryKey(ShipmentOrder record);

    List<ShipmentOrder> selectByModel(ShipmentOrder record);

    /**
     * Returns ShipmentOrderVO views in a List, so one uniqueId can map to several orders, or to an
     * empty list.
     */
    List<ShipmentOrderVO> selectByUniqueId(@Param("uniqueId") String uniqueId);

    List<ShipmentOrder> selectByIds(@Param("ids") List<Integer> ids);

    void urgentInvoice(@Param("id") Integer id);

    List<ShipmentExhibitorVO> selectShipmentExhibitorPage(ShipmentOrderDTO shipmentOrderDto);

    List<ShipmentOrderVO> selectShipmentOrderPage(ShipmentOrderDTO shipmentOrderDto);

    /**
     * subtractPaidAmount and addAppendDiscountAmount return the affected row count, so 0 means no
     * order with that id changed. The other id-based updates return void.
     */
    int subtractPaidAmount(@Param("id") Integer id,@Param("paidAmount") Integer paidAmount);

    void updateOpenInvoiceAmountById(@Param("id") Integer id, @Param("openInvoiceAmount") Integer openInvoiceAmount, @Param("invoiceApply") Integer invoiceApply);

    List<ShipmentOrder> selectByCreateTimeBetweenAndUniqueIdIn(@Param("startDate") String startDate, @Param("endDate") String endDate, @Param("uniqueIdList") List<String> uniqueIdList);

    List<ShipmentOrder> selectPaidOrderByBoothNo(@Param("boothNo") String boothNo);

    void updatePrintStatus(@Param("id") Integer id, @Param("printStatus") Integer printStatus);

    int addAppendDiscountAmount(@Param("id") Integer id, @Param("appendDiscountAmount") Integer appendDiscountAmount);

    void updateInvoiceApplyById(@Param("id") Integer id, @Param("invoiceApply") Integer invoiceApply);

}
