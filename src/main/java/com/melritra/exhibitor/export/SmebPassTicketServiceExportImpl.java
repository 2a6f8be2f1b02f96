/*
 * Exposes pass-ticket operations as a Dubbo service and keeps a per-exhibitor ticket total in step
 * with batch changes to single tickets. Batch methods take a comma-separated id string plus a
 * total id. They load the total, may reject a batch larger than the standard plus cost allowance,
 * adjust one counter, save the total, then parse the ids and hand them to the ticket service.
 * Searches first resolve exhibit filters to exhibitor unique ids.
 */
package com.melritra.exhibitor.export;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketExample;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.exhibitors.SmebPassTicketMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketTotalService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmebPassTicketServiceExportImpl implements SmebPassTicketServiceExport {
    @Resource
    private SmebPassTicketService smebPassTicketService;
    @Resource
    private SmebPassTicketTotalService smebPassTicketTotalService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private SmebPassTicketMapper smebPassTicketMapper;


    @Override
    public PageInfo<SmebPassTicket> findItemByPage(SmebPassTicket smebPassTicket) {
        return smebPassTicketService.findItemByPage(smebPassTicket);
    }

    /**
     * Sets the status filter to the normal value on the caller's own object before querying. Only
     * normal-status tickets are requested, and the caller's filter stays changed afterwards.
     */
    @Override
    public PageInfo<SmebPassTicket> findPassTicketPage(SmebPassTicket passTicket, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        passTicket.setStatus(ExhibitorConstant.STATUS_NORMAL);
        return smebPassTicketService.findItemByPage(passTicket, uniqueIds);
    }

    @Override
    public List<SmebPassTicket> findPassTicket(SmebPassTicket passTicket, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return smebPassTicketService.findPassTicket(passTicket, uniqueIds);
    }

    @Override
    public List<SmebPassTicket> passTicketAll(SmebPassTicket smebPassTicket) {
        return smebPassTicketService.passTicketAll(smebPassTicket);
    }

    /**
     * Example: ids "4,8,15" give three ids. With a standard allowance of 2 and a cost allowance of
     * 0, the limit is 2, so the method returns false before touching anything. With a limit of 5
     * it raises the accreditation count by 3 and passes 4, 8 and 15 on.
     */
    @Override
    public boolean accreditation(String ids, Integer passTicketTotalId) {
        String[] idString = ids.split(",");
        SmebPassTicketTotal smebPassTicketTotal = smebPassTicketTotalService.selectById(passTicketTotalId);
        if (smebPassTicketTotal != null
                && idString.length > smebPassTicketTotal.getStandardNumber() + smebPassTicketTotal.getCostNumber()) {
            return false;
        }
        // A missing total skips both the limit check and the counter update, but the tickets are
        // still accredited.
        if (smebPassTicketTotal != null) {
            smebPassTicketTotal.setAccreditationNumber(smebPassTicketTotal.getAccreditationNumber() + idString.length);
            smebPassTicketTotalService.update(smebPassTicketTotal);
        }
        // Integer.parseInt throws NumberFormatException for any part that is not a plain integer,
        // including an empty ids string, which splits into one empty part.
        List<Integer> list = Arrays.stream(idString).map(Integer::parseInt).
                collect(Collectors.toList());
        boolean result = smebPassTicketService.accreditation(list);
        return result;
    }

    @Override
    @Transactional
    public boolean reAccreditation(String ids, Integer passTicketTotalId) {
        String[] idString = ids.split(",");
        SmebPassTicketTotal smebPassTicketTotal = smebPassTicketTotalService.selectById(passTicketTotalId);
        if (smebPassTicketTotal != null) {
            smebPassTicketTotal.setClaimedNumber(smebPassTicketTotal.getClaimedNumber() - idString.length);
            smebPassTicketTotalService.update(smebPassTicketTotal);
        }
        List<Integer> list = Arrays.stream(idString).map(Integer::parseInt).
                collect(Collectors.toList());
        boolean result = smebPassTicketService.reAccreditation(list);
        return result;
    }

    @Transactional
    @Override
    public boolean signAndReceive(String ids, Integer passTicketTotalId, String name, String mobile, String userName) {
        String[] idString = ids.split(",");
        SmebPassTicketTotal smebPassTicketTotal = smebPassTicketTotalService.selectById(passTicketTotalId);
        if (smebPassTicketTotal != null
                && idString.length > smebPassTicketTotal.getStandardNumber() + smebPassTicketTotal.getCostNumber()) {
            return false;
        }
        if (smebPassTicketTotal != null) {
            String fromPerson = smebPassTicketTotal.getReceivePerson();
            JSONArray jsonArray;
            // The stored text is parsed as a JSON array and gains one name-and-mobile object per
            // call; blank text starts a new one-element array instead.
            if (StringUtil.isNotBlank(fromPerson)) {
                jsonArray = JSONArray.parseArray(fromPerson);
                JSONObject json = new JSONObject();
                json.put("name", name);
                json.put("mobile", mobile);
                jsonArray.add(json);
                smebPassTicketTotal.setReceivePerson(jsonArray.toJSONString());

            } else {
                jsonArray = new JSONArray();
                JSONObject json = new JSONObject();
                json.put("name", name);
                json.put("mobile", mobile);
                jsonArray.add(json);
                smebPassTicketTotal.setReceivePerson(jsonArray.toJSONString());
            }
            // The first signer is kept: later batches leave the sign time, mobile and person as
            // they are and only grow the receive-person list.
            if (smebPassTicketTotal.getSignTime() == null) {
                smebPassTicketTotal.setSignTime(new Date());
            }
            if (StringUtil.isBlank(smebPassTicketTotal.getSignMobile())) {
                smebPassTicketTotal.setSignMobile(mobile);
            }
            if (StringUtil.isBlank(smebPassTicketTotal.getSignPerson())) {
                smebPassTicketTotal.setSignPerson(name);
            }
            smebPassTicketTotal.setLastUpdateTime(new Date());
            smebPassTicketTotal.setLastUpdateBy(userName);
            smebPassTicketTotal.setReceiveNumber(smebPassTicketTotal.getReceiveNumber() + idString.length);
            smebPassTicketTotalService.update(smebPassTicketTotal);
        }
        List<Integer> list = Arrays.stream(idString).map(Integer::parseInt).
                collect(Collectors.toList());
        boolean result = smebPassTicketService.receive(list);
        return result;
    }

    @Override
    public void updateSitStatusAndTime(Long ticketId, String uniqueNo, String time) {
        // The status argument is the normal-status constant, and the time is passed on as a string
        // without parsing.
        smebPassTicketService.updateSitStatusAndTime(ticketId, uniqueNo, ExhibitorConstant.STATUS_NORMAL, time);
    }

    @Override
    public void removeByBoothNo(String boothNo) {
        smebPassTicketService.removeByBoothNo(boothNo);
    }

    @Override
    public void savePassTicket(SmebPassTicket smebPassTicket) {
        smebPassTicketService.savePassTicket(smebPassTicket);
    }

    @Override
    public void updatePassTicket(SmebPassTicket smebPassTicket) {
        smebPassTicketService.update(smebPassTicket);
    }

    /**
     * Lists by exhibitor unique id, the same key the exhibit-based searches resolve to.
     */
    @Override
    public List<SmebPassTicket> findByUniqueId(String uniqueId) {
        return smebPassTicketService.listByUniqueId(uniqueId);
    }

    @Override
    public SmebPassTicket findById(Integer id) {
        return smebPassTicketService.findById(id);
    }

    @Override
    public List<SmebPassTicket> findByIds(List<Integer> ids) {
        return smebPassTicketService.findByIds(ids);
    }

    /**
     * An unknown exhibitorInfoId returns quietly with nothing updated. Otherwise,
     * updateByExampleSelective writes the ticket's non-null fields to every ticket whose exhibitor
     * unique id matches the profile's.
     */
    @Override
    public void updateByExhibitorInfoId(SmebPassTicket smebPassTicket, Integer exhibitorInfoId) {
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findById(exhibitorInfoId);
        if (Objects.isNull(exhibitorInfo)) {
            return;
        }
        SmebPassTicketExample example = new SmebPassTicketExample();
        example.createCriteria().andExhibitorUniqueIdEqualTo(exhibitorInfo.getUniqueId());
        smebPassTicketMapper.updateByExampleSelective(smebPassTicket, example);
    }
}
