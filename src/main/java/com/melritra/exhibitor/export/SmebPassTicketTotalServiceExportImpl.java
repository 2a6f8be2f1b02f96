/*
 * Builds and maintains one pass-ticket total record per exhibitor booth, and exposes the related
 * queries as a Dubbo service. initializePassTicketTotal (all booth exhibitors) and
 * refreshPassTicketTotal (one exhibitor) both build records through getSmebPassTicketTotal and
 * write them with batchInsertOrUpdate. Building a record copies booth data, asks the ERP
 * unpaidAmount endpoint and the service-order service what is still owed, and derives a standard
 * ticket count from the booth area. refreshSingle re-evaluates a stored record's payment flags and
 * claimed-ticket counts, and getDetailByBoothId enriches a page of records with
 * epidemic-prevention data; the other methods delegate to the injected services.
 */
package com.melritra.exhibitor.export;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson2.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.HttpUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPrevention;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketCountInfoDTO;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketDetailsDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketTotalService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Value;

@Service
public class SmebPassTicketTotalServiceExportImpl implements SmebPassTicketTotalServiceExport {
    @Resource
    private SmebPassTicketService smebPassTicketService;
    @Resource
    private SmebPassTicketTotalService smebPassTicketTotalService;

    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private SmebServiceOrderService smebServiceOrderService;
    @Resource
    private SmebEpidemicPreventionService epidemicPreventionService;
    @Resource
    private SmebEpidemicPreventionInfoService epidemicPreventionInfoService;

    /**
     * Base URL of the ERP system, read from the domain.erp property;
     * "/smerp/http/api/unpaidAmount" is appended to it for each unpaid-amount POST.
     */
    @Value("${domain.erp}")
    private String domain;


    /**
     * Builds every record first and writes them all in one batchInsertOrUpdate call at the end.
     * Each exhibitor costs one ERP HTTP call plus one service-order lookup, so the run time grows
     * with the number of exhibitors.
     */
    @Override
    public void initializePassTicketTotal() {
        List<SmebPassTicketTotal> totals = new ArrayList<>();
        List<SmebExhibitorInfo> list = exhibitorInfoService.listBoothExhibitor();
        for (SmebExhibitorInfo info : list) {
            SmebPassTicketTotal smebPassTicketTotal = getSmebPassTicketTotal(info);
            totals.add(smebPassTicketTotal);
        }
        smebPassTicketTotalService.batchInsertOrUpdate(totals);
    }


    /**
     * Reuses the batch upsert path by wrapping the single rebuilt record in a one-element list. If
     * findByUniqueId returns null, getSmebPassTicketTotal throws a NullPointerException on its
     * first getter.
     */
    @Override
    public void refreshPassTicketTotal(String uniqueId) {
        List<SmebPassTicketTotal> totals = new ArrayList<>();
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(uniqueId);
        SmebPassTicketTotal smebPassTicketTotal = getSmebPassTicketTotal(exhibitorInfo);
        totals.add(smebPassTicketTotal);
        smebPassTicketTotalService.batchInsertOrUpdate(totals);
    }

