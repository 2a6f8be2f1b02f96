package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentDiscountVO;

import java.util.List;

/**
 * 托运单优惠
 */
public interface SmebShipmentDiscountServiceExport {

    /**
     * 根据uniqueId查询托运单优惠
     * @param uniqueId
     * @return
     */
    List<ShipmentDiscountVO> findDiscountByUniqueId(String uniqueId);

    /**
     * 添加托运单优惠
     * @param discount
     * @return
     */
    SmebShipmentDiscount addDiscount(SmebShipmentDiscount discount);

    /**
     * 删除托运单优惠
     */
    void removeDiscount(Integer id);

}
