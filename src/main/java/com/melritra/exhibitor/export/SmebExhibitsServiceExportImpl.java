/*
 * Exposes exhibitor-participation lookups as a Dubbo service, mostly by handing each call to the
 * matching local service. Only findById has logic of its own. It joins three sources: the
 * participation record, the exhibitor's base profile that the record points to, and an invitation
 * keyed by the profile's unique id and the record's id.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitListService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoExhibitService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoInvitationService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebExhibitsServiceExportImpl implements SmebExhibitsServiceExport {

    @Autowired
    private SmebExhibitListService smebExhibitListService;
    @Autowired
    private SmebExhibitorInfoExhibitService smebExhibitorInfoExhibitService;
    @Autowired
    private SmebExhibitorInfoService smebExhibitorInfoService;
    @Autowired
    private SmebExhibitorInfoInvitationService smebExhibitorInfoInvitationService;


    @Override
    public PageInfo<SmebExhibitorInfoExhibit> findPageByItem(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        return smebExhibitorInfoExhibitService.findItemByPage(smebExhibitorInfoExhibit);
    }

    @Override
    public List<SmebExhibitList> listAll() {
        return smebExhibitListService.listAll();
    }

    /**
     * Returns the participation record with display fields filled in. A missing record, or one
     * without an exhibitorInfoId, comes back as it is, so callers may get null or a record without
     * booth, name or logo.
     */
    @Override
    public SmebExhibitorInfoExhibit findById(Integer id) {
        //获取展会参展信息
        SmebExhibitorInfoExhibit exhibitorInfoExhibit = smebExhibitorInfoExhibitService.findById(id);
        if (exhibitorInfoExhibit == null || exhibitorInfoExhibit.getExhibitorInfoId() == null) {
            return exhibitorInfoExhibit;
        }
        //获取基础信息参展信息
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findById(exhibitorInfoExhibit.getExhibitorInfoId());
        String uniqueId = smebExhibitorInfo.getUniqueId();
        Integer exhibitId = exhibitorInfoExhibit.getId();
        // The invitation lookup pairs the profile's unique id with this record's own id, so the
        // record id is used as the exhibit id.
        SmebExhibitorInfoInvitation exhibitorInfoInvitation = smebExhibitorInfoInvitationService.findByUniqueIdAndExhibitId(uniqueId, exhibitId);

        // A booth number from the invitation takes precedence. For example, invitation booth A12
        // and profile booth B3 give A12, while no invitation gives B3.
        if (exhibitorInfoInvitation != null) {
            exhibitorInfoExhibit.setExhibitorBoothNo(exhibitorInfoInvitation.getBoothNo());
        } else {
            exhibitorInfoExhibit.setExhibitorBoothNo(smebExhibitorInfo.getBoothNo());
        }
        // Name and logo come from the profile whichever source supplied the booth.
        exhibitorInfoExhibit.setExhibitorName(smebExhibitorInfo.getBusinessName());
        exhibitorInfoExhibit.setExhibitorLogUrl(smebExhibitorInfo.getLogoUrl());
        return exhibitorInfoExhibit;
    }

    @Override
    public PageInfo<SmebExhibitorInfoExhibit> collectExhibitPage(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        return smebExhibitorInfoExhibitService.collectExhibitPage(smebExhibitorInfoExhibit);
    }

    @Override
    public List<SmebExhibitorInfoExhibit> listByIds(List<Integer> ids) {
        return smebExhibitorInfoExhibitService.listByIds(ids);
    }
}
