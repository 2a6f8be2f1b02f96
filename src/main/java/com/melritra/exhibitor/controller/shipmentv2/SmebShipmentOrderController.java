/*
 * Serves shipment orders under /smeb/shipment/order: a paged listing joined with exhibitor data,
 * detail by order number, order creation from an exhibitor's uniqueId plus discount ids, and
 * print-status updates. The paged listing first finds the matching exhibitors, then pages only the
 * orders that belong to them. It fills each row's exhibitor fields from SmebShipmentBase when one
 * exists and falls back to SmebExhibitorInfo otherwise. Building and pricing orders is left to
 * SmebShipmentOrderService, and this class only joins and reshapes its results.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/smeb/shipment/order")
public class SmebShipmentOrderController extends BaseController {

    @Resource
    private SmebShipmentBaseService shipmentBaseService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private SmebShipmentOrderService shipmentOrderService;

    @PostMapping(value = "/findPage")
    public R<PageInfo<ShipmentOrderVO>> findPage(@RequestBody SmebExhibitorInfo exhibitorInfo) {
        // Forces the number filter to ExhibitorConstant.NUMBER whatever the client sent, then
        // finds the exhibitors that match the rest of the body.
        exhibitorInfo.setNumber(ExhibitorConstant.NUMBER);
        List<SmebExhibitorInfo> list = this.exhibitorInfoService.findExhibitorInfoList(exhibitorInfo);
        // When no exhibitor matches, or the order page is empty, the reply is a success with no
        // data rather than an empty page.
        if (CollectionUtils.isEmpty(list)) {
            return R.ok();
        }
        List<String> uniqueIds = list.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        // The same body carries both filters and paging settings, and the order query is limited
        // to the exhibitors found above.
        PageInfo<SmebShipmentOrder> page = this.shipmentOrderService.page(exhibitorInfo, uniqueIds);
        if (CollectionUtils.isEmpty(page.getList())) {
            return R.ok();
        }
        // Collectors.toMap throws IllegalStateException if two exhibitor records share a uniqueId.
        Map<String, SmebExhibitorInfo> exhibitorInfoMap = list.stream().collect(Collectors.toMap(SmebExhibitorInfo::getUniqueId, obj -> obj));
        List<ShipmentOrderVO> orderVos = new ArrayList<>();
        page.getList().forEach(v -> {
            ShipmentOrderVO orderVo = new ShipmentOrderVO();
            orderVo.conversion(v);
            // Unpaid is actual minus paid, e.g. 800 − 300 = 500.
            orderVo.setUnPaidAmount(orderVo.getActualAmount() - orderVo.getPaidAmount());
            // There is one base lookup per order row. Base data wins when present; otherwise the
            // exhibitor record supplies only the name (businessName) and booth number, leaving
            // booth id, contacts and car number unset.
            SmebShipmentBase base = shipmentBaseService.findByUniqueId(v.getUniqueId());
            if (Objects.nonNull(base)) {
                orderVo.setExhibitorName(base.getComFullName());
                orderVo.setBoothId(base.getBoothId());
                orderVo.setBoothNo(base.getBoothNo());
                orderVo.setContactMobile(base.getContactMobile());
                orderVo.setContactName(base.getContactName());
                orderVo.setCarNo(base.getCarNo());
            } else {
                SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoMap.get(v.getUniqueId());
                orderVo.setExhibitorName(smebExhibitorInfo.getBusinessName());
                orderVo.setBoothNo(smebExhibitorInfo.getBoothNo());
            }
            orderVo.setWorkDate(v.getWorkDate());
            // The sponsor name comes from the first exhibitor in the list with the same uniqueId
            // and stays unset if there is none.
            Optional<SmebExhibitorInfo> optional = list.stream().filter(f -> Objects.equals(f.getUniqueId(), v.getUniqueId())).findFirst();
            optional.ifPresent(smebExhibitorInfo -> orderVo.setSponsorName(smebExhibitorInfo.getSponsorName()));
            orderVos.add(orderVo);
        });
        PageInfo<ShipmentOrderVO> pageVO = new PageInfo<>();
        // Copies paging totals from the order page while swapping in the converted rows.
        PageInfoUtil.conversion(page, pageVO, orderVos);
        return R.ok(pageVO);
    }

    @GetMapping(value = "/findByOrderNo/{orderNo}")
    public R<ShipmentOrderVO> findByOrderNo(@PathVariable("orderNo") String orderNo) {
        ShipmentOrderVO vo = this.shipmentOrderService.findOrderDetailByOrderNo(orderNo);
        // An unknown order number gives a success with no data.
        if (Objects.isNull(vo)) {
            return R.ok();
        }
        SmebExhibitorInfo info = this.exhibitorInfoService.findByUniqueId(vo.getUniqueId());
        vo.setSponsorName(info.getSponsorName());
        return R.ok(vo);
    }

    /**
     * Delegates wholly to the service, and the discount ids arrive as a JSON array in the body.
     */
    @PostMapping(value = "/createOrder/{uniqueId}")
    public R<ShipmentOrderVO> createOrder(@PathVariable("uniqueId") String uniqueId,
                                          @RequestBody List<Integer> discountIds) {
        ShipmentOrderVO vo = this.shipmentOrderService.createOrder(uniqueId, discountIds);
        return R.ok(vo);
    }

    /**
     * Changes state through a GET with id and printStatus as required query parameters. The reply
     * carries no data.
     */
    @GetMapping(value = "/updatePrintStatus")
    public R<Boolean> updatePrintStatus(@RequestParam Integer id, @RequestParam Integer printStatus) {
        this.shipmentOrderService.updatePrintStatus(id, printStatus);
        return R.ok();
    }
}
