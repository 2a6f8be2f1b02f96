/*
 * Stores and queries per-exhibitor, per-booth pass ticket allowance records through the mapper,
 * and adds counts taken from the separate pass ticket service. The upsert path matches an existing
 * row by exhibitor unique id, number and booth number, and copies only the two cost fields onto a
 * match. The two paged queries call PageHelper.startPage right before their mapper select. Each
 * returned row then gets a claimed count from listByUniqueIdAndboothNo and an unpaid overage
 * clamped at zero. The receive-person and cost-number updates read the row by id, change it in
 * memory and write it back with updateByPrimaryKeySelective.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.JSONWriter;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotalExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.exhibitors.SmebPassTicketTotalMapper;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketCountInfoDTO;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketDetailsDTO;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketTotalService;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmebPassTicketTotalServiceImpl implements SmebPassTicketTotalService {

    @Autowired
    private SmebPassTicketTotalMapper mapper;

    @Autowired
    private SmebPassTicketService smebPassTicketService;

    @Override
    public List<SmebPassTicketTotal> listAll() {
        // A null example means no criteria, so every row in the table is returned.
        return mapper.selectByExample(null);
    }

    @Override
    public void batchInsert(List<SmebPassTicketTotal> totals) {
        // A null or empty list is skipped; otherwise each element is inserted with its own
        // insertSelective call.
        if (ArrayUtil.isNotEmpty(totals)) {
            for (SmebPassTicketTotal smebPassTicketTotal : totals) {
                mapper.insertSelective(smebPassTicketTotal);
            }
        }
    }

    @Override
    public void batchInsertOrUpdate(List<SmebPassTicketTotal> totals) {
        // There is no empty check here, so the list must not be null.
        for (SmebPassTicketTotal total : totals) {
            // 判断通票，已存在更新，不存在插入
            SmebPassTicketTotal byUniqueIdAndNumberAndBoothNo =
                    this.findByUniqueIdAndNumberAndBoothNo(total.getExhibitorUniqueId(), total.getNumber(), total.getBoothNo());
            if (Objects.isNull(byUniqueIdAndNumberAndBoothNo)){
                mapper.insertSelective(total);
            } else {
                // Only the booth and exhibitor cost are copied from the incoming total; its other
                // fields are ignored when a row already exists.
                byUniqueIdAndNumberAndBoothNo.setBoothCost(total.getBoothCost());
                byUniqueIdAndNumberAndBoothNo.setExhibitorCost(total.getExhibitorCost());
                mapper.updateByPrimaryKeySelective(byUniqueIdAndNumberAndBoothNo);
            }
        }
    }

    /**
     * If several rows share the three keys, the first one returned wins; null means no match,
     * which sends the caller down the insert path.
     */
    private SmebPassTicketTotal findByUniqueIdAndNumberAndBoothNo(String exhibitorUniqueId, Integer number, String boothNo) {
        SmebPassTicketTotal params = new SmebPassTicketTotal();
        params.setExhibitorUniqueId(exhibitorUniqueId);
        params.setNumber(number);
        params.setBoothNo(boothNo);
        List<SmebPassTicketTotal> list = mapper.selectByModel(params);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<SmebPassTicketTotal> listCountByBoothId() {
        return mapper.listCountByBoothId();
    }

    @Override
    public List<SmebPassTicketTotal> listCountBySignTime() {
        return mapper.listCountBySignTime();
    }

    @Override
    public PageInfo<SmebPassTicketTotal> getDetailByBoothId(SmebPassTicketTotal smebPassTicketTotal, Integer type) {
        // These setters overwrite the caller's object, so the query always filters on the fixed
        // constant number and the given type.
        smebPassTicketTotal.setNumber(ExhibitorConstant.NUMBER);
        smebPassTicketTotal.setType(type);
        // PageHelper pages the next query run on this thread, so nothing may run between startPage
        // and selectByModel.
        PageHelper.startPage(smebPassTicketTotal.getPageNum(), smebPassTicketTotal.getPageSize());
        List<SmebPassTicketTotal> list = mapper.selectByModel(smebPassTicketTotal);
        for (SmebPassTicketTotal info : list) {
            // This runs one extra ticket query for each row on the page, not for the full result.
            List<SmebPassTicket> smebPassTickets = smebPassTicketService.listByUniqueIdAndboothNo(info.getExhibitorUniqueId(), info.getBoothNo());
            int claimedNumber = smebPassTickets.size();
            info.setClaimedNumber(claimedNumber);
            // 超出标准数量且未付费的数量
            int unCostNumber = claimedNumber - info.getStandardNumber() - info.getCostNumber();
            info.setUnCostNumber(unCostNumber > 0 ? unCostNumber : 0);
        }
        // PageInfo reads the total and page data from the paged list the mapper returned, so it
        // must wrap that same list.
        PageInfo<SmebPassTicketTotal> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    @Override
    public SmebPassTicketTotal getByUniqueId(String exhibitorUniqueId) {
        SmebPassTicketTotalExample example = new SmebPassTicketTotalExample();
        SmebPassTicketTotalExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(exhibitorUniqueId);
        List<SmebPassTicketTotal> list = mapper.selectByExample(example);
        // Only the first row is returned even when the exhibitor has rows for several booths.
        if (ArrayUtil.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public void update(SmebPassTicketTotal smebPassTicketTotal) {
        mapper.updateByPrimaryKeySelective(smebPassTicketTotal);
    }

    @Override
    public boolean updateReceivePerson(Integer id, String name, String mobile, String userName) {
        // The id must match a row, because the loaded entity is used without a null check.
        SmebPassTicketTotal smebPassTicketTotal = mapper.selectByPrimaryKey(id);
        String receivePerson = smebPassTicketTotal.getReceivePerson();
        // The column holds a JSON array of name and mobile objects. The new person is appended
        // without a duplicate check, so repeated calls add repeated entries.
        if (StringUtil.isNotBlank(receivePerson)) {
            JSONArray array = JSONArray.parseArray(receivePerson);
            JSONObject object = new JSONObject();
            object.put("name", name);
            object.put("mobile", mobile);
            array.add(object);
            smebPassTicketTotal.setReceivePerson(array.toJSONString());
        } else {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", name);
            object.put("mobile", mobile);
            array.add(object);
            smebPassTicketTotal.setReceivePerson(array.toJSONString());
        }
        smebPassTicketTotal.setLastUpdateBy(userName);
        smebPassTicketTotal.setLastUpdateTime(new Date());
        int i = mapper.updateByPrimaryKeySelective(smebPassTicketTotal);
        // Returns true when the update touched at least one row.
        return i > 0;
    }

    @Override
    public boolean costNumber(Integer id, Integer number, String userName) {
        SmebPassTicketTotal smebPassTicketTotal = mapper.selectByPrimaryKey(id);
        // The added amount is added to the stored count, e.g. 2 + 3 = 5; a negative number lowers
        // it.
        smebPassTicketTotal.setCostNumber(smebPassTicketTotal.getCostNumber() + number);
        smebPassTicketTotal.setLastUpdateTime(new Date());
        smebPassTicketTotal.setLastUpdateBy(userName);
        int i = mapper.updateByPrimaryKeySelective(smebPassTicketTotal);
        return i > 0;
    }

    @Override
    public PageInfo<SmebPassTicketTotal> passTicketTotalPage(SmebPassTicketTotal smebPassTicketTotal) {
        PageHelper.startPage(smebPassTicketTotal.getPageNum(), smebPassTicketTotal.getPageSize());
        // The enrichment is the same as in getDetailByBoothId, but this query keeps the caller's
        // number and type as given.
        List<SmebPassTicketTotal> list = mapper.passTicketTotalPage(smebPassTicketTotal);
        for (SmebPassTicketTotal info : list) {
            List<SmebPassTicket> smebPassTickets = smebPassTicketService.listByUniqueIdAndboothNo(info.getExhibitorUniqueId(), info.getBoothNo());
            int claimedNumber = smebPassTickets.size();
            info.setClaimedNumber(claimedNumber);
            // 超出标准数量且未付费的数量
            int unCostNumber = claimedNumber - info.getStandardNumber() - info.getCostNumber();
            info.setUnCostNumber(unCostNumber > 0 ? unCostNumber : 0);
        }
        PageInfo<SmebPassTicketTotal> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    @Override
    @Transactional
    public void updateStatus(String exhibitorUniqueId, Integer boothCost, Integer exhibitorCost) {
        SmebPassTicketTotal smebPassTicketTotal = new SmebPassTicketTotal();
        // A null argument leaves that field unset, so the selective update leaves that column
        // unchanged.
        if (boothCost != null) {
            smebPassTicketTotal.setBoothCost(boothCost);
        }
        if (exhibitorCost != null) {
            smebPassTicketTotal.setExhibitorCost(exhibitorCost);
        }
        SmebPassTicketTotalExample example = new SmebPassTicketTotalExample();
        // Every row of the exhibitor is updated, across all of its booths.
        example.or().andExhibitorUniqueIdEqualTo(exhibitorUniqueId);
        mapper.updateByExampleSelective(smebPassTicketTotal, example);
    }

    @Override
    public List<SmebPassTicketDetailsDTO> findSignInInfo(SmebPassTicketDetailsDTO params) {
        return mapper.findSignInInfo(params);
    }

    @Override
    public List<SmebPassTicketCountInfoDTO> countByBoothId(Integer signInStatus) {
        // The same fixed number constant used by getDetailByBoothId is passed to the count query.
        return mapper.countByBoothId(ExhibitorConstant.NUMBER, signInStatus);
    }

    @Override
    public SmebPassTicketTotal selectById(Integer id) {
        return mapper.selectByPrimaryKey(id);
    }
}
