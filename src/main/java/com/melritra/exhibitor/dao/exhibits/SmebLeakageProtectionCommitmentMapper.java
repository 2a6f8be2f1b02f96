/*
 * Declares the MyBatis mapper operations for SmebLeakageProtectionCommitment rows: count, delete,
 * insert, select and update by Integer id or by a SmebLeakageProtectionCommitmentExample, plus a
 * model-filtered select.
 */
package com.melritra.exhibitor.dao.exhibits;

import com.melritra.exhibitor.bean.exhibits.SmebLeakageProtectionCommitment;
import com.melritra.exhibitor.bean.exhibits.SmebLeakageProtectionCommitmentExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebLeakageProtectionCommitmentMapper {
    int countByExample(SmebLeakageProtectionCommitmentExample example);

    int deleteByExample(SmebLeakageProtectionCommitmentExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebLeakageProtectionCommitment record);

    int insertSelective(SmebLeakageProtectionCommitment record);

    List<SmebLeakageProtectionCommitment> selectByExample(SmebLeakageProtectionCommitmentExample example);

    SmebLeakageProtectionCommitment selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebLeakageProtectionCommitment record, @Param("example") SmebLeakageProtectionCommitmentExample example);

    int updateByExample(@Param("record") SmebLeakageProtectionCommitment record, @Param("example") SmebLeakageProtectionCommitmentExample example);

    int updateByPrimaryKeySelective(SmebLeakageProtectionCommitment record);

    int updateByPrimaryKey(SmebLeakageProtectionCommitment record);

    /**
     * Returns an empty list, not null, when no row matches.
     */
    List<SmebLeakageProtectionCommitment> selectByModel(SmebLeakageProtectionCommitment model);
}
