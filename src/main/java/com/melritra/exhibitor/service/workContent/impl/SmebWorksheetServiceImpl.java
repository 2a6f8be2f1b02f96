/*
 * Serves worksheet administration and the exhibitor's worksheet checklist. On the admin side,
 * save, update and delete keep each worksheet row and its role links consistent inside one
 * transaction, and findById reattaches the linked role ids. On the exhibitor side, findAllByUserId
 * loads the sheets visible to a user and copies each into a WorksheetVO. It then asks the business
 * service that matches the sheet's serviceType whether that exhibitor has finished the task.
 * exportExcel reuses that list for the current session, writes it to an in-memory spreadsheet,
 * uploads it to object storage and returns the upload result.
 */
package com.melritra.exhibitor.service.workContent.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheetExample;
import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeTask;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.enums.WorksheetEnum.Worksheet;
import com.melritra.exhibitor.dao.workContent.SmebWorksheetMapper;
import com.melritra.exhibitor.dao.workContent.SmebWorksheetNoticeTaskMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.bulid.SmebExhibitionBuildService;
import com.melritra.exhibitor.service.car.SmebBluecarInfoService;
import com.melritra.exhibitor.service.car.SmebYellowcarInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketService;
import com.melritra.exhibitor.service.exhibits.SmebElectricboxImgService;
import com.melritra.exhibitor.service.exhibits.SmebLeakageProtectionCommitmentService;
import com.melritra.exhibitor.service.exhibits.SmebTwexhibitRecordService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.workContent.SmebRoleWorksheetService;
import com.melritra.exhibitor.service.workContent.SmebWorksheetService;
import com.melritra.exhibitor.vo.workcontent.WorksheetExcelVO;
import com.melritra.exhibitor.vo.workcontent.WorksheetVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.example.common.oss.OssService;
import org.example.common.util.ExcelUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @description 工作表 service实现
 */
@Service
public class SmebWorksheetServiceImpl implements SmebWorksheetService {

    @Resource
    private SmebWorksheetMapper smebWorksheetMapper;
    @Resource
    private SmebRoleWorksheetService smebRoleWorksheetService;
    @Resource
    private SmebWorksheetNoticeTaskMapper smebWorksheetNoticeTaskMapper;
    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;
    /**
     * Holds the same service type as smebExhibitorInfoService; buildServiceStatus reads exhibitor
     * records through this field, while batchInsert uses the other one.
     */
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private SmebServiceOrderService serviceOrderService;
    @Resource
    private SmebElectricboxImgService electricboxImgService;
    @Resource
    private SmebPassTicketService passTicketService;
    @Resource
    private SmebExhibitionBuildService exhibitionBuildService;
    @Resource
    private SmebBluecarInfoService bluecarInfoService;
    @Resource
    private SmebYellowcarInfoService yellowcarInfoService;
    @Resource
    private SmebTwexhibitRecordService twexhibitRecordService;
    @Resource
    private SmebLeakageProtectionCommitmentService leakageProtectionCommitmentService;
    /**
     * Endpoint that receives a POST for the cost-type worksheet; the boolean under "data" in its
     * JSON reply becomes that sheet's completion status.
     */
    @Value("${exhibitorCostUrl}")
    private String exhibitorCostUrl;
    @Resource
    private OssService ossService;
    @Resource
    private ShipmentDeclareService shipmentDeclareService;

    @Override
    public PageInfo<SmebWorksheet> findItemByPage(SmebWorksheet smebWorksheet) {
        // PageHelper applies paging only to the next query on this thread, so startPage must stay
        // directly before selectByModel; PageInfo then reads the totals from the returned page
        // list.
        PageHelper.startPage(smebWorksheet.getPageNum(), smebWorksheet.getPageSize());
        List<SmebWorksheet> list = smebWorksheetMapper.selectByModel(smebWorksheet);
        return new PageInfo<>(list);
    }

    @Override
    public List<SmebWorksheet> findAll() {
        SmebWorksheetExample example = new SmebWorksheetExample();
        // Rows with a higher is_top come first, and rows with equal is_top are ordered by
        // ascending sorting.
        example.setOrderByClause("is_top desc,sorting asc");
        return smebWorksheetMapper.selectByExample(example);
    }

