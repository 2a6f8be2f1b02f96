/*
 * Pairs a booth ID with its signed-in and not-signed-in head counts, with Lombok @Data generating
 * the accessors.
 */
package com.melritra.exhibitor.dto.exhibitor;

import lombok.Data;

import java.io.Serializable;

@Data
public class SmebPassTicketCountInfoDTO implements Serializable {

    /**
     * 展位ID
     */
    private String boothId;

    /**
     * 签到人数
     */
    private Integer signInNum;

    /**
     * 未签到人数
     */
    private Integer unsignInNum;
}
