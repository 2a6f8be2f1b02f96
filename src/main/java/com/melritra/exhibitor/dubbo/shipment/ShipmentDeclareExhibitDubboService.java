/*
 * Two reads of ShipmentDeclareExhibit records: a single record by Integer id and a filtered list
 * for a uniqueId.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;

import java.util.List;

public interface ShipmentDeclareExhibitDubboService {
    /**
     * 获得未报价的展品
     * @param uniqueId
     * @return
     */
    List<ShipmentDeclareExhibit> findUnReviewExhibitList(String uniqueId);

    ShipmentDeclareExhibit findById(Integer id);

}
