/*
 * Declares the MyBatis mapper for service-list price rows. Alongside the generic operations, it
 * reads the prices that belong to one service list in three ways: all of them, those that match a
 * given moment, and the highest ones. It also has a bulk insert.
 */
package com.melritra.exhibitor.dao.reservation;

import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPriceExample;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebServiceListPriceMapper {
    int countByExample(SmebServiceListPriceExample example);

    int deleteByExample(SmebServiceListPriceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebServiceListPrice record);

    int insertSelective(SmebServiceListPrice record);

    List<SmebServiceListPrice> selectByExample(SmebServiceListPriceExample example);

    SmebServiceListPrice selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebServiceListPrice record, @Param("example") SmebServiceListPriceExample example);

    int updateByExample(@Param("record") SmebServiceListPrice record, @Param("example") SmebServiceListPriceExample example);

    int updateByPrimaryKeySelective(SmebServiceListPrice record);

    int updateByPrimaryKey(SmebServiceListPrice record);

    List<SmebServiceListPrice> selectByModel(SmebServiceListPrice record);

    void batchInsert(List<SmebServiceListPrice> smebServiceListPrices);

    /**
     * The statement sees the id as serviceListId. The List result is empty, not null, when the
     * service list has no prices.
     */
    List<SmebServiceListPrice> listBySLId(@Param("serviceListId") Integer serviceListId);

    /**
     * The nowTime argument is passed as a java.util.Date, so the comparison in the statement works
     * on that date-time value as the caller supplies it.
     */
    List<SmebServiceListPrice> listBySLIdAndDate(@Param("serviceListId") Integer serviceListId, @Param("nowTime") Date nowTime);

    /**
     * This method returns a List rather than a single object, so several rows sharing the top
     * price all come back instead of causing an error.
     */
    List<SmebServiceListPrice> listMaxPriceBySLId(@Param("serviceListId") Integer serviceListId);

}
