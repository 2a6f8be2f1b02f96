/*
 * Builds two-sheet spreadsheets of shipment data for the exhibitors of one hall and streams them
 * into an HTTP response. Both exports start from the hall's exhibitor list, keyed by unique id,
 * and join other records onto that key: booth, business name and declaration times.
 * exportDeclarationData reads declared exhibits and declared services created inside the DTO's
 * date range. getWorkData instead finds orders created in that range and reads the reviewed
 * exhibits and services attached to them, scaling stored integer amounts into two-decimal values
 * and appending a totals row to each list. exportWorkData writes exactly what getWorkData returns.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentOrder;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.enums.PackageTypeEum;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.shipment.ShipmentContactLogService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareExhibitService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceService;
import com.melritra.exhibitor.service.shipment.ShipmentOrderService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewExhibitService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewServiceService;
import com.melritra.exhibitor.service.v2shipment.ShipmentExcelService;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclareExhibitExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentServiceExcelVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.example.common.util.ExcelUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring injects every final field below through the Lombok-generated constructor, so a new
 * dependency only needs another private final field.
 */
@Slf4j
@Service
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class ShipmentExcelServiceImpl implements ShipmentExcelService {


    private final SmebExhibitorInfoService exhibitorInfoService;
    private final ShipmentDeclareService shipmentDeclareService;
    /**
     * Supplies the contact log entries whose contents become the remark column of the declaration
     * export.
     */
    private final ShipmentContactLogService shipmentBaseContactLogService;
    private final ShipmentDeclareExhibitService shipmentDeclareExhibitService;
    /**
     * Supplies the declared service rows for the second sheet of the declaration export, filtered
     * by creation time.
     */
    private final SmebShipmentServiceService shipmentDeclareServiceService;
    /**
     * Supplies the orders whose ids link the reviewed exhibits and services in the work export.
     */
    private final ShipmentOrderService shipmentOrderService;
    private final ShipmentReviewExhibitService shipmentReviewExhibitService;
    private final ShipmentReviewServiceService shipmentReviewServiceService;

    /**
     * Loads exhibitors, declarations, contact logs, declared exhibits and declared services, maps
     * them to row objects, and then writes sheet 0 for exhibits and sheet 1 for services.
     */
    @Override
    public void exportDeclarationData(ShipmentExcelDTO shipmentExcelDTO, HttpServletResponse response) {
        // The hall from the DTO narrows the exhibitor list, and every later query is scoped to the
        // unique ids found here. An empty hall therefore yields empty sheets.
        List<SmebExhibitorInfo> exhibitorInfoList = exhibitorInfoService.findByNumberAndBoothId(ExhibitorConstant.NUMBER, shipmentExcelDTO.getHall());
        List<String> uniqueIdList = exhibitorInfoList.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        log.info("exportDeclarationData|导出申报数据|uniqueId:{}",uniqueIdList);
        // toMap throws IllegalStateException if two exhibitors share a unique id, so the export
        // expects exactly one exhibitor record per id.
        Map<String, SmebExhibitorInfo> exhibitorInfoMap = exhibitorInfoList.stream().collect(Collectors.toMap(SmebExhibitorInfo::getUniqueId, obj -> obj));
        List<ShipmentDeclare> shipmentDeclares = shipmentDeclareService.findByUniqueIds(uniqueIdList);
        // Declarations are not date-filtered, only keyed by exhibitor. A second declaration for
        // the same unique id would make toMap throw and abort the export before anything is
        // written.
        Map<String, Date> workDateMap = shipmentDeclares.stream().collect(Collectors.toMap(ShipmentDeclare::getUniqueId, ShipmentDeclare::getWorkDate));
        List<ShipmentContactLog> shipmentBaseContactLogs = shipmentBaseContactLogService.findByUniqueIds(uniqueIdList);
        // groupingBy keeps every log entry per exhibitor in stream order, which gives the remark
        // its order further down.
        Map<String, List<ShipmentContactLog>> contactLogMap = shipmentBaseContactLogs.stream().collect(Collectors.groupingBy(ShipmentContactLog::getUniqueId));
        // Only declared exhibits created between the DTO's start and end dates become rows.
        // Exhibitors without one in that window contribute no exhibit row.
        List<ShipmentDeclareExhibit> shipmentExhibitList = shipmentDeclareExhibitService.findByUniqueIdInAndCreateTimeBetween(uniqueIdList, shipmentExcelDTO.getStartDate(), shipmentExcelDTO.getEndDate());
        // Each exhibit is shallow-copied by matching property names, then the measured fields are
        // overwritten with scaled two-decimal values.
        List<ShipmentDeclareExhibitExcelVO> exhibitExcelVoList = shipmentExhibitList.stream().map(shipmentExhibit -> {
            ShipmentDeclareExhibitExcelVO shipmentDeclareExhibitExcelVO = CglibUtil.copy(shipmentExhibit, ShipmentDeclareExhibitExcelVO.class);
            shipmentDeclareExhibitExcelVO.setPackageType(PackageTypeEum.getByType(shipmentExhibit.getPackageType()));
            // intValue() drops any fraction before scaling, then the value is divided by 100 with
            // HALF_UP rounding: a stored 12345 becomes 123.45, and 12 becomes 0.12.
            shipmentDeclareExhibitExcelVO.setLen(BigDecimal.valueOf(shipmentExhibit.getLen().intValue()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            shipmentDeclareExhibitExcelVO.setWidth(BigDecimal.valueOf(shipmentExhibit.getWidth().intValue()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            shipmentDeclareExhibitExcelVO.setHeight(BigDecimal.valueOf(shipmentExhibit.getHeight().intValue()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            // Volume uses a divisor of 1,000,000: 2500000 becomes 2.50, and anything below 5000
            // rounds to 0.00.
            shipmentDeclareExhibitExcelVO.setVolume(BigDecimal.valueOf(shipmentExhibit.getVolume().intValue()).divide(BigDecimal.valueOf(1000000), 2, RoundingMode.HALF_UP));
            // Weight uses a divisor of 1000: 1500 becomes 1.50 and 1234 becomes 1.23.
            shipmentDeclareExhibitExcelVO.setWeight(BigDecimal.valueOf(shipmentExhibit.getWeight().intValue()).divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP));
            // A package volume is reported only when one is present and the package type matches
            // HAS_WRAPPER. Every other row shows zero rather than an empty cell.
            if (Objects.nonNull(shipmentExhibit.getPackageVolume()) && shipmentExhibit.getPackageType().equals(PackageTypeEum.HAS_WRAPPER.getType())) {
                shipmentDeclareExhibitExcelVO.setPackageVolume(shipmentExhibit.getPackageVolume());
            } else {
                shipmentDeclareExhibitExcelVO.setPackageVolume(BigDecimal.ZERO);
            }
            // An exhibit whose exhibitor is not in the hall map keeps blank booth and name cells
            // instead of failing.
            SmebExhibitorInfo exhibitorInfo = exhibitorInfoMap.get(shipmentExhibit.getUniqueId());
            if (Objects.nonNull(exhibitorInfo)) {
                shipmentDeclareExhibitExcelVO.setBoothNo(exhibitorInfo.getBoothNo());
                shipmentDeclareExhibitExcelVO.setExhibitorName(exhibitorInfo.getBusinessName());
            }
            shipmentDeclareExhibitExcelVO.setWorkDate(workDateMap.get(shipmentExhibit.getUniqueId()));
            // Joins every contact log content for the exhibitor with commas. An exhibitor with no
            // logs gets an empty string, not null.
            String content = contactLogMap.getOrDefault(shipmentExhibit.getUniqueId(), Collections.emptyList()).stream()
                    .map(ShipmentContactLog::getContent).collect(Collectors.joining(","));
            shipmentDeclareExhibitExcelVO.setRemark(content);
            return shipmentDeclareExhibitExcelVO;
        }).collect(Collectors.toList());

        // A second map over the same declarations, this time keyed to their creation time. It
        // carries the same duplicate-id restriction as the work-date map.
        Map<String, Date> declarationTimeMap = shipmentDeclares.stream().collect(Collectors.toMap(ShipmentDeclare::getUniqueId, ShipmentDeclare::getCreateTime));
        List<SmebShipmentService> smebShipmentServiceList = shipmentDeclareServiceService.findByUniqueIdInAndCreateTimeBetween(uniqueIdList,
                shipmentExcelDTO.getStartDate(), shipmentExcelDTO.getEndDate());
        // Declared services are mapped by the shared helper, which fills booth, name and
        // declaration time from the two maps built above.
        List<ShipmentServiceExcelVO> shipmentServiceExcelVOList = wrapperShipmentServiceExcelVO(smebShipmentServiceList, exhibitorInfoMap, declarationTimeMap);
        // The response stream is closed by try-with-resources after finish() has written the
        // workbook, so finish() must stay inside the block.
        try (ServletOutputStream outputStream = response.getOutputStream()) {
            // The string passed here is the download name for this export; exportWorkData passes
            // its own name.
            ExcelUtil.setResponseHeader(response, "申报数据");
            ExcelWriter writer = EasyExcel.write(outputStream).build();
            // These field names are passed as columns to leave out of the service sheet only. The
            // exhibit sheet gets an empty exclusion list.
            List<String> excludeColumnFiledNames = Lists.newArrayList("workTime", "orderNo");
            // Logs every exhibit row as JSON before writing, so log size grows with the number of
            // rows exported.
            log.info("导出展品数据：{}", JSON.toJSONString(exhibitExcelVoList));
            ExcelUtil.writeSheet(writer, 0, "承运展品", ShipmentDeclareExhibitExcelVO.class, Collections.emptyList(), exhibitExcelVoList);
            ExcelUtil.writeSheet(writer, 1, "承运服务", ShipmentServiceExcelVO.class, excludeColumnFiledNames, shipmentServiceExcelVOList);

            writer.finish();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            log.error("展品承运导出excel失败");
        }
    }

    /**
     * Streams the work data as a two-sheet spreadsheet, using getWorkData so the download and any
     * caller of that method see the same rows, totals row included.
     */
    @Override
    public void exportWorkData(ShipmentExcelDTO shipmentExcelDTO, HttpServletResponse response) {
        ShipmentExcelVO shipmentExcelVO = this.getWorkData(shipmentExcelDTO);
        try (ServletOutputStream outputStream = response.getOutputStream()) {
            ExcelUtil.setResponseHeader(response, "作业数据");
            ExcelWriter writer = EasyExcel.write(outputStream).build();
            // The same exclusion list is applied to both sheets, hiding the declaration time
            // column from each.
            List<String> excludeColumnFiledNames = Collections.singletonList("declarationTime");
            ExcelUtil.writeSheet(writer, 0, "承运展品", ShipmentExhibitExcelVO.class, excludeColumnFiledNames, shipmentExcelVO.getReviewExhibitExcelVOList());
            ExcelUtil.writeSheet(writer, 1, "承运服务", ShipmentServiceExcelVO.class, excludeColumnFiledNames, shipmentExcelVO.getReviewServiceExcelVOList());
            writer.finish();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * Collects reviewed exhibits and reviewed services through orders created in the date range,
     * converts them to row objects, and appends a totals row to each non-empty list.
     */
    @Override
    public ShipmentExcelVO getWorkData(ShipmentExcelDTO shipmentExcelDTO) {
        List<SmebExhibitorInfo> exhibitorInfoList = exhibitorInfoService.findByNumberAndBoothId(ExhibitorConstant.NUMBER, shipmentExcelDTO.getHall());
        List<String> uniqueIdList = exhibitorInfoList.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        // Orders are the date-filtered step here. Reviewed exhibits and services are then fetched
        // only through the ids of these orders, not by their own timestamps.
        List<ShipmentOrder> shipmentOrders = shipmentOrderService.findByCreateTimeBetweenAndUniqueIdIn(shipmentExcelDTO.getStartDate(), shipmentExcelDTO.getEndDate(), uniqueIdList);
        List<Integer> orderIds = shipmentOrders.stream().map(ShipmentOrder::getId).collect(Collectors.toList());
        List<ShipmentReviewExhibit> exhibits = shipmentReviewExhibitService.findByOrderIds(orderIds);

        Map<String, SmebExhibitorInfo> exhibitorInfoMap = exhibitorInfoList.stream().collect(Collectors.toMap(SmebExhibitorInfo::getUniqueId, obj -> obj));
        List<ShipmentDeclare> shipmentDeclares = shipmentDeclareService.findByUniqueIds(uniqueIdList);
        // Declaration creation times keyed by unique id. toMap throws if an exhibitor has more
        // than one declaration.
        Map<String, Date> declarationTimeMap = shipmentDeclares.stream().collect(Collectors.toMap(ShipmentDeclare::getUniqueId, ShipmentDeclare::getCreateTime));
        List<ShipmentExhibitExcelVO> shipmentExhibitExcelVOList = wrapperShipmentExhibitExcelVO(exhibits, exhibitorInfoMap, declarationTimeMap);
        // The totals row is appended in place, so it is always the last element of the exhibit
        // list.
        addShipmentExhibitStatisticsRow(shipmentExhibitExcelVOList);
        List<ShipmentReviewService> reviewServiceList = shipmentReviewServiceService.findByOrderIds(orderIds);
        log.info("exportWorkData|导出作业数据|服务数据|{}|{}", reviewServiceList.size(), orderIds);
        // Each reviewed service is shallow-copied, then given exhibitor details and a work time
        // taken from the declaration creation time.
        List<ShipmentServiceExcelVO> shipmentServiceExcelVOList = reviewServiceList.stream().map(shipmentService -> {
            ShipmentServiceExcelVO shipmentServiceExcelVO = CglibUtil.copy(shipmentService, ShipmentServiceExcelVO.class);
            SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoMap.get(shipmentService.getUniqueId());
            if (Objects.nonNull(smebExhibitorInfo)) {
                shipmentServiceExcelVO.setBusinessName(smebExhibitorInfo.getBusinessName());
                shipmentServiceExcelVO.setBoothNo(smebExhibitorInfo.getBoothNo());
            }
            shipmentServiceExcelVO.setWorkTime(declarationTimeMap.get(shipmentService.getUniqueId()));
            Integer price = shipmentService.getPrice();
            BigDecimal quantity = shipmentService.getQuantity();
            // Price and total are set only when both price and quantity exist. Otherwise the row
            // keeps whatever the copy put there, and the totals row skips it. Example: price 1999
            // and quantity 3 give 19.99 and 59.97.
            if (Objects.nonNull(price) && Objects.nonNull(quantity)) {
                shipmentServiceExcelVO.setPrice(BigDecimal.valueOf(price).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                shipmentServiceExcelVO.setTotalAmount(shipmentServiceExcelVO.getPrice().multiply(quantity));
            }
            return shipmentServiceExcelVO;
        }).collect(Collectors.toList());
        // Must run after mapping so the total covers every service row; it also puts the totals
        // row last.
        addShipmentServiceStatisticsRow(shipmentServiceExcelVOList);
        ShipmentExcelVO shipmentExcelVO = new ShipmentExcelVO();
        shipmentExcelVO.setReviewExhibitExcelVOList(shipmentExhibitExcelVOList);
        shipmentExcelVO.setReviewServiceExcelVOList(shipmentServiceExcelVOList);
        return shipmentExcelVO;
    }

    /**
     * Maps declared services to sheet rows. It scales the stored price by 100 (1999 becomes 19.99)
     * and multiplies it by quantity for the total.
     */
    private List<ShipmentServiceExcelVO> wrapperShipmentServiceExcelVO(List<SmebShipmentService> smebShipmentServiceList, Map<String, SmebExhibitorInfo> exhibitorInfoMap,
                                                                       Map<String, Date> declarationTimeMap) {
        return smebShipmentServiceList.stream()
                .map(shipmentService -> {
                    ShipmentServiceExcelVO shipmentServiceExcelVO = CglibUtil.copy(shipmentService, ShipmentServiceExcelVO.class);
                    shipmentServiceExcelVO.setPrice(BigDecimal.valueOf(shipmentService.getPrice()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                    SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoMap.get(shipmentService.getUniqueId());
                    if (Objects.nonNull(smebExhibitorInfo)) {
                        shipmentServiceExcelVO.setBusinessName(smebExhibitorInfo.getBusinessName());
                        shipmentServiceExcelVO.setBoothNo(smebExhibitorInfo.getBoothNo());
                        // Declaration time is looked up only when the exhibitor is found, so
                        // services of unknown exhibitors also get no declaration time.
                        shipmentServiceExcelVO.setDeclarationTime(declarationTimeMap.get(smebExhibitorInfo.getUniqueId()));
                    }
                    // The price was set just above from a non-null scaled value, so in practice
                    // only a missing quantity leaves the total empty.
                    if (Objects.nonNull(shipmentService.getQuantity()) && Objects.nonNull(shipmentServiceExcelVO.getPrice())) {
                        shipmentServiceExcelVO.setTotalAmount(shipmentService.getQuantity().multiply(shipmentServiceExcelVO.getPrice()));
                    }
                    return shipmentServiceExcelVO;
                })
                .collect(Collectors.toList());
    }

    /**
     * Appends a row labelled as the total, holding column sums over every existing row. An empty
     * list gets no row, so an export with no exhibits has no totals line.
     */
    private void addShipmentExhibitStatisticsRow(List<ShipmentExhibitExcelVO> shipmentExhibitExcelVOList) {
        if (CollectionUtils.isEmpty(shipmentExhibitExcelVOList)) {
            return;
        }
        ShipmentExhibitExcelVO shipmentExhibitExcelVO = new ShipmentExhibitExcelVO();
        shipmentExhibitExcelVO.setBusinessName("总计：");
        // The BigDecimal sums rely on wrapperShipmentExhibitExcelVO always setting volume, package
        // volume and all amount fields. A row built any other way with a null there would break
        // the reduce.
        shipmentExhibitExcelVO.setVolume(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getVolume).reduce(BigDecimal.ZERO, BigDecimal::add));
        // Weight is summed as an int, matching the unscaled weight copied from the reviewed
        // exhibit.
        shipmentExhibitExcelVO.setWeight(shipmentExhibitExcelVOList.stream().mapToInt(ShipmentExhibitExcelVO::getWeight).sum());
        shipmentExhibitExcelVO.setPackageVolume(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getPackageVolume).reduce(BigDecimal.ZERO, BigDecimal::add));
        shipmentExhibitExcelVO.setPackageAmount(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getPackageAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        shipmentExhibitExcelVO.setTransportAmount(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getTransportAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        shipmentExhibitExcelVO.setOverAmount(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getOverAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        shipmentExhibitExcelVO.setAmount(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        // The totals row is added to the caller's list, so the list must be mutable and must not
        // be summed again afterwards.
        shipmentExhibitExcelVOList.add(shipmentExhibitExcelVO);
    }

    /**
     * Appends a totals row carrying only the label and the summed total amount. An empty list gets
     * no row.
     */
    private void addShipmentServiceStatisticsRow(List<ShipmentServiceExcelVO> shipmentServiceExcelVOList) {
        if (CollectionUtils.isEmpty(shipmentServiceExcelVOList)) {
            return;
        }
        ShipmentServiceExcelVO shipmentServiceExcelVO = new ShipmentServiceExcelVO();
        shipmentServiceExcelVO.setBusinessName("总计：");
        // rows without price or quantity have no total amount
        shipmentServiceExcelVO.setTotalAmount(shipmentServiceExcelVOList.stream().map(ShipmentServiceExcelVO::getTotalAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
        shipmentServiceExcelVOList.add(shipmentServiceExcelVO);
    }

    /**
     * Maps reviewed exhibits to sheet rows. Missing numeric values are replaced by zero so each
     * row's amount and the totals row can always be summed.
     */
    private List<ShipmentExhibitExcelVO> wrapperShipmentExhibitExcelVO(List<ShipmentReviewExhibit> shipmentExhibitList, Map<String, SmebExhibitorInfo> exhibitorInfoMap,
                                                                       Map<String, Date> declarationTimeMap) {
        return shipmentExhibitList.stream()
                .map(shipmentExhibit -> {
                    ShipmentExhibitExcelVO shipmentExhibitExcelVO = CglibUtil.copy(shipmentExhibit, ShipmentExhibitExcelVO.class);
                    SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoMap.get(shipmentExhibit.getUniqueId());
                    // Same volume scaling as the declaration export: the value is divided by
                    // 1,000,000 to two decimals, so 3000000 becomes 3.00.
                    shipmentExhibitExcelVO.setVolume(BigDecimal.valueOf(shipmentExhibit.getVolume().intValue()).divide(BigDecimal.valueOf(1000000), 2, RoundingMode.HALF_UP));
                    // Unlike the declaration export, weight is copied as stored, with no division
                    // by 1000.
                    shipmentExhibitExcelVO.setWeight(shipmentExhibit.getWeight());
                    shipmentExhibitExcelVO.setPackageType(PackageTypeEum.getByType(shipmentExhibit.getPackageType()));
                    BigDecimal reviewPackageVolume = shipmentExhibit.getPackageVolume();
                    if (Objects.nonNull(reviewPackageVolume)) {
                        shipmentExhibitExcelVO.setPackageVolume(reviewPackageVolume);
                    } else {
                        shipmentExhibitExcelVO.setPackageVolume(BigDecimal.ZERO);
                    }
                    Integer packageAmount = shipmentExhibit.getPackageAmount();
                    if (Objects.nonNull(packageAmount)) {
                        shipmentExhibitExcelVO.setPackageAmount(BigDecimal.valueOf(packageAmount).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                    } else {
                        shipmentExhibitExcelVO.setPackageAmount(BigDecimal.ZERO);
                    }
                    Integer transportAmount = shipmentExhibit.getTransportAmount();
                    if (Objects.nonNull(transportAmount)) {
                        shipmentExhibitExcelVO.setTransportAmount(BigDecimal.valueOf(transportAmount).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                    } else {
                        shipmentExhibitExcelVO.setTransportAmount(BigDecimal.ZERO);
                    }
                    // Missing overweight and overrun amounts count as zero.
                    int overweightAmount = Objects.nonNull(shipmentExhibit.getOverweightAmount()) ? shipmentExhibit.getOverweightAmount() : 0;
                    int overrunAmount = Objects.nonNull(shipmentExhibit.getOverrunAmount()) ? shipmentExhibit.getOverrunAmount() : 0;
                    // Only the larger of the two charges is kept, never their sum. Overweight 500
                    // and overrun 800 give 8.00.
                    shipmentExhibitExcelVO.setOverAmount(BigDecimal.valueOf(Math.max(overweightAmount, overrunAmount)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                    if (Objects.nonNull(smebExhibitorInfo)) {
                        shipmentExhibitExcelVO.setBusinessName(smebExhibitorInfo.getBusinessName());
                        shipmentExhibitExcelVO.setBoothNo(smebExhibitorInfo.getBoothNo());
                        // Declaration time is filled only for known exhibitors, while the work
                        // time below is looked up directly by the exhibit's unique id.
                        shipmentExhibitExcelVO.setDeclarationTime(declarationTimeMap.get(smebExhibitorInfo.getUniqueId()));
                    }
                    // The row amount is package plus transport plus the larger over charge: 12.00
                    // + 30.00 + 8.00 gives 50.00. All three parts were set non-null above.
                    shipmentExhibitExcelVO.setAmount(BigDecimal.ZERO.add(shipmentExhibitExcelVO.getPackageAmount()).add(shipmentExhibitExcelVO.getTransportAmount()).add(shipmentExhibitExcelVO.getOverAmount()));
                    // The work time comes from the declaration creation time, the same value the
                    // declaration time column uses.
                    shipmentExhibitExcelVO.setWorkTime(declarationTimeMap.get(shipmentExhibit.getUniqueId()));
                    return shipmentExhibitExcelVO;
                })
                .collect(Collectors.toList());
    }

}
