/*
 * Exposes invitation-template management as a Dubbo service: paged search, save, update, delete,
 * single lookup and full list. Every method forwards to the local template service and returns its
 * result unchanged, adding no validation of its own.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;
import com.melritra.exhibitor.service.exhibitors.SmebInvitationTemplateService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebInvitationTemplateServiceExportImpl implements SmebInvitationTemplateServiceExport {

    @Autowired
    private SmebInvitationTemplateService smebInvitationTemplateService;

    /**
     * Both the paging and the filtering are driven by the fields of the template passed in.
     */
    @Override
    public PageInfo<SmebInvitationTemplate> findInvitationPage(SmebInvitationTemplate smebInvitationTemplate) {
        return smebInvitationTemplateService.findInvitationPage(smebInvitationTemplate);
    }

    @Override
    public boolean save(SmebInvitationTemplate smebInvitationTemplate) {
        return smebInvitationTemplateService.save(smebInvitationTemplate);
    }

    @Override
    public boolean update(SmebInvitationTemplate smebInvitationTemplate) {
        return smebInvitationTemplateService.update(smebInvitationTemplate);
    }

    /**
     * The boolean reports the template service's delete outcome for that id.
     */
    @Override
    public boolean delete(Integer id) {
        return smebInvitationTemplateService.delete(id);
    }

    @Override
    public SmebInvitationTemplate findById(Integer id) {
        return smebInvitationTemplateService.findById(id);
    }

    @Override
    public List<SmebInvitationTemplate> findAll() {
        return smebInvitationTemplateService.findAll();
    }
}
