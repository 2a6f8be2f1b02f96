package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitVO;

import java.util.List;

/**
 * 托运单展品
 */
public interface SmebShipmentExhibitExport {

    /**
     * 根据uniqueId查询展品
     *
     * @return
     */
    List<ShipmentExhibitVO> findListByUniqueId(String uniqueId);

    /**
     * 查询预下单展品
     * @param uniqueId
     * @return
     */
    List<ShipmentExhibitVO> findPreOrderExhibit(String uniqueId);

    /**
     * 添加核对展品
     * @param exhibit
     * @return
     */
    ShipmentExhibitVO addReviewExhibit(SmebShipmentExhibit exhibit);

    /**
     * 核对展品
     * @param exhibit
     * @return
     */
    ShipmentExhibitVO reviewExhibit(SmebShipmentExhibit exhibit);

    /**
     * 取消核对展品
     * @param id
     * @return
     */
    ShipmentExhibitVO cencelReviewExhibit(Integer id);

    /**
     * Times are passed as strings in the order start, end, then hall. The order-service lookup
     * takes hall first, so check argument order when moving between the two.
     */
    List<ShipmentExhibitVO> findByOrderCreateTimeBetweenAndHall(String startTime, String endTime, String hall);

}
