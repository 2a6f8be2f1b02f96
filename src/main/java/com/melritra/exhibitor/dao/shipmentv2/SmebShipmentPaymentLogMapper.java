/*
 * MyBatis mapper for shipment payment log records. It offers the generated CRUD set plus
 * invoice-related statements: a count scoped by uniqueIds, a bulk update of the open-invoice flag
 * for a list of ids, and lookups by order ids and year or by invoice base id. Lists are passed
 * under @Param names so the SQL can iterate over them.
 */
package com.melritra.exhibitor.dao.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLog;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLogExample;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebShipmentPaymentLogMapper {
    int countByExample(SmebShipmentPaymentLogExample example);

    int deleteByExample(SmebShipmentPaymentLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebShipmentPaymentLog record);

    int insertSelective(SmebShipmentPaymentLog record);

    List<SmebShipmentPaymentLog> selectByExample(SmebShipmentPaymentLogExample example);

    SmebShipmentPaymentLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebShipmentPaymentLog record, @Param("example") SmebShipmentPaymentLogExample example);

    int updateByExample(@Param("record") SmebShipmentPaymentLog record, @Param("example") SmebShipmentPaymentLogExample example);

    int updateByPrimaryKeySelective(SmebShipmentPaymentLog record);

    int updateByPrimaryKey(SmebShipmentPaymentLog record);

    List<SmebShipmentPaymentLog> selectByModel(SmebShipmentPaymentLog smebShipmentPaymentLog);

    /**
     * The return type is a primitive int, so a null result from the SQL makes MyBatis throw a
     * binding exception instead of returning zero.
     */
    int findByScene(@Param("uniqueIds") List<String> uniqueIds);

    /**
     * Applies one openInvoice value to every id in the list, in a single call with no count
     * returned.
     */
    void updateOpenInvoiceByIds(@Param("ids") List<Integer> ids, @Param("openInvoice") Integer openInvoice);

    /**
     * Maps rows to ShipmentPaymentLogVO rather than to the entity, and filters by both the order
     * id list and the year.
     */
    List<ShipmentPaymentLogVO> findPaymentLogInvoiceList(@Param("orderIds") List<Integer> orderIds, @Param("year") Integer year);

    /**
     * Returns entity rows whose invoice base matches the given id; the result is empty when
     * nothing matches.
     */
    List<SmebShipmentPaymentLog> findOrderNoByInvoiceBaseId(@Param("invoiceBaseId") Integer invoiceBaseId);
}
