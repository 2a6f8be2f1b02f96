/*
 * Declares the operations on SmebShipmentExhibit records, the exhibit items of a shipment
 * declaration. Items are queried by unique id, by unique id plus an Integer declare type, by order
 * number, by lists of these, and by unique ids within a string time range; several queries split
 * items into overrun and non-overrun ones. Order numbers are attached through batch updates that
 * pair a list of items or ids with an overrun flag and an order number. Items can also be added
 * one at a time, edited, deleted in batches with a comment, or loaded from an uploaded file.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitVO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface SmebShipmentExhibitService {

    /**
     * save and delete report a boolean result, and page returns a PageHelper PageInfo that uses
     * the given item as its query argument.
     */
    boolean save(SmebShipmentExhibit item);

    boolean delete(Integer id);

    PageInfo<SmebShipmentExhibit> page(SmebShipmentExhibit item);

    /**
     * 发货申报-展品
     */
    List<SmebShipmentExhibit> listByUniqueId(String uniqueId);

    /**
     * Filters by unique id and declare type; countByUniqueIdAndDeclareType takes the same pair but
     * returns only a count.
     */
    List<SmebShipmentExhibit> findByUniqueIdAndDeclareType(String uniqueId, Integer declareType);

    /**
     * 发货申报 - 批量save已选展品,前台用
     */
    void batchSave(List<SmebShipmentExhibit> itemList);

    /**
     * 发货申报 - 根据unique_id删除已选展品,前台用
     */
    void deleteByUniqueId(String uniqueId);

    /**
     * 发货申报 - 更新
     * count字段修正
     */
    void update(SmebShipmentExhibit item);

    /**
     * 根据主键ID生成对应的发货申报-展商数据
     * @param id
     * @return
     */
    SmebShipmentExhibit selectByPrimaryKey(Integer id);

    /**
     * 根据展商id查询超限的展品数据、里面自带ifNoOverrun字段,判断超限是否已超过免费数量
     */
    List<SmebShipmentExhibit> listReviewByUniqueId(String uniqueId,boolean ifOverrun);

    /**
     * 根据订单号查询展品
     */
    List<SmebShipmentExhibit> findByOrderNo(String orderNo);


    /**
     * 发货申报-前台暂存点击申报,根据展商id查询最新超限展品
     */
    List<SmebShipmentExhibit> preListByUniqueId(String uniqueId);

    /**
     * Counts records for the same unique id and declare type pair that
     * findByUniqueIdAndDeclareType lists.
     */
    Integer countByUniqueIdAndDeclareType(String uniqueId,Integer declareType);

    /**
     * 查询超限的展品
     */
    List<SmebShipmentExhibit> listReviewOverrunByUniqueId(String uniqueId);

    /**
     * 根据主键ids,批量更新orderNo
     */
    void batchUpdateOrderNo(List<SmebShipmentExhibit> exhibitList,boolean ifNoOverrun,String orderNo);

    /**
     * 更新历史补录展品的订单号
     */
    void batchUpdateHistoryOrder(List<SmebShipmentExhibit> exhibitList,boolean ifNoOverrun,String orderNo);
    /**
     * 不更新update_time字段,直接更新和update走都是同一条sql,usePagePlugin:false,防止拦截器生效
     */
    void updateAll(SmebShipmentExhibit item);

    /**
     * 根据展商id,将这条展商的所有订单的退费品名优惠标记为有效
     */
    void chargeback(String uniqueId);

    /**
     * 总缺货展品
     */
    List<SmebShipmentExhibit> totalReviewExhibit(Integer region,SmebShipmentExhibit shipmentExhibit);

    /**
     * 总下单缺货品名
     */
    List<SmebShipmentExhibit> totalExhibit(Integer region, SmebShipmentExhibit preShip);

    /**
     * Removes the records whose ids are in the list and takes a comment string along with the ids.
     */
    void batchDelete(List<Integer> id,String comment);

    /**
     * 根据订单号集合批量查询品名
     * @param orderNos
     * @return
     */
    List<SmebShipmentExhibit> findByOrderNoList(List<String> orderNos);

    /**
     * 根据展商信息集合批量查询展品信息
     * @param uniqueIds
     * @return
     */
    List<SmebShipmentExhibit> findByUniqueIdIn(List<String> uniqueIds);

    /**
     * 根据ids更新ifNoOvverrun和orderNo
     * @param idList 记录集合
     * @param isOverrun 是否超限
     * @param demandFormNo 要关联的订单id
     */
    void updateReviewExhibitOrderNoByIds(List<Integer> idList,boolean isOverrun,String demandFormNo);

    /**
     * 根据Ids更新超限品名的orderNo
     * @param idList 品名id集合
     * @param isOverrun 是否超限
     * @param seviceFormNo 服务订单号
     */
    void updateOverExhibitOrderNoByIds(List<Integer> idList,boolean isOverrun, String seviceFormNo);

    /**
     * 根据展商信息集合和时间段批量查询展品信息
     * @param uniqueIds
     * @param startTime
     * @param endTime
     * @return
     */
    List<SmebShipmentExhibit> findByUniqueIdInAndCreateTimeBetween(List<String> uniqueIds, String startTime, String endTime);

    /**
     * 通过场景来新增合同外自添加单证品名
     * @param shipmentExhibit
     * @return
     */
    ShipmentExhibitVO saveExhibit(SmebShipmentExhibit shipmentExhibit);

    /**
     * 上传品名excel，解析内容插入数据库
     * @param file
     * @return
     */
    List<String> uploadExhibit(MultipartFile file) throws IOException;

    /**
     * Takes a SmebShipmentExhibit and, like saveExhibit, returns a ShipmentExhibitVO.
     */
    ShipmentExhibitVO updateExhibitByUniqueId(SmebShipmentExhibit shipmentExhibit);

    List<SmebShipmentExhibit> listByUniqueIdAndDeclareType(String uniqueId, Integer declareType);

}
