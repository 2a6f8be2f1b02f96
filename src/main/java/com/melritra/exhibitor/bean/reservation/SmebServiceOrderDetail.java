package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
* <p>
* 服务订单明细表
* </p>
*
*/
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class SmebServiceOrderDetail extends BaseBean  {


    /**
    * 主键id
    */
            @ApiModelProperty(value = "主键id")
        private Integer id;

    /**
    * 展商唯一id
    */
            @ApiModelProperty(value = "展商唯一id")
        private String exhibitorUniqueId;

    /**
    * 订单id
    */
            @ApiModelProperty(value = "订单id")
        private Integer orderId;

    /**
    * 服务明细id（smeb_service_list.id）
    */
            @ApiModelProperty(value = "服务明细id（smeb_service_list.id）")
        private Integer serviceListId;

    /**
    * 服务明细name
    */
            @ApiModelProperty(value = "服务明细name")
        private String serviceListName;

    /**
    * 服务种类
    */
            @ApiModelProperty(value = "服务种类")
        private String serviceKindName;

    /**
    * 规格
    */
            @ApiModelProperty(value = "规格")
        private String specifica;

    /**
    * 展馆结算价
    */
            @ApiModelProperty(value = "展馆结算价")
        private Integer innerPrice;

    /**
    * 单价
    */
            @ApiModelProperty(value = "单价")
        private Integer leasePrice;

    /**
    * 总数量
    */
            @ApiModelProperty(value = "总数量")
        private Integer total;

    /**
    * 总金额
    */
            @ApiModelProperty(value = "总金额")
        private Integer totalPrice;

    /**
    * 状态(1:正常,-1:异常)
    */
            @ApiModelProperty(value = "状态(1:正常,-1:异常)")
        private Integer status;

    /**
    * 创建人
    */
            @ApiModelProperty(value = "创建人")
        private String createBy;

    /**
    * 创建时间
    */
            @ApiModelProperty(value = "创建时间")
        private Date createTime;

    /**
    * 最后更新人
    */
            @ApiModelProperty(value = "最后更新人")
        private String lastUpdateBy;

    /**
    * 最后更新时间
    */
            @ApiModelProperty(value = "最后更新时间")
        private Date lastUpdateTime;

    /**
    * 备注
    */
            @ApiModelProperty(value = "备注")
        private String remark;


    /**
     * 年
     */
        private Integer year;

    /**
     * 数量
     */
        @ApiModelProperty(value = "数量")
        private Integer detailCount;
    /**
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态")
        private Integer orderStatus;




}
