/*
 * Declares the MyBatis mapper for payment-voucher rows. It offers count, delete, insert, select
 * and update by example or primary key, plus a query driven by a model object.
 */
package com.melritra.exhibitor.dao.invoice;

import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucherExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebPaymentVoucherMapper {
    int countByExample(SmebPaymentVoucherExample example);

    int deleteByExample(SmebPaymentVoucherExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebPaymentVoucher record);

    int insertSelective(SmebPaymentVoucher record);

    List<SmebPaymentVoucher> selectByExample(SmebPaymentVoucherExample example);

    SmebPaymentVoucher selectByPrimaryKey(Integer id);

    /**
     * Both arguments are named so the statement can read values from record and the filter from
     * example. Without the names, MyBatis would expose them only by position.
     */
    int updateByExampleSelective(@Param("record") SmebPaymentVoucher record, @Param("example") SmebPaymentVoucherExample example);

    int updateByExample(@Param("record") SmebPaymentVoucher record, @Param("example") SmebPaymentVoucherExample example);

    int updateByPrimaryKeySelective(SmebPaymentVoucher record);

    int updateByPrimaryKey(SmebPaymentVoucher record);

    /**
     * The Java argument is called paymentVoucher, but a single unannotated bean argument lets the
     * statement use its properties directly, so that name never reaches the SQL.
     */
    List<SmebPaymentVoucher> selectByModel(SmebPaymentVoucher paymentVoucher);
}
