/*
 * Manages SmebInvitationTemplate entries: paged search, lookup by id, full listing, and save,
 * update and delete, where each write reports success as a boolean.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;

import java.util.List;

public interface SmebInvitationTemplateServiceExport {

   PageInfo<SmebInvitationTemplate> findInvitationPage(SmebInvitationTemplate smebInvitationTemplate);

   boolean save(SmebInvitationTemplate smebInvitationTemplate);

   boolean update(SmebInvitationTemplate smebInvitationTemplate);
   
   boolean delete(Integer id);

   SmebInvitationTemplate findById(Integer id);

   List<SmebInvitationTemplate> findAll();
}
