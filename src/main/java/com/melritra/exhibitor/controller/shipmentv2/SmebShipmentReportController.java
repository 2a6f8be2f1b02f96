/*
 * Builds the data report: one row per exhibitor summary, with reviewed volume and weight merged in
 * by booth id. Both queries receive the same request filter and ExhibitorConstant.NUMBER, so the
 * summary rows and review rows are drawn from the same selection.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.helper.ShipmentHelper;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "承运承建-报表")
public class SmebShipmentReportController extends BaseController {

    @Resource
    private SmebShipmentExhibitService shipmentExhibitorService;
    @Resource
    private ShipmentHelper shipmentHelper;
    /**
     * 展商汇总信息
     * @param exhibit
     * @return
     */
    @PostMapping
    @ApiOperation(value = "数据报表", httpMethod = "POST", notes = "数据报表")
    public R<List<ShipmentExhibitVO>> totalExhibit(@RequestBody SmebShipmentExhibit exhibit){
        // Summary rows drive the output; each one yields exactly one report row whether or not it
        // has review data.
        List<SmebShipmentExhibit> list = shipmentExhibitorService.totalExhibit(ExhibitorConstant.NUMBER, exhibit);

        List<SmebShipmentExhibit> reviewList = shipmentExhibitorService.totalReviewExhibit(ExhibitorConstant.NUMBER, exhibit);
        //通过转Map集合提升效率
        Map<String,SmebShipmentExhibit> shipmentExhibitMap = reviewList.stream().collect(Collectors.toMap(SmebShipmentExhibit::getBoothId, obj -> obj));

        List<ShipmentExhibitVO> exhibitVOs = new ArrayList<>();
        for (SmebShipmentExhibit exhibitor : list){
            ShipmentExhibitVO vo = new ShipmentExhibitVO();
            vo.conversion(exhibitor);
           //获取复核信息
            SmebShipmentExhibit smebShipmentExhibit = shipmentExhibitMap.get(exhibitor.getBoothId());
            // A booth with no review row keeps whatever review values conversion set from the
            // summary row.
            if (Objects.nonNull(smebShipmentExhibit)){
                vo.setReviewVolume(smebShipmentExhibit.getReviewVolume());
                vo.setReviewWeight(smebShipmentExhibit.getReviewWeight());
            }
            exhibitVOs.add(vo);
        }
        return R.ok(exhibitVOs);
    }

}
