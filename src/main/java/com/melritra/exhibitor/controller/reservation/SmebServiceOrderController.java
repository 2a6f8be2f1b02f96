/*
 * Handles the logged-in exhibitor's service orders: paged listing with detail lines, soft
 * deletion, editing of non-financial fields, spreadsheet export and upload of the signed contract.
 * Every handler that takes an order id loads the order first and checks it with isOwner, which
 * compares the order's exhibitor id with the session's unique id; on a mismatch it returns R.fail
 * without details. State changes go through SmebServiceOrderService.update, and delete also
 * cascades to detail rows through SmebServiceOrderDetailService. supplementAmount is a separate
 * bulk pass over guaranteed orders.
 */
package com.melritra.exhibitor.controller.reservation;

import com.github.pagehelper.PageInfo;
import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.OrderConstant;
import com.melritra.exhibitor.common.utils.ExcelUtil;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.common.utils.YmlConfigUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderDetailService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;
import com.melritra.exhibitor.vo.reservation.ServiceOrderDetailVO;
import com.melritra.exhibitor.vo.reservation.ServiceOrderVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "订单")
@RestController
public class SmebServiceOrderController extends BaseController {

    @Resource
    private SmebServiceOrderService smebServiceOrderService;

    @Resource
    private SmebServiceOrderDetailService orderDetailService;

    /**
     * 分页集合
     *
     * @param smebServiceOrder
     * @return
     */
    @PostMapping
    @ApiOperation(value = "订单分页集合", httpMethod = "POST", notes = "订单分页集合")
    public R<PageInfo<ServiceOrderVO>> serviceOrderList(SmebServiceOrder smebServiceOrder) {

        UserSession userSession = getSession();
        // The owner and STATUS_NORMAL are forced onto the filter, so a listing only ever shows the
        // caller's own orders that are not soft-deleted.
        smebServiceOrder.setExhibitorUniqueId(userSession.getUniqueId());
        smebServiceOrder.setStatus(ExhibitorConstant.STATUS_NORMAL);
        PageInfo<SmebServiceOrder> page = smebServiceOrderService.findItemByPage(smebServiceOrder);
        List<ServiceOrderVO> vos = new ArrayList<>();
        for (SmebServiceOrder info : page.getList()) {
            ServiceOrderVO vo = new ServiceOrderVO();
            vo.conversion(info);
            // Detail lines are fetched per order, so one page of N orders makes N extra queries.
            List<SmebServiceOrderDetail> orderDetails = orderDetailService
                    .findByOrderId(info.getId());
            List<ServiceOrderDetailVO> detailVOs = new ArrayList<>();
            for (SmebServiceOrderDetail detail : orderDetails) {
                ServiceOrderDetailVO detailVO = new ServiceOrderDetailVO();
                detailVO.conversion(detail);
                detailVOs.add(detailVO);
            }
            vo.setDetailVOs(detailVOs);
            vos.add(vo);
        }
        PageInfo<ServiceOrderVO> pageInfo = PageInfoUtil.conversion(page, new PageInfo<>(), vos);
        return R.ok(pageInfo);
    }

    /**
     * 更新订单状态
     *
     * @param id
     * @return
     */
    @PostMapping
    @Transactional
    @ApiOperation(value = "删除订单", httpMethod = "POST", notes = "删除订单")
    public R<Boolean> delete(@RequestParam Integer id) {

        SmebServiceOrder smebServiceOrder = smebServiceOrderService.findById(id);
        // A null order, for example an unknown id, also fails here, so the later calls never see
        // null.
        if (!isOwner(smebServiceOrder)) {
            return R.fail();
        }
        // Only orders whose orderStatus is at most ORDER_STATUS_2 can be removed; anything further
        // along returns the message instead.
        if (smebServiceOrder.getOrderStatus() > OrderConstant.ORDER_STATUS_2) {
            return R.fail("该订单无法删除");
        }
        // Deletion is soft: the order's status becomes STATUS_NO and its details are updated by
        // order id, inside one transaction. The response reflects only the order update's boolean,
        // not the detail update.
        smebServiceOrder.setStatus(ExhibitorConstant.STATUS_NO);
        boolean b = smebServiceOrderService.update(smebServiceOrder);
        orderDetailService.updateStatusByOrderId(smebServiceOrder.getId());
        return b ? R.ok() : R.fail();
    }

    @GetMapping
    @ExculdeSecurity
    @ExculdeLogin
    public R<Object> supplementAmount() {
        // Selects every order with isGuarantee = 1, whatever its owner, and sets guaranteeType to
        // 1. It also copies each order's totalPrice into exhibitorGuaranteeAmount, saving one row
        // at a time. An order with totalPrice 5000 ends with exhibitorGuaranteeAmount 5000.
        // Running it again writes the same values.
        SmebServiceOrder order = new SmebServiceOrder();
        order.setIsGuarantee(1);
        List<SmebServiceOrder> orderList = smebServiceOrderService.findByModel(order);
        for (SmebServiceOrder smebServiceOrder : orderList) {
            smebServiceOrder.setGuaranteeType(1);
            smebServiceOrder.setExhibitorGuaranteeAmount(smebServiceOrder.getTotalPrice());
            smebServiceOrderService.update(smebServiceOrder);
        }
        return R.ok();
    }

