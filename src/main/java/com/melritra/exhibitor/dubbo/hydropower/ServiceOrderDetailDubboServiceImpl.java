/*
 * Manages the lines of water and electricity service orders over Dubbo. It reads an order's lines,
 * cancels a single line for a fee, and adds lines one at a time or in a batch. Each added line
 * copies the name, kind name, spec and prices from its service list, the list's kind and its price
 * records, and its total is quantity times lease price. After a cancel or a batch add, the order's
 * lines are reloaded and its total and unpaid amount are recalculated. An agreement is then
 * generated and the order is saved in the same transaction.
 */
package com.melritra.exhibitor.dubbo.hydropower;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;

import com.google.common.collect.Lists;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetailExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.reservation.SmebServiceOrderDetailMapper;
import com.melritra.exhibitor.service.reservation.SmebServiceKindService;
import com.melritra.exhibitor.service.reservation.SmebServiceListPriceService;
import com.melritra.exhibitor.service.reservation.SmebServiceListService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderDetailService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 水电订单明细
 */

@Service
@AllArgsConstructor
public class ServiceOrderDetailDubboServiceImpl implements ServiceOrderDetailDubboService {

    /**
     * All six dependencies are final and filled by the Lombok-generated constructor, so Spring
     * injects them through that constructor.
     */
    private final SmebServiceOrderDetailMapper serviceOrderDetailMapper;

    private final SmebServiceListPriceService serviceListPriceService;

    private final SmebServiceListService smebServiceListService;

    private final SmebServiceKindService serviceKindService;

    private final SmebServiceOrderService serviceOrderService;

    private final SmebServiceOrderDetailService serviceOrderDetailService;

    @Override
    public List<SmebServiceOrderDetail> findByOrderId(Integer orderId) {
        // Both normal and cancelled lines are returned, because cancelled lines still carry a fee
        // that counts toward the order total and appears in the agreement.
        return serviceOrderDetailService.findListByOrderIdAnStatus(Lists.newArrayList(orderId),
                Lists.newArrayList(ExhibitorConstant.STATUS_NORMAL,ExhibitorConstant.STATUS_CANCEL));
    }

