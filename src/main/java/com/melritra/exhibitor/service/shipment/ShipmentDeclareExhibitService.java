package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;

import java.util.List;

/**
 * Exhibits are addressed two ways: by their own Integer id (modify, delete, findById) and by the
 * declaration uniqueId (list, count, bulk delete).
 */
public interface ShipmentDeclareExhibitService {

    /**
     * 添加展品
     *
     * @param shipmentDeclareExhibit
     */
    void addShipmentDeclareExhibit(ShipmentDeclareExhibit shipmentDeclareExhibit);

    /**
     * 修改展品
     *
     * @param shipmentDeclareExhibit
     */
    void modifyShipmentDeclareExhibit(ShipmentDeclareExhibit shipmentDeclareExhibit);

    /**
     * 删除展品
     *
     * @param id
     */
    void deleteShipmentDeclareExhibit(Integer id);

    /**
     * 删除展品
     *
     * @param ids
     */
    void batchDelete(List<Integer> ids);

    /**
     * 根据uniqueId删除展品
     *
     * @param uniqueId
     */
    void deleteByUniqueId(String uniqueId);

    /**
     * 根据uniqueId查询申报展品列表
     *
     * @param uniqueId
     */
    List<ShipmentDeclareExhibit> findByUniqueId(String uniqueId);

    /**
     * 查询待审核的展品列表
     *
     * @param uniqueId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit>
     */
    List<ShipmentDeclareExhibit> findUnReviewExhibitList(String uniqueId);


    /**
     * 查询
     *
     * @param uniqueIds
     *            编号
     * @param startTime
     *            申报时间
     * @param endTime
     *            申报时间
     * @return list
     */
    List<ShipmentDeclareExhibit> findByUniqueIdInAndCreateTimeBetween(List<String> uniqueIds, String startTime, String endTime);

    /**
     * Looks up one exhibit by its own id, not by the declaration uniqueId.
     */
    ShipmentDeclareExhibit findById(Integer declareExhibitId);
    
    /**
     * 批量插入
     *
     * @param shipmentDeclareExhibits
     */
    void batchInsert(List<ShipmentDeclareExhibit> shipmentDeclareExhibits);

    /**
     * 根据uniqueId查询申报展品数量
     * @param uniqueId
     * @return
     */

    int countByUniqueId(String uniqueId);

}
