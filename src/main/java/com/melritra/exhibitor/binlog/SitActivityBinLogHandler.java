/*
 * Forwards binlog changes on the smeb_site_activity table to the shared
 * EXHIBITOR_SYNC_ABROAD_TOPIC. The SIT_ACTIVITY_* event names tell these messages apart from
 * exhibitor and exhibit messages. Inserts and updates send the row as fastjson2 JSON, and deletes
 * send the id alone. Every send passes the row id to sendOrderly as its key, and the log line is
 * written only after sendOrderly returns without throwing.
 */
package com.melritra.exhibitor.binlog;

import com.alibaba.fastjson2.JSON;
import com.gitee.Jmysy.binlog4j.core.BinlogEvent;
import com.gitee.Jmysy.binlog4j.core.IBinlogEventHandler;
import com.gitee.Jmysy.binlog4j.springboot.starter.annotation.BinlogSubscriber;
import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivity;
import com.melritra.exhibitor.event.ExhibitorSyncAbroadEvent;

import javax.annotation.Resource;

import org.example.common.mq.MessageSenderService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.melritra.exhibitor.common.constant.MqConstant.EXHIBITOR_SYNC_ABROAD_TOPIC;
import static com.melritra.exhibitor.common.constant.MqConstant.SIT_ACTIVITY_SYNC_DELETE_EVENT;
import static com.melritra.exhibitor.common.constant.MqConstant.SIT_ACTIVITY_SYNC_SAVE_EVENT;
import static com.melritra.exhibitor.common.constant.MqConstant.SIT_ACTIVITY_SYNC_UPDATE_EVENT;

/**
 * Subscribes to the same master binlog client as the other two handlers, each of which filters by
 * its own table name in isHandle.
 */
@BinlogSubscriber(clientName = "master")
public class SitActivityBinLogHandler implements IBinlogEventHandler<SmebSiteActivity> {

    private static final Logger log = LoggerFactory.getLogger(SitActivityBinLogHandler.class);

    @Resource
    private MessageSenderService messageSenderService;

    @Override
    public void onInsert(BinlogEvent<SmebSiteActivity> binlogEvent) {
        SmebSiteActivity siteActivity = binlogEvent.getData();
        Integer id = siteActivity.getId();

        // A null id fails at id.toString() before the message is built.
        messageSenderService.sendOrderly(EXHIBITOR_SYNC_ABROAD_TOPIC, new ExhibitorSyncAbroadEvent(SIT_ACTIVITY_SYNC_SAVE_EVENT, JSON.toJSONString(siteActivity)), id.toString());
        log.info("新增展商活动：{}", id);
    }

    @Override
    public void onUpdate(BinlogEvent<SmebSiteActivity> binlogEvent) {
        SmebSiteActivity siteActivity = binlogEvent.getData();
        Integer id = siteActivity.getId();

        messageSenderService.sendOrderly(EXHIBITOR_SYNC_ABROAD_TOPIC, new ExhibitorSyncAbroadEvent(SIT_ACTIVITY_SYNC_UPDATE_EVENT, JSON.toJSONString(siteActivity)), id.toString());
        log.info("更新展商活动：{}", id);


    }

    @Override
    public void onDelete(BinlogEvent<SmebSiteActivity> binlogEvent) {
        SmebSiteActivity siteActivity = binlogEvent.getData();
        Integer id = siteActivity.getId();
        // The id text serves as both payload and key here.
        messageSenderService.sendOrderly(EXHIBITOR_SYNC_ABROAD_TOPIC, new ExhibitorSyncAbroadEvent(SIT_ACTIVITY_SYNC_DELETE_EVENT, id.toString()), id.toString());
        log.info("删除展商活动：{}", id);
    }

    @Override
    public boolean isHandle(String db, String table) {
        // The filter names smeb_site_activity, while the event constants are spelled SIT_ACTIVITY,
        // so a search for one spelling does not find the other.
        return "smeb_site_activity".equals(table);
    }
}
