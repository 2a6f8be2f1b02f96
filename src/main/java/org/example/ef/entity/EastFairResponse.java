/*
 * Data and either list inside it may be null when the JSON leaves them out, so callers check
 * before reading; code and msg carry the outcome.
 */
package org.example.ef.entity;

import java.util.List;

import lombok.Data;

/**
 * Response of the East Fair ticket API. sussesList (so spelled on the wire) holds the tickets a push
 * saved; records holds the tickets a query found.
 */
@Data
public class EastFairResponse {

    private Integer code;

    private String msg;

    private ResponseData data;

    @Data
    public static class ResponseData {

        private List<TicketItem> sussesList;

        private List<TicketItem> records;
    }
}
