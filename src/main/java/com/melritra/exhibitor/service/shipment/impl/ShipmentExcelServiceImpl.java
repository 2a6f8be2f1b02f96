/*
 * Builds Excel workbooks of shipment declaration data and review (work) data, and imports exhibit
 * rows from an uploaded or downloaded Excel file. Export runs in two stages: getDeclareData or
 * getWorkData loads records through the injected services and mapper and turns stored integers
 * into decimal display values, dividing lengths by 100, volumes by 1,000,000, declare weights by
 * 1000 and money by 100; the matching export method then writes the lists as sheets to the HTTP
 * response. Import sends every row through one EasyExcel listener in readExhibitExcel, which sorts
 * rows into entities and error rows. Error rows are filled into a classpath template and stored
 * through OssService. No mutable state is kept between calls.
 */
package com.melritra.exhibitor.service.shipment.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.listener.ReadListener;
import com.google.common.collect.Lists;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.enums.PackageTypeEum;
import com.melritra.exhibitor.common.enums.TransportTypeEnum;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewDiscountMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.dto.shipment.ShipmentExhibitImportExcelDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.shipment.DeclareAmountCalculateService;
import com.melritra.exhibitor.service.shipment.ShipmentContactLogService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareExhibitService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareServiceService;
import com.melritra.exhibitor.service.shipment.ShipmentExcelService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewExhibitService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewServiceService;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclareExhibitExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewDiscountExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewExhibitVO;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewServiceVO;
import com.melritra.exhibitor.vo.shipment.ShipmentServiceExcelVO;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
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
import org.example.common.exception.ServiceException;
import org.example.common.oss.OssService;
import org.example.common.util.ExcelUtil;
import org.example.common.util.HttpUtil;
import org.example.common.util.ValidateUtil;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Lombok generates a constructor over all final fields, so Spring injects each collaborator below
 * through it, and adding a final field adds a constructor parameter.
 */
@Service
@Slf4j
@RequiredArgsConstructor
public class ShipmentExcelServiceImpl implements ShipmentExcelService {

    private final SmebExhibitorInfoService exhibitorInfoService;

    private final ShipmentDeclareService shipmentDeclareService;

    private final ShipmentContactLogService shipmentBaseContactLogService;

    private final ShipmentDeclareExhibitService shipmentDeclareExhibitService;

    private final ShipmentDeclareServiceService shipmentDeclareServiceService;

    private final ShipmentReviewExhibitService shipmentReviewExhibitService;

    private final ShipmentReviewServiceService shipmentReviewServiceService;

    /**
     * Discount rows are read straight from this mapper, already shaped as export rows, instead of
     * through a service.
     */
    private final ShipmentReviewDiscountMapper shipmentReviewDiscountMapper;

    private final DeclareAmountCalculateService declareAmountCalculateService;

    /**
     * Used only to store the generated error workbook and hand back its location.
     */
    private final OssService ossService;

    /**
     * Loads the data before opening the response stream, so an exception from getDeclareData
     * reaches the caller. Any exception while writing is only logged, and the client keeps
     * whatever bytes were already sent.
     */
    @Override
    public void exportDeclarationData(ShipmentExcelDTO shipmentExcelDTO, HttpServletResponse response) {
        ShipmentExcelVO shipmentExcelVO = getDeclareData(shipmentExcelDTO);
        try (ServletOutputStream outputStream = response.getOutputStream()) {
            ExcelUtil.setResponseHeader(response, "申报数据");
            ExcelWriter writer = EasyExcel.write(outputStream).build();
            // The service sheet hides the work date and order number columns, while the exhibit
            // sheet gets an empty exclusion list and writes every column.
            List<String> excludeColumnFiledNames = Lists.newArrayList("workDate", "orderNo");
            ExcelUtil.writeSheet(writer, 0, "承运展品", ShipmentDeclareExhibitExcelVO.class, Collections.emptyList(), shipmentExcelVO.getDeclareExhibitExcelVOList());
            ExcelUtil.writeSheet(writer, 1, "承运服务", ShipmentServiceExcelVO.class, excludeColumnFiledNames, shipmentExcelVO.getDeclareServiceExcelVOList());
            // finish writes the workbook out to the stream; without it the download is empty or
            // truncated even though try-with-resources closes the stream.
            writer.finish();
        } catch (Exception e) {
            // Only logged: the headers may already be sent, so no error response can be produced
            // here.
            log.error(e.getMessage(), e);
            log.error("展品承运导出excel失败");
        }
    }

