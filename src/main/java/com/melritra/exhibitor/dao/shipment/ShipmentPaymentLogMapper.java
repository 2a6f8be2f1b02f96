/*
 * Declares the MyBatis mapper for ShipmentPaymentLog rows. It adds lookups by uniqueId, by an id
 * list and by a uniqueId list, and a bulk update of openInvoice. It also has invoice-related
 * queries that return ShipmentPaymentLogVO rows for order ids and a year, or logs for an
 * invoiceBaseId.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLogExample;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentPaymentLogMapper {
    int countByExample(ShipmentPaymentLogExample example);

    int deleteByExample(ShipmentPaymentLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentPaymentLog record);

    int insertSelective(ShipmentPaymentLog record);

    List<ShipmentPaymentLog> selectByExample(ShipmentPaymentLogExample example);

    ShipmentPaymentLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentPaymentLog record, @Param("example") ShipmentPaymentLogExample example);

    int updateByExample(@Param("record") ShipmentPaymentLog record, @Param("example") ShipmentPaymentLogExample example);

    int updateByPrimaryKeySelective(ShipmentPaymentLog record);

    int updateByPrimaryKey(ShipmentPaymentLog record);

    List<ShipmentPaymentLog> selectByModel(ShipmentPaymentLog record);

    List<ShipmentPaymentLog> selectByUniqueId(@Param("uniqueId") String uniqueId);

    /**
     * One openInvoice value is passed for the whole id list, and the void return hides how many
     * rows changed.
     */
    void updateOpenInvoiceByIds(@Param("ids") List<Integer> ids, @Param("openInvoice") Integer openInvoice);
    List<ShipmentPaymentLog> selectByIds(@Param("ids") List<Integer> ids);

    List<ShipmentPaymentLogVO> findPaymentLogInvoiceList(@Param("orderIds") List<Integer> ids,@Param("year") Integer year);

    List<ShipmentPaymentLog> selectByUniqueIds(@Param("uniqueIds") List<String> uniqueIds);

    List<ShipmentPaymentLog> findOrderNoByInvoiceBaseId(@Param("invoiceBaseId") Integer invoiceBaseId);

}
