package org.example.ef.service;

import java.util.List;

import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.TicketItem;

/**
 * East Fair ticket client.
 */
public interface EastFairService {

    /**
     * Pushes new tickets and returns those East Fair saved, with their ticket ids.
     */
    List<TicketItem> saveTicket(EastFairRequest eastFairRequest);

    /**
     * Pushes changes to tickets East Fair already has.
     */
    void updateTicket(EastFairRequest eastFairRequest);

    /**
     * Returns the tickets that match the query.
     */
    List<TicketItem> getTicketList(EastFairQueryRequest eastFairQueryRequest);
}
