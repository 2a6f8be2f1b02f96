/*
 * Listens through the binlog client named master for row changes on the smeb_exhibitor_info table
 * and republishes each change to EXHIBITOR_SYNC_ABROAD_TOPIC as an ExhibitorSyncAbroadEvent.
 * Insert and update send the whole row serialized to JSON with fastjson2. Delete sends only the id
 * as text, so a consumer must read the payload according to the event name. Every message is sent
 * through sendOrderly with the row id as its last argument.
 */
package com.melritra.exhibitor.binlog;

import com.alibaba.fastjson2.JSON;
import com.gitee.Jmysy.binlog4j.core.BinlogEvent;
import com.gitee.Jmysy.binlog4j.core.IBinlogEventHandler;
import com.gitee.Jmysy.binlog4j.springboot.starter.annotation.BinlogSubscriber;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.event.ExhibitorSyncAbroadEvent;

import javax.annotation.Resource;

import org.example.common.mq.MessageSenderService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.melritra.exhibitor.common.constant.MqConstant.EXHIBITOR_SYNC_ABROAD_TOPIC;
import static com.melritra.exhibitor.common.constant.MqConstant.EXHIBITOR_SYNC_DELETE_EVENT;
import static com.melritra.exhibitor.common.constant.MqConstant.EXHIBITOR_SYNC_SAVE_EVENT;
import static com.melritra.exhibitor.common.constant.MqConstant.EXHIBITOR_SYNC_UPDATE_EVENT;

/**
 * 展商信息处理类
 */
@BinlogSubscriber(clientName = "master")
public class ExhibitorInfoBinLogHandler implements IBinlogEventHandler<SmebExhibitorInfo> {

    private static final Logger log = LoggerFactory.getLogger(ExhibitorInfoBinLogHandler.class);

    @Resource
    private MessageSenderService messageSenderService;

    @Override
    public void onInsert(BinlogEvent<SmebExhibitorInfo> binlogEvent) {
        SmebExhibitorInfo smebExhibitorInfo = binlogEvent.getData();
        Integer id = smebExhibitorInfo.getId();

        // The id string is the key for inserts, updates and deletes alike, so all changes to one
        // row share a key. A row whose id is null throws NullPointerException here, and nothing is
        // sent or logged.
        messageSenderService.sendOrderly(EXHIBITOR_SYNC_ABROAD_TOPIC, new ExhibitorSyncAbroadEvent(EXHIBITOR_SYNC_SAVE_EVENT, JSON.toJSONString(smebExhibitorInfo)), id.toString());
        log.info("新增展商资料：{}", id);
    }

    @Override
    public void onUpdate(BinlogEvent<SmebExhibitorInfo> binlogEvent) {
        SmebExhibitorInfo smebExhibitorInfo = binlogEvent.getData();
        Integer id = smebExhibitorInfo.getId();

        messageSenderService.sendOrderly(EXHIBITOR_SYNC_ABROAD_TOPIC, new ExhibitorSyncAbroadEvent(EXHIBITOR_SYNC_UPDATE_EVENT, JSON.toJSONString(smebExhibitorInfo)), id.toString());
        log.info("更新展商资料：{}", id);
    }

    @Override
    public void onDelete(BinlogEvent<SmebExhibitorInfo> binlogEvent) {
        SmebExhibitorInfo data = binlogEvent.getData();
        Integer id = data.getId();

        // Only the id text goes out, for example "42" for row 42, not the serialized row.
        messageSenderService.sendOrderly(EXHIBITOR_SYNC_ABROAD_TOPIC, new ExhibitorSyncAbroadEvent(EXHIBITOR_SYNC_DELETE_EVENT, id.toString()), id.toString());
        log.info("删除展商资料：{}", id);
    }

    @Override
    public boolean isHandle(String db, String table) {
        // Matches the table name exactly and case-sensitively. db is ignored, so a table with this
        // name in any database that the master client reads is handled too.
        return "smeb_exhibitor_info".equals(table);
    }
}
