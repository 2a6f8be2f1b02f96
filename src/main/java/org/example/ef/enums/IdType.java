/*
 * Pairs each document kind with the integer that getType returns; the codes are fixed in the
 * constants.
 */
package org.example.ef.enums;

/**
 * Kinds of identity document a ticket holder's number belongs to.
 */
public enum IdType {

    ID_CARD(1),
    FOREIGN_PASSPORT(2);

    private final Integer type;

    IdType(final Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
