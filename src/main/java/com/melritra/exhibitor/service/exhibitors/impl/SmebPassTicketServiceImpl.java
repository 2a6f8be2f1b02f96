/*
 * Manages exhibitor pass tickets held through SmebPassTicketMapper and mirrors single-record
 * changes to the East Fair ticket service. Query methods build SmebPassTicketExample criteria,
 * many of them limited to normal-status rows or to the current ExhibitorConstant.YEAR.
 * Single-record update and delete write the database first and, only when a row changed, push the
 * record through buildEastFairRequest to eastFairService. Failures in that push are logged rather
 * than propagated. saveEastFair stores the ticket id the remote side returns, so later updates can
 * reuse it without a lookup. Bulk flag changes are selective updates by id, and both
 * pass-application entry points reject every call.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import cn.hutool.core.util.IdcardUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson2.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.enums.StatusEnum;
import com.melritra.exhibitor.dao.exhibitors.SmebPassTicketMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.example.common.exception.ServiceException;
import org.example.common.id.IdGenerateService;
import org.example.common.thirty.IdentityCardService;
import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.TicketItem;
import org.example.ef.enums.IdType;
import org.example.ef.enums.TicketType;
import org.example.ef.service.EastFairService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 参展证
 */
@Service
public class SmebPassTicketServiceImpl implements SmebPassTicketService {

    private static final Logger log = LoggerFactory.getLogger(SmebPassTicketServiceImpl.class);


    @Resource
    private SmebPassTicketMapper smebPassTicketMapper;
    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;
    @Resource
    private IdGenerateService idGenerateService;
    @Resource
    private IdentityCardService identityCardService;
    /**
     * Base address of the ERP system, read from the domain.erp property and prefixed to the path
     * that syncErpExhibitorCards posts to.
     */
    @Value("${domain.erp}")
    private String domain;
    /**
     * Remote ticket system that updateEastFair and saveEastFair push records to.
     */
    @Resource
    private EastFairService eastFairService;

    @Override
    public PageInfo<SmebPassTicket> findItemByPage(SmebPassTicket smebPassTicket) {
        // PageHelper holds the page settings for the next query on this thread, so the mapper call
        // must follow directly for the paging to apply to it.
        PageHelper.startPage(smebPassTicket.getPageNum(), smebPassTicket.getPageSize());
        List<SmebPassTicket> list = smebPassTicketMapper.selectByModel(smebPassTicket);
        return new PageInfo<>(list);
    }

