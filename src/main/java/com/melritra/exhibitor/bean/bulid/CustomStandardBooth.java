/*
 * Holds the numbers of four furniture items for a standard booth: consultation desks, round desks,
 * leather chairs and white folding chairs, each as a nullable Integer.
 */
package com.melritra.exhibitor.bean.bulid;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;

@ApiModel
@Data
@Builder
public class CustomStandardBooth implements Serializable {
    /**
     * A fixed serialization id keeps earlier serialized instances readable after recompiling, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -1603107091957233615L;

    @ApiModelProperty(value = "咨询桌")
    private Integer consultDesk;

    @ApiModelProperty(value = "圆桌")
    private Integer roundDesk;

    @ApiModelProperty(value = "皮椅")
    private Integer leatherChair;

    @ApiModelProperty(value = "白折椅")
    private Integer whiteFoldingChair;

    public CustomStandardBooth(){}

    public CustomStandardBooth(Integer consultDesk,Integer roundDesk, Integer leatherChair,Integer whiteFoldingChair){
        this.consultDesk = consultDesk;
        this.roundDesk = roundDesk;
        this.leatherChair = leatherChair;
        this.whiteFoldingChair = whiteFoldingChair;
    }
}
