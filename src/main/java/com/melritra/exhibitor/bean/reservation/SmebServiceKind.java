/*
 * Kind of service order, with Chinese and English names and prompts, a settlement method, a booth
 * type, an enabled flag and a sort order. It also carries creator and last-update audit fields and
 * a list of role ids. It is a Lombok data bean with a builder.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * @description: 服务订单的种类
 **/

@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
@Builder
public class SmebServiceKind extends BaseBean {

    @ApiModelProperty("主键id")
    private Integer id;
    @ApiModelProperty("种类名称")
    private String kindName;
    /**
     * The description is empty, so the API docs show no text for this English name.
     */
    @ApiModelProperty("")
    private String kindNameEn;
    @ApiModelProperty("结算方式")
    private String paymentMethod;
    @ApiModelProperty("提示")
    private String prompt;
    @ApiModelProperty("英文提示")
    private String promptEn;
    /**
     * Kept as a String, so codes compare as "1" for a standard booth or "2" for raw space, not as
     * numbers.
     */
    @ApiModelProperty("展位类型（1:标摊,2:光地）")
    private String boothType;
    /**
     * 1 means enabled and 0 means disabled.
     */
    @ApiModelProperty("启用(1:是,0:否)")
    private Integer enable;
    @ApiModelProperty("排序")
    private Integer sort;
    @ApiModelProperty("创建人")
    private String createBy;
    @ApiModelProperty("创建人id")
    private Integer createById;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("最后更新人")
    private String lastUpdateBy;
    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
    @ApiModelProperty("备注")
    private String remark;
    /**
     * Has no ApiModelProperty, so the API model gives no description for it.
     */
    private List<Integer> roleIds;
}
