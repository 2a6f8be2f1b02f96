/*
 * Holds one booth's settlement row: company and contact details, work date, charge figures for
 * entering and leaving the hall (standard, overweight and overtime), counts of forklifts, cranes,
 * shifts and manipulators, special-build area and days, invoicing bank details, and discount and
 * total amounts. It is a plain serializable bean for EasyExcel output: decimal figures carry a
 * ContentStyle data format, while integer counts and strings use the default cell style.
 */
package com.melritra.exhibitor.dto.shipment;

import com.alibaba.excel.annotation.write.style.ContentStyle;
import lombok.Data;

import java.io.Serializable;

@Data
public class SettlementDto implements Serializable {
    /**
     * 展台号
     */
    private String booth;
    /**
     * 公司全称
     */
    private String comFullName;
    /**
     * 联系人姓名
     */
    private String contactName;
    /**
     * 联系人电话
     */
    private String contactMobile;
    /**
     * 工作日期
     */
    private String workDate;
    /**
     * 参展进馆1
     */
    @ContentStyle(dataFormat = 2)
    private double exhibitorIn1;
    /**
     * 参展出馆1
     */
    @ContentStyle(dataFormat = 2)
    private double exhibitorOut1;
    /**
     * 参展进馆2
     */
    @ContentStyle(dataFormat = 2)
    private double exhibitorIn2;
    /**
     * 参展出馆2
     */
    @ContentStyle(dataFormat = 2)
    private double exhibitorOut2;
    /**
     * 参展进馆3
     */
    @ContentStyle(dataFormat = 2)
    private double exhibitorIn3;
    /**
     * 参展出馆3
     */
    @ContentStyle(dataFormat = 2)
    private double exhibitorOut3;
    /**
     * 超重进馆1
     */
    @ContentStyle(dataFormat = 2)
    private double overweightIn1;
    /**
     * 超重出馆1
     */
    @ContentStyle(dataFormat = 2)
    private double overweightOut1;
    /**
     * 超重进馆2
     */
    @ContentStyle(dataFormat = 2)
    private double overweightIn2;
    /**
     * 超重出馆2
     */
    @ContentStyle(dataFormat = 2)
    private double overweightOut2;
    /**
     * 超重进馆3
     */
    @ContentStyle(dataFormat = 2)
    private double overweightIn3;
    /**
     * 超重出馆3
     */
    @ContentStyle(dataFormat = 2)
    private double overweightOut3;
    /**
     * 超时进馆
     */
    @ContentStyle(dataFormat = 2)
    private double voerrunIn;
    /**
     * 超时出馆
     */
    @ContentStyle(dataFormat = 2)
    private double voerrunOut;
    /**
     * 叉车3吨数量
     */
    private int forklift3;
    /**
     * 叉车5吨数量
     */
    private int forklift5;
    /**
     * 叉车8吨数量
     */
    private int forklift8;
    /**
     * 叉车12吨数量
     */
    private int forklift12;
    /**
     * 叉车15吨数量
     */
    private int forklift15;
    /**
     * 吊车8吨数量
     */
    private int crane8;
    /**
     * 吊车25吨数量
     */
    private int crane25;
    /**
     * 吊车50吨数量
     */
    private int crane50;
    /**
     * 吊车其他吨数量
     */
    private int craneOther;
    /**
     * 二次移位数量
     */
    private int quadraticShift;
    /**
     * 机械手数量
     */
    private int mechanicalArm;
    /**
     * 特装搭建总面积
     */
    @ContentStyle(dataFormat = 2)
    private double packageSum;
    /**
     * 天数
     */
    private int packageDays;
    /**
     * 开票单位名称
     */
    private String receiptBusinessName;
    /**
     * 开户银行
     */
    private String receiptBank;
    /**
     * 银行账户
     */
    private String receiptBankAccount;
    /**
     * 折扣描述
     */
    private String discountText = "";
    /**
     * 折扣金额
     */
    @ContentStyle(dataFormat = 2)
    private Double discount;
    /**
     * 合计金额描述
     */
    private String amountText = "";
    /**
     * 合计金额
     */
    @ContentStyle(dataFormat = 2)
    private Double amount;
}