    /**
     * Returns a new, unsaved record: booth fields are copied from the exhibitor info, payment
     * flags come from the two unpaid lookups, counters start at 0, and the audit fields are set to
     * "admin" with the current time.
     */
    private SmebPassTicketTotal getSmebPassTicketTotal(SmebExhibitorInfo info) {
        SmebPassTicketTotal smebPassTicketTotal = new SmebPassTicketTotal();
        smebPassTicketTotal.setNumber(info.getNumber());
        smebPassTicketTotal.setExhibitorUniqueId(info.getUniqueId());
        smebPassTicketTotal.setAgreementName(info.getBusinessName());
        smebPassTicketTotal.setBoothId(info.getBoothId());
        smebPassTicketTotal.setBoothNo(info.getBoothNo());
        smebPassTicketTotal.setBoothArea(String.valueOf(info.getBoothArea()));
        Integer exhibitorBaseinfoId = info.getExhibitorBaseinfoId();

        // Without an ERP base-info id, the record is flagged as temporary and the ERP call is
        // skipped, so boothCost is never set for it.
        if (ObjectUtil.isNull(exhibitorBaseinfoId)) {
            smebPassTicketTotal.setTmpFlag(Boolean.TRUE);
        } else {
            JSONObject json = new JSONObject();
            //企业编号
            json.put("exhibitorBaseinfoId",exhibitorBaseinfoId);
            // The response body must be a plain integer string. Integer.parseInt throws
            // NumberFormatException on anything else (for example a decimal or an empty body),
            // which aborts the whole build, including a batch run.
            String s = HttpUtil.HttpConnect(domain + "/smerp/http/api/unpaidAmount", json.toString(), HttpUtil.HttpMethodEnum.POST);
            int unPaidAmountErp = Integer.parseInt(s);
            // Flag convention: 1 means nothing is owed and 0 means money is outstanding. A zero or
            // negative amount counts as paid.
            smebPassTicketTotal.setBoothCost(unPaidAmountErp > 0 ? 0 : 1);
        }
        // Uses the same 1/0 convention for service orders, and is checked for every exhibitor,
        // temporary ones included.
        int unpaidAmount = smebServiceOrderService.unpaidAmount(info.getUniqueId());
        smebPassTicketTotal.setExhibitorCost(unpaidAmount > 0 ? 0 : 1);

        // The standard number is the booth area divided by 2.25 and rounded half up: an area of 9
        // gives 4, 12 gives 5.33 and so 5, and 3.375 gives 1.5 and so 2.
        double a = info.getBoothArea() / 2.25;
        long round = Math.round(a);
        int standardNumber  = (int) round;
        smebPassTicketTotal.setStandardNumber(standardNumber);
        smebPassTicketTotal.setCostNumber(0);
        smebPassTicketTotal.setAccreditationNumber(0);
        smebPassTicketTotal.setReceiveNumber(0);
        smebPassTicketTotal.setCreateBy("admin");
        smebPassTicketTotal.setCreateTime(new Date());
        smebPassTicketTotal.setLastUpdateBy("admin");
        smebPassTicketTotal.setLastUpdateTime(new Date());

        return smebPassTicketTotal;
    }

    /**
     * Loads the stored record by id and reuses its existing standard and cost numbers. It
     * recomputes both payment flags and the claimed and unpaid counts, then writes the whole
     * record back with update. A null selectById result throws a NullPointerException on the next
     * line.
     */
    @Override
    public void refreshSingle(Integer id) {
        SmebPassTicketTotal smebPassTicketTotal = smebPassTicketTotalService.selectById(id);
        String exhibitorUniqueId = smebPassTicketTotal.getExhibitorUniqueId();
        String boothNo = smebPassTicketTotal.getBoothNo();
        SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoService.findByUniqueId(exhibitorUniqueId);
        // The ERP is only asked while the exhibitor info still exists; otherwise the stored
        // boothCost is kept. Unlike getSmebPassTicketTotal, this branch does not check the
        // base-info id for null before sending it.
        if (smebExhibitorInfo != null) {

            //通过接口实时查询待付款金额
            JSONObject json = new JSONObject();
            //企业编号
            json.put("exhibitorBaseinfoId", smebExhibitorInfo.getExhibitorBaseinfoId());
            String s = HttpUtil.HttpConnect(domain + "/smerp/http/api/unpaidAmount", json.toString(), HttpUtil.HttpMethodEnum.POST);
            int unPaidAmountErp = Integer.parseInt(s);
            smebPassTicketTotal.setBoothCost(unPaidAmountErp > 0 ? 0 : 1);
        }
        int unpaidAmount = smebServiceOrderService.unpaidAmount(exhibitorUniqueId);
        smebPassTicketTotal.setExhibitorCost(unpaidAmount > 0 ? 0 : 1);

        Integer standardNumber = smebPassTicketTotal.getStandardNumber();
        List<SmebPassTicket> smebPassTickets = smebPassTicketService.listByUniqueIdAndboothNo(exhibitorUniqueId, boothNo);
        // Claimed number is the count of ticket rows for this exhibitor and booth number.
        int claimedNumber = smebPassTickets.size();
        smebPassTicketTotal.setClaimedNumber(claimedNumber);
        //超出标准数量和已缴费数量的部分，不足时记为0
        int unCostNumber = claimedNumber - standardNumber - smebPassTicketTotal.getCostNumber();
        // Example: 10 claimed, 4 standard and 3 paid gives 3, while 5 claimed gives -2, which is
        // stored as 0. A null standard or cost number would fail when unboxed.
        smebPassTicketTotal.setUnCostNumber(Math.max(unCostNumber, 0));
        smebPassTicketTotalService.update(smebPassTicketTotal);
    }

