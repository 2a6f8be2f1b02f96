/*
 * Declares the MyBatis mapper for rows that link shipment payment logs to invoice bases. Beyond
 * the generic row access, it adds lookups in both directions between a payment log id and an
 * invoice base id. It also has a bulk insert and a query that returns view objects for a set of
 * order ids.
 */
package com.melritra.exhibitor.dao.invoice;

import com.melritra.exhibitor.bean.invoice.ShipmentPaymentLogInvoice;
import com.melritra.exhibitor.bean.invoice.ShipmentPaymentLogInvoiceExample;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentPaymentLogInvoiceMapper {

    int countByExample(ShipmentPaymentLogInvoiceExample example);

    int deleteByExample(ShipmentPaymentLogInvoiceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentPaymentLogInvoice record);

    int insertSelective(ShipmentPaymentLogInvoice record);

    List<ShipmentPaymentLogInvoice> selectByExample(ShipmentPaymentLogInvoiceExample example);

    ShipmentPaymentLogInvoice selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentPaymentLogInvoice record,
                                 @Param("example") ShipmentPaymentLogInvoiceExample example);

    int updateByExample(@Param("record") ShipmentPaymentLogInvoice record,
                        @Param("example") ShipmentPaymentLogInvoiceExample example);

    int updateByPrimaryKeySelective(ShipmentPaymentLogInvoice record);

    int updateByPrimaryKey(ShipmentPaymentLogInvoice record);

    List<ShipmentPaymentLogInvoice> selectByModel(ShipmentPaymentLogInvoice record);

    void batchInsert(@Param("list") List<ShipmentPaymentLogInvoice> shipmentPaymentLogInvoiceList);

    /**
     * The return type is a boxed Integer. When no row matches it is null, so unboxing it straight
     * into an int throws a NullPointerException. If more than one row matches, MyBatis throws
     * instead of picking one.
     */
    Integer findInvoiceBaseIdByPaymentLogId(@Param("paymentLogId") Integer paymentLogId);

    /**
     * This lookup runs in the opposite direction and returns a List, so an invoice base with no
     * linked payment logs gives an empty list.
     */
    List<Integer> findPaymentLogIdByInvoiceBaseId(@Param("invoiceBaseId") Integer invoiceBaseId);

    /**
     * The statement receives the whole id list under the name orderIds and returns
     * ShipmentPaymentLogVO objects rather than table rows.
     */
    List<ShipmentPaymentLogVO> selectInvoiceBaseIdByOrderIds(@Param("orderIds") List<Integer> orderIds);
}
