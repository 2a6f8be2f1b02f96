/*
 * MyBatis mapper for menu button configuration rows. It offers standard example- and key-based
 * CRUD and selectByModel, a batch insert for several configurations at once, and a lookup of
 * configurations by menu id.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfigurationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebMenuButtonConfigurationMapper {
    int countByExample(SmebMenuButtonConfigurationExample example);

    int deleteByExample(SmebMenuButtonConfigurationExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebMenuButtonConfiguration record);

    int insertSelective(SmebMenuButtonConfiguration record);

    List<SmebMenuButtonConfiguration> selectByExample(SmebMenuButtonConfigurationExample example);

    SmebMenuButtonConfiguration selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebMenuButtonConfiguration record, @Param("example") SmebMenuButtonConfigurationExample example);

    int updateByExample(@Param("record") SmebMenuButtonConfiguration record, @Param("example") SmebMenuButtonConfigurationExample example);

    int updateByPrimaryKeySelective(SmebMenuButtonConfiguration record);

    int updateByPrimaryKey(SmebMenuButtonConfiguration record);

    List<SmebMenuButtonConfiguration> selectByModel(SmebMenuButtonConfiguration model);

    void batchInsert(List<SmebMenuButtonConfiguration> list);

    /**
     * The Java parameter id is bound as menuId, which is the name the mapped statement must use.
     */
    List<SmebMenuButtonConfiguration> selectByMenuId(@Param("menuId") Integer id);
}