    @Override
    public List<WorksheetVO> findAllByUserId(Integer userId, String uniqueId) {
        List<SmebWorksheet> worksheetList = smebWorksheetMapper.findAllByUserId(userId);
        // Each worksheet triggers its own status lookup, and a cost-type sheet makes an HTTP call,
        // so the cost of this method grows with the number of sheets.
        return worksheetList.stream().map(worksheet -> {
            WorksheetVO worksheetVO = CglibUtil.copy(worksheet, WorksheetVO.class);
            // The date is turned into a short string on the VO, and exportExcel later copies that
            // string into the spreadsheet's date column.
            worksheetVO.setExpireDate(DateUtil.toDateShort(worksheet.getExpireDate()));
            buildServiceStatus(uniqueId, worksheet, worksheetVO);
            return worksheetVO;
        }).collect(Collectors.toList());
    }

    /**
     * Picks one completion check by comparing serviceType with the Worksheet enum types, and sets
     * serviceStatus true when the exhibitor has at least one matching record. If serviceType is
     * empty or matches no branch, this method leaves serviceStatus as the copy left it.
     */
    private void buildServiceStatus(String uniqueId, SmebWorksheet worksheet, WorksheetVO vo) {
        if (!ObjectUtils.isEmpty(worksheet.getServiceType())) {
            if (Worksheet.cost.type() == worksheet.getServiceType()) {
                SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(uniqueId);
                JSONObject json = new JSONObject();
                // The request body carries the exhibitor's base-info id and booth number, both
                // read from the exhibitor record found by uniqueId.
                json.put("exhibitorId", exhibitorInfo.getExhibitorBaseinfoId());
                json.put("booth", exhibitorInfo.getBoothNo());
                String resultStr = HttpUtil.HttpConnect(exhibitorCostUrl, json.toString(), HttpUtil.HttpMethodEnum.POST);
                // A blank reply returns early and leaves the status unset. In the export, an unset
                // status shows as not completed.
                if (StringUtil.isBlank(resultStr)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(resultStr);
                // fastjson2 getBoolean returns null when "data" is absent, so the status can be
                // null here as well as true or false.
                vo.setServiceStatus(jsonObject.getBoolean("data"));
            } else if (Worksheet.exhibitorInformation.type() == worksheet.getServiceType()) {
                SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(uniqueId);
                // For this type, completion only means the company business name is filled in.
                vo.setServiceStatus(StringUtils.isNotBlank(exhibitorInfo.getComBusinessName()));
            } else if (Worksheet.serviceOrder.type() == worksheet.getServiceType()) {
                SmebServiceOrder smebServiceOrder = new SmebServiceOrder();
                smebServiceOrder.setExhibitorUniqueId(uniqueId);
                // Only orders whose status equals STATUS_NORMAL count toward completion.
                smebServiceOrder.setStatus(ExhibitorConstant.STATUS_NORMAL);
                PageInfo<SmebServiceOrder> orders = serviceOrderService.findItemByPage(smebServiceOrder);
                // The check only needs to know whether the returned page holds any row, so the
                // page size does not matter.
                vo.setServiceStatus(!CollectionUtils.isEmpty(orders.getList()));
            } else if (Worksheet.electricboxImg.type() == worksheet.getServiceType()) {
                SmebElectricboxImg electricboxImg = new SmebElectricboxImg();
                electricboxImg.setStatus(ExhibitorConstant.STATUS_NORMAL);
                electricboxImg.setExhibitorUniqueId(uniqueId);
                List<SmebElectricboxImg> electricboxImgs = electricboxImgService.findByModel(electricboxImg);
                vo.setServiceStatus(!CollectionUtils.isEmpty(electricboxImgs));
            } else if (Worksheet.passTicket.type() == worksheet.getServiceType()) {
                SmebPassTicket smebPassTicket = new SmebPassTicket();
                // Unlike orders and electric-box images, pass tickets are matched by exhibitor
                // only, without a status filter.
                smebPassTicket.setExhibitorUniqueId(uniqueId);
                PageInfo<SmebPassTicket> passTickets = passTicketService.findItemByPage(smebPassTicket);
                vo.setServiceStatus(!CollectionUtils.isEmpty(passTickets.getList()));
            } else if (Worksheet.ExhibitionBuild.type() == worksheet.getServiceType()) {
                SmebExhibitionBuild exhibitionBuild = new SmebExhibitionBuild();
                exhibitionBuild.setExhibitorUniqueId(uniqueId);
                List<SmebExhibitionBuild> exhibitionBuilds = exhibitionBuildService.findByModel(exhibitionBuild);
                vo.setServiceStatus(!CollectionUtils.isEmpty(exhibitionBuilds));
            } else if (Worksheet.powerSafetyCommitment.type() == worksheet.getServiceType()) {
                // The commitment service answers the existence question directly, so no list is
                // built for this type.
                boolean exists = leakageProtectionCommitmentService.existsByExhibitorUniqueId(uniqueId);
                vo.setServiceStatus(exists);
            } else if (Worksheet.bluecarInfo.type() == worksheet.getServiceType()) {
                SmebBluecarInfo bluecarInfo = new SmebBluecarInfo();
                bluecarInfo.setExhibitorUniqueId(uniqueId);
                PageInfo<SmebBluecarInfo> bluecarInfos = bluecarInfoService.page(bluecarInfo);
                vo.setServiceStatus(!CollectionUtils.isEmpty(bluecarInfos.getList()));
            } else if (Worksheet.yellowcarInfo.type() == worksheet.getServiceType()) {
                SmebYellowcarInfo yellowcarInfo = new SmebYellowcarInfo();
                yellowcarInfo.setExhibitorUniqueId(uniqueId);
                PageInfo<SmebYellowcarInfo> yellowcarInfos = yellowcarInfoService.page(yellowcarInfo);
                vo.setServiceStatus(!CollectionUtils.isEmpty(yellowcarInfos.getList()));
            } else if (Worksheet.exhibitCarry.type() == worksheet.getServiceType()) {
                ShipmentDeclare shipmentDeclare = shipmentDeclareService.findByUniqueId(uniqueId);
                // Completion is true when a shipment declaration exists for this exhibitor's
                // uniqueId.
                vo.setServiceStatus(Objects.nonNull(shipmentDeclare));
            } else if (Worksheet.twExhibitRecord.type() == worksheet.getServiceType()) {
                SmebTwexhibitRecord twexhibitRecord = new SmebTwexhibitRecord();
                twexhibitRecord.setExhibitorUniqueId(uniqueId);
                PageInfo<SmebTwexhibitRecord> twexhibitRecords = twexhibitRecordService.page(twexhibitRecord);
                vo.setServiceStatus(!CollectionUtils.isEmpty(twexhibitRecords.getList()));
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean delete(Integer id) {
        // The sheet row and its role links are removed in one transaction; rollbackFor Exception
        // also rolls back on checked exceptions. The result only reflects the sheet delete, so an
        // unknown id returns false even though the link delete still runs.
        int i = smebWorksheetMapper.deleteByPrimaryKey(id);
        smebRoleWorksheetService.deleteByWSId(id);
        return i > 0;
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean save(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list) {
        // The loop below reads getId() from this same object, so the insert must have written the
        // generated key back onto it.
        int i = smebWorksheetMapper.insertSelective(smebWorksheet);

        //生成新工作表，数据插入角色工作表
        if (ArrayUtil.isNotEmpty(list)) {
            for (SmebRoleWorksheet smebRoleWorksheet : list) {
                smebRoleWorksheet.setWorksheetId(smebWorksheet.getId());
            }
            smebRoleWorksheetService.batchInsert(list);
        }
        return i > 0;
    }

    /**
     * Builds one pending notice task for each exhibitor that listNoWorksheetTask returns for this
     * sheet id, and inserts them all with one batch call. For example, three exhibitors give three
     * tasks, each with isNotice 0, that exhibitor's contact name and mobile, and the sheet's
     * notice content and time.
     */
    private void batchInsert(SmebWorksheet smebWorksheet) {
        //获取参展商uniqueId
        Integer smebWorksheetId = smebWorksheet.getId();
        List<SmebExhibitorInfo> list = smebExhibitorInfoService.listNoWorksheetTask(smebWorksheetId);

        if (ArrayUtil.isNotEmpty(list)) {
            // A single variable is reused, but a new object is created on each pass, so every list
            // entry is a distinct task.
            SmebWorksheetNoticeTask smebWorksheetNoticeTask = null;
            List<SmebWorksheetNoticeTask> tasks = new ArrayList<>();
            for (SmebExhibitorInfo info : list) {
                smebWorksheetNoticeTask = new SmebWorksheetNoticeTask();
                smebWorksheetNoticeTask.setExhibitorUniqueId(info.getUniqueId());
                smebWorksheetNoticeTask.setWorksheetId(smebWorksheetId);
                smebWorksheetNoticeTask.setIsNotice(0);
                smebWorksheetNoticeTask.setNoticeMobile(info.getContactMobile());
                smebWorksheetNoticeTask.setNoticeName(info.getContactName());
                smebWorksheetNoticeTask.setNoticeContent(smebWorksheet.getNoticeContent());
                smebWorksheetNoticeTask.setNoticeTime(smebWorksheet.getNoticeTime());
                // Each call to new Date() reads the clock separately, so the create and
                // last-update times of one task can differ by a few milliseconds.
                smebWorksheetNoticeTask.setCreateTime(new Date());
                smebWorksheetNoticeTask.setLastUpdateTime(new Date());
                tasks.add(smebWorksheetNoticeTask);
            }
            smebWorksheetNoticeTaskMapper.batchInsert(tasks);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean update(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list) {
        // The selective update skips null fields of smebWorksheet, so callers can send only the
        // fields that changed.
        int i = smebWorksheetMapper.updateByPrimaryKeySelective(smebWorksheet);

        //先删除角色工作表，然后生成新工作表，数据插入角色工作表
        smebRoleWorksheetService.deleteByWSId(smebWorksheet.getId());
        if (ArrayUtil.isNotEmpty(list)) {
            for (SmebRoleWorksheet smebRoleWorksheet : list) {
                smebRoleWorksheet.setWorksheetId(smebWorksheet.getId());
            }
            smebRoleWorksheetService.batchInsert(list);
        }
        return i > 0;
    }

    @Override
    public SmebWorksheet findById(Integer id) {
        SmebWorksheet smebWorksheet = smebWorksheetMapper.selectByPrimaryKey(id);
        // roleIds is only set when links exist; when there are none, the field keeps whatever the
        // loaded row held.
        List<SmebRoleWorksheet> list = smebRoleWorksheetService.listByWSId(id);
        if (ArrayUtil.isNotEmpty(list)) {
            List<Integer> roleIds = list.stream().map(SmebRoleWorksheet::getRoleId).collect(Collectors.toList());
            smebWorksheet.setRoleIds(roleIds);
        }
        return smebWorksheet;
    }

    @Override
    public boolean updateInfo(SmebWorksheet smebWorksheet) {
        // Unlike update, this leaves the role links untouched and only writes the non-null fields.
        int i = smebWorksheetMapper.updateByPrimaryKeySelective(smebWorksheet);
        return i > 0;
    }

    @Override
    public List<SmebWorksheet> listWithIsNotice() {
        SmebWorksheetExample example = new SmebWorksheetExample();
        SmebWorksheetExample.Criteria criteria = example.createCriteria();
        // Only sheets whose isSmsNotice column equals 1 are returned, with no ordering clause.
        criteria.andIsSmsNoticeEqualTo(1);
        return smebWorksheetMapper.selectByExample(example);
    }

    @Override
    public List<SmebWorksheet> listWithIsNoticeAndToDay() {
        // The filter on notice flag and today's date lives entirely in the mapper's query.
        return smebWorksheetMapper.listWithIsNoticeAndToDay();
    }

    @Override
    public String exportExcel() {
        // The export covers the logged-in user's own sheets and the status of the exhibitor in
        // that session.
        UserSession session = SessionUtil.getCurrentSession();
        List<WorksheetVO> worksheetVOList = findAllByUserId(session.getUserId(), session.getUniqueId());
        List<WorksheetExcelVO> worksheetExcelVOList = worksheetVOList.stream().map(obj -> {
            WorksheetExcelVO worksheetExcelVO = CglibUtil.copy(obj, WorksheetExcelVO.class);
            worksheetExcelVO.setDate(obj.getExpireDate());
            // Only Boolean.TRUE gives "已完成"; false and a null status (blank cost reply, unmatched
            // type) both give "未完成".
            worksheetExcelVO.setStatus(Boolean.TRUE.equals(obj.getServiceStatus()) ? "已完成" : "未完成");
            return worksheetExcelVO;
        }).collect(Collectors.toList());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The whole workbook is built in memory before the upload, so its size is bounded by heap
        // space.
        ExcelUtil.write(outputStream, worksheetExcelVOList, WorksheetExcelVO.class);
        // The object key adds the current millisecond time to keep exports distinct, and the
        // method returns whatever uploadObject returns.
        return ossService.uploadObject(new ByteArrayInputStream(outputStream.toByteArray()), "/exhibitor/temp/worksheet-" + System.currentTimeMillis() + ".xlsx");
    }
}
