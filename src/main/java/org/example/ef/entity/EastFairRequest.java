/*
 * Every field starts null and Lombok adds the accessors; the ticket list carries the tickets to
 * save or to update.
 */
package org.example.ef.entity;

import java.util.List;

import lombok.Data;

/**
 * Request body sent to East Fair as JSON; the property names are the wire names.
 */
@Data
public class EastFairRequest {

    private String exhibitionId;

    private String exhibitionIdType;

    private String sourceFrom;

    private List<TicketItem> ticketList;
}
