/*
 * Carries a year filter plus the page number and page size for a paged query. All three are boxed
 * and may be null.
 */
package com.melritra.exhibitor.dto.shipment;

import lombok.Data;

import java.io.Serializable;

/**
 * 申报单分页查询条件
 */
@Data
public class ShipmentDeclareDTO implements Serializable {

    private Integer year;

    private Integer pageNum;

    private Integer pageSize;
}
