/*
 * Holds an exhibitor company's group details; Bean Validation rejects a blank company name, main
 * product or landline, and Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.melritra.exhibitor.dto.exhibitor;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class ExhibitorGroupInfoDTO {

    private Integer id;

    /**
     * NotBlank fails on null, empty or whitespace-only text, but only when a caller runs
     * validation.
     */
    @NotBlank(message = "公司名称不能为空")
    private String comBusinessName;

    /**
     * English counterparts carry no constraint, so they may be null.
     */
    private String comBusinessNameEn;

    private Integer countryId;

    private String countryName;

    private Integer provinceId;
    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;

    @NotBlank(message = "主营产品不能为空")
    private String mainProduct;
    private String mainProductEn;

    @NotBlank(message = "公司座机不能为空")
    private String comBusinessTelphone;

    private String comBusinessWebsite;
    private String comBusinessAddress;
    private String comBusinessAddressEn;

    private String boothNo;
}
