/*
 * Contract for submitting a new service order and for rebuilding an existing order's agreement by
 * order id.
 */
package com.melritra.exhibitor.service.reservation;

import com.melritra.exhibitor.dto.reservation.ServiceOrderDto;

public interface ServiceOrderSubmitService  {
    void submitOrder(ServiceOrderDto serviceOrderDto) throws Exception;

    void createAgreementAgain(Integer orderId) throws Exception;
}
