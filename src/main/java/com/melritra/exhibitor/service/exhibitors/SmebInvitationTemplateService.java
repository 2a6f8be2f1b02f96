/*
 * Declares management of invitation templates: reading all of them, a paged search filtered by a
 * template object, lookup by id, and boolean-returning save, update and delete.
 */
package com.melritra.exhibitor.service.exhibitors;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;

import java.util.List;

public interface SmebInvitationTemplateService {

    List<SmebInvitationTemplate> findAll();

    PageInfo<SmebInvitationTemplate> findInvitationPage(SmebInvitationTemplate template);

    boolean update(SmebInvitationTemplate template);

    boolean delete(Integer id);

    boolean save(SmebInvitationTemplate template);

    SmebInvitationTemplate findById(Integer id);
}
