/*
 * Manages invitation rows that belong to an exhibitor's invitation profile. Simple lookups and
 * writes go straight to the mapper. saveInvation and autoCreate build one invitation row for each
 * enabled template, with a QR-code URL filled from the "invitation" config entry. saveInvation
 * acts for the logged-in session user, rebuilding all rows on each save. autoCreate acts for a
 * given uniqueId with "admin" as author and only creates rows when none exist. Both are
 * transactional, so the profile write and the row changes commit or roll back together.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationExample;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.common.utils.YmlConfigUtil;
import com.melritra.exhibitor.dao.exhibitors.SmebInvitationMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoExhibitService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoInvitationService;
import com.melritra.exhibitor.service.exhibitors.SmebInvitationService;
import com.melritra.exhibitor.service.exhibitors.SmebInvitationTemplateService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.curator.shaded.com.google.common.base.Joiner;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmebInvitationServiceImpl implements SmebInvitationService {
    @Autowired
    private SmebInvitationMapper smebInvitationMapper;
    @Autowired
    private SmebExhibitorInfoInvitationService smebExhibitorInfoInvitationService;
    @Autowired
    private SmebInvitationTemplateService invitationTemplateService;
    @Autowired
    private SmebExhibitorInfoExhibitService smebExhibitorInfoExhibitService;
    @Autowired
    private SmebExhibitorInfoService smebExhibitorInfoService;

    @Override
    public List<SmebInvitation> listByBNameAndUId(String brandName, String uniqueId) {
        SmebInvitationExample smebInvitationExample= new SmebInvitationExample();
        SmebInvitationExample.Criteria criteria= smebInvitationExample.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        criteria.andBrandNameEqualTo(brandName);
        return smebInvitationMapper.selectByExample(smebInvitationExample);
    }

    @Override
    public boolean update(SmebInvitation invitation) {
        int i = smebInvitationMapper.updateByPrimaryKeySelective(invitation);
        return i > 0;
    }

    @Override
    public boolean save(SmebInvitation smebInvitation) {
        int i = smebInvitationMapper.insertSelective(smebInvitation);
        return i > 0;
    }

    @Override
    public List<SmebInvitation> listByUId(String uniqueId) {
        SmebInvitationExample smebInvitationExample= new SmebInvitationExample();
        SmebInvitationExample.Criteria criteria= smebInvitationExample.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        return smebInvitationMapper.selectByExample(smebInvitationExample);
    }

    @Override
    public List<SmebInvitation> listByIId(Integer exhibitorInfoInvitationId) {
        SmebInvitationExample smebInvitationExample= new SmebInvitationExample();
        SmebInvitationExample.Criteria criteria= smebInvitationExample.createCriteria();
        criteria.andExhibitorInfoInvitationIdEqualTo(exhibitorInfoInvitationId);
        return smebInvitationMapper.selectByExample(smebInvitationExample);
    }

    @Override
    public PageInfo<SmebInvitation> findInvitationPage(SmebInvitation invitation,List<String> uniqueIds) {
        invitation.setUniqueIds(uniqueIds);
        // PageHelper applies this page setting to the next query run on this thread.
        PageHelper.startPage(invitation.getPageNum(), invitation.getPageSize());
        if(CollectionUtils.isEmpty(uniqueIds)){
            // The query is skipped when the list is empty, so the pending page setting is cleared
            // here. Otherwise it would attach to some later, unrelated query on the same thread.
            PageHelper.clearPage();
            PageInfo<SmebInvitation> page = new PageInfo<>(new ArrayList<SmebInvitation>());
            return page;
        }
        List<SmebInvitation> list = smebInvitationMapper.selectByModel(invitation);
        PageInfo<SmebInvitation> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmebInvitation> findInvitation(SmebInvitation invitation,List<String> uniqueIds) {
        invitation.setUniqueIds(uniqueIds);
        List<SmebInvitation> list = smebInvitationMapper.selectByModel(invitation);
        return list;
    }

    @Override
    @Transactional
    public List<Map> saveInvation(SmebExhibitorInfoInvitation smebExhibitorInfoInvitation) {
        UserSession userSession = SessionUtil.getCurrentSession();
        String uniqueId = userSession.getUniqueId();
        // A null id means a new profile. It is stamped with the session uniqueId, basic audit
        // fields, the business name as agreement name, and the session booth.
        if (smebExhibitorInfoInvitation.getId()==null) {
            smebExhibitorInfoInvitation.setUniqueId(uniqueId);
            SupplementBasicUtil.supplementBasic(smebExhibitorInfoInvitation, userSession);
            smebExhibitorInfoInvitation.setAgreementName(userSession.getBusinessName());
            smebExhibitorInfoInvitation.setBoothId(userSession.getBoothId());
            smebExhibitorInfoInvitationService.save(smebExhibitorInfoInvitation);
        }else{
            // For an existing id, the stored record must exist and belong to the session user.
            // Otherwise an empty list is returned and nothing is written.
            SmebExhibitorInfoInvitation existing = smebExhibitorInfoInvitationService.findById(smebExhibitorInfoInvitation.getId());
            if (existing == null || !Objects.equals(uniqueId, existing.getUniqueId())) {
                return new ArrayList<Map>();
            }
            // The uniqueId is reset from the session so that an update cannot move the profile to
            // another owner.
            smebExhibitorInfoInvitation.setUniqueId(uniqueId);
            SupplementBasicUtil.supplementLastUpdate(smebExhibitorInfoInvitation, userSession);
            smebExhibitorInfoInvitationService.update(smebExhibitorInfoInvitation);
        }

        List<SmebInvitationTemplate> templates = invitationTemplateService.findAll();
        // Existing rows for this owner and profile are deleted before the rebuild. A re-save
        // therefore leaves one fresh row per enabled template, and any name change shows up in the
        // new URLs.
        deleteByUIdAndIId(uniqueId,smebExhibitorInfoInvitation.getId());
        List<Map> listMap = new ArrayList<Map>();
        for (SmebInvitationTemplate smebInvitationTemplate : templates) {
            Map<String,String> map = new HashMap<String,String>();
            SmebInvitation smebInvitation = new SmebInvitation();
            smebInvitation.setUniqueId(uniqueId);
            smebInvitation.setExhibitorInfoInvitationId(smebExhibitorInfoInvitation.getId());
            smebInvitation.setBrandName(smebExhibitorInfoInvitation.getName());
            smebInvitation.setTemplateId(smebInvitationTemplate.getId());
            String invitationUrl = YmlConfigUtil.getConfigByKey("invitation");
            // The config value is a format string that receives, in order, uniqueId, template id,
            // profile id and profile name. For example, "u1", 2, 10, "Acme" fill it in that
            // sequence.
            String format = String.format(invitationUrl, uniqueId,smebInvitation.getTemplateId() ,smebExhibitorInfoInvitation.getId(),smebExhibitorInfoInvitation.getName());
            smebInvitation.setQrCodeUrl(format);
            SupplementBasicUtil.supplementBasic(smebInvitation, userSession);
            smebInvitationMapper.insertSelective(smebInvitation);
            // Each map holds just one entry, and maps are added in the order findAll returned the
            // templates.
            map.put(smebInvitationTemplate.getName(),format);
            listMap.add(map);
        }
        return listMap;
    }

    @Override
    @Transactional
    public SmebExhibitorInfoInvitation autoCreate(String uniqueId,Object invatitionIdObj) {
        // The exhibitor info supplies defaults for a new profile and the exhibitor id used to look
        // up exhibits.
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(uniqueId);
        SmebExhibitorInfoInvitation smebExhibitorInfoInvitation = new SmebExhibitorInfoInvitation();
        // With no id given, the first existing profile for the uniqueId is reused. If none exists,
        // a new one is built from the exhibitor info with "admin" as author.
        if(invatitionIdObj == null){
            List<SmebExhibitorInfoInvitation> smebExhibitorInfoInvitations= smebExhibitorInfoInvitationService.listByUniqueId(uniqueId);
            if(ArrayUtil.isNotEmpty(smebExhibitorInfoInvitations)){
                smebExhibitorInfoInvitation = smebExhibitorInfoInvitations.get(0);
            }else{
                smebExhibitorInfoInvitation.setUniqueId(uniqueId);
                smebExhibitorInfoInvitation.setName(smebExhibitorInfo.getBusinessName());
                smebExhibitorInfoInvitation.setAgreementName(smebExhibitorInfo.getBusinessName());
                smebExhibitorInfoInvitation.setBoothNo(smebExhibitorInfo.getBoothNo());
                smebExhibitorInfoInvitation.setBoothId(smebExhibitorInfo.getBoothId());
                smebExhibitorInfoInvitation.setLogoUrl(smebExhibitorInfo.getLogoUrl());
                smebExhibitorInfoInvitation.setCompanyProfile(smebExhibitorInfo.getIntroduce());
                smebExhibitorInfoInvitation.setCreateBy("admin");
                smebExhibitorInfoInvitation.setCreateTime(new Date());
                smebExhibitorInfoInvitation.setLastUpdateBy("admin");
                smebExhibitorInfoInvitation.setLastUpdateTime(new Date());
                smebExhibitorInfoInvitationService.save(smebExhibitorInfoInvitation);
            }
        }else{
            // The id arrives as an Object and is parsed through toString, so an Integer or a
            // numeric String both work. A non-numeric value throws NumberFormatException.
            Integer invatitionId = Integer.valueOf(invatitionIdObj.toString());
            smebExhibitorInfoInvitation = smebExhibitorInfoInvitationService.findById(invatitionId);
        }
        // Exhibits are filled only when blank, and the update below runs even when the exhibitor
        // has no exhibits.
        if(StringUtil.isBlank(smebExhibitorInfoInvitation.getExhibits())){
            List<SmebExhibitorInfoExhibit> smebExhibitorInfoExhibits = smebExhibitorInfoExhibitService.listByExhibitorId(smebExhibitorInfo.getId());
            if(ArrayUtil.isNotEmpty(smebExhibitorInfoExhibits)){
                //只取前三个
                if(smebExhibitorInfoExhibits.size()>3){
                    smebExhibitorInfoExhibits = smebExhibitorInfoExhibits.subList(0,3);
                }
                List<Integer> collect = smebExhibitorInfoExhibits.stream().map(v -> v.getId()).collect(Collectors.toList());
                String exhihitIds = Joiner.on(",").join(collect);
                smebExhibitorInfoInvitation.setExhibits(exhihitIds);
            }
            smebExhibitorInfoInvitationService.update(smebExhibitorInfoInvitation);
        }
        // Rows are created only when none exist for this owner and profile, so repeated calls add
        // no duplicates. Unlike saveInvation, existing URLs are left as they are.
        List<SmebInvitation> smebInvitations = listByUIdAndIId(uniqueId, smebExhibitorInfoInvitation.getId());
        if(ArrayUtil.isEmpty(smebInvitations)){
            List<SmebInvitationTemplate> templates = invitationTemplateService.findAll();
            for (SmebInvitationTemplate smebInvitationTemplate : templates) {
                SmebInvitation smebInvitation = new SmebInvitation();
                smebInvitation.setUniqueId(smebExhibitorInfoInvitation.getUniqueId());
                smebInvitation.setExhibitorInfoInvitationId(smebExhibitorInfoInvitation.getId());
                smebInvitation.setBrandName(smebExhibitorInfoInvitation.getName());
                smebInvitation.setTemplateId(smebInvitationTemplate.getId());
                String invitationUrl = YmlConfigUtil.getConfigByKey("invitation");
                // Takes the same four format arguments as saveInvation, but the uniqueId comes
                // from the profile rather than from the parameter.
                String format = String.format(invitationUrl, smebExhibitorInfoInvitation.getUniqueId(),smebInvitation.getTemplateId(), smebExhibitorInfoInvitation.getId(),smebExhibitorInfoInvitation.getName());
                smebInvitation.setQrCodeUrl(format);
                smebInvitation.setCreateBy("admin");
                smebInvitation.setCreateTime(new Date());
                smebInvitation.setLastUpdateBy("admin");
                smebInvitation.setLastUpdateTime(new Date());
                smebInvitationMapper.insertSelective(smebInvitation);
            }
        }
        return smebExhibitorInfoInvitation;
    }
    /**
     * or() opens a criteria whose two conditions are ANDed, so only this owner's rows for this
     * profile are deleted.
     */
    private void deleteByUIdAndIId(String uniqueId,Integer exhibitorInfoInvitationId) {
        SmebInvitationExample smebInvitationExample= new SmebInvitationExample();
        smebInvitationExample.or().andUniqueIdEqualTo(uniqueId).andExhibitorInfoInvitationIdEqualTo(exhibitorInfoInvitationId);
        smebInvitationMapper.deleteByExample(smebInvitationExample);
    }
    /**
     * Uses the same owner-and-profile condition as the delete helper. autoCreate uses it to decide
     * whether rows still need creating.
     */
    private List<SmebInvitation> listByUIdAndIId(String uniqueId,Integer exhibitorInfoInvitationId) {
        SmebInvitationExample smebInvitationExample= new SmebInvitationExample();
        smebInvitationExample.or().andUniqueIdEqualTo(uniqueId).andExhibitorInfoInvitationIdEqualTo(exhibitorInfoInvitationId);
        return smebInvitationMapper.selectByExample(smebInvitationExample);
    }
}
