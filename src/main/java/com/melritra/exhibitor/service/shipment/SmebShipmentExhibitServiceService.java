package com.melritra.exhibitor.service.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;

import java.util.List;

/**
 * @Description (SmebShipmentExhibitService接口)
 */
public interface SmebShipmentExhibitServiceService {

    /**
     * 保存物流展品类型与重量
     *
     * @param smebShipmentExhibitService
     * @return boolean
     */
    boolean save(SmebShipmentExhibitService smebShipmentExhibitService);

    /**
     * 删除
     *
     * @param id
     * @return boolean
     */
    boolean delete(Integer id);

    /**
     * 查询全部
     *
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService>
     */
    List<SmebShipmentExhibitService> list();

    /**
     * 根据type查询
     *
     * @param type
     * @return com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService
     */
    SmebShipmentExhibitService findByType(String type);

    /**
     * 根据重量查询
     *
     * @param weight
     * @return com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService
     */
    SmebShipmentExhibitService findByWeight(Integer weight);

    /**
     * 修改
     *
     * @param smebShipmentExhibitService
     * @return void
     */
    void update(SmebShipmentExhibitService smebShipmentExhibitService);

    /**
     * 分页查询
     *
     * @param smebShipmentExhibitService
     * @return com.github.pagehelper.PageInfo<com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService>
     */
    PageInfo<SmebShipmentExhibitService> findPage(SmebShipmentExhibitService smebShipmentExhibitService);
}
