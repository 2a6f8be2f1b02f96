/*
 * Declares lookups of service-list price rows, for a single service-list id or for several ids at
 * once.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;

import java.util.List;

public interface SmebServiceListPriceServiceExport {
    List<SmebServiceListPrice>  listBySLId(Integer slId);

    List<SmebServiceListPrice>  listByServiceListIds(List<Integer>  serviceListIds);
}