    @Override
    public PageInfo<SmebPassTicket> findItemByPage(SmebPassTicket smebPassTicket,List<String> exhibitorUniqueIds) {
        // Paging is armed before the guard below, so the early return has to clear it.
        PageHelper.startPage(smebPassTicket.getPageNum(), smebPassTicket.getPageSize());
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        if(CollectionUtils.isEmpty(exhibitorUniqueIds)){
            // Without clearPage the pending page settings would stay on the thread and apply to
            // whatever query it runs next.
            PageHelper.clearPage();
            return new PageInfo<>(new ArrayList<>());
        }
        criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);
        if (ObjectUtils.isEmpty(smebPassTicket)) {
            smebPassTicket = new SmebPassTicket();
        }
        // Every filter below is ANDed into one criteria, so a field that is set narrows the result
        // further.
        if (!StringUtils.isEmpty(smebPassTicket.getAgreementName())) {
            criteria.andAgreementNameLike("%" + smebPassTicket.getAgreementName() + "%");
        }
        if (!StringUtils.isEmpty(smebPassTicket.getBusinessName())) {
            criteria.andBusinessNameLike("%" + smebPassTicket.getBusinessName() + "%");
        }
        if (smebPassTicket.getStartDate() != null) {
            criteria.andCreateTimeGreaterThanOrEqualTo(smebPassTicket.getStartDate());
        }
        if (smebPassTicket.getEndDate() != null) {
            criteria.andCreateTimeLessThan(smebPassTicket.getEndDate());
        }
        // searchKey adds a second business-name LIKE next to businessName; with businessName "Tea"
        // and searchKey "Co", only names containing both match.
        if (!StringUtils.isEmpty(smebPassTicket.getSearchKey())) {
            criteria.andBusinessNameLike("%" + smebPassTicket.getSearchKey() + "%");
        }
        // boothId and boothNo both become prefix matches on the booth number; if both are set, a
        // row must start with each of them.
        if(StringUtil.isNotBlank(smebPassTicket.getBoothId())){
            criteria.andBoothNoLike(smebPassTicket.getBoothId()+"%");
        }
        if (StringUtil.isNotBlank(smebPassTicket.getBoothNo())) {
            criteria.andBoothNoLike(smebPassTicket.getBoothNo() + "%");
        }
        if(Objects.nonNull(smebPassTicket.getStatus())){
            criteria.andStatusEqualTo(smebPassTicket.getStatus());
        }
        example.setOrderByClause("create_time desc");
        List<SmebPassTicket> list = smebPassTicketMapper.selectByExample(example);
        return new PageInfo<>(list);
    }

    @Override
    public List<SmebPassTicket> findPassTicket(SmebPassTicket smebPassTicket, List<String> exhibitorUniqueIds) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        // Returns null rather than an empty list when there are no exhibitor ids, so callers must
        // check for null. Unlike the paged variant, this query has no paging and no status filter.
        if (CollectionUtils.isEmpty(exhibitorUniqueIds)) {
            return null;
        }
        criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);
        if (ObjectUtils.isEmpty(smebPassTicket)) {
            smebPassTicket = new SmebPassTicket();
        }
        if (!StringUtils.isEmpty(smebPassTicket.getBusinessName())) {
            criteria.andBusinessNameLike('%' + smebPassTicket.getBusinessName() + '%');
        }
        if (smebPassTicket.getStartDate() != null) {
            criteria.andCreateTimeGreaterThanOrEqualTo(smebPassTicket.getStartDate());
        }
        if (smebPassTicket.getEndDate() != null) {
            criteria.andCreateTimeLessThan(smebPassTicket.getEndDate());
        }
        if (StringUtil.isNotBlank(smebPassTicket.getBoothId())) {
            criteria.andBoothNoLike(smebPassTicket.getBoothId() + "%");
        }
        if (StringUtil.isNotBlank(smebPassTicket.getBoothNo())) {
            criteria.andBoothNoLike(smebPassTicket.getBoothNo() + "%");
        }
        example.setOrderByClause("create_time desc");
        return smebPassTicketMapper.selectByExample(example);
    }

    @Override
    public List<SmebPassTicket> passTicketAll(SmebPassTicket smebPassTicket) {
        return smebPassTicketMapper.selectByModel(smebPassTicket);
    }

    @Override
    public boolean save(SmebPassTicket smebPassTicket) {
        // insertSelective skips null fields, so those columns take their database defaults.
        int i = smebPassTicketMapper.insertSelective(smebPassTicket);
        return i > 0;
    }

    @Override
    public boolean update(SmebPassTicket smebPassTicket) {
        int i = smebPassTicketMapper.updateByPrimaryKeySelective(smebPassTicket);
        boolean result = i > 0;
        if (result) {
            // The remote push only happens after a row was changed, and always with the normal
            // ticket status.
            updateEastFair(smebPassTicket, EastFairConstant.TICKET_STATUS_NORMAL);
        }
        return result;
    }

    /**
     * 更新东博参展证信息
     *
     * @param smebPassTicket
     * @param ticketStatus
     */
    @Override
    public void updateEastFair(SmebPassTicket smebPassTicket, Integer ticketStatus) {
        // Everything is inside a try so that a remote failure never undoes or blocks the local
        // change that triggered it; the error is only logged.
        try {
            Long ticketId = smebPassTicket.getTicketId();
            if (Objects.isNull(ticketId)) {
                // When the caller's object lacks the remote ticket id, it is read from the stored
                // row by primary key, because the request needs it to find the remote ticket.
                ticketId = smebPassTicketMapper.selectTicketIdById(smebPassTicket.getId());
            }
            smebPassTicket.setTicketId(ticketId);
            EastFairRequest eastFairRequest = buildEastFairRequest(smebPassTicket, ticketStatus);
            eastFairService.updateTicket(eastFairRequest);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * 保存东博参展证信息
     *
     * @param smebPassTicket
     * @param ticketStatus
     */
    @Override
    public void saveEastFair(SmebPassTicket smebPassTicket, Integer ticketStatus) {
        try {
            EastFairRequest eastFairRequest = buildEastFairRequest(smebPassTicket, ticketStatus);
            // The remote side answers with the saved ticket items; only the first one is used,
            // because the request built below carries a single ticket.
            List<TicketItem> ticketItems = eastFairService.saveTicket(eastFairRequest);
            if (CollectionUtils.isEmpty(ticketItems)) {
                return;
            }
            Long ticketId = ticketItems.get(0).getTicketId();
            if (Objects.nonNull(ticketId)) {
                smebPassTicket.setTicketId(ticketId);
                // The returned ticket id is written to the object and to its row, so a later
                // updateEastFair finds it without another lookup.
                smebPassTicketMapper.updateTicketIdById(smebPassTicket.getId(), ticketId);
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    @Override
    public EastFairRequest buildEastFairRequest(SmebPassTicket smebPassTicket, Integer ticketStatus) {
        EastFairRequest eastFairRequest = new EastFairRequest();
        // CglibUtil.copy fills properties whose names and types match; the setters that follow
        // cover the fields whose names differ between the two classes.
        TicketItem ticketItem = CglibUtil.copy(smebPassTicket, TicketItem.class);
        ticketItem.setCompany(smebPassTicket.getBusinessName());
        ticketItem.setTicketId(smebPassTicket.getTicketId());
        ticketItem.setBoothNumber(smebPassTicket.getBoothNo());
        ticketItem.setIdNumber(smebPassTicket.getIdentityCard());
        // A record whose isAbroad equals StatusEnum.YES is sent as a foreign passport; null or any
        // other value is sent as an ID card.
        ticketItem.setNumberType(String.valueOf(isAbroad(smebPassTicket.getIsAbroad()) ?
                IdType.FOREIGN_PASSPORT.getType() : IdType.ID_CARD.getType()));
        ticketItem.setTicketStatus(ticketStatus);
        ticketItem.setTicketTypeName(TicketType.EXHIBITOR.getType().toString());
        ticketItem.setFaceStatus(ExhibitorConstant.STATUS_NORMAL);

        ticketItem.setCountry(smebPassTicket.getCountryName());
        ticketItem.setProvince(smebPassTicket.getProvinceName());
        ticketItem.setCardNo(smebPassTicket.getUniqueNo());
        // The mobile is set to a fixed literal instead of the record's phone.
        ticketItem.setMobile("13333333333");
        eastFairRequest.setExhibitionIdType("0");
        // Each request carries exactly one ticket item.
        eastFairRequest.setTicketList(Lists.newArrayList(ticketItem));
        return eastFairRequest;
    }

    @Override
    public boolean delete(Integer id) {
        // The record is loaded before the delete so the remote disable request can still be built
        // from its data once the row is gone.
        SmebPassTicket smebPassTicket = smebPassTicketMapper.selectByPrimaryKey(id);
        int i = smebPassTicketMapper.deleteByPrimaryKey(id);
        boolean result = i > 0;
        if (result) {
            updateEastFair(smebPassTicket, EastFairConstant.TICKET_STATUS_DISABLE);
        }
        return i > 0;
    }

    @Override
    public List<SmebPassTicket> listByUniqueNo(String no) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        // Exact match on the unique number, restricted to normal-status tickets; there is no
        // ordering clause, so row order is up to the database.
        criteria.andUniqueNoEqualTo(no);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return smebPassTicketMapper.selectByExample(example);
    }

    @Override
    public List<SmebPassTicket> listByUniqueId(String uniqueId) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        // Newest first. syncErpExhibitorCards uses the size of this list as the exhibitor's card
        // count.
        example.setOrderByClause("create_time desc");
        return smebPassTicketMapper.selectByExample(example);
    }


    @Override
    public List<SmebPassTicket> listByUniqueIds(List<String> uniqueIds) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        // No empty-list guard here, unlike findByIds, so callers should not pass an empty or null
        // list.
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return smebPassTicketMapper.selectByExample(example);
    }

    @Override
    public List<SmebPassTicket> listFreeByUniqueId(String uniqueId) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        // Free tickets are the normal-status ones whose isCharge is 0.
        criteria.andIsChargeEqualTo(0);
        return smebPassTicketMapper.selectByExample(example);
    }

    @Override
    public Boolean validateMobile(String phone, Integer id) {
        // The id and ExhibitorConstant.NUMBER are passed through to the count query; the phone
        // counts as available only when the count is exactly 0, and a null count yields false.
        Integer count = smebPassTicketMapper.countMobile(phone, id, ExhibitorConstant.NUMBER);
        return Objects.equals(count, 0) ? true : false;
    }

    @Override
    public Boolean validateEmail(String email, Integer id) {
        // Same rule as validateMobile: true only when the email count is exactly 0.
        Integer countEmail = smebPassTicketMapper.countEmail(email, id, ExhibitorConstant.NUMBER);
        return Objects.equals(countEmail, 0) ? true : false;
    }

    @Override
    public List<SmebPassTicket> listByUniqueIdAndboothNo(String uniqueId, String boothNo) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        criteria.andBoothNoEqualTo(boothNo);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return smebPassTicketMapper.selectByExample(example);
    }

    @Override
    public List<SmebPassTicket> listByUniqueIdAndMobile(String uniqueId, String phone) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        criteria.andPhoneEqualTo(phone);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return smebPassTicketMapper.selectByExample(example);
    }

    @Override
    public boolean batchDelete(List<Integer> ids) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        // Deletes straight by example, with no remote disable push as in delete, and returns true
        // whatever the number of rows removed.
        criteria.andIdIn(ids);
        smebPassTicketMapper.deleteByExample(example);
        return true;
    }

    @Override
    public List<SmebPassTicket> listWithNoUniqueId() {
        SmebPassTicketExample example = new SmebPassTicketExample();
        // Picks rows with no exhibitor unique id but a booth number, across all statuses and
        // years.
        example.or()
                .andExhibitorUniqueIdIsNull()
                .andBoothNoIsNotNull();
        return smebPassTicketMapper.selectByExample(example);
    }

    @Override
    public List<SmebPassTicket> listByUniqueIdAndNotboothNo(String uniqueId, String boothNo) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        SmebPassTicketExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        // Normal-status tickets of the exhibitor on any booth other than the given one.
        criteria.andBoothNoNotEqualTo(boothNo);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return smebPassTicketMapper.selectByExample(example);
    }

    @Override
    public boolean accreditation(List<Integer> ids) {
        SmebPassTicket smebPassTicket = new SmebPassTicket();
        // Only isAccredita is set, so the selective update leaves every other column of the
        // matched rows unchanged.
        smebPassTicket.setIsAccredita(ExhibitorConstant.ENABLE);

        SmebPassTicketExample example = new SmebPassTicketExample();
        example.or().andIdIn(ids);
        int i = smebPassTicketMapper.updateByExampleSelective(smebPassTicket, example);
        return i > 0;
    }

    @Override
    public boolean receive(List<Integer> ids) {
        SmebPassTicket smebPassTicket = new SmebPassTicket();
        smebPassTicket.setIsReceive(ExhibitorConstant.ENABLE);

        SmebPassTicketExample example = new SmebPassTicketExample();
        example.or().andIdIn(ids);
        int i = smebPassTicketMapper.updateByExampleSelective(smebPassTicket, example);
        return i > 0;
    }

    @Override
    public boolean reAccreditation(List<Integer> ids) {
        SmebPassTicket smebPassTicket = new SmebPassTicket();
        // Sets the receive flag back to STATUS_NO on the given ids; the accreditation flag is left
        // untouched.
        smebPassTicket.setIsReceive(ExhibitorConstant.STATUS_NO);

        SmebPassTicketExample example = new SmebPassTicketExample();
        example.or().andIdIn(ids);
        int i = smebPassTicketMapper.updateByExampleSelective(smebPassTicket, example);
        return i > 0;
    }

    @Override
    public void updateBooth(String uniqueId, String boothNo) {
        SmebPassTicket smebPassTicket = new SmebPassTicket();
        smebPassTicket.setBoothNo(boothNo);
        // Moves every ticket of the exhibitor to the new booth, whatever its status or year, and
        // stamps the update time.
        smebPassTicket.setLastUpdateTime(new Date());

        SmebPassTicketExample example = new SmebPassTicketExample();
        example.or().andExhibitorUniqueIdEqualTo(uniqueId);
        smebPassTicketMapper.updateByExampleSelective(smebPassTicket, example);
    }

    @Override
    public Boolean savePassTicket(SmebPassTicket smebPassTicket) {
        // Always throws, so no ticket is created through this path.
        throw new ServiceException("申领展商证系统已关闭");
    }

    @Override
    public void updateSitStatusAndTime(Long ticketId, String uniqueNo, Integer sitStatus, String time) {
        // Delegates straight to the mapper; no remote push follows.
        smebPassTicketMapper.updateSitStatusAndTime(ticketId, uniqueNo, sitStatus, time);
    }

    /**
     * 校验 身份证与填写一致性
     *
     * @param identityCard 身份证号
     * @param name 姓名
     */
    private void checkIdentityCard(String identityCard, String name) {
        // 先校验格式
        if (!IdcardUtil.isValidCard(identityCard)) {
            throw new ServiceException("身份证格式不正确");
        }
        // 身份证实名一致性校验
        if (!identityCardService.validateIdentityCard(identityCard, name)) {
            throw new ServiceException("身份证实名校验不通过");
        }
    }

    @Override
    public SmebPassTicket findById(Integer id) {
        return smebPassTicketMapper.selectByPrimaryKey(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer uploadPassTicket(MultipartFile file,UserSession session) throws IOException {
        // Always throws before reading the file, so the transaction has nothing to roll back.
        throw new ServiceException("申领展商证系统已关闭");
    }

    @Override
    public void updateTicketIdById(Integer id, Long ticketId) {
        smebPassTicketMapper.updateTicketIdById(id, ticketId);
    }

    @Override
    public List<SmebPassTicket> findTicketIdIsNullList() {
        // Tickets of the current ExhibitorConstant.YEAR that have no remote ticket id yet.
        return smebPassTicketMapper.findTicketIdIsNullList(ExhibitorConstant.YEAR);
    }

    @Override
    public void removeByBoothNo(String boothNo) {
        // A null or empty booth number deletes nothing, so a blank booth can't match a wide set of
        // rows.
        if (StringUtils.isEmpty(boothNo)) {
            return;
        }
        SmebPassTicketExample example = new SmebPassTicketExample();
        // Only exact-booth rows of the current year are removed, and the remote service is not
        // notified.
        example.createCriteria().andBoothNoEqualTo(boothNo).andYearEqualTo(ExhibitorConstant.YEAR);
        smebPassTicketMapper.deleteByExample(example);
    }

    @Override
    public List<SmebPassTicket> findListByTicketIdIsNotNull() {
        // Tickets of the current year that already carry a remote ticket id.
        return smebPassTicketMapper.selectListByTicketIdIsNotNull(ExhibitorConstant.YEAR);
    }

    @Override
    public List<ExhibitorProgressExcelVO> findUnSubmitPassTicketExhibitorList() {
        // The mapper returns exhibitor progress rows for the current year rather than tickets.
        return smebPassTicketMapper.selectUnSubmitPassTicketExhibitorList(ExhibitorConstant.YEAR);
    }

    @Override
    public List<SmebPassTicket> findByIds(List<Integer> ids) {
        // Returns an immutable empty list instead of querying with an empty IN list.
        if (CollectionUtils.isEmpty(ids)) {
            return Collections.emptyList();
        }
        SmebPassTicketExample example = new SmebPassTicketExample();
        example.createCriteria().andIdIn(ids);
        return smebPassTicketMapper.selectByExample(example);
    }

    private boolean isAbroad(Integer isAbroad) {
        // Null counts as not abroad, so a record without the flag is treated as an ID-card holder.
        if (Objects.isNull(isAbroad)) {
            return false;
        }
        return isAbroad.equals(StatusEnum.YES.getStatus());
    }

    public SmebPassTicket findByMobile(String mobile) {
        SmebPassTicketExample example = new SmebPassTicketExample();
        // Searches only the current year's tickets by phone, with no status filter.
        example.createCriteria().andPhoneEqualTo(mobile).andYearEqualTo(ExhibitorConstant.YEAR);
        List<SmebPassTicket> smebPassTickets = smebPassTicketMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(smebPassTickets)) {
            return null;
        }
        // There is no ordering clause, so when several rows share the phone, which one comes back
        // is up to the database.
        return smebPassTickets.get(0);
    }

    /**
     * 同步erp展商办证数量
     */
    private void syncErpExhibitorCards(SmebExhibitorInfo smebExhibitorInfo) {
        // The payload sent to the ERP: exhibitor id, card count, booth number and number.
        JSONObject params = new JSONObject();
        params.put("exhibitorId", smebExhibitorInfo.getExhibitorBaseinfoId());
        // The count covers only normal-status tickets, because listByUniqueId filters on status.
        List<SmebPassTicket> tickets = listByUniqueId(smebExhibitorInfo.getUniqueId());
        params.put("cardsCount", tickets.size());
        params.put("boothNo", smebExhibitorInfo.getBoothNo());
        params.put("number", smebExhibitorInfo.getNumber());
        // Posted as a JSON string; nothing from the response is used here.
        HttpUtil.HttpConnect(domain + "/smeb/pass/ticket/updateExhibitorCards", params.toJSONString(), HttpUtil.HttpMethodEnum.POST);
    }
}
