/*
 * Declares the operations on exhibitors' leakage-protection commitment records: create, update and
 * delete by id, lookups by exhibitor unique id or by example model, and filtered searches over a
 * set of exhibitor ids, either paged through PageInfo or as a full list, plus a boolean check for
 * one exhibitor unique id.
 */
package com.melritra.exhibitor.service.exhibits;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebLeakageProtectionCommitment;

import java.util.List;

/**
 * 漏电保护承诺 业务接口层
 */
public interface SmebLeakageProtectionCommitmentService {

    void create(SmebLeakageProtectionCommitment smebLeakageProtectionCommitment);

    void update(SmebLeakageProtectionCommitment smebLeakageProtectionCommitment);

    List<SmebLeakageProtectionCommitment> listByUniqueId(String exhibitorUniqueId);

    List<SmebLeakageProtectionCommitment> findByModel(SmebLeakageProtectionCommitment smebLeakageProtectionCommitment);

    void delete(Integer leakageProtectionCommitmentId);

    PageInfo<SmebLeakageProtectionCommitment> findItemByPage(SmebLeakageProtectionCommitment smebLeakageProtectionCommitment, List<String> exhibitorUniqueIds);

    List<SmebLeakageProtectionCommitment> findItem(SmebLeakageProtectionCommitment smebLeakageProtectionCommitment, List<String> exhibitorUniqueIds);

    boolean existsByExhibitorUniqueId(String uniqueId);
}
