package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.vo.shipment.v2.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentBaseContactLogVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentServiceBaseVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentServiceVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentTotalAmountVO;

import java.util.List;

/**
 * 托运服务
 */
public interface SmebShipmentServiceExport {

    /**
     * 展商托运明细页面展商分页列表
     * @param smebExhibitorInfo
     * @return
     */
    PageInfo<ExhibitorInfoVO> findPage(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * 根据uniqueId查询托运单
     * @param uniqueId
     * @return
     */
    ShipmentAmountVO findByUniqueId(String uniqueId);

    /**
     * 托运单联系记录分页查询
     * @param smebShipmentContactLog
     * @return
     */
    PageInfo<ShipmentBaseContactLogVO> logPage(ShipmentContactLog smebShipmentContactLog);

    /**
     * 托运单统计
     * @param exhibitorInfo
     * @return
     */
    ShipmentTotalAmountVO totalAmount(SmebExhibitorInfo exhibitorInfo);

    /**
     * 批量添加托运服务
     * @param shipmentServiceList
     */
    void batchAddService(List<SmebShipmentService> shipmentServiceList);

    /**
     * 添加托运服务
     * @param smebShipmentService
     * @return
     */
    ShipmentServiceVO addService(SmebShipmentService smebShipmentService);

    /**
     * 修改托运服务
     * @param smebShipmentService
     * @return
     */
    ShipmentServiceVO updateService(SmebShipmentService smebShipmentService);

    /**
     * 增加托运服务份数
     * @param id
     */
    ShipmentServiceVO plusService(Integer id, Integer insertExhibitNum);

    /**
     * 减少托运服务份数
     * @param id
     * @return
     */
    ShipmentServiceVO reduceService(Integer id, Integer subExhibitNum);

    /**
     * 根据uniqueId查询托运服务
     * @param uniqueId
     * @return
     */
    List<ShipmentServiceVO> findListByUniqueId(String uniqueId);

    /**
     * 托运服务列表
     * @return
     */
    List<ShipmentServiceBaseVO> findList();

}
