/*
 * Holds the hall, date-range and year filters for an export. Lombok @Data supplies the accessors.
 */
package com.melritra.exhibitor.dto.shipment;

import lombok.Data;

import java.io.Serializable;

/**
 * 物流申报/现场数据导出条件. The dates are text (e.g. 2025-03-01), compared with create_time.
 */
@Data
public class ShipmentExcelDTO implements Serializable {

    /** 展馆 */
    private String hall;

    private String startDate;

    private String endDate;

    private Integer year;
}
