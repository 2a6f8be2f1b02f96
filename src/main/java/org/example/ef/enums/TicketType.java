/*
 * Pairs each ticket kind with a type-name constant from EastFairConstant; getType returns that
 * string, not the enum name.
 */
package org.example.ef.enums;

import org.example.ef.constant.EastFairConstant;

/**
 * Ticket types East Fair knows, by the type name it is sent.
 */
public enum TicketType {

    EXHIBITOR(EastFairConstant.TICKET_TYPE_NAME_EXHIBITOR),
    AUDIENCE(EastFairConstant.TICKET_TYPE_NAME_AUDIENCE);

    private final String type;

    TicketType(final String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
