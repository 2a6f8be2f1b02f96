/*
 * Contract for service-list prices: bulk insert, delete and list by service-list id, a per-period
 * price lookup, an id-keyed price map, and a lease total summed over a price list.
 */
package com.melritra.exhibitor.service.reservation;

import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface SmebServiceListPriceService {
    void batchInsert(List<SmebServiceListPrice> smebServiceListPriceList);

    void deleteBySLId(Integer id);

    List<SmebServiceListPrice> listBySLId(Integer id);

    /**
     * 根据serviceListId和期数 获取该serviceList对应该期数的price
     *
     * @param serviceListId
     * @param periods
     * @return
     */
    SmebServiceListPrice listBySLIdAndDate(Integer serviceListId, Date periods);

    /**
     * 获取serviceList的价格列表
     *
     * @param serviceListIds
     * @return
     */
    Map<Integer, SmebServiceListPrice> getServiceListPriceMap(List<Integer> serviceListIds);

    /**
     * 计算租赁套餐对应的期数内总租金
     * @param leasePriceList
     * @return
     */
    Integer calculateLeasePrice(List<SmebServiceListPrice> leasePriceList);

    /**
     * Bulk form of listBySLId that takes several service-list ids in one call.
     */
    List<SmebServiceListPrice> listByServiceListIds(List<Integer> serviceListIds);
}
