/*
 * Sends each worksheet that is flagged for notice today to every exhibitor from the booth
 * exhibitor lookup by SMS, and logs each send. For every worksheet it reloads that exhibitor list
 * and fills in a missing contact mobile by posting the exhibitor's base info id to an endpoint
 * under the configured domain. It then sends the notice text and saves a log row with the mobile,
 * content, time and the SMS success flag.
 */
package com.melritra.exhibitor.task;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONWriter;
import com.joneying.common.job.core.biz.model.ReturnT;
import com.joneying.common.job.core.handler.IJobHandler;
import com.joneying.common.job.core.handler.annotation.JobHandler;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeLog;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.workContent.SmebWorksheetNoticeLogService;
import com.melritra.exhibitor.service.workContent.SmebWorksheetService;
import com.melritra.sms.resp.SmsResponse;
import com.melritra.sms.service.SmsService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 
  * @Title: WorksheetNoticeTaskHandle.java
  * @Package com.melritra.exhibitor.task
  * @Description: 每天定时给通知参与的展商发送短信
 */
@Component
@JobHandler("worksheetNoticeTaskHandle")
public class WorksheetNoticeTaskHandle  extends IJobHandler {

    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;

    @Resource
    private SmsService smsService;

    @Resource
    private SmebWorksheetService smebWorksheetService;

    @Resource
    private SmebWorksheetNoticeLogService smebWorksheetNoticeLogService;

    /**
     * Base address of the external service; the mobile lookup path is appended to it.
     */
    @Value("${domain.erp}")
    private String domain;

    protected Logger logger = LogManager.getLogger();

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        logger.debug("WorksheetNoticeTaskHandle====>start");

        //查询出所有的当天需要发送消息的工作表
        List<SmebWorksheet> smebWorksheets = smebWorksheetService.listWithIsNoticeAndToDay();
        for (SmebWorksheet smebWorksheet : smebWorksheets) {
            String noticeContent = smebWorksheet.getNoticeContent();
            // The exhibitor list does not depend on the worksheet, so every worksheet goes to the
            // same recipients.
            List<SmebExhibitorInfo> list = smebExhibitorInfoService.listByBoothExhibitor();
            // Returning here ends the whole job, not just this worksheet, so any later worksheets
            // in the list get no messages this run.
            if (ArrayUtil.isEmpty(list)) {
                return SUCCESS;
            }
            for (SmebExhibitorInfo smebExhibitorInfo : list) {
                String mobile = smebExhibitorInfo.getContactMobile();
                if (StringUtil.isBlank(mobile)) {
                    // 没有就去获取
                    JSONObject json = new JSONObject();
                    json.put("exhibitorBaseinfoId", smebExhibitorInfo.getExhibitorBaseinfoId());
                    // The raw response body becomes the mobile number used for sending and
                    // logging, with no parsing.
                    mobile = HttpUtil.HttpConnect(domain + "/smerp/http/api/listMobileByExhibitorBaseinfoId.do",
                            json.toJSONString(new JSONWriter.Feature[0]), HttpUtil.HttpMethodEnum.POST);
                }

                // The SMS is sent without checking whether the mobile is still blank after the
                // lookup.
                SmsResponse smsResponse = smsService.sendNotifySms(mobile, noticeContent);
                // 记录在数据库中
                SmebWorksheetNoticeLog log = new SmebWorksheetNoticeLog();
                log.setExhibitorUniqueId(smebExhibitorInfo.getUniqueId());
                log.setWorksheetId(smebWorksheet.getId());
                log.setMobile(mobile);
                log.setContent(noticeContent);
                log.setCreateTime(new Date());
                log.setStatus(smsResponse.getSuccess());
                smebWorksheetNoticeLogService.save(log);
            }
        }
        logger.debug("WorksheetNoticeTaskHandle====>end");
        return SUCCESS;
    }
}