    /**
     * Collects the declared exhibits and services of one hall's exhibitors and shapes them into
     * declaration rows. Exhibitors are found by ExhibitorConstant.NUMBER and the DTO's hall, and
     * their uniqueIds drive every later query. Only the exhibit and service queries are limited to
     * records created between the DTO's start and end dates. The lookup maps built here are shared
     * by the exhibit mapping below and by wrapperShipmentServiceExcelVO.
     */
    @Override
    public ShipmentExcelVO getDeclareData(ShipmentExcelDTO shipmentExcelDTO) {
        List<SmebExhibitorInfo> exhibitorInfoList = exhibitorInfoService.findByNumberAndBoothId(ExhibitorConstant.NUMBER, shipmentExcelDTO.getHall());
        List<String> uniqueIdList = exhibitorInfoList.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        log.info("exportDeclarationData|导出申报数据|uniqueId:{}", uniqueIdList);

        // Exhibitors without a uniqueId are left out of the lookup map, though the id list above
        // still passes them to the queries. Collectors.toMap throws IllegalStateException when two
        // exhibitors share a uniqueId, so the map holds one exhibitor per id.
        Map<String, SmebExhibitorInfo> exhibitorInfoMap = exhibitorInfoList.stream().filter(obj -> Objects.nonNull(obj.getUniqueId())).collect(Collectors.toMap(SmebExhibitorInfo::getUniqueId, obj -> obj));
        // 提交日期
        List<ShipmentDeclare> shipmentDeclares = shipmentDeclareService.findByUniqueIds(uniqueIdList);
        // The same toMap rule applies to declarations: a second declaration with the same uniqueId
        // makes this line throw.
        Map<String, Date> workDateMap = shipmentDeclares.stream().collect(Collectors.toMap(ShipmentDeclare::getUniqueId, ShipmentDeclare::getWorkDate));
        //备注
        List<ShipmentContactLog> shipmentBaseContactLogs = shipmentBaseContactLogService.findByUniqueIds(uniqueIdList);
        // Contact logs are grouped, so an exhibitor may have any number of them. Each group
        // becomes one remark string per exhibit row below.
        Map<String, List<ShipmentContactLog>> contactLogMap = shipmentBaseContactLogs.stream().collect(Collectors.groupingBy(ShipmentContactLog::getUniqueId));
        // Only exhibits created inside the requested range are exported. The declaration and
        // contact-log lookups above are not limited by date.
        List<ShipmentDeclareExhibit> shipmentExhibitList = shipmentDeclareExhibitService.findByUniqueIdInAndCreateTimeBetween(uniqueIdList, shipmentExcelDTO.getStartDate(), shipmentExcelDTO.getEndDate());

        List<ShipmentDeclareExhibitExcelVO> exhibitExcelVoList = shipmentExhibitList.stream().map(shipmentExhibit -> {
            ShipmentDeclareExhibitExcelVO shipmentDeclareExhibitExcelVO = CglibUtil.copy(shipmentExhibit, ShipmentDeclareExhibitExcelVO.class);
            shipmentDeclareExhibitExcelVO.setPackageType(PackageTypeEum.getByType(shipmentExhibit.getPackageType()));
            // 边长：米
            shipmentDeclareExhibitExcelVO.setLen(BigDecimal.valueOf(shipmentExhibit.getLen()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
            shipmentDeclareExhibitExcelVO.setWidth(BigDecimal.valueOf(shipmentExhibit.getWidth()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
            shipmentDeclareExhibitExcelVO.setHeight(BigDecimal.valueOf(shipmentExhibit.getHeight()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
            // 单位体积：立方米
            shipmentDeclareExhibitExcelVO.setVolume(BigDecimal.valueOf(shipmentExhibit.getVolume()).divide(BigDecimal.valueOf(1000000L), 2, RoundingMode.HALF_UP));
            // 单位重量：千克
            shipmentDeclareExhibitExcelVO.setWeight(BigDecimal.valueOf(shipmentExhibit.getWeight()).divide(BigDecimal.valueOf(1000L), 2, RoundingMode.HALF_UP));
            // 空箱体积：立方米
            if (Objects.nonNull(shipmentExhibit.getPackageVolume()) && shipmentExhibit.getPackageType().equals(PackageTypeEum.HAS_WRAPPER.getType())) {
                shipmentDeclareExhibitExcelVO.setPackageVolume(shipmentExhibit.getPackageVolume());
            } else {
                shipmentDeclareExhibitExcelVO.setPackageVolume(BigDecimal.ZERO);
            }
            //公司名称/摊位号
            SmebExhibitorInfo exhibitorInfo = exhibitorInfoMap.get(shipmentExhibit.getUniqueId());
            // Exhibits with no matching exhibitor entry keep whatever booth number and company
            // name the bean copy produced.
            if (Objects.nonNull(exhibitorInfo)){
                shipmentDeclareExhibitExcelVO.setBoothNo(exhibitorInfo.getBoothNo());
                shipmentDeclareExhibitExcelVO.setExhibitorName(exhibitorInfo.getBusinessName());
            }
            //提交日期
            shipmentDeclareExhibitExcelVO.setWorkDate(DateUtil.formatDate(workDateMap.get(shipmentExhibit.getUniqueId())));
            //备注
            String content = contactLogMap.getOrDefault(shipmentExhibit.getUniqueId(), Collections.emptyList()).stream().map(ShipmentContactLog::getContent).collect(Collectors.joining(","));
            // The remark joins the contents of all of the exhibitor's contact logs with commas,
            // for example two logs give "first,second", and it is an empty string when there are
            // none. The work date set just above uses date-only formatting, unlike the
            // date-and-time declaration time on service rows.
            shipmentDeclareExhibitExcelVO.setRemark(content);
            return shipmentDeclareExhibitExcelVO;
        }).collect(Collectors.toList());

        //提交时间
        Map<String, Date> declarationTimeMap = shipmentDeclares.stream().collect(Collectors.toMap(ShipmentDeclare::getUniqueId, ShipmentDeclare::getCreateTime));

        // Service declarations use the same uniqueIds and the same creation-date range as the
        // exhibits.
        List<com.melritra.exhibitor.bean.shipment.ShipmentDeclareService> smebShipmentServiceList = shipmentDeclareServiceService.findByUniqueIdInAndCreateTimeBetween(uniqueIdList, shipmentExcelDTO.getStartDate(), shipmentExcelDTO.getEndDate());

        // The declaration-time map above uses each declaration's creation time, not its work date,
        // and again needs unique uniqueIds to be built.
        List<ShipmentServiceExcelVO> shipmentServiceExcelVOList = wrapperShipmentServiceExcelVO(smebShipmentServiceList, exhibitorInfoMap, declarationTimeMap);

        // Only the two declare lists are filled. The review lists stay unset for this export.
        ShipmentExcelVO shipmentExcelVO = new ShipmentExcelVO();
        shipmentExcelVO.setDeclareServiceExcelVOList(shipmentServiceExcelVOList);
        shipmentExcelVO.setDeclareExhibitExcelVOList(exhibitExcelVoList);
        return shipmentExcelVO;
    }

    /**
     * Follows the same pattern as exportDeclarationData, but writes three sheets (exhibits,
     * services, discounts) from the review-stage data.
     */
    @Override
    public void exportWorkData(ShipmentExcelDTO shipmentExcelDTO, HttpServletResponse response) {
        ShipmentExcelVO shipmentExcelVO = getWorkData(shipmentExcelDTO);
        try (ServletOutputStream outputStream = response.getOutputStream()) {
            ExcelUtil.setResponseHeader(response, "作业数据");
            ExcelWriter writer = EasyExcel.write(outputStream).build();
            // One exclusion list serves all three sheets and hides the declaration time column in
            // every row class that has it.
            List<String> excludeColumnFiledNames = Collections.singletonList("declarationTime");
            ExcelUtil.writeSheet(writer, 0, "承运展品", ShipmentExhibitExcelVO.class, excludeColumnFiledNames, shipmentExcelVO.getReviewExhibitExcelVOList());
            ExcelUtil.writeSheet(writer, 1, "承运服务", ShipmentServiceExcelVO.class, excludeColumnFiledNames, shipmentExcelVO.getReviewServiceExcelVOList());
            ExcelUtil.writeSheet(writer, 2, "承运折扣", ShipmentReviewDiscountExcelVO.class, excludeColumnFiledNames, shipmentExcelVO.getReviewDiscountExcelVOList());
            writer.finish();
        } catch (Exception e) {
            // Failures are only logged, as in the declaration export, so the client may receive a
            // partial file.
            log.error(e.getMessage(), e);
        }
    }


    /**
     * Builds review-stage rows: exhibits and services, each followed by a totals row, plus
     * discounts for the exported exhibits' exhibitors. The order matters, because the discount
     * query takes its ids from the exhibit list loaded first.
     */
    @Override
    public ShipmentExcelVO getWorkData(ShipmentExcelDTO shipmentExcelDTO) {
        // The DTO's year is overwritten with ExhibitorConstant.YEAR before either query, so any
        // year the caller set is ignored and the caller's object is changed.
        shipmentExcelDTO.setYear(ExhibitorConstant.YEAR);
        List<ShipmentReviewExhibitVO> shipmentReviewExhibitVOList = shipmentReviewExhibitService.findExcelExportList(shipmentExcelDTO);
        List<ShipmentExhibitExcelVO> shipmentExhibitExcelVOList = wrapperShipmentExhibitExcelVO(shipmentReviewExhibitVOList);
        // The totals row is appended to the same list, so it is written as the last row of the
        // exhibit sheet.
        addShipmentExhibitStatisticsRow(shipmentExhibitExcelVOList);

        List<ShipmentReviewServiceVO> reviewServiceList = shipmentReviewServiceService.findExcelExportList(shipmentExcelDTO);
        List<ShipmentServiceExcelVO> shipmentServiceExcelVOList = reviewServiceList.stream().map(shipmentService -> {
            ShipmentServiceExcelVO shipmentServiceExcelVO = CglibUtil.copy(shipmentService, ShipmentServiceExcelVO.class);
            Integer price = shipmentService.getPrice();
            BigDecimal quantity = shipmentService.getQuantity();
            // Price is stored in hundredths. With price 1250 and quantity 3, the price becomes
            // 12.50 and the total 37.50. If either value is null, neither setter runs.
            if (Objects.nonNull(price) && Objects.nonNull(quantity)) {
                //价格
                shipmentServiceExcelVO.setPrice(BigDecimal.valueOf(price).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
                //总金额
                shipmentServiceExcelVO.setTotalAmount(shipmentServiceExcelVO.getPrice().multiply(quantity));
            }
            return shipmentServiceExcelVO;
        }).collect(Collectors.toList());
        // The service totals row sums only rows that have a total amount.
        addShipmentServiceStatisticsRow(shipmentServiceExcelVOList);

        //折扣信息，根据展品承运信息
        List<String> uniqueIds = shipmentReviewExhibitVOList.stream().map(ShipmentReviewExhibitVO::getUniqueId).collect(Collectors.toList());
        List<ShipmentReviewDiscountExcelVO> reviewDiscountExcelVOList = shipmentReviewDiscountMapper.selectExcelExportList(uniqueIds);
        // Discount amounts arrive in hundredths and are replaced in place, so 2550 becomes 25.50.
        // Every amount must be non-null at this point.
        for (ShipmentReviewDiscountExcelVO shipmentReviewDiscountExcelVO : reviewDiscountExcelVOList) {
            shipmentReviewDiscountExcelVO.setDiscountAmount(shipmentReviewDiscountExcelVO.getDiscountAmount().divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
        }

        ShipmentExcelVO shipmentExcelVO = new ShipmentExcelVO();
        shipmentExcelVO.setReviewExhibitExcelVOList(shipmentExhibitExcelVOList);
        shipmentExcelVO.setReviewServiceExcelVOList(shipmentServiceExcelVOList);
        shipmentExcelVO.setReviewDiscountExcelVOList(reviewDiscountExcelVOList);
        return shipmentExcelVO;
    }

    /**
     * Imports exhibits for the logged-in exhibitor. Valid rows are inserted even when other rows
     * fail, so a partial import is saved. The method returns the stored error workbook's location
     * when any row failed, and null otherwise.
     */
    @Override
    public String uploadExhibit(MultipartFile file) throws IOException {
        // Every imported exhibit is stamped with the session's uniqueId, so a current session is
        // required.
        String uniqueId = SessionUtil.getCurrentSession().getUniqueId();
        List<ShipmentDeclareExhibit> exhibits = new ArrayList<>();
        List<ShipmentExhibitImportExcelDTO> errors = new ArrayList<>();
        // Passing true makes the listener compute amounts for each valid exhibit before it is
        // collected for insertion.
        readExhibitExcel(file.getInputStream(), errors, exhibits, uniqueId, true);
        if (!CollectionUtils.isEmpty(exhibits)) {
            // The batch insert runs only when at least one row was valid.
            shipmentDeclareExhibitService.batchInsert(exhibits);
        }
        if (!CollectionUtils.isEmpty(errors)) {
            return uploadErrorData(errors);
        }
        return null;
    }

    /**
     * Parses exhibits from a remote file without saving them, and either returns every row or
     * fails as a whole.
     */
    @Override
    public List<ShipmentDeclareExhibit> getExhibitListByUrl(String url) throws Exception {
        // A null or empty URL returns an empty list without any download.
        if (StringUtils.isEmpty(url)) {
            return new ArrayList<>();
        }
        List<ShipmentDeclareExhibit> exhibits = new ArrayList<>();
        List<ShipmentExhibitImportExcelDTO> errors = new ArrayList<>();

        // Rows read here get a null uniqueId and no amount calculation, so both are left to the
        // caller.
        readExhibitExcel(HttpUtil.download(url), errors, exhibits, null, false);
        if (!CollectionUtils.isEmpty(errors)) {
            String errorExcelUrl = uploadErrorData(errors);
            // Any invalid row discards all the valid ones: the method throws a ServiceException
            // carrying the error workbook location instead of returning a partial list.
            throw new ServiceException("上传失败", errorExcelUrl);
        }
        return exhibits;
    }

    /**
     * Fills the error template from the classpath with the failed rows, each carrying its error
     * text. The filled workbook is uploaded under exhibitor/temp with the current milliseconds in
     * the file name, so each upload gets its own name. The method returns whatever
     * ossService.uploadObject returns, and both callers hand that back as the error file's
     * location.
     */
    private String uploadErrorData(List<ShipmentExhibitImportExcelDTO> errors) throws IOException {
        InputStream inputStream = ExcelUtil.fillExcel(new ClassPathResource("/static/shipment/展品导入错误模板.xlsx").getInputStream(),
                errors, ShipmentExhibitImportExcelDTO.class);
        return ossService.uploadObject(inputStream,
                String.format("exhibitor/temp/exhibit-error-%s.xlsx", System.currentTimeMillis()));
    }

    /**
     * Fills the caller's errors and exhibits lists instead of returning a result. Each row arrives
     * at the listener as a DTO, blank rows are skipped, and the rest pass bean validation and then
     * enum checks. uniqueId is copied onto each entity as given, and isCalculate decides whether
     * amounts are computed.
     */
    private void readExhibitExcel(InputStream inputStream, List<ShipmentExhibitImportExcelDTO> errors,
                                  List<ShipmentDeclareExhibit> exhibits, String uniqueId, boolean isCalculate) {
        // The options at the end of this chain skip two header rows, ignore empty rows and read
        // every sheet, so data on any sheet of the file is imported.
        EasyExcel.read(inputStream, ShipmentExhibitImportExcelDTO.class, new ReadListener<ShipmentExhibitImportExcelDTO>() {
            @Override
            public void invoke(ShipmentExhibitImportExcelDTO data, AnalysisContext context) {
                // 全部为空数据，跳过
                if (ValidateUtil.isAllFieldNull(data)) {
                    return;
                }
                // The empty-box volume is rounded to two decimals before validation, so 0.456
                // becomes 0.46. The rounded local value is also used in the packaged-type check
                // below.
                BigDecimal packageVolume = data.getPackageVolume();
                if (Objects.nonNull(packageVolume)) {
                    packageVolume = packageVolume.setScale(2, RoundingMode.HALF_UP);
                    data.setPackageVolume(packageVolume);
                }

                // 重量单位为KG,单位需要转换为G
                BigDecimal weight = data.getWeight();
                // Weight is entered in kilograms and rounded to two decimals before conversion, so
                // 2.345 becomes 2.35 and later 2350 grams.
                if (Objects.nonNull(weight)) {
                    weight = weight.setScale(2, RoundingMode.HALF_UP);
                    data.setWeight(weight);
                }

                // A bean-validation failure ends the row at once with the messages joined by
                // commas, so the enum checks below run only on rows that passed.
                List<String> errorList = ValidateUtil.validateBean(data);
                String errorMessage = "";
                if (!CollectionUtils.isEmpty(errorList)) {
                    errorMessage += String.join(",", errorList);
                    data.setError(errorMessage);
                    errors.add(data);
                    return;
                }
                // From here on, problems accumulate instead of returning early, so one row can
                // report several of them in one message.
                boolean isValid = true;

                // 包装类型
                PackageTypeEum packageTypeEum = PackageTypeEum.getByName(data.getPackageTypeName());
                // An unknown package type name leaves the enum null, which also makes both
                // packaged-type checks below false.
                if (Objects.isNull(packageTypeEum)) {
                    errorMessage += "包装类型错误";
                    isValid = false;
                }
                // 运输服务
                TransportTypeEnum transportTypeEnum;
                // A blank transport name defaults to ENTRY_AND_OUT_HALL. Only a non-blank name
                // that matches no enum value is an error.
                if (StringUtils.hasText(data.getTransportName())) {
                    transportTypeEnum = TransportTypeEnum.getByName(data.getTransportName());
                } else {
                    transportTypeEnum = TransportTypeEnum.ENTRY_AND_OUT_HALL;
                }
                if (Objects.isNull(transportTypeEnum)) {
                    errorMessage += "运输服务错误;";
                    isValid = false;
                }
                //包装类型为包装时，空箱体积不能为空
                if (PackageTypeEum.HAS_WRAPPER.equals(packageTypeEum) && Objects.isNull(packageVolume)) {
                    errorMessage += "包装类型为包装时，空箱体积不能为空;";
                    isValid = false;
                }
                //包装类型为包装时，空箱期不能为空
                if (PackageTypeEum.HAS_WRAPPER.equals(packageTypeEum) && Objects.isNull(data.getStorageDays())) {
                    errorMessage += "包装类型为包装时，空箱期不能为空;";
                    isValid = false;
                }

                // isValid stays true only when both enums resolved, so the getType calls below
                // never see a null enum.
                if (isValid) {
                    ShipmentDeclareExhibit exhibit = CglibUtil.copy(data, ShipmentDeclareExhibit.class);
                    exhibit.setTransport(transportTypeEnum.getType());
                    exhibit.setPackageType(packageTypeEum.getType());
                    // 千克转换为克
                    exhibit.setWeight(data.getWeight().multiply(BigDecimal.valueOf(1000)).intValue());
                    exhibit.setWeightBilling(Boolean.FALSE);
                    // Volume is the integer product of the three copied lengths. For example, 120
                    // × 80 × 100 = 960,000, which the declaration export shows as 0.96.
                    Integer volume = exhibit.getLen() * exhibit.getWidth() * exhibit.getHeight();
                    exhibit.setVolume(volume);
                    // On the URL path this stores null, and the caller assigns the owner later.
                    exhibit.setUniqueId(uniqueId);
                    exhibit.setCreateTime(new Date());
                    exhibit.setLastUpdateTime(new Date());
                    exhibit.setReview(false);
                    exhibit.setRemark("Excel导入");

                    // Missing empty-box volume and storage days default to zero, so unpackaged
                    // rows store zeros instead of nulls.
                    if (Objects.isNull(exhibit.getPackageVolume())) {
                        exhibit.setPackageVolume(BigDecimal.ZERO);
                    }
                    if (Objects.isNull(exhibit.getStorageDays())) {
                        exhibit.setStorageDays(0);
                    }
                    if (isCalculate) {
                        // Only the upload path runs the amount calculation, and it runs before the
                        // exhibit is added to the list that gets batch-inserted.
                        declareAmountCalculateService.calculateDeclareExhibitAmount(exhibit);
                    }
                    exhibits.add(exhibit);
                } else {
                    // An invalid row is returned with its accumulated message, so the error
                    // workbook shows the message next to the values that were entered.
                    data.setError(errorMessage);
                    errors.add(data);
                }
            }

            // Nothing is needed after reading, because each row has already been placed in one of
            // the caller's lists.
            @Override
            public void doAfterAllAnalysed(AnalysisContext context) {

            }

            // A read or conversion failure adds an error row that holds only the message, without
            // the failing row's cell values. The exception is logged and not rethrown from here.
            @Override
            public void onException(Exception exception, AnalysisContext context) {
                log.error(exception.getMessage(), exception);
                ShipmentExhibitImportExcelDTO errorData = new ShipmentExhibitImportExcelDTO();
                errorData.setError("数据格式错误;");
                errors.add(errorData);
            }
        }).headRowNumber(2).ignoreEmptyRow(true).doReadAll();
    }

    /**
     * Maps service declarations to rows. The stored price is divided by 100, booth number, company
     * name and declaration time are filled from the shared maps, and the total is quantity times
     * price. For example, price 800 and quantity 2.5 give 8.00 and 20.000, the scales of the two
     * factors adding up. Because the price is always set just above, the total depends only on
     * quantity being present.
     */
    private List<ShipmentServiceExcelVO> wrapperShipmentServiceExcelVO(List<com.melritra.exhibitor.bean.shipment.ShipmentDeclareService> smebShipmentServiceList, Map<String, SmebExhibitorInfo> exhibitorInfoMap, Map<String, Date> declarationTimeMap) {
        return smebShipmentServiceList.stream().map(shipmentService -> {
            ShipmentServiceExcelVO shipmentServiceExcelVO = CglibUtil.copy(shipmentService, ShipmentServiceExcelVO.class);
            //价格
            shipmentServiceExcelVO.setPrice(BigDecimal.valueOf(shipmentService.getPrice()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
            // 公司名称/摊位号
            SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoMap.get(shipmentService.getUniqueId());
            if (Objects.nonNull(smebExhibitorInfo)) {
                shipmentServiceExcelVO.setBusinessName(smebExhibitorInfo.getBusinessName());
                shipmentServiceExcelVO.setBoothNo(smebExhibitorInfo.getBoothNo());
                // The declaration time is looked up by the exhibitor's uniqueId and formatted with
                // date and time. Services without a matching exhibitor get no booth number, name
                // or declaration time.
                shipmentServiceExcelVO.setDeclarationTime(DateUtil.formatDateTime(declarationTimeMap.get(smebExhibitorInfo.getUniqueId())));
            }
            if (Objects.nonNull(shipmentService.getQuantity()) && Objects.nonNull(shipmentServiceExcelVO.getPrice())) {
                //总金额
                shipmentServiceExcelVO.setTotalAmount(shipmentService.getQuantity().multiply(shipmentServiceExcelVO.getPrice()));
            }
            return shipmentServiceExcelVO;
        }).collect(Collectors.toList());
    }

    /**
     * Appends a totals row, labelled in the business-name column, that sums volume, weight and
     * every money column. An empty list gets no totals row. The row builder sets every volume and
     * money field to a non-null value, so these sums need no null filter. Each row's amount leaves
     * out the empty-box charge, so the amount total is smaller than the sum of the charge-column
     * totals whenever empty-box charges exist.
     */
    private void addShipmentExhibitStatisticsRow(List<ShipmentExhibitExcelVO> shipmentExhibitExcelVOList) {
        if (CollectionUtils.isEmpty(shipmentExhibitExcelVOList)) {
            return;
        }
        ShipmentExhibitExcelVO shipmentExhibitExcelVO = new ShipmentExhibitExcelVO();
        shipmentExhibitExcelVO.setBusinessName("总计：");
        //单位体积
        shipmentExhibitExcelVO.setVolume(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getVolume).reduce(BigDecimal.ZERO, BigDecimal::add));
        //单位重量
        shipmentExhibitExcelVO.setWeight(shipmentExhibitExcelVOList.stream().mapToInt(ShipmentExhibitExcelVO::getWeight).sum());
        //空箱体积
        shipmentExhibitExcelVO.setPackageVolume(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getPackageVolume).reduce(BigDecimal.ZERO, BigDecimal::add));
        //存储费金额
        shipmentExhibitExcelVO.setPackageAmount(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getPackageAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        //空箱费金额
        shipmentExhibitExcelVO.setEmptyContainerAmount(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getEmptyContainerAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        //运输费金额
        shipmentExhibitExcelVO.setTransportAmount(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getTransportAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        //超重超方费金额
        shipmentExhibitExcelVO.setOverAmount(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getOverAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        //合计费用
        shipmentExhibitExcelVO.setAmount(shipmentExhibitExcelVOList.stream().map(ShipmentExhibitExcelVO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
        // This changes the caller's list, so it must run once, after mapping; running it again
        // would add the previous totals row into the new totals.
        shipmentExhibitExcelVOList.add(shipmentExhibitExcelVO);
    }

    /**
     * Appends a totals row summing the service totals. Rows with no total are skipped, and an
     * empty list gets no totals row.
     */
    private void addShipmentServiceStatisticsRow(List<ShipmentServiceExcelVO> shipmentServiceExcelVOList) {
        if (CollectionUtils.isEmpty(shipmentServiceExcelVOList)) {
            return;
        }
        ShipmentServiceExcelVO shipmentServiceExcelVO = new ShipmentServiceExcelVO();
        shipmentServiceExcelVO.setBusinessName("总计：");
        //总金额
        shipmentServiceExcelVO.setTotalAmount(shipmentServiceExcelVOList.stream().map(ShipmentServiceExcelVO::getTotalAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
        // The totals row goes last, so it is written as the final row of the service sheet.
        shipmentServiceExcelVOList.add(shipmentServiceExcelVO);
    }

    /**
     * Maps review exhibits to work-data rows. Volume is divided by 1,000,000, weight is copied
     * unchanged, money values in hundredths become two-decimal amounts, and null volume, storage
     * and transport values become zero.
     */
    private List<ShipmentExhibitExcelVO> wrapperShipmentExhibitExcelVO(List<ShipmentReviewExhibitVO> shipmentExhibitList) {
        return shipmentExhibitList.stream().map(shipmentExhibit -> {
            ShipmentExhibitExcelVO shipmentExhibitExcelVO = CglibUtil.copy(shipmentExhibit, ShipmentExhibitExcelVO.class);
            // 单位体积：立方米
            shipmentExhibitExcelVO.setVolume(BigDecimal.valueOf(shipmentExhibit.getVolume()).divide(BigDecimal.valueOf(1000000L), 2, RoundingMode.HALF_UP));
            //单位重量
            shipmentExhibitExcelVO.setWeight(shipmentExhibit.getWeight());
            shipmentExhibitExcelVO.setPackageType(PackageTypeEum.getByType(shipmentExhibit.getPackageType()));
            //空箱体积
            BigDecimal reviewPackageVolume = shipmentExhibit.getPackageVolume();
            // A missing empty-box volume becomes zero, so the totals row can add it without a null
            // check.
            if (Objects.nonNull(reviewPackageVolume)) {
                shipmentExhibitExcelVO.setPackageVolume(reviewPackageVolume);
            } else {
                shipmentExhibitExcelVO.setPackageVolume(BigDecimal.ZERO);
            }
            //存储费金额
            Integer packageAmount = shipmentExhibit.getPackageAmount();
            // Storage and transport charges are stored in hundredths, so 1200 becomes 12.00, and
            // null becomes zero.
            if (Objects.nonNull(packageAmount)) {
                shipmentExhibitExcelVO.setPackageAmount(BigDecimal.valueOf(packageAmount).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
            } else {
                shipmentExhibitExcelVO.setPackageAmount(BigDecimal.ZERO);
            }
            //运输费金额
            Integer transportAmount = shipmentExhibit.getTransportAmount();
            if (Objects.nonNull(transportAmount)) {
                shipmentExhibitExcelVO.setTransportAmount(BigDecimal.valueOf(transportAmount).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
            } else {
                shipmentExhibitExcelVO.setTransportAmount(BigDecimal.ZERO);
            }
            //空箱费用
            shipmentExhibitExcelVO.setEmptyContainerAmount(BigDecimal.valueOf(shipmentExhibit.getEmptyContainerAmount()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
            //超重费用
            int overweightAmount = Objects.nonNull(shipmentExhibit.getOverweightAmount()) ? shipmentExhibit.getOverweightAmount() : 0;
            //超方费用
            int overrunAmount = Objects.nonNull(shipmentExhibit.getOverrunAmount()) ? shipmentExhibit.getOverrunAmount() : 0;
            //超重超方费用取其大
            shipmentExhibitExcelVO.setOverAmount(BigDecimal.valueOf(Math.max(overweightAmount, overrunAmount)).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP));
            //总金额 存储费+运输费+超重超方费
            shipmentExhibitExcelVO.setAmount(BigDecimal.ZERO
                    .add(shipmentExhibitExcelVO.getPackageAmount())
                    .add(shipmentExhibitExcelVO.getTransportAmount())
                    .add(shipmentExhibitExcelVO.getOverAmount()));
            // The over charge is the larger of the overweight and overrun charges, not their sum,
            // so 3000 and 4500 give 45.00. The row amount adds the storage, transport and over
            // charges only: 12.00, 30.00 and 45.00 give 87.00, with the empty-box charge left out.
            return shipmentExhibitExcelVO;
        }).collect(Collectors.toList());
    }
}