    @Override
    public List<SmebServiceOrderDetail> findCancelOrderDetailList(Integer orderId) {
        return serviceOrderDetailService.findCancelOrderDetailList(orderId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean cancelOrderDetail(Integer orderDetailId) throws Exception {
        // An unknown id returns false without an exception, so nothing changes and the order is
        // not recalculated.
        SmebServiceOrderDetail serviceOrderDetail = serviceOrderDetailMapper.selectByPrimaryKey(orderDetailId);
        if (Objects.isNull(serviceOrderDetail)) {
            return false;
        }
        //查询订单并校验状态
        SmebServiceOrder serviceOrder = serviceOrderService.findById(serviceOrderDetail.getOrderId());
        // Assert.isTrue throws IllegalArgumentException with the given message, which rolls the
        // transaction back; cancelling the same line twice fails on the second check.
        Assert.isTrue(serviceOrder.getStatus().equals(ExhibitorConstant.STATUS_NORMAL),"订单已作废,无法进行该操作");
        Assert.isTrue(serviceOrderDetail.getStatus().equals(ExhibitorConstant.STATUS_NORMAL),"订单明细已取消,无法进行该操作");

        serviceOrderDetail.setStatus(ExhibitorConstant.STATUS_CANCEL);
        // The line total is replaced by 30% of itself, computed from strings to avoid binary
        // floating error and then truncated by intValue; for example, 1001 becomes 300.3 and is
        // stored as 300.
        serviceOrderDetail.setTotalPrice(NumberUtil.mul(serviceOrderDetail.getTotalPrice().toString(), "0.3").intValue());
        serviceOrderDetail.setRemark("现场取消,收取30%手续费");
        // updateByPrimaryKey writes every column of the line, including the new status, fee and
        // remark.
        int count = serviceOrderDetailMapper.updateByPrimaryKey(serviceOrderDetail);
        //生成协议
        generateAgreementAndCalculateAmount(serviceOrder);
        // The result reflects only the line update; any failure in the recalculation surfaces as
        // an exception instead.
        return count > 0;
    }


    private void generateAgreementAndCalculateAmount(SmebServiceOrder serviceOrder) throws Exception {
        // The lines are read again inside the same transaction, so the line just cancelled or
        // added is already included.
        List<SmebServiceOrderDetail> orderDetailList = this.findByOrderId(serviceOrder.getId());
        //计算订单明细总价格及未支付总价格
        calculateOrderAmount(orderDetailList, serviceOrder);
        //生成订单协议
        serviceOrderService.generateAgreement(serviceOrder, orderDetailList);
        // The amounts are set on the order object before it goes to generateAgreement, and this
        // call then persists them.
        serviceOrderService.update(serviceOrder);
    }

    private void calculateOrderAmount(List<SmebServiceOrderDetail> orderDetails, SmebServiceOrder serviceOrder) {
        if(CollectionUtils.isEmpty(orderDetails)){
            // With no lines, only the total is reset to 0 and the unpaid amount keeps its previous
            // value.
            serviceOrder.setTotalPrice(0);
            return;
        }
        // Normal lines are recomputed as lease price times quantity rather than read from their
        // stored total, while cancelled lines contribute their stored fee.
        int totalPrice = orderDetails.stream().filter(orderDetail->orderDetail.getStatus().equals(ExhibitorConstant.STATUS_NORMAL)).mapToInt(orderDetail -> orderDetail.getLeasePrice() * orderDetail.getTotal()).sum();
        int price=orderDetails.stream().filter(orderDetail->orderDetail.getStatus().equals(ExhibitorConstant.STATUS_CANCEL))
                .mapToInt(SmebServiceOrderDetail::getTotalPrice).sum();
        // For example, a normal line of 50 times 4 plus a cancelled line with a fee of 300 gives
        // 500 for both the total and the unpaid amount.
        serviceOrder.setTotalPrice(totalPrice+price);
        serviceOrder.setUnpaidAmount(totalPrice+price);
    }


    /**
     * Single-line add with no transaction annotation, and it does not regenerate the agreement or
     * recalculate the order. A second normal line for the same service list on the same order is
     * rejected with a RuntimeException.
     */
    public boolean addOrderDetail(SmebServiceOrderDetail smebServiceOrderDetail) {
        if (this.exists(smebServiceOrderDetail)) {
            throw new RuntimeException("该服务明细已经该订单中存在,请勿重复添加");
        }

        // The price in force for the current date is used; if either the price or the service list
        // is missing, the method returns false and inserts nothing.
        SmebServiceListPrice smebServiceListPrice = serviceListPriceService.listBySLIdAndDate(smebServiceOrderDetail.getServiceListId(), new Date());
        SmebServiceList smebServiceList = smebServiceListService.findById(smebServiceOrderDetail.getServiceListId());
        if (ObjectUtil.hasEmpty(smebServiceList, smebServiceListPrice)) {
            return false;
        }

        SmebServiceKind smebServiceKind = serviceKindService.findById(smebServiceList.getServiceKindId());

        smebServiceOrderDetail.setServiceListName(smebServiceList.getName());
        // A missing kind leaves the kind name empty instead of failing.
        smebServiceOrderDetail.setServiceKindName(Objects.nonNull(smebServiceKind) ? smebServiceKind.getKindName() : "");
        smebServiceOrderDetail.setSpecifica(smebServiceList.getSpecifica());
        smebServiceOrderDetail.setInnerPrice(smebServiceList.getInnerPrice());
        smebServiceOrderDetail.setLeasePrice(smebServiceListPrice.getLeasePrice());
        // For example, a quantity of 3 at a lease price of 120 gives 360.
        smebServiceOrderDetail.setTotalPrice(smebServiceOrderDetail.getTotal() * smebServiceOrderDetail.getLeasePrice());
        smebServiceOrderDetail.setStatus(ExhibitorConstant.STATUS_NORMAL);
        return serviceOrderDetailMapper.insert(smebServiceOrderDetail) > 0;
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addOrderDetails(List<SmebServiceOrderDetail> serviceOrderDetails) throws Exception {
        //查询订单并校验状态
        Integer orderId = serviceOrderDetails.get(0).getOrderId();
        // The order id is taken from the first element only, so the list must be non-empty and
        // every line must belong to that order.
        SmebServiceOrder serviceOrder = serviceOrderService.findById(orderId);
        Assert.isTrue(serviceOrder.getStatus().equals(ExhibitorConstant.STATUS_NORMAL),"订单已作废,无法进行该操作");

        List<Integer> serviceListIds = serviceOrderDetails.stream().map(SmebServiceOrderDetail::getServiceListId).collect(Collectors.toList());

        //1.检查添加项是否已存在订单明细中
        List<SmebServiceOrderDetail> dbServiceOrderDetails = this.findByServiceListIdsAndOrderId(serviceListIds, orderId);
        // If the order holds two normal details for the same service list, the later one is kept.
        Map<Integer, SmebServiceOrderDetail> orderDetailMap = dbServiceOrderDetails.stream().collect(Collectors.toMap(SmebServiceOrderDetail::getServiceListId, obj -> obj, (first, second) -> second));

        //3.查询该服务项目价格列表
        List<SmebServiceListPrice> serviceListPriceList = serviceListPriceService.listByServiceListIds(serviceListIds);
        // All price records of a list are grouped together so that calculateLeasePrice can pick or
        // combine them.
        Map<Integer, List<SmebServiceListPrice>> serviceListPriceMap = serviceListPriceList.stream().collect(Collectors.groupingBy(SmebServiceListPrice::getServiceListId));

        //4.查询服务信息
        List<SmebServiceList> serviceLists = smebServiceListService.findByIds(serviceListIds);
        // Collectors.toMap has no merge function here, so it throws IllegalStateException if
        // findByIds returns the same id twice; the same holds for the kind map below.
        Map<Integer, SmebServiceList> serviceListMap = serviceLists.stream().collect(Collectors.toMap(SmebServiceList::getId, obj -> obj));

        //5.查询种类信息
        List<Integer> serviceKindIdList = serviceLists.stream().map(SmebServiceList::getServiceKindId).collect(Collectors.toList());
        List<SmebServiceKind> serviceKindIds = serviceKindService.findByIds(serviceKindIdList);
        Map<Integer,SmebServiceKind> serviceKindMap=serviceKindIds.stream().collect(Collectors.toMap(SmebServiceKind::getId,obj->obj));

        // A new line whose price matches an existing normal line for the same service list is
        // merged into that line. For example, an existing quantity of 2 at 100 plus a new quantity
        // of 3 at 100 becomes one row with quantity 5 and total 500. A different price produces a
        // separate row.
        for (SmebServiceOrderDetail serviceOrderDetail : serviceOrderDetails) {
            //2.检查是否存在已存在的价格
            this.handleServiceExistsOrder(serviceOrderDetail, orderDetailMap, serviceListPriceMap);
            SmebServiceList smebServiceList = serviceListMap.get(serviceOrderDetail.getServiceListId());
            List<SmebServiceListPrice> serviceListPrices = serviceListPriceMap.get(serviceOrderDetail.getServiceListId());
            // A line whose service list or price records are missing is skipped silently and not
            // saved.
            if(Objects.isNull(smebServiceList) || CollectionUtils.isEmpty(serviceListPrices)){
                continue;
            }
            SmebServiceKind smebServiceKind = serviceKindMap.get(smebServiceList.getServiceKindId());

            // This is the same calculation used for the merge check, so the merged line and the
            // stored lease price agree.
            Integer leasePrice = serviceListPriceService.calculateLeasePrice(serviceListPrices);

            serviceOrderDetail.setServiceListName(smebServiceList.getName());
            serviceOrderDetail.setServiceKindName(Objects.nonNull(smebServiceKind) ? smebServiceKind.getKindName(): "");

            serviceOrderDetail.setSpecifica(smebServiceList.getSpecifica());
            serviceOrderDetail.setInnerPrice(smebServiceList.getInnerPrice());
            serviceOrderDetail.setLeasePrice(leasePrice);

            // The total uses the quantity after any merge, so it covers both the old and the new
            // amounts.
            serviceOrderDetail.setTotalPrice(serviceOrderDetail.getTotal() * serviceOrderDetail.getLeasePrice());

            serviceOrderDetail.setStatus(ExhibitorConstant.STATUS_NORMAL);

            // Merged lines carry the existing row's id here and unmerged lines carry whatever id
            // the caller supplied.
            serviceOrderDetailMapper.saveOrUpdate(serviceOrderDetail);
        }
        // The order is recalculated and its agreement regenerated once, after all lines have been
        // written.
        this.generateAgreementAndCalculateAmount(serviceOrder);
        // This is always true; failures arrive as exceptions that roll back the whole batch.
        return true;
    }

    @Override
    public SmebServiceOrderDetail findById(Integer id) {
        return serviceOrderDetailService.findById(id);
    }


    /**
     * Reuses the stored row when an existing normal line has exactly the same lease price, by
     * copying its id and adding its quantity to the incoming one.
     */
    private void handleServiceExistsOrder(SmebServiceOrderDetail serviceOrderDetail,
                                          Map<Integer, SmebServiceOrderDetail> orderDetailMap,
                                          Map<Integer, List<SmebServiceListPrice>> serviceListPriceMap) {
        Integer serviceListId = serviceOrderDetail.getServiceListId();
        SmebServiceOrderDetail dbServiceOrderDetail = orderDetailMap.get(serviceListId);
        List<SmebServiceListPrice> serviceListPrices = serviceListPriceMap.get(serviceListId);
        Integer leasePrice = serviceListPriceService.calculateLeasePrice(serviceListPrices);
        if (Objects.nonNull(dbServiceOrderDetail) && dbServiceOrderDetail.getLeasePrice().compareTo(leasePrice)==0) {
            serviceOrderDetail.setId(dbServiceOrderDetail.getId());
            serviceOrderDetail.setTotal(serviceOrderDetail.getTotal() + dbServiceOrderDetail.getTotal());
        }
    }


    /**
     * Only normal lines are matched, so a cancelled line is never reused by a new addition.
     */
    private List<SmebServiceOrderDetail> findByServiceListIdsAndOrderId(List<Integer> serviceListIds, Integer orderId) {
        SmebServiceOrderDetailExample smebServiceOrderDetailExample = new SmebServiceOrderDetailExample();
        smebServiceOrderDetailExample.createCriteria()
                .andServiceListIdIn(serviceListIds)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL)
                .andOrderIdEqualTo(orderId);
        return serviceOrderDetailMapper.selectByExample(smebServiceOrderDetailExample);
    }


    private boolean exists(SmebServiceOrderDetail smebServiceOrderDetail) {
        SmebServiceOrderDetailExample example = new SmebServiceOrderDetailExample();
        example.createCriteria()
                .andServiceListIdEqualTo(smebServiceOrderDetail.getServiceListId())
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL)
                .andOrderIdEqualTo(smebServiceOrderDetail.getOrderId());
        // Counts the normal lines of this order for the same service list; any count above 0 marks
        // a duplicate for addOrderDetail.
        int count = serviceOrderDetailMapper.countByExample(example);
        return count > 0;
    }

}
