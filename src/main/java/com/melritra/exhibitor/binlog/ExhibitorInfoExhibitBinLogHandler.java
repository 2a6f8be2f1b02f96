/*
 * Mirrors the exhibitor info handler for the smeb_exhibitor_info_exhibit table. Each inserted,
 * updated or deleted row becomes one ExhibitorSyncAbroadEvent on the same
 * EXHIBITOR_SYNC_ABROAD_TOPIC. Only the EXHIBITOR_EXHIBIT_* event names set these messages apart
 * from exhibitor info messages. Save and update carry the full row as fastjson2 JSON, delete
 * carries just the id, and every send uses the row id as its ordering key.
 */
package com.melritra.exhibitor.binlog;

import com.alibaba.fastjson2.JSON;
import com.gitee.Jmysy.binlog4j.core.BinlogEvent;
import com.gitee.Jmysy.binlog4j.core.IBinlogEventHandler;
import com.gitee.Jmysy.binlog4j.springboot.starter.annotation.BinlogSubscriber;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.event.ExhibitorSyncAbroadEvent;

import javax.annotation.Resource;

import org.example.common.mq.MessageSenderService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.melritra.exhibitor.common.constant.MqConstant.EXHIBITOR_EXHIBIT_SYNC_DELETE_EVENT;
import static com.melritra.exhibitor.common.constant.MqConstant.EXHIBITOR_EXHIBIT_SYNC_SAVE_EVENT;
import static com.melritra.exhibitor.common.constant.MqConstant.EXHIBITOR_EXHIBIT_SYNC_UPDATE_EVENT;
import static com.melritra.exhibitor.common.constant.MqConstant.EXHIBITOR_SYNC_ABROAD_TOPIC;

/**
 * 展商展品处理类
 */
@BinlogSubscriber(clientName = "master")
public class ExhibitorInfoExhibitBinLogHandler implements IBinlogEventHandler<SmebExhibitorInfoExhibit> {

    private static final Logger log = LoggerFactory.getLogger(ExhibitorInfoExhibitBinLogHandler.class);

    @Resource
    private MessageSenderService messageSenderService;

    @Override
    public void onInsert(BinlogEvent<SmebExhibitorInfoExhibit> binlogEvent) {
        SmebExhibitorInfoExhibit exhibitorInfoExhibit = binlogEvent.getData();
        Integer id = exhibitorInfoExhibit.getId();

        // The key is this table's own id, so an exhibit row and an exhibitor info row with the
        // same number, such as 7, produce the same key text "7" on the shared topic.
        messageSenderService.sendOrderly(EXHIBITOR_SYNC_ABROAD_TOPIC, new ExhibitorSyncAbroadEvent(EXHIBITOR_EXHIBIT_SYNC_SAVE_EVENT, JSON.toJSONString(exhibitorInfoExhibit)), id.toString());
        log.info("新增展商展品：{}", id);
    }

    @Override
    public void onUpdate(BinlogEvent<SmebExhibitorInfoExhibit> binlogEvent) {
        SmebExhibitorInfoExhibit exhibitorInfoExhibit = binlogEvent.getData();
        Integer id = exhibitorInfoExhibit.getId();

        messageSenderService.sendOrderly(EXHIBITOR_SYNC_ABROAD_TOPIC, new ExhibitorSyncAbroadEvent(EXHIBITOR_EXHIBIT_SYNC_UPDATE_EVENT, JSON.toJSONString(exhibitorInfoExhibit)), id.toString());
        log.info("更新展商展品：{}", id);
    }

    @Override
    public void onDelete(BinlogEvent<SmebExhibitorInfoExhibit> binlogEvent) {
        SmebExhibitorInfoExhibit exhibitorInfoExhibit = binlogEvent.getData();
        Integer id = exhibitorInfoExhibit.getId();

        // The payload is the bare id text, so the consumer cannot read any other column of the
        // deleted row from this message.
        messageSenderService.sendOrderly(EXHIBITOR_SYNC_ABROAD_TOPIC, new ExhibitorSyncAbroadEvent(EXHIBITOR_EXHIBIT_SYNC_DELETE_EVENT, id.toString()), id.toString());
        log.info("删除展商展品：{}", id);
    }

    @Override
    public boolean isHandle(String db, String table) {
        // Only the table name decides; the db argument is not consulted.
        return "smeb_exhibitor_info_exhibit".equals(table);
    }
}
