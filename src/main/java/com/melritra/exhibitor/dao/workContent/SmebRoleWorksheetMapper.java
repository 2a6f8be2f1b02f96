/*
 * MyBatis mapper for SmebRoleWorksheet records. Besides the example-based and id-based CRUD calls,
 * it adds batchInsert for writing a whole list in one call and listByWSId for fetching the rows
 * tied to one worksheet id.
 */
package com.melritra.exhibitor.dao.workContent;

import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheetExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebRoleWorksheetMapper {
    int countByExample(SmebRoleWorksheetExample example);

    int deleteByExample(SmebRoleWorksheetExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebRoleWorksheet record);

    int insertSelective(SmebRoleWorksheet record);

    List<SmebRoleWorksheet> selectByExample(SmebRoleWorksheetExample example);

    SmebRoleWorksheet selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebRoleWorksheet record, @Param("example") SmebRoleWorksheetExample example);

    int updateByExample(@Param("record") SmebRoleWorksheet record, @Param("example") SmebRoleWorksheetExample example);

    int updateByPrimaryKeySelective(SmebRoleWorksheet record);

    int updateByPrimaryKey(SmebRoleWorksheet record);

    List<SmebRoleWorksheet> selectByModel(SmebRoleWorksheet smebRoleWorksheet);

    /**
     * Returns nothing, so callers get no row count back; the list is passed as the single unnamed
     * parameter of the mapped statement.
     */
    void batchInsert(List<SmebRoleWorksheet> insert);

    List<SmebRoleWorksheet> listByWSId(@Param("worksheetId") Integer worksheetId);
}
