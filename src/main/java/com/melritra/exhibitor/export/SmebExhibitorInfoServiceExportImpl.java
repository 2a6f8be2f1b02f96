/*
 * Exposes exhibitor-record operations as a Dubbo service. Most methods pass straight through to
 * SmebExhibitorInfoService, the role service or the exhibit service. A few do more work: they
 * enrich paged results with each exhibitor's exhibits, build a detail VO, move an exhibitor to a
 * new booth and push the new booth data to every related service, change record status with
 * cleanup on status 2, and refund the pending prepayment once the refund date has passed. The
 * booth and status methods are transactional, so a thrown exception rolls back the whole batch of
 * database updates.
 */
package com.melritra.exhibitor.export;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson2.JSONObject;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRole;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoRoleService;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.bulid.SmebExhibitionBuildService;
import com.melritra.exhibitor.service.car.SmebBluecarInfoService;
import com.melritra.exhibitor.service.car.SmebYellowcarInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoExhibitService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoInvitationService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketService;
import com.melritra.exhibitor.service.exhibitors.SmebSiteActivityService;
import com.melritra.exhibitor.service.exhibits.SmebElectricboxImgService;
import com.melritra.exhibitor.service.exhibits.SmebForkliftService;
import com.melritra.exhibitor.service.exhibits.SmebTwexhibitRecordService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderDetailService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.example.common.exception.ServiceException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmebExhibitorInfoServiceExportImpl implements SmebExhibitorInfoServiceExport {

    private static final Logger log = LoggerFactory.getLogger(SmebExhibitorInfoServiceExportImpl.class);

    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;
    @Resource
    private SmebExhibitorInfoRoleService smebExhibitorInfoRoleService;
    @Resource
    private SmebExhibitorInfoExhibitService smebExhibitorInfoExhibitService;
    @Resource
    private SmebBluecarInfoService smebBluecarInfoService;
    @Resource
    private SmebElectricboxImgService smebElectricboxImgService;
    @Resource
    private SmebExhibitionBuildService smebExhibitionBuildService;
    @Resource
    private SmebExhibitorInfoInvitationService smebExhibitorInfoInvitationService;
    @Resource
    private SmebForkliftService smebForkliftService;
    @Resource
    private SmebPassTicketService smebPassTicketService;
    @Resource
    private SmebServiceOrderService smebServiceOrderService;
    @Resource
    private SmebServiceOrderDetailService serviceOrderDetailService;
    @Resource
    private SmebTwexhibitRecordService smebTwexhibitRecordService;
    @Resource
    private SmebYellowcarInfoService smebYellowcarInfoService;
    /**
     * This has the same type as smebExhibitorInfoExhibitService and receives the same kind of
     * bean. listExhibitByExhibitorInfoId reads through this field, while the other methods use the
     * first one.
     */
    @Resource
    private SmebExhibitorInfoExhibitService exhibitorInfoExhibitService;
    @Resource
    private SmebSiteActivityService smebSiteActivityService;
    @Resource
    private ShipmentDeclareService shipmentDeclareService;
    /**
     * This has the same type as smebServiceOrderService. Only updateExhibitorInfoForOther uses it,
     * to cancel orders, whereas the booth and status paths call the other field.
     */
    @Resource
    private SmebServiceOrderService orderService;
    /**
     * This is the base address of the helper API. deleteCollect appends a path that starts with a
     * slash, so the configured value should not end with one.
     */
    @Value("${helperApiUrl}")
    private String helperApiUrl;

    @Override
    public PageInfo<SmebExhibitorInfo> findItemByPage(SmebExhibitorInfo smebExhibitorInfo) {
        // The page comes back from the service with its paging already applied, and queryExhibit
        // then fills in the exhibits of the rows on this page only.
        PageInfo<SmebExhibitorInfo> page = smebExhibitorInfoService.findItemByPage(smebExhibitorInfo);
        // 获取主营产品分类
        queryExhibit(page);
        return page;
    }

    @Override
    public PageInfo<SmebExhibitorInfo> findItemByPageExternal(SmebExhibitorInfo smebExhibitorInfo) {
        // This passes true to the two-argument overload of findItemByPage. Apart from that flag,
        // it enriches the result the same way as findItemByPage.
        PageInfo<SmebExhibitorInfo> page = smebExhibitorInfoService.findItemByPage(smebExhibitorInfo, true);
        queryExhibit(page);
        return page;
    }

    /**
     * Loads the exhibits for a whole page in one batch call instead of one call per row, then
     * groups them by exhibitor id and attaches each group to its row. For example, rows with ids 3
     * and 7, where only 3 has exhibits, end with 3 holding its list and 7 holding an empty list,
     * never null.
     */
    private void queryExhibit(PageInfo<SmebExhibitorInfo> page) {
        // The check uses the overall total rather than the size of the list. A page past the end
        // can therefore still reach findByExhibitorIds, but with an empty id list.
        if (page.getTotal() <= 0) {
            return;
        }
        List<SmebExhibitorInfo> list = page.getList();
        List<Integer> exhibitorInfoIdList = list.stream().map(SmebExhibitorInfo::getId).collect(Collectors.toList());
        List<SmebExhibitorInfoExhibit> exhibits = smebExhibitorInfoExhibitService.findByExhibitorIds(exhibitorInfoIdList);
        // groupingBy throws a NullPointerException on a null key, so every exhibit returned must
        // have an exhibitorInfoId.
        Map<Integer, List<SmebExhibitorInfoExhibit>> exhibitsMap = exhibits.stream().collect(Collectors.groupingBy(SmebExhibitorInfoExhibit::getExhibitorInfoId));
        for (SmebExhibitorInfo exhibitorInfo : list) {
            exhibitorInfo.setExhibits(exhibitsMap.getOrDefault(exhibitorInfo.getId(), Collections.emptyList()));
        }
    }


    @Override
    public PageInfo<SmebExhibitorInfo> findPageByKeyWord(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoService.findPageByKeyWord(smebExhibitorInfo);
    }

    @Override
    public List<SmebExhibitorInfo> findExhibitorInfoList(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoService.findExhibitorInfoList(smebExhibitorInfo);
    }

    @Override
    public SmebExhibitorInfo findById(Integer id) {
        return smebExhibitorInfoService.findById(id);
    }

    @Override
    public List<SmebExhibitorInfo> selectByModel(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoService.selectByModel(smebExhibitorInfo);
    }

    @Override
    public List<SmebExhibitorInfoRole> listByExhibitorInfoId(Integer exhibitorInfoId) {
        return smebExhibitorInfoRoleService.listByEInfoId(exhibitorInfoId);
    }

    @Override
    public SmebExhibitorInfo saveOrUpdat(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoService.saveOrUpdat(smebExhibitorInfo);
    }

    @Override
    public boolean update(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoService.update(smebExhibitorInfo);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateExhibitorInfoAndExhibitById(SmebExhibitorInfo smebExhibitorInfo) {
        // The return value reflects only the exhibitor row update; the results of the exhibit
        // updates are ignored. Because of rollbackFor Exception, an exception from any exhibit
        // update also undoes this update.
        boolean result = smebExhibitorInfoService.update(smebExhibitorInfo);
        List<SmebExhibitorInfoExhibit> exhibits = smebExhibitorInfo.getExhibits();
        if (!CollectionUtils.isEmpty(exhibits)) {
            for (SmebExhibitorInfoExhibit exhibit : exhibits) {
                smebExhibitorInfoExhibitService.update(exhibit);
            }
        }
        return result;
    }

    @Override
    public SmebExhibitorInfo selectByUniqueId(String uniqueId) {
        return smebExhibitorInfoService.findByUniqueId(uniqueId);
    }

    @Override
    public List<SmebExhibitorInfo> selectByUniqueIds(List<String> uniqueIds) {
        return smebExhibitorInfoService.listByUniqueIds(uniqueIds);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> listExhibitorNoPower(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoService.listExhibitorNoPower(smebExhibitorInfo);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> findExhibitorInfoPage(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoService.findExhibitorInfoPage(smebExhibitorInfo);
    }

    @Override
    public ExhibitorInfoVO findInfoById(Integer id) {
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findById(id);
        if (smebExhibitorInfo == null) {
            return null;
        }
        // CglibUtil copies the properties that match by name into a new VO. The two lists set
        // below are then filled from their own services using the record's id.
        ExhibitorInfoVO exhibitorInfoVO = CglibUtil.copy(smebExhibitorInfo, ExhibitorInfoVO.class);
        // 填充运营数据
        exhibitorInfoVO.setSiteActivityList(smebSiteActivityService.findVOByExhibitorId(smebExhibitorInfo.getId()));
        // 获取主营产品分类
        List<ExhibitorInfoExhibitVO> exhibit = smebExhibitorInfoExhibitService.getExhibitorInfoExhibitVOByExhibitorIdWithCategory(smebExhibitorInfo.getId());
        exhibitorInfoVO.setExhibitList(exhibit);
        return exhibitorInfoVO;
    }

    @Override
    public PageInfo<SmebExhibitorInfo> collectExhibitorPage(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoService.collectExhibitorPage(smebExhibitorInfo);
    }

    @Override
    public List<SmebExhibitorInfo> listByIds(List<Integer> ids) {
        return smebExhibitorInfoService.listByIds(ids);
    }

    @Override
    public List<SmebExhibitorInfoExhibit> listExhibitByExhibitorInfoId(Integer exhibitorId) {
        return exhibitorInfoExhibitService.listByExhibitorId(exhibitorId);
    }

    @Override
    public List<SmebExhibitorInfo> findByExhibitorBaseInfoIds(List<Integer> exhibitorBaseInfoIdList) {
        return smebExhibitorInfoService.findByExhibitorBaseInfoIds(exhibitorBaseInfoIdList);
    }

    @Override
    public List<SmebExhibitorInfo> findByIds(List<Integer> ids) {
        return smebExhibitorInfoService.findByIds(ids);
    }

    @Override
    public SmebExhibitorInfo findByBoothNo(String boothNo) {
        return smebExhibitorInfoService.findByBoothNo(boothNo);
    }

    @Override
    public SmebExhibitorInfo findByBoothNo(String boothNo, Integer year) {
        // Builds a query-by-example model. Only the fields set here filter the selectByModel
        // query, and the status filter limits it to normal records.
        SmebExhibitorInfo smebExhibitorInfo = new SmebExhibitorInfo();
        smebExhibitorInfo.setBoothNo(boothNo);
        smebExhibitorInfo.setYear(year);
        smebExhibitorInfo.setStatus(ExhibitorConstant.STATUS_NORMAL);
        List<SmebExhibitorInfo> list = smebExhibitorInfoService.selectByModel(smebExhibitorInfo);
        // When several records share the booth and year, the first one in the order selectByModel
        // returns is used. No match gives null.
        return ArrayUtil.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public SmebExhibitorInfo findByBoothNoAndYear(String boothNo, Integer year) {
        // This is an alias with the same lookup as findByBoothNo(boothNo, year).
        return findByBoothNo(boothNo, year);
    }

    @Override
    public void addWaitConfirmTotalMoney(String uniqueId, Integer amount) {
        smebExhibitorInfoService.addWaitConfirmTotalMoney(uniqueId, amount);
    }

    @Override
    public void reduceWaitConfirmMoney(String uniqueId, Integer amount) {
        // The service reports how many rows it changed. A count below 1 means no row was reduced,
        // which this method reports as an insufficient prepayment balance by throwing to the
        // caller.
        int reduced = smebExhibitorInfoService.reduceWaitConfirmMoney(uniqueId, amount);
        if (reduced < 1) {
            throw new ServiceException("展商预付款金额不足");
        }
    }

    @Override
    public PageInfo<SmebExhibitorInfo> unPaidAmountPage(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoService.unPaidAmountPage(smebExhibitorInfo);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateExhibitorBooth(ExhibitorBooth exhibitorBooth) {
        // The request identifies the exhibitor by its base-info id and old booth number. The
        // remaining fields describe the booth it moves to.
        Integer exhibitorBaseinfoId = exhibitorBooth.getExhibitorBaseinfoId();
        String oldBoothNo = exhibitorBooth.getOldBoothNo();
        String boothId = exhibitorBooth.getBoothId();
        String boothNo = exhibitorBooth.getBoothNo();
        Integer boothType = exhibitorBooth.getBoothType();
        String boothArea = exhibitorBooth.getBoothArea();
        Integer number = exhibitorBooth.getNumber();
        // All seven inputs are required. A missing one returns false without touching the
        // database, which lets callers tell bad input apart from the no-match case below.
        if (exhibitorBaseinfoId == null || StringUtil.isBlank(oldBoothNo) || StringUtil.isBlank(boothId) ||
                StringUtil.isBlank(boothNo) || StringUtil.isBlank(boothArea) || boothType == null || number == null) {
            return false;
        }
        SmebExhibitorInfo smebExhibitorInfo = new SmebExhibitorInfo();
        smebExhibitorInfo.setExhibitorBaseinfoId(exhibitorBaseinfoId);
        smebExhibitorInfo.setBoothNo(oldBoothNo);
        smebExhibitorInfo.setNumber(number);
        // Only the top-level row (pid 0) with normal status is moved. The dependent services are
        // later addressed by uniqueId instead.
        smebExhibitorInfo.setPid(0);
        smebExhibitorInfo.setStatus(ExhibitorConstant.STATUS_NORMAL);
        List<SmebExhibitorInfo> list = smebExhibitorInfoService.selectByModel(smebExhibitorInfo);
        if (ArrayUtil.isEmpty(list)) {
            // If no record matches, there is nothing to move, so the method reports success.
            return true;
        }
        SmebExhibitorInfo exhibitorInfo = list.get(0);
        // The uniqueId is read before the record changes. All the related services below find
        // their rows by this key, not by the booth number.
        String uniqueId = exhibitorInfo.getUniqueId();
        exhibitorInfo.setBoothNo(boothNo);
        exhibitorInfo.setBoothId(boothId);
        // boothArea arrives as text. A non-numeric value throws NumberFormatException here, before
        // any write, and is passed to the electric-box service unchanged as a string.
        exhibitorInfo.setBoothArea(Double.parseDouble(boothArea));
        exhibitorInfo.setBoothType(boothType);
        // The main record is written first and the dependent tables follow. Because all of them
        // share one transaction, an exception from any later service undoes the booth change on
        // this record too.
        smebExhibitorInfoService.update(exhibitorInfo);
        // 蓝色车辆信息
        smebBluecarInfoService.updateBooth(uniqueId, boothNo);
        // 电箱图片
        smebElectricboxImgService.updateBooth(uniqueId, boothId, boothNo, boothArea);
        // 光地信息
        smebExhibitionBuildService.updateBooth(uniqueId, boothId, boothNo);
        // 邀请函
        smebExhibitorInfoInvitationService.updateBooth(uniqueId, boothId, boothNo);
        // 叉车
        smebForkliftService.updateBooth(uniqueId, boothId, boothNo);
        // 胸卡
        smebPassTicketService.updateBooth(uniqueId, boothNo);
        // 服务订单
        smebServiceOrderService.updateBooth(uniqueId, boothNo);
        // The exhibit record service gets the new booth number only, keyed by the same uniqueId as
        // the others.
        smebTwexhibitRecordService.updateBooth(uniqueId, boothNo);
        // 黄色车info
        smebYellowcarInfoService.updateBooth(uniqueId, boothNo);
        // 国际订单
        shipmentDeclareService.updateBooth(uniqueId, boothId,boothNo);
        return true;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateExhibitorBoothForOther(ExhibitorBooth exhibitorBooth) {
        String uniqueId = exhibitorBooth.getUniqueId();
        String oldBoothNo = exhibitorBooth.getOldBoothNo();
        String boothId = exhibitorBooth.getBoothId();
        String boothNo = exhibitorBooth.getBoothNo();
        Integer boothType = exhibitorBooth.getBoothType();
        String boothArea = exhibitorBooth.getBoothArea();
        Integer number = exhibitorBooth.getNumber();
        // This is the same validation as updateExhibitorBooth, except that uniqueId replaces the
        // base-info id as the required key.
        if (StringUtil.isBlank(uniqueId) || StringUtil.isBlank(oldBoothNo) || StringUtil.isBlank(boothId) ||
                StringUtil.isBlank(boothNo) || StringUtil.isBlank(boothArea) || boothType == null || number == null) {
            return false;
        }

        // Unlike updateExhibitorBooth, this lookup has no pid or status filter, so a child or
        // non-normal record can be the first match and be the one updated.
        SmebExhibitorInfo smebExhibitorInfo = new SmebExhibitorInfo();
        smebExhibitorInfo.setUniqueId(uniqueId);
        smebExhibitorInfo.setBoothNo(oldBoothNo);
        smebExhibitorInfo.setNumber(number);
        List<SmebExhibitorInfo> list = smebExhibitorInfoService.selectByModel(smebExhibitorInfo);
        if (ArrayUtil.isEmpty(list)) {
            return true;
        }

        SmebExhibitorInfo exhibitorInfo = list.get(0);
        exhibitorInfo.setBoothNo(boothNo);
        exhibitorInfo.setBoothId(boothId);
        exhibitorInfo.setBoothArea(Double.parseDouble(boothArea));
        exhibitorInfo.setBoothType(boothType);
        // Besides the booth fields, the six receipt bank and account fields are copied from the
        // request to the record as given.
        exhibitorInfo.setReceiptBankAccount(exhibitorBooth.getReceiptBankAccount());
        exhibitorInfo.setReceiptBankAccountEn(exhibitorBooth.getReceiptBankAccountEn());
        exhibitorInfo.setBank(exhibitorBooth.getBank());
        exhibitorInfo.setBankEn(exhibitorBooth.getBankEn());
        exhibitorInfo.setAccounts(exhibitorBooth.getAccounts());
        exhibitorInfo.setAccountsEn(exhibitorBooth.getAccountsEn());
        smebExhibitorInfoService.update(exhibitorInfo);
        // 蓝色车辆信息
        smebBluecarInfoService.updateBooth(uniqueId, boothNo);
        // 电箱图片
        smebElectricboxImgService.updateBooth(uniqueId, boothId, boothNo, boothArea);
        // 光地信息
        smebExhibitionBuildService.updateBooth(uniqueId, boothId, boothNo);
        // 邀请函
        smebExhibitorInfoInvitationService.updateBooth(uniqueId, boothId, boothNo);
        // 叉车
        smebForkliftService.updateBooth(uniqueId, boothId, boothNo);
        // 胸卡
        smebPassTicketService.updateBooth(uniqueId, boothNo);
        // 服务订单
        smebServiceOrderService.updateBooth(uniqueId, boothNo);
        smebTwexhibitRecordService.updateBooth(uniqueId, boothNo);
        // 黄色车info
        smebYellowcarInfoService.updateBooth(uniqueId, boothNo);
        // 国际物流
        shipmentDeclareService.updateBooth(uniqueId, boothId,boothNo);
        return true;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateExhibitorInfo(ExhibitorBooth exhibitorBooth) {
        Integer exhibitorBaseinfoId = exhibitorBooth.getExhibitorBaseinfoId();
        String oldBoothNo = exhibitorBooth.getOldBoothNo();
        Integer number = exhibitorBooth.getNumber();
        Integer status = exhibitorBooth.getStatus();
        // The target status is required and is applied to every matching record, not just the
        // first.
        if (exhibitorBaseinfoId == null || StringUtil.isBlank(oldBoothNo) || number == null || status == null) {
            return false;
        }
        SmebExhibitorInfo smebExhibitorInfo = new SmebExhibitorInfo();
        smebExhibitorInfo.setExhibitorBaseinfoId(exhibitorBaseinfoId);
        smebExhibitorInfo.setBoothNo(oldBoothNo);
        smebExhibitorInfo.setNumber(number);
        List<SmebExhibitorInfo> list = smebExhibitorInfoService.selectByModel(smebExhibitorInfo);
        if (ArrayUtil.isEmpty(list)) {
            return true;
        }
        // Every record for this exhibitor, booth and edition gets the new status and a fresh
        // lastUpdateTime, each through a separate update call.
        for (SmebExhibitorInfo info : list) {
            info.setStatus(status);
            info.setLastUpdateTime(new Date());
            smebExhibitorInfoService.update(info);
        }
        // Status 2 also triggers cleanup. The first matching record supplies the id and uniqueId
        // for it, while tickets are removed by the old booth number rather than by uniqueId.
        if (status == 2) {
            SmebExhibitorInfo info = list.get(0);
            // The remote call runs inside the transaction. If a later removal throws, the database
            // changes roll back but the helper API has already been called.
            deleteCollect(info); // 同步展商小程序收藏数据
            smebPassTicketService.removeByBoothNo(oldBoothNo); // 作废胸卡
            smebServiceOrderService.removeByExhibitorUniqueId(info.getUniqueId()); // 服务订单
            serviceOrderDetailService.removeByExhibitorUniqueId(info.getUniqueId());
        }
        return true;
    }

    /**
     * Tells the helper API to invalidate collection entries for this exhibitor and its exhibits.
     * The exhibit ids are sent as one comma-joined string, so ids 11 and 12 become "11,12".
     */
    private void deleteCollect(SmebExhibitorInfo info) {
        try {
            Integer exhibitorInfoId = info.getId();
            List<SmebExhibitorInfoExhibit> exhibits = smebExhibitorInfoExhibitService.listByExhibitorId(exhibitorInfoId);
            List<String> exhibitInfoIds = exhibits.stream().map(v -> String.valueOf(v.getId())).collect(Collectors.toList());
            JSONObject json = new JSONObject();
            json.put("exhibitorInfoId", exhibitorInfoId);
            json.put("exhibitInfoId", String.join(",", exhibitInfoIds));
            String url = helperApiUrl + "/exhibitor/collect/invalid.do";
            HttpUtil.HttpConnect(url, json.toString(), HttpUtil.HttpMethodEnum.GET);
        } catch (Exception e) {
            log.error("删除展商小程序收藏数据失败："+e.getMessage(), e);
        }
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateExhibitorInfoForOther(ExhibitorBooth exhibitorBooth) {
        // Here the record is found by uniqueId instead of base-info id. Unlike
        // updateExhibitorInfo, lastUpdateTime is not touched.
        String uniqueId = exhibitorBooth.getUniqueId();
        String oldBoothNo = exhibitorBooth.getOldBoothNo();
        Integer number = exhibitorBooth.getNumber();
        Integer status = exhibitorBooth.getStatus();
        if (StringUtil.isBlank(uniqueId) || StringUtil.isBlank(oldBoothNo) || number == null || status == null) {
            return false;
        }
        SmebExhibitorInfo smebExhibitorInfo = new SmebExhibitorInfo();
        smebExhibitorInfo.setUniqueId(uniqueId);
        smebExhibitorInfo.setBoothNo(oldBoothNo);
        smebExhibitorInfo.setNumber(number);
        List<SmebExhibitorInfo> list = smebExhibitorInfoService.selectByModel(smebExhibitorInfo);
        if (ArrayUtil.isEmpty(list)) {
            return true;
        }
        for (SmebExhibitorInfo info : list) {
            info.setStatus(status);
            smebExhibitorInfoService.update(info);
        }
        // On status 2, this path cancels the exhibitor's orders through cancelOrderByUniqueId with
        // a reason text. It does not remove pass tickets or order details, as updateExhibitorInfo
        // does.
        if (status == 2) {
            SmebExhibitorInfo info = list.get(0);
            deleteCollect(info);
            orderService.cancelOrderByUniqueId(uniqueId, "作废账号");
        }
        return true;
    }

    @Override
    public int refundWaitConfirmMoney(String uniqueId) {
        // Refunds are allowed only strictly after REFUND_END_TIME. On that date itself and before
        // it, the method throws.
        if (LocalDate.now().isAfter(ShipmentConstant.REFUND_END_TIME)) {
            SmebExhibitorInfo exhibitorInfo = smebExhibitorInfoService.findByUniqueId(uniqueId);
            if (!Objects.isNull(exhibitorInfo) && exhibitorInfo.getWaitConfirmMoney() >= 0) {
                // The full pending balance read just above is subtracted. For a balance of 500,
                // the call reduces by 500 and the method returns 500.
                int reduced = this.smebExhibitorInfoService.reduceWaitConfirmMoney(uniqueId, exhibitorInfo.getWaitConfirmMoney());
                // If no row was changed, the balance may have moved since it was read, and the
                // method returns 0 instead of the amount it read.
                if (reduced < 1) {
                    return 0;
                }
                return exhibitorInfo.getWaitConfirmMoney();
            } else {
                // This branch is also reached when no exhibitor exists for the uniqueId.
                throw new ServiceException("预付款余额为0");
            }
        } else {
            throw new ServiceException("展会结束后才能退款");
        }
    }

    @Override
    public List<SmebExhibitorInfo> findByUserName(String userName) {
        // The year is fixed to ExhibitorConstant.YEAR, so only records of that year are searched.
        return smebExhibitorInfoService.findByUserName(userName,ExhibitorConstant.YEAR);
    }

    @Override
    public PageInfo<ExhibitorInfoVO> findOnlineExhibitorList(SmebExhibitorInfo exhibitorInfo) {
        return smebExhibitorInfoService.findOnlineExhibitorList(exhibitorInfo);
    }

    @Override
    public ExhibitorInfoVO findOnlineExhibitorDetail(Integer id) {
        return smebExhibitorInfoService.findOnlineExhibitorDetail(id);
    }

    /**
     * The exhibitor id is the ERP's exhibitorBaseinfoId and the version its 届数 (number). Its records
     * get status 2, the value updateExhibitorInfo treats as 作废.
     */
    @Override
    public void cancelExhibitorData(String exhibitorId, Integer version) {
        SmebExhibitorInfo smebExhibitorInfo = new SmebExhibitorInfo();
        // Integer.valueOf throws NumberFormatException for a non-numeric exhibitor id before
        // anything is queried.
        smebExhibitorInfo.setExhibitorBaseinfoId(Integer.valueOf(exhibitorId));
        smebExhibitorInfo.setNumber(version);
        // No status filter is applied, so records that already have status 2 are written again.
        // None of the collection, ticket or order cleanup that updateExhibitorInfo does happens
        // here.
        for (SmebExhibitorInfo info : smebExhibitorInfoService.selectByModel(smebExhibitorInfo)) {
            info.setStatus(2);
            smebExhibitorInfoService.update(info);
        }
    }

    /**
     * Frozen = enable DISABLED, not cancelled = status STATUS_NORMAL. No exhibition start date is
     * kept here, so interval is accepted but not applied.
     */
    @Override
    public List<SmebExhibitorInfo> findFreezeExhibitorInfoList(Integer year, Integer interval) {
        SmebExhibitorInfo smebExhibitorInfo = new SmebExhibitorInfo();
        smebExhibitorInfo.setYear(year);
        smebExhibitorInfo.setEnable(ExhibitorConstant.DISABLED);
        smebExhibitorInfo.setStatus(ExhibitorConstant.STATUS_NORMAL);
        // Every matching record of that year is returned in one list, without paging.
        return smebExhibitorInfoService.selectByModel(smebExhibitorInfo);
    }
}
