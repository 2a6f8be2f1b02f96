/*
 * Declares the MyBatis mapper for service orders. Alongside the generic operations, it holds
 * order-specific statements: fetching the highest agreement number for a prefix, listing orders,
 * cancelling by unique id, updating invoice fields and status, and listing exhibitors for a year.
 * Each method runs the mapped statement of the same name.
 */
package com.melritra.exhibitor.dao.reservation;

import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderExample;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebServiceOrderMapper {
    int countByExample(SmebServiceOrderExample example);

    int deleteByExample(SmebServiceOrderExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebServiceOrder smebServiceOrder);

    int insertSelective(SmebServiceOrder record);

    List<SmebServiceOrder> selectByExample(SmebServiceOrderExample example);

    SmebServiceOrder selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebServiceOrder record, @Param("example") SmebServiceOrderExample example);

    int updateByExample(@Param("record") SmebServiceOrder record, @Param("example") SmebServiceOrderExample example);

    int updateByPrimaryKeySelective(SmebServiceOrder record);

    int updateByPrimaryKey(SmebServiceOrder record);

    List<SmebServiceOrder> selectByModel(SmebServiceOrder record);

    /**
     * The Java argument is agreementNoHead, but the statement sees it as uniqueId. The String
     * result is null when no matching agreement number exists.
     */
    String getMaxAgreementNo(@Param("uniqueId") String agreementNoHead);

    List<SmebServiceOrder> serviceOrderList(SmebServiceOrder serviceOrder);

    /**
     * The order number is bound as uniqueId and the reason as cancelReason. Nothing is returned,
     * so a number that matches no order passes silently.
     */
    void cancelOrderByUniqueId(@Param("uniqueId") String serviceOrderNo, @Param("cancelReason") String reason);

    /**
     * All three values are named, so the statement can set the open invoice amount and the
     * invoice-apply flag for one id in a single call.
     */
    void updateOpenInvoiceAmountById(@Param("id") Integer id, @Param("openInvoiceAmount")Integer openInvoiceAmount, @Param("invoiceApply") Integer invoiceApply);

    /**
     * The argument serviceOrderId reaches the statement under the name id.
     */
    void urgentInvoice(@Param("id") Integer serviceOrderId);

    /**
     * The single status and cancelReason values apply to every id in orderIdList.
     */
    void updateStatusAndCancelReason(@Param("orderIdList") List<Integer> orderIdList, @Param("status") Integer status, @Param("cancelReason")String cancelReason);

    /**
     * This query returns ExhibitorProgressExcelVO objects rather than order rows, filtered by the
     * year passed in.
     */
    List<ExhibitorProgressExcelVO> selectUnSubmitServiceOrderExhibitorList(@Param("year") Integer year);

    /**
     * This changes the invoice-apply value for one order id, and returns nothing.
     */
    void updateInvoiceApplyById(@Param("id") Integer id, @Param("invoiceApply") Integer invoiceApply);
}
