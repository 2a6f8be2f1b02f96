/*
 * Contract for temporary service-order entries, kept per unique id and service list, with price
 * totals and bulk removal.
 */
package com.melritra.exhibitor.service.reservation;

import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderTemp;
import com.melritra.exhibitor.vo.reservation.ServiceOrderTempVO;

import java.util.List;

public interface SmebServiceOrderTempService {

    boolean delete(Integer id);

    boolean updateTotal(Integer amount, Integer id);

    List<SmebServiceOrderTemp> findByUniqueIdAndServiceListId(Integer serviceListId,String uniqueId);

    boolean save(SmebServiceOrderTemp smebServiceOrderTemp);

    void deleteByUniqueId(String uniqueId);

    boolean update(SmebServiceOrderTemp smebServiceOrderTemp);

    /**
     * Sums a price over detail rows; submitOrder stores the result as the order's total and unpaid
     * amount.
     */
    Integer getTotalPrice(List<SmebServiceOrderDetail> smebServiceOrderDetailList);

    /**
     * submitOrder calls this after saving the details, passing the order's unique id and the
     * service-list ids it ordered.
     */
    void delete(String uniqueId, List<Integer> serviceListIds);

    List<ServiceOrderTempVO> findList(SmebServiceOrderTemp smebServiceOrderTemp);
}
