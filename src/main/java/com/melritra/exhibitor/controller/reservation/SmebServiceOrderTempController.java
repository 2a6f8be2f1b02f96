/*
 * Manages an exhibitor's cart of service items and turns it into orders. Adding an item either
 * raises the quantity of an existing cart row found by service list id and session unique id, or
 * creates a new row. Deleting a row and changing its quantity both pass the isOwnOrderTemp check
 * first. Listing, order submission and agreement regeneration are handed straight to the temp and
 * submit services, and any exception those services throw is not caught here.
 */
package com.melritra.exhibitor.controller.reservation;

import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderTemp;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.dto.reservation.ServiceOrderDto;
import com.melritra.exhibitor.service.reservation.ServiceOrderSubmitService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderTempService;
import com.melritra.exhibitor.vo.reservation.ServiceOrderTempVO;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmebServiceOrderTempController extends BaseController {

    @Resource
    private SmebServiceOrderTempService smebServiceOrderTempService;

    @Resource
    private ServiceOrderSubmitService serviceOrderSubmitService;

    /**
     * OrderTemp查询所有
     *
     * @param orderTemp
     * @return
     */
    @PostMapping
    public R<List<ServiceOrderTempVO>> orderTempAll(@ModelAttribute SmebServiceOrderTemp orderTemp) {

        // The bound model attribute is used as the filter for findList, and its result is wrapped
        // in ok without change.
        List<ServiceOrderTempVO> list = smebServiceOrderTempService.findList(orderTemp);
        return R.ok(list);
    }

    /**
     * OrderTemp删除OrderTemp
     *
     * @param id
     * @return
     */
    @PostMapping
    public R<Boolean> delete(@RequestParam Integer id) {
        // The ownership check runs before the delete, so a rejected id never reaches the service;
        // a false result from the service also maps to fail.
        if (!isOwnOrderTemp(id)) {
            return R.fail();
        }

        boolean b = smebServiceOrderTempService.delete(id);
        return b ? R.ok() : R.fail();
    }

    /**
     * 修改购物车中的项目数量
     *
     * @param id
     * @param total
     * @return
     */
    @PostMapping
    public R<Boolean> updateTotal(@RequestParam Integer id, @RequestParam Integer total) {
        // Uses the same guard as delete; the new total is passed on exactly as given, with no
        // range check in this method.
        if (!isOwnOrderTemp(id)) {
            return R.fail();
        }

        boolean b = smebServiceOrderTempService.updateTotal(id, total);
        return b ? R.ok() : R.fail();
    }

    /**
     * Treats an id as the caller's when it appears among the rows that findList returns for a
     * blank SmebServiceOrderTemp, so the check covers exactly what that query yields. It loads the
     * whole list and scans it on every call.
     */
    private boolean isOwnOrderTemp(Integer id) {
        return smebServiceOrderTempService.findList(new SmebServiceOrderTemp()).stream().anyMatch(temp -> Objects.equals(temp.getId(), id));
    }

    /**
     * 加入购物车
     *
     * @param serviceListId
     * @param total
     * @return
     */
    @PostMapping
    public R<Boolean> addToOrderTemp(@RequestParam Integer serviceListId,
            @RequestParam Integer total) {

        UserSession userSession = getSession();
        String uniqueId = userSession.getUniqueId();
        // The arguments are passed in the order serviceListId, then uniqueId.
        List<SmebServiceOrderTemp> list = smebServiceOrderTempService
                .findByUniqueIdAndServiceListId(serviceListId, uniqueId);
        boolean b;
        // When matching rows exist, only the first one is updated by adding the new amount to its
        // total: a row holding 3, with total 2, becomes 5.
        if (ArrayUtil.isNotEmpty(list)) {
            SmebServiceOrderTemp smebServiceOrderTemp = list.get(0);
            Integer total1 = smebServiceOrderTemp.getTotal();
            total1 += total;
            smebServiceOrderTemp.setTotal(total1);
            b = smebServiceOrderTempService.update(smebServiceOrderTemp);
        } else {
            // A new row gets the session unique id, the quantity and the service list id, then
            // passes through supplementBasic before it is saved.
            SmebServiceOrderTemp smebServiceOrderTemp = new SmebServiceOrderTemp();
            smebServiceOrderTemp.setExhibitorUniqueId(uniqueId);
            smebServiceOrderTemp.setTotal(total);
            smebServiceOrderTemp.setServiceListId(serviceListId);
            supplementBasic(smebServiceOrderTemp);
            b = smebServiceOrderTempService.save(smebServiceOrderTemp);
        }
        return b ? R.ok() : R.fail();
    }

    /**
     * 购物车项目提交订单
     *
     * @param order
     * @return
     */
    @PostMapping
    public R<Boolean> commitOrderTemp(@RequestBody ServiceOrderDto order) throws Exception {

        // The DTO goes to submitOrder unchanged; the endpoint reports success only when that call
        // returns without throwing.
        serviceOrderSubmitService.submitOrder(order);
        return R.ok();
    }

    /**
     * 项目滚到订单
     *
     * @param orderDto
     * @return
     */
    @PostMapping
    public R<Boolean> commitOrderTempSingle(@RequestBody ServiceOrderDto orderDto)
            throws Exception {

        // Makes the same call as commitOrderTemp, so the two endpoints behave identically.
        serviceOrderSubmitService.submitOrder(orderDto);
        return R.ok();
    }

    @PostMapping
    public R<Boolean> createAgreementAgain(@RequestParam Integer id) throws Exception {

        // Passes the id straight to createAgreementAgain and reports ok once that call returns.
        serviceOrderSubmitService.createAgreementAgain(id);
        return R.ok();
    }

}
