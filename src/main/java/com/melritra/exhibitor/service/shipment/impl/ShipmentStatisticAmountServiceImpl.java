/*
 * Computes the eight shipment statistic totals for the exhibitor and order rows that match the
 * DTO. The unique ids of those rows drive the other lookups: declared actual amounts, exhibitors'
 * waiting-to-confirm money, add-on discount amounts, and confirmed money from payment logs. Order
 * totals, overpayments and debts come from the rows themselves. No state is kept between calls,
 * and every total is an int passed positionally to ShipmentStatisticAmountVO.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentOrderAmount;
import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentOrderAmountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentOrderMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentPaymentLogMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.shipment.ShipmentStatisticAmountService;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitorVO;
import com.melritra.exhibitor.vo.shipment.ShipmentStatisticAmountVO;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ShipmentStatisticAmountServiceImpl implements ShipmentStatisticAmountService {
    private final ShipmentOrderMapper shipmentOrderMapper;
    private final ShipmentDeclareMapper shipmentDeclareMapper;
    private final SmebExhibitorInfoService exhibitorInfoService;
    private final ShipmentPaymentLogMapper shipmentPaymentLogMapper;
    private final ShipmentOrderAmountMapper shipmentOrderAmountMapper;


    @Override
    public ShipmentStatisticAmountVO findShipmentStatisticAmount(ShipmentOrderDTO shipmentOrderDTO) {
        //查询出所有的订单参展商信息
        List<ShipmentExhibitorVO> shipmentExhibitorVOList = shipmentOrderMapper.selectShipmentExhibitorPage(shipmentOrderDTO);
        if (CollectionUtils.isEmpty(shipmentExhibitorVOList)) {
            // No matching rows returns all eight totals as zero, and the lookups that take the id
            // list are skipped.
            return new ShipmentStatisticAmountVO(0, 0, 0, 0, 0, 0, 0, 0);
        }
        //获取订单参展商uniqueId集合进行费用统计
        List<String> uniqueIds = shipmentExhibitorVOList.stream().map(ShipmentExhibitorVO::getUniqueId).collect(Collectors.toList());
        List<ShipmentDeclare> shipmentDeclares = shipmentDeclareMapper.selectByUniqueIds(uniqueIds);
        int actualAmount = shipmentDeclares.stream().mapToInt(ShipmentDeclare::getActualAmount).sum();
        //查询展商待确认金额
        List<SmebExhibitorInfo> exhibitorInfoList = exhibitorInfoService.findByUniqueIds(uniqueIds);
        // The waiting-to-confirm sum is reported on its own and is also folded into the refund
        // total below.
        int waitConfirmMoney = exhibitorInfoList.stream().mapToInt(SmebExhibitorInfo::getWaitConfirmMoney).sum();
        //订单总金额
        int orderAmount = shipmentExhibitorVOList.stream().filter(shipmentExhibitorVO -> Objects.nonNull(shipmentExhibitorVO.getOrderAmount())).mapToInt(ShipmentExhibitorVO::getOrderAmount).sum();
        //退款金额 (超付金额+待确认金额)
        int overpayAmount = shipmentExhibitorVOList.stream().filter(obj -> obj.getUnpaidAmount() < 0).mapToInt(obj -> Math.abs(obj.getUnpaidAmount())).sum();
        // Negative unpaid amounts count as overpayment by their absolute value, and positive ones
        // count as debt. For example, unpaid [-300, 200, 0, -50] gives overpay 350 and debt 200,
        // with the zero in neither. With waiting money 100, the refund is 450.
        int refundAmount = waitConfirmMoney + overpayAmount;
        //欠款
        int unpaidAmount = shipmentExhibitorVOList.stream().filter(obj -> obj.getUnpaidAmount() > 0).mapToInt(ShipmentExhibitorVO::getUnpaidAmount).sum();
        //现场支付
        int sceneAmount = shipmentPaymentLogMapper.selectByUniqueIds(uniqueIds).stream().filter(obj -> !obj.getPayType().equals(ShipmentConstant.PAYMENT_TYPE_PRE) && obj.getStatus().equals(ExhibitorConstant.STATUS_NORMAL)).mapToInt(ShipmentPaymentLog::getConfirmMoney).sum();
        //加定折扣
        List<ShipmentOrderAmount> shipmentOrderAmounts = shipmentOrderAmountMapper.selectByUniqueIds(uniqueIds);
        // This is the sum of the add-on discount amount over every order-amount row for the ids.
        int appendDiscountAmount = shipmentOrderAmounts.stream().mapToInt(ShipmentOrderAmount::getAppendDiscountAmount).sum();
        //现场预下单
        int scenePrePaymentAmount = shipmentPaymentLogMapper.selectByUniqueIds(uniqueIds).stream().filter(obj -> obj.getPayType().equals(ShipmentConstant.PAYMENT_TYPE_PRE) && obj.getStatus().equals(ExhibitorConstant.STATUS_NORMAL)).mapToInt(ShipmentPaymentLog::getConfirmMoney).sum();

        // Payment logs with normal status are split by pay type. PAYMENT_TYPE_PRE confirmed money
        // goes to the last total, and every other pay type goes to the scene total. For example,
        // normal logs of 500 pre and 200 other give scene 200 and pre-order 500; logs with any
        // other status count in neither. The arguments must follow the constructor's order.
        return new ShipmentStatisticAmountVO(actualAmount, waitConfirmMoney, orderAmount, refundAmount, unpaidAmount, sceneAmount,appendDiscountAmount,scenePrePaymentAmount);
    }


    /**
     * This is the only constructor, so Spring injects all five collaborators through it.
     */
    public ShipmentStatisticAmountServiceImpl(final ShipmentOrderMapper shipmentOrderMapper, final ShipmentDeclareMapper shipmentDeclareMapper, final SmebExhibitorInfoService exhibitorInfoService, final ShipmentPaymentLogMapper shipmentPaymentLogMapper, final ShipmentOrderAmountMapper shipmentOrderAmountMapper) {
        this.shipmentOrderMapper = shipmentOrderMapper;
        this.shipmentDeclareMapper = shipmentDeclareMapper;
        this.exhibitorInfoService = exhibitorInfoService;
        this.shipmentPaymentLogMapper = shipmentPaymentLogMapper;
        this.shipmentOrderAmountMapper = shipmentOrderAmountMapper;
    }
}
