/*
 * Queries SmebLeakageProtectionCommitment records in paged and full-list forms that share the bean
 * plus booths, exhibitHallId, companyNature and oldIdentityId filters, and lists the records for
 * one uniqueId.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebLeakageProtectionCommitment;

import java.util.List;

public interface SmebLeakageProtectionCommitmentServiceExport {

    PageInfo<SmebLeakageProtectionCommitment> findLeakageProtectionCommitmentPage(SmebLeakageProtectionCommitment smebLeakageProtectionCommitment, List<String> booths, Integer exhibitHallId, Integer companyNature,List<Integer> oldIdentityId);

    /**
     * Takes the same parameters as the paged query above but returns every match as a plain List,
     * with no paging data.
     */
    List<SmebLeakageProtectionCommitment> finLeakageProtectionCommitment(SmebLeakageProtectionCommitment smebLeakageProtectionCommitment,List<String> booths,Integer exhibitHallId,Integer companyNature,List<Integer> oldIdentityId);

    List<SmebLeakageProtectionCommitment> listLeakageProtectionCommitment(String uniqueId);
}
