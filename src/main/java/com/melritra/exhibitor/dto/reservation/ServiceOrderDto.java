/*
 * Bundles a service order with its detail lines, its invoice, a list of integer ids and a
 * cancellation reason so they travel together as one object.
 */
package com.melritra.exhibitor.dto.reservation;

import com.melritra.exhibitor.bean.invoice.ServiceOrderInvoice;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode, toString, an empty constructor and a builder; the
 * all-fields constructor takes its arguments in the order the fields are declared, so reordering
 * fields changes its signature.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ServiceOrderDto {
    private SmebServiceOrder order;
    private List<SmebServiceOrderDetail> orderDetails;
    private ServiceOrderInvoice invoice;
    private List<Integer> ids;
    private String cancelReason;
}
