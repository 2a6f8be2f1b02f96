/*
 * Provides create, read, update and delete access to invitation templates through their mapper.
 * findAll returns only enabled templates, and that list decides how many invitation rows
 * SmebInvitationServiceImpl creates per profile. Writes report success as more than zero affected
 * rows.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.exhibitors.SmebInvitationTemplateMapper;
import com.melritra.exhibitor.service.exhibitors.SmebInvitationTemplateService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebInvitationTemplateServiceImpl implements SmebInvitationTemplateService {
    @Autowired
    private SmebInvitationTemplateMapper invitationTemplateMapper;
    @Override
    public List<SmebInvitationTemplate> findAll() {
        SmebInvitationTemplate invitationTemplate =  new SmebInvitationTemplate();
        invitationTemplate.setEnable(ExhibitorConstant.ENABLE);
        return invitationTemplateMapper.selectByModel(invitationTemplate);
    }

    @Override
    public PageInfo<SmebInvitationTemplate> findInvitationPage(SmebInvitationTemplate smebInvitationTemplate) {
        // PageHelper binds paging to the very next query on this thread, so startPage must stay
        // directly before selectByModel. PageInfo reads the totals from the returned list.
        PageHelper.startPage(smebInvitationTemplate.getPageNum(), smebInvitationTemplate.getPageSize());
        List<SmebInvitationTemplate> list = invitationTemplateMapper.selectByModel(smebInvitationTemplate);
        PageInfo<SmebInvitationTemplate> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public boolean update(SmebInvitationTemplate smebInvitationTemplate) {
        int i = invitationTemplateMapper.updateByPrimaryKeySelective(smebInvitationTemplate);
        return i > 0;
    }

    @Override
    public boolean delete(Integer id) {
        int i = invitationTemplateMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    @Override
    public boolean save(SmebInvitationTemplate smebInvitationTemplate) {
        int i = invitationTemplateMapper.insertSelective(smebInvitationTemplate);
        return i > 0;
    }

    @Override
    public SmebInvitationTemplate findById(Integer id) {
        return invitationTemplateMapper.selectByPrimaryKey(id);
    }
}
