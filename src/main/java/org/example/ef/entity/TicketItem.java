/*
 * Lombok gives every field an accessor, and the wire names equal the field names; ticketStatus and
 * faceStatus stay raw integers with no meaning fixed here.
 */
package org.example.ef.entity;

import lombok.Data;

/**
 * One ticket as East Fair sends and receives it. Filled by CglibUtil.copy from a pass ticket, so the
 * same-named properties (name, ticketId) are copied and the rest are set by hand.
 */
@Data
public class TicketItem {

    private Long ticketId;

    private String name;

    private String company;

    private String boothNumber;

    private String idNumber;

    private String numberType;

    private Integer ticketStatus;

    private String ticketTypeName;

    private Integer faceStatus;

    private String country;

    private String province;

    private String cardNo;

    private String mobile;
}
