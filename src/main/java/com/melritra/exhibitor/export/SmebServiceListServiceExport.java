/*
 * Declares the contract for service-list items: filtered listing, a paged search returning
 * PageInfo, lookup by id, and save, update and delete.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;

import java.util.List;

/**
 * 服务项目表(SmebServiceList
 */
public interface SmebServiceListServiceExport {
    /** Service List */
    List<SmebServiceList> list(SmebServiceList smebServiceList);

    /** Service List by page */
    PageInfo<SmebServiceList> findItemByPage(SmebServiceList serviceItem);

    SmebServiceList findById(Integer id);

    /**
     * Save and the first update take the item together with its list of price rows.
     */
    boolean save(SmebServiceList serviceItem, List<SmebServiceListPrice> priceList);

    boolean update(SmebServiceList serviceItem, List<SmebServiceListPrice> priceList);

    boolean delete(Integer id);

    /**
     * This update overload takes the item alone, with no price list.
     */
    boolean update(SmebServiceList serviceItem);
}
