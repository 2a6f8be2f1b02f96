/*
 * Names the single topic and nine event types used to sync exhibitor data abroad. All three binlog
 * handlers publish to this one topic, so consumers tell exhibitor, exhibit and site activity
 * changes apart only by the event string. Each event string equals its own constant name.
 */
package com.melritra.exhibitor.common.constant;

/**
 * 通用消息队列常量类
 */

public interface MqConstant {
    /**
     * 展商数据同步境外
     */
    String EXHIBITOR_SYNC_ABROAD_TOPIC = "EXHIBITOR_SYNC_ABROAD_TOPIC_";
    String EXHIBITOR_SYNC_SAVE_EVENT = "EXHIBITOR_SYNC_SAVE_EVENT";
    String EXHIBITOR_SYNC_UPDATE_EVENT = "EXHIBITOR_SYNC_UPDATE_EVENT";
    String EXHIBITOR_SYNC_DELETE_EVENT = "EXHIBITOR_SYNC_DELETE_EVENT";

    String EXHIBITOR_EXHIBIT_SYNC_SAVE_EVENT = "EXHIBITOR_EXHIBIT_SYNC_SAVE_EVENT";
    String EXHIBITOR_EXHIBIT_SYNC_UPDATE_EVENT = "EXHIBITOR_EXHIBIT_SYNC_UPDATE_EVENT";
    String EXHIBITOR_EXHIBIT_SYNC_DELETE_EVENT = "EXHIBITOR_EXHIBIT_SYNC_DELETE_EVENT";

    String SIT_ACTIVITY_SYNC_SAVE_EVENT = "SIT_ACTIVITY_SYNC_SAVE_EVENT";
    String SIT_ACTIVITY_SYNC_UPDATE_EVENT = "SIT_ACTIVITY_SYNC_UPDATE_EVENT";
    String SIT_ACTIVITY_SYNC_DELETE_EVENT = "SIT_ACTIVITY_SYNC_DELETE_EVENT";


}
