/*
 * Lombok data holder for one exhibitor's invite figures: identity, booth number, invite count,
 * invite number, rank and difference.
 */
package com.melritra.exhibitor.vo.basic;

import lombok.Data;

@Data
public class ExhibitorInviteVO {

    private String exhibitorUniqueId;
    private String exhibitorName;
    private String boothNo;
    private Integer inviteCount;
    private String exhibitorInviteNo;
    private Integer rank;
    private Integer difference;
}
