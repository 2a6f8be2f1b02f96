/*
 * Serializable message pairing an event type with a string payload. The all-args constructor takes
 * them in the order eventType, payload.
 */
package com.melritra.exhibitor.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 展商数据同步境外事件: the event type (MqConstant *_SYNC_*_EVENT) and its payload (the row as JSON,
 * or the row id for a delete).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ExhibitorSyncAbroadEvent implements Serializable {

    private String eventType;

    /**
     * Always a plain string, so a receiver reads eventType first to know whether the payload holds
     * a row's JSON or an id.
     */
    private String payload;
}