    /**
     * 修改搭建商资料
     *
     * @param smebServiceOrder
     * @return
     */
    @PostMapping
    @ApiOperation(value = "修改搭建商资料", httpMethod = "POST", notes = "修改搭建商资料")
    public R<Boolean> update(@ModelAttribute SmebServiceOrder smebServiceOrder) {

        if (smebServiceOrder.getId() == null) {
            return R.fail();
        }
        SmebServiceOrder existing = smebServiceOrderService.findById(smebServiceOrder.getId());
        if (!isOwner(existing)) {
            return R.fail();
        }
        // These fields are reloaded from the stored record and replace what the request bound.
        // Owner, status, order status, total price and guarantee amount therefore cannot be
        // changed through this endpoint; only the remaining fields are saved.
        smebServiceOrder.setExhibitorUniqueId(existing.getExhibitorUniqueId());
        smebServiceOrder.setStatus(existing.getStatus());
        smebServiceOrder.setOrderStatus(existing.getOrderStatus());
        smebServiceOrder.setTotalPrice(existing.getTotalPrice());
        smebServiceOrder.setExhibitorGuaranteeAmount(existing.getExhibitorGuaranteeAmount());
        boolean b = smebServiceOrderService.update(smebServiceOrder);
        return b ? R.ok() : R.fail();
    }

    /**
     * 下载订单详情
     *
     * @param id
     * @return
     */
    @PostMapping
    @ApiOperation(value = "下载订单详情", httpMethod = "POST", notes = "下载订单详情")
    public R<String> download(Integer id) {

        UserSession userSession = getSession();
        String businessName = userSession.getBusinessName();
        String uniqueId = userSession.getUniqueId(); //展商id
        List<SmebServiceOrderDetail> tempList = new ArrayList<>();
        // With an id, only that order's details are exported, after the owner check. Without one,
        // the details of every order returned by listByUniqueId for the session's exhibitor are
        // gathered into one sheet.
        if (id != null) {
            SmebServiceOrder smebServiceOrder = smebServiceOrderService.findById(id);
            if (!isOwner(smebServiceOrder)) {
                return R.fail();
            }
            List<SmebServiceOrderDetail> orderDetails = orderDetailService
                    .findByOrderId(smebServiceOrder.getId());
            tempList.addAll(orderDetails);
        } else {
            List<SmebServiceOrder> smebServiceOrders = smebServiceOrderService
                    .listByUniqueId(uniqueId);
            for (SmebServiceOrder smebServiceOrder : smebServiceOrders) {
                List<SmebServiceOrderDetail> orderDetails = orderDetailService
                        .findByOrderId(smebServiceOrder.getId());
                tempList.addAll(orderDetails);
            }
        }
        // Amounts are divided by 100 for the spreadsheet, so a stored 2500 is written as 25. This
        // only changes the in-memory objects handed to the export; nothing here saves them.
        for (SmebServiceOrderDetail smebServiceOrderTemp : tempList) {
            smebServiceOrderTemp.setLeasePrice(smebServiceOrderTemp.getLeasePrice() / 100);
            smebServiceOrderTemp.setTotalPrice(smebServiceOrderTemp.getTotalPrice() / 100);
        }

        try {
            // The path is built from the session's business name, so each business always writes
            // to the same file name, and a new export uses the same path as the last.
            String fileSavePath =
                    "exhibitorApi/reservation/order/" + businessName + "/" + businessName
                            + "_水电订单详情.xls";
            String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
            String url = ExcelUtil
                    .exportServiceOrderExcel(response, getServiceOrderTitles(), tempList, null, -1,
                            1, 1, "", fileSavePath, bucketName);
            return R.ok(url);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // Reached only when the export throws; the exception has already been logged, and the
        // client gets a bare failure.
        return R.fail();

    }

    /**
     * Returns false for a null order, so callers can pass findById results straight in.
     */
    private boolean isOwner(SmebServiceOrder order) {
        return order != null && getSession().getUniqueId().equals(order.getExhibitorUniqueId());
    }

    private Map<String, String> getServiceOrderTitles() {
        // LinkedHashMap keeps insertion order, so the columns appear in the order written here.
        // Each key is paired with its Chinese header text.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("serviceListName", "项目名称");
        map.put("specifica", "项目规格");
        map.put("leasePrice", "用户单价");
        map.put("total", "数量");
        map.put("totalPrice", "总价");
        map.put("remark", "备注");
        return map;
    }

    /**
     * 回传合同
     *
     * @param id
     * @param agreementUrlCallback
     * @return
     */
    @PostMapping
    @ApiOperation(value = "回传合同", httpMethod = "POST", notes = "回传合同")
    public R<Boolean> callBackUrl(Integer id, String agreementUrlCallback) {

        // Both the order id and a non-blank contract URL are required before any lookup.
        if (id == null || StringUtil.isBlank(agreementUrlCallback)) {
            return R.fail();
        }
        SmebServiceOrder smebServiceOrder = smebServiceOrderService.findById(id);
        if (!isOwner(smebServiceOrder)) {
            return R.fail();
        }
        smebServiceOrder.setAgreementUrlCallback(agreementUrlCallback);
        // Saving the returned contract always sets the order to ORDER_STATUS_2, the highest status
        // at which delete still allows removal.
        smebServiceOrder.setOrderStatus(OrderConstant.ORDER_STATUS_2);
        boolean b = smebServiceOrderService.update(smebServiceOrder);
        return b ? R.ok() : R.fail();
    }
}
