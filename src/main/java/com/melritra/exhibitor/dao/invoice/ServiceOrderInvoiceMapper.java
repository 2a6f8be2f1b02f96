/*
 * Declares the MyBatis mapper for service-order invoice rows, with one mapped statement per
 * method. Callers build a ServiceOrderInvoiceExample to filter the ByExample methods, or pass a
 * populated record for the model and primary-key methods.
 */
package com.melritra.exhibitor.dao.invoice;

import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoice;
import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoiceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ServiceOrderInvoiceMapper {
    int countByExample(ServiceOrderInvoiceExample example);

    int deleteByExample(ServiceOrderInvoiceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ServiceOrderInvoice record);

    int insertSelective(ServiceOrderInvoice record);

    List<ServiceOrderInvoice> selectByExample(ServiceOrderInvoiceExample example);

    /**
     * This method returns a single object, so MyBatis returns null when no row matches and throws
     * an exception if more than one row comes back.
     */
    ServiceOrderInvoice selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ServiceOrderInvoice record, @Param("example") ServiceOrderInvoiceExample example);

    int updateByExample(@Param("record") ServiceOrderInvoice record, @Param("example") ServiceOrderInvoiceExample example);

    int updateByPrimaryKeySelective(ServiceOrderInvoice record);

    int updateByPrimaryKey(ServiceOrderInvoice record);

    List<ServiceOrderInvoice> selectByModel(ServiceOrderInvoice record);
}
