/*
 * Declares the MyBatis mapper for service-order detail rows. Besides the generic operations, it
 * has a statistics query, a status update across many ids, a bulk insert and a query for cancelled
 * details. The default method saveOrUpdate chooses between two of the mapped operations on the
 * same proxy.
 */
package com.melritra.exhibitor.dao.reservation;

import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebServiceOrderDetailMapper {
    int countByExample(SmebServiceOrderDetailExample example);

    int deleteByExample(SmebServiceOrderDetailExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebServiceOrderDetail record);

    int insertSelective(SmebServiceOrderDetail record);

    List<SmebServiceOrderDetail> selectByExample(SmebServiceOrderDetailExample example);

    SmebServiceOrderDetail selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebServiceOrderDetail record, @Param("example") SmebServiceOrderDetailExample example);

    int updateByExample(@Param("record") SmebServiceOrderDetail record, @Param("example") SmebServiceOrderDetailExample example);

    int updateByPrimaryKeySelective(SmebServiceOrderDetail record);

    int updateByPrimaryKey(SmebServiceOrderDetail record);

    List<SmebServiceOrderDetail> selectByModel(SmebServiceOrderDetail record);

    /**
     * The single model argument supplies the filter values, and the results come back as
     * SmebServiceOrderDetail objects rather than a separate statistics type.
     */
    List<SmebServiceOrderDetail> statisticsByServiceListId(SmebServiceOrderDetail orderDetail);

    /**
     * Every id in ids gets the same status value. The void return means the caller cannot tell how
     * many rows changed.
     */
    void updateStatusByIds(@Param("ids") List<Integer> ids, @Param("status") Integer status);

    /**
     * This default method runs as plain Java on the mapper proxy. A non-null id, for example 7,
     * sends the record to updateByPrimaryKey, while a null id sends it to insert. The int from the
     * chosen call is returned. A null record throws a NullPointerException at getId.
     */
    default int saveOrUpdate(SmebServiceOrderDetail record){
        if(record.getId() != null){
            return updateByPrimaryKey(record);
        }else{
            return insert(record);
        }
    }

    /**
     * The explicit name list fixes how the statement refers to the batch.
     */
    void batchInsert(@Param("list") List<SmebServiceOrderDetail> list);

    /**
     * The order id is bound as orderId, and an order with no matching details gives an empty list.
     */
    List<SmebServiceOrderDetail> selectCancelOrderDetailList(@Param("orderId") Integer orderId);
}
