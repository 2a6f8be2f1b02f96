/*
 * Serves the detail lines of one service order to the logged-in exhibitor. The list endpoint first
 * loads the parent order through the order service and compares its exhibitor unique id with the
 * one in the session. Only when they match does it query the detail service, using an example
 * limited to that order and to two status values, sorted by status.
 */
package com.melritra.exhibitor.controller.reservation;

import com.google.common.collect.Lists;
import com.joneying.common.annotation.ExculdeSecurity;
import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetailExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderDetailService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "服务订单明细")
public class SmebServiceOrderDetailController extends BaseController {

    @Resource
    private SmebServiceOrderDetailService serviceOrderDetailService;

    @Resource
    private SmebServiceOrderService serviceOrderService;

    /**
     * 订单明细查询
     *
     * @param orderId
     * @return
     */
    @GetMapping
    @ApiOperation("订单明细查询")
    @ExculdeSecurity
    public R<List<SmebServiceOrderDetail>> list(@RequestParam Integer orderId) {
        SmebServiceOrder order = serviceOrderService.findById(orderId);
        // A missing order and an order belonging to another exhibitor both return the same fail
        // result, so the caller cannot tell them apart, and no detail rows are read in either
        // case.
        if (order == null || !Objects.equals(order.getExhibitorUniqueId(), getSession().getUniqueId())) {
            return R.fail();
        }
        SmebServiceOrderDetailExample example = new SmebServiceOrderDetailExample();
        // Rows whose status is neither the normal nor the cancel constant are left out of the
        // result.
        example.createCriteria().andOrderIdEqualTo(orderId).andStatusIn(Lists.newArrayList(ExhibitorConstant.STATUS_NORMAL, ExhibitorConstant.STATUS_CANCEL));
        // Sorting on the raw status column groups rows of the same status together; which group
        // comes first follows from the numeric values of the two constants.
        example.setOrderByClause("status asc");
        return R.ok(serviceOrderDetailService.findByByExample(example));
    }
}
