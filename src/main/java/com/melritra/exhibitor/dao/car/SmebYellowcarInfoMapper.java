/*
 * MyBatis access to SmebYellowcarInfo rows. It matches SmebBluecarInfoMapper method for method,
 * but is bound to the yellow entity and its example class.
 */
package com.melritra.exhibitor.dao.car;

import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebYellowcarInfoMapper {
    int countByExample(SmebYellowcarInfoExample example);

    int deleteByExample(SmebYellowcarInfoExample example);

    /**
     * The result is the affected-row count, so 0 means no row was deleted.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmebYellowcarInfo record);

    int insertSelective(SmebYellowcarInfo record);

    List<SmebYellowcarInfo> selectByExample(SmebYellowcarInfoExample example);

    SmebYellowcarInfo selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebYellowcarInfo record, @Param("example") SmebYellowcarInfoExample example);

    int updateByExample(@Param("record") SmebYellowcarInfo record, @Param("example") SmebYellowcarInfoExample example);

    int updateByPrimaryKeySelective(SmebYellowcarInfo record);

    int updateByPrimaryKey(SmebYellowcarInfo record);

    /**
     * A sample SmebYellowcarInfo is the only argument, so the statement reads its properties by
     * bare name.
     */
    List<SmebYellowcarInfo> selectByModel(SmebYellowcarInfo record);
}
