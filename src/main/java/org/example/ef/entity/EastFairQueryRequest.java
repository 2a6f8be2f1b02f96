/*
 * The builder and the all-args constructor set only these three fields, so inherited ones need
 * setters afterwards; equality also compares the inherited fields.
 */
package org.example.ef.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Ticket list query: the card number to look for and the page (current, size) to return.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EastFairQueryRequest extends EastFairRequest {

    private String cardNo;

    private Integer current;

    private Integer size;
}
