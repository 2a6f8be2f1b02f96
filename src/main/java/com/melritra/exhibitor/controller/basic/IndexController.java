/*
 * Decides whether the home page should remind the logged-in exhibitor to upload an electric-box
 * position image. It reads the exhibitor's orders by session uniqueId, then any uploaded images,
 * then each order's detail rows and their service-list entries, and it stops at the first decisive
 * case.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibits.SmebElectricboxImgService;
import com.melritra.exhibitor.service.reservation.SmebServiceListService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderDetailService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 首页接口
 */
@Api(tags = "首页")
@RestController
public class IndexController extends BaseController {

    @Autowired
    private SmebServiceOrderService smebServiceOrderService;

    @Autowired
    private SmebServiceOrderDetailService orderDetailService;

    @Autowired
    private SmebElectricboxImgService smebElectricboxImgService;

    @Autowired
    private SmebServiceListService smebServiceListService;

    @PostMapping
    @ApiOperation(value = "判断首页是否需要提醒上传位置图", notes = "判断首页是否需要提醒上传位置图")
    public R judge() {
        // Relies on a logged-in session. For WeChat logins the uniqueId is the parent account's
        // when pid is non-zero.
        UserSession session = getSession();
        String uniqueId = session.getUniqueId();
        //根据uniqueId获取订单
        List<SmebServiceOrder> smebServiceOrders = smebServiceOrderService.listByUniqueId(uniqueId);
        if (ArrayUtil.isEmpty(smebServiceOrders)) {
            return R.ok(false);
        }

        //看用户是否上传过电箱位置图
        List<SmebElectricboxImg> smebElectricboxImgs = smebElectricboxImgService.listByUniqueId(uniqueId);
        // Any uploaded image ends the check, since no reminder is needed.
        if(ArrayUtil.isNotEmpty(smebElectricboxImgs)){
            return R.ok(false);
        }

        // Walks orders and details in order and returns at the first decisive row. Example:
        // details with kinds 12 then 39 give true at the second row. A null serviceListId before a
        // kind-38 row gives false without reaching it.
        for (SmebServiceOrder smebServiceOrder : smebServiceOrders) {
            //获取订单对应服务
            List<SmebServiceOrderDetail> orderDetails = orderDetailService.findByOrderId(smebServiceOrder.getId());
            for (SmebServiceOrderDetail detail : orderDetails) {
                Integer serviceListId = detail.getServiceListId();
                if (serviceListId==null){
                    return R.ok(false);
                }
                SmebServiceList smebServiceList = smebServiceListService.findById(serviceListId);
                if (smebServiceList==null){
                    return R.ok(false);
                }
                Integer serviceKindId = smebServiceList.getServiceKindId();
                //判断服务种类
                if (serviceKindId == 38 || serviceKindId == 39 || serviceKindId == 40 || serviceKindId == 44) {
                    return R.ok(true);
                }
            }
        }
        return R.ok(false);
    }
}
