/*
 * Holds one exhibit's entry in a shipment review: its package type, dimensions, weight, volume,
 * storage days, transport choice, and paired original and actual amounts for each fee. Lombok
 * generates accessors, a builder and both constructors. Bean Validation rejects a blank uniqueId,
 * null package type, dimensions, weight or transport, and any dimension above its cap. By the
 * messages, 2000, 800 and 600 mean 20 m, 8 m and 6 m, so dimensions are in centimetres.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Builder
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class ShipmentReviewExhibit extends BaseBean {
    /**
     * Has no constraint, so a null id passes validation.
     */
    private Integer id;

    /**
     * 展商编号
     */
    @NotBlank(message = "展商uniqueId不能为空")
    private String uniqueId;

    /**
     * 申报展品ID
     */
    private Integer declareExhibitId;

    /**
     * 订单ID
     */
    private Integer orderId;

    /**
     * 包装类型
     */
    @NotNull(message = "包装类型不能为空")
    private Integer packageType;

    /**
     * 包装体积
     */
    private BigDecimal packageVolume;

    /**
     * 仓储天数
     */
    private Integer storageDays;

    /**
     * 是否按重量计费
     */
    private Boolean weightBilling;

    /**
     * 包装尺寸-长
     */
    @NotNull(message = "展品长度不能为空")
    @Max(value = 2000, message = "展品长度不能超过20m")
    private Integer len;

    /**
     * 包装尺寸-宽
     */
    @NotNull(message = "展品宽度不能为空")
    @Max(value = 800, message = "展品宽度不能超过8m")
    private Integer width;

    /**
     * 包装尺寸-高
     */
    @NotNull(message = "展品高度不能为空")
    @Max(value = 600, message = "展品高度不能超过6m")
    private Integer height;

    /**
     * 包装尺寸-体积
     */
    private Integer volume;

    /**
     * 进出馆
     */
    @NotNull(message = "进出馆不能为空")
    private Integer transport;

    /**
     * 原始进出馆费用
     */
    private Integer originTransportAmount;

    /**
     * 实际进出馆费用
     */
    private Integer transportAmount;

    /**
     * 原始包装费
     */
    private Integer originPackageAmount;

    /**
     * 实际包装费
     */
    private Integer packageAmount;

    /**
     * 原始超长费
     */
    private Integer originOverrunAmount;

    /**
     * 实际超长费
     */
    private Integer overrunAmount;

    /**
     * 原始超重费
     */
    private Integer originOverweightAmount;

    /**
     * 实际超重费
     */
    private Integer overweightAmount;

    /**
     * 原始空箱存储费
     */
    private Integer originEmptyContainerAmount;

    /**
     * 实际空箱存储费
     */
    private Integer emptyContainerAmount;

    /**
     * 包装重量
     */
    @NotNull(message = "展品重量不能为空")
    private Integer weight;

    /**
     * Neither timestamp is constrained; Lombok accessors hand out the same mutable Date reference.
     */
    private Date createTime;

    private Date lastUpdateTime;
}
