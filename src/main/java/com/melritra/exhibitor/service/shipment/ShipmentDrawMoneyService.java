package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;

/**
 * drawMoney takes a whole payment log, while rollback takes only its Integer id.
 */
public interface ShipmentDrawMoneyService {

    /**
     * 创建提现申请
     *
     * @param paymentLog
     * @return void
     */
    void drawMoney(ShipmentPaymentLog paymentLog);

    /**
     * 回退提现时处理
     *
     * @param id
     * @return void
     */
    void rollback(Integer id);

}
