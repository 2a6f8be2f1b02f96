/*
 * Exposes leakage-protection commitment queries as a Dubbo service. The paged and list searches
 * resolve exhibit names, number, year and exhibitor ids to exhibitor unique ids through the
 * exhibitor-info service. They then pass those ids, with the commitment filter, to the commitment
 * service. The third method skips that resolution and lists commitments for a single exhibitor
 * unique id.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebLeakageProtectionCommitment;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibits.SmebLeakageProtectionCommitmentService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebLeakageProtectionCommitmentServiceExportImpl implements SmebLeakageProtectionCommitmentServiceExport {
    @Autowired
    private SmebLeakageProtectionCommitmentService leakageProtectionCommitmentService;
    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public PageInfo<SmebLeakageProtectionCommitment> findLeakageProtectionCommitmentPage(SmebLeakageProtectionCommitment commitment, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return leakageProtectionCommitmentService.findItemByPage(commitment, uniqueIds);
    }

    /**
     * Takes the same two steps as the paged search but returns the matches as a list instead of a
     * page.
     */
    @Override
    public List<SmebLeakageProtectionCommitment> finLeakageProtectionCommitment(SmebLeakageProtectionCommitment commitment, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return leakageProtectionCommitmentService.findItem(commitment, uniqueIds);
    }

    /**
     * Takes a unique id directly, such as one read from an exhibitor profile, so no exhibit-based
     * resolution happens.
     */
    @Override
    public List<SmebLeakageProtectionCommitment> listLeakageProtectionCommitment(String uniqueId) {
        return leakageProtectionCommitmentService.listByUniqueId(uniqueId);
    }
}
