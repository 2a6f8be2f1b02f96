/*
 * Declares operations on exhibits recorded at review. Exhibits can be added one at a time or in a
 * batch, cancelled by id, and modified. They can be found by unique id, by unique id plus order
 * id, or by a list of order ids. An export query builds view rows from the Excel filter DTO.
 */
package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewExhibitVO;

import java.util.List;

public interface ShipmentReviewExhibitService {

    /**
     * 添加审核展品
     *
     * @param shipmentReviewExhibit
     * @return void
     */
    void add(ShipmentReviewExhibit shipmentReviewExhibit);

    /**
     * 删除审核展品
     *
     * @param id
     * @return void
     */
    void cancel(Integer id);

    /**
     * 查询审核展品列表
     *
     * @param uniqueId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit>
     */
    List<ShipmentReviewExhibit> findByUniqueId(String uniqueId);

    /**
     * 审核展品按订单关联
     *
     * @param uniqueId
     * @param orderId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit>
     */
    List<ShipmentReviewExhibit> findByUniqueIdAndOrderId(String uniqueId, Integer orderId);

    void batchAdd(List<ShipmentReviewExhibit> reviewExhibitList);

    /**
     * Takes a single id; the matching methods on the review service and discount services name
     * this parameter orderId.
     */
    void clearOrderId(Integer id);

    List<ShipmentReviewExhibit> findByOrderIds(List<Integer> ids);

    void modify(ShipmentReviewExhibit shipmentReviewExhibit);

    /**
     * Returns view objects rather than beans, shaped for the Excel export and filtered by the DTO.
     */
    List<ShipmentReviewExhibitVO> findExcelExportList(ShipmentExcelDTO shipmentExcelDTO);
}