    @Override
    public List<SmebPassTicketTotal> listCountByBoothId() {
        return smebPassTicketTotalService.listCountByBoothId();
    }

    @Override
    public List<SmebPassTicketTotal> listCountBySignTime() {
        return smebPassTicketTotalService.listCountBySignTime();
    }

    /**
     * Returns the same PageInfo the service produced, with its rows changed in place. Each row
     * costs two extra lookups. Rows without a prevention record keep whatever URL they already
     * had.
     */
    @Override
    public PageInfo<SmebPassTicketTotal> getDetailByBoothId(SmebPassTicketTotal smebPassTicketTotal, Integer type) {
        PageInfo<SmebPassTicketTotal> pageInfo = smebPassTicketTotalService.getDetailByBoothId(smebPassTicketTotal, type);
        for (SmebPassTicketTotal passTicketTotal : pageInfo.getList()) {
            SmebEpidemicPrevention epidemicPrevention = epidemicPreventionService.findByExhibitorUniqueId(passTicketTotal.getExhibitorUniqueId());
            if (ObjectUtil.isNotNull(epidemicPrevention)) {
                passTicketTotal.setEpidemicPreventionUrl(epidemicPrevention.getFileUrl());
            }
            Boolean isApplyToday = epidemicPreventionInfoService.isApplyToday(passTicketTotal.getExhibitorUniqueId());
            passTicketTotal.setTodayApplyFlag(isApplyToday);
        }
        return pageInfo;
    }

    @Override
    public List<SmebPassTicketCountInfoDTO> countByBoothId() {
        // Passes ExhibitorConstant.SIGN_IN_STATUS_TRUE as the sign-in filter for the per-booth
        // counts.
        return smebPassTicketTotalService.countByBoothId(ExhibitorConstant.SIGN_IN_STATUS_TRUE);
    }

    /**
     * Overwrites the caller's params.number with ExhibitorConstant.NUMBER. PageHelper.startPage
     * must come right before the query, because PageHelper pages the next query run on this
     * thread; PageInfo then reads the totals from the returned list.
     */
    @Override
    public PageInfo<SmebPassTicketDetailsDTO> findSignInInfo(SmebPassTicketDetailsDTO params) {
        params.setNumber(ExhibitorConstant.NUMBER);
        PageHelper.startPage(params.getPageNum(), params.getPageSize());
        List<SmebPassTicketDetailsDTO> dtos = smebPassTicketTotalService.findSignInInfo(params);
        return new PageInfo<>(dtos);
    }

    /**
     * Same query and same overwrite of params.number, but without startPage, so every matching row
     * is returned.
     */
    @Override
    public List<SmebPassTicketDetailsDTO> findSignInInfoList(SmebPassTicketDetailsDTO params) {
        params.setNumber(ExhibitorConstant.NUMBER);
        return smebPassTicketTotalService.findSignInInfo(params);
    }

    @Override
    public boolean updateReceivePerson(Integer id, String name, String mobile, String userName) {
        return smebPassTicketTotalService.updateReceivePerson(id, name, mobile, userName);
    }

    @Override
    public PageInfo<SmebPassTicketTotal> passTicketTotalPage(SmebPassTicketTotal smebPassTicketTotal) {
        return smebPassTicketTotalService.passTicketTotalPage(smebPassTicketTotal);
    }

    @Override
    public boolean costNumber(Integer id, Integer number, String userName) {
        return smebPassTicketTotalService.costNumber(id, number, userName);
    }

    @Override
    public void update(SmebPassTicketTotal params) {
        smebPassTicketTotalService.update(params);
    }

    @Override
    public void updateStatus(String exhibitorUniqueId, Integer boothCost, Integer exhibitorCost) {
        smebPassTicketTotalService.updateStatus(exhibitorUniqueId, boothCost, exhibitorCost);
    }
}
