/*
 * Builds an exhibit declaration form and a hoisting payment notice as HTML from Thymeleaf
 * templates, converts both to PDF, zips the PDFs and uploads the zip to object storage, returning
 * the string the upload call gives back; it also uploads a signed declaration file.
 * generateDeclarationFile loads the exhibits, services, discounts and exhibitor info for one
 * uniqueId and passes them to the two create*Html methods. The calculate and convert helpers turn
 * stored integers into two-decimal values: money is divided by 100, volume by 1,000,000 and weight
 * by 1000. Every temporary file is deleted once the upload finishes or fails.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.enums.PackageTypeEum;
import com.melritra.exhibitor.common.utils.FileUtil;
import com.melritra.exhibitor.common.utils.NumberUpper;
import com.melritra.exhibitor.common.utils.SponsorUtil;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareDiscountMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareExhibitMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareServiceMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.shipment.ShipmentFileService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.example.common.exception.ServiceException;
import org.example.common.oss.OssService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;

@Slf4j
@Service
@RequiredArgsConstructor
public class ShipmentFileServiceImpl implements ShipmentFileService {

    private final TemplateEngine templateEngine;

    private final SmebExhibitorInfoService exhibitorInfoService;

    private final ShipmentDeclareExhibitMapper shipmentDeclareExhibitMapper;

    private final ShipmentDeclareServiceMapper shipmentDeclareServiceMapper;

    private final ShipmentDeclareDiscountMapper shipmentDeclareDiscountMapper;

    private final OssService ossService;

    @Value("${agreement.pdfFilePath}")
    private String pdfPath;

    @Value("${agreement.htmlFilePath}")
    private String htmlPath;

    @Value("${agreement.zipFilePath}")
    private String zipPath;

    @Value("${oss.ossFilePath}")
    private String ossPath;

    /**
     * Shared by every caller and not thread-safe on its own, so all use goes through
     * formatAmount's lock. The pattern drops trailing zeros: 1500.0 prints as "1500" and 123.40 as
     * "123.4".
     */
    private static final DecimalFormat format = new DecimalFormat("##0.##");

    /**
     * Takes a value already divided by 100, e.g. 12345 / 100.00 = 123.45 gives "123.45". Holding
     * the lock on the shared format keeps concurrent requests from corrupting each other's output.
     */
    private static String formatAmount(double value) {
        synchronized (format) {
            return format.format(value);
        }
    }

    /**
     * 生成申报单、吊装付款通知函，打包后上传
     * @param shipmentDeclare
     * @return
     */
    @Override
    public String generateDeclarationFile(ShipmentDeclare shipmentDeclare) {

        // Records every temporary path as soon as it is created, so the finally block deletes
        // exactly what exists, even when a later step throws.
        List<String> files = new ArrayList<>();
        try {
            FileUtil.isExist(htmlPath);
            FileUtil.isExist(zipPath);

            String uniqueId = shipmentDeclare.getUniqueId();

            // 申报展品
            List<ShipmentDeclareExhibit> shipmentDeclareExhibits = shipmentDeclareExhibitMapper.selectByUniqueId(uniqueId);
            // 申报服务
            List<ShipmentDeclareService> shipmentDeclareServices = shipmentDeclareServiceMapper.selectByUniqueId(uniqueId);
            // 申报优惠减免
            List<ShipmentDeclareDiscount> discountList = shipmentDeclareDiscountMapper.selectByUniqueId(uniqueId);
            // 参展基本信息
            SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoService.findByUniqueId(shipmentDeclare.getUniqueId());

            // 生成申报单
            String htmlContent = createDeclarationHtml(shipmentDeclare, shipmentDeclareExhibits, shipmentDeclareServices, discountList, smebExhibitorInfo);
            // The HTML name is only a millisecond timestamp. The PDF names add the whitespace-free
            // company name, booth number and a document label, so the zip entries can be read by a
            // person.
            String declarationHtmlPath = htmlPath + System.currentTimeMillis() + ".html";
            // Removes every whitespace character, not just the ends: "A B  C" becomes "ABC". This
            // keeps the file and storage names free of spaces.
            String companyName = StringUtils.trimAllWhitespace(smebExhibitorInfo.getBusinessName());
            String declarationPdfPath = pdfPath + companyName + "-" + smebExhibitorInfo.getBoothNo() + "-展品申报单-" + System.currentTimeMillis() + ".pdf";
            // The HTML must be on disk before htmlToPdf runs, because the conversion reads it from
            // the path.
            FileUtil.writerFile(declarationHtmlPath, htmlContent);
            FileUtil.htmlToPdf(declarationHtmlPath, declarationPdfPath);
            files.add(declarationHtmlPath);
            files.add(declarationPdfPath);

            // 生成付款通知函
            String hoistingPaymentHtml = createHoistingPaymentHtml(smebExhibitorInfo, shipmentDeclare.getActualAmount());
            // The payment notice takes its amount from the declaration's actualAmount in cents. It
            // uses the same companyName and booth prefix as the declaration files.
            String hoistingPaymentHtmlPath = htmlPath + System.currentTimeMillis() + ".html";
            String hoistingPaymentPdfPath = pdfPath + companyName + "-" + smebExhibitorInfo.getBoothNo() + "-吊装付款通知函-" + System.currentTimeMillis() + ".pdf";
            FileUtil.writerFile(hoistingPaymentHtmlPath, hoistingPaymentHtml);
            FileUtil.htmlToPdf(hoistingPaymentHtmlPath, hoistingPaymentPdfPath);
            files.add(hoistingPaymentHtmlPath);
            files.add(hoistingPaymentPdfPath);

            // Only the two PDFs go into the zip; the HTML files are just inputs and are deleted
            // with the rest. The local zip name has no timestamp, unlike the storage key.
            String zipFilePath = zipPath + companyName + "-" + smebExhibitorInfo.getBoothNo() + ".zip";
            FileUtil.zip(new String[]{declarationPdfPath, hoistingPaymentPdfPath}, zipFilePath);
            files.add(zipFilePath);
            File f = new File(zipFilePath);
            // The storage key adds DateUtil's stamp for the current time, so repeated generations
            // for the same booth get distinct keys.
            String ossFilePath = ossPath + companyName + "-" + smebExhibitorInfo.getBoothNo() + "-" + DateUtil.toTimeStamp(new Date()) + ".zip";
            // try-with-resources closes the stream before the finally block deletes the zip. The
            // return value still passes through finally on its way out.
            try (InputStream in = Files.newInputStream(f.toPath())) {
                return ossService.uploadObject(in, ossFilePath);
            }
        } catch (IOException e) {
            // Only IOException is wrapped in the generic ServiceException. Runtime failures from
            // the mappers, the templates or the upload propagate unchanged, and cleanup still
            // runs.
            log.error(e.getMessage(), e);
            throw new ServiceException("申报单pdf生成失败");
        } finally {
            // Deletes whatever paths were collected: all five on success, fewer if a step failed
            // first.
            FileUtil.delF(files.toArray(new String[0]));
        }
    }

    /**
     * 申报签名上传
     * @param file
     * @return
     */
    @Override
    public String uploadDeclarationSign(MultipartFile file) {
        try {
            // The current session supplies the business name and booth number that form the folder
            // part of the storage key.
            UserSession session = SessionUtil.getCurrentSession();

            String name = file.getOriginalFilename();
            // assert is checked only when the JVM runs with assertions enabled. Otherwise a null
            // name goes on to lastIndexOf.
            assert name != null;
            // The last dot is used, so "sign.final.png" gives ".png". The suffix keeps the dot
            // because it is appended directly after the timestamp.
            int index = name.lastIndexOf(".");
            // 文件名无扩展名时后缀为空
            String suffix = index < 0 ? "" : name.substring(index);

            // The key nests the upload under business name and booth number. A millisecond
            // timestamp before the suffix gives each upload of the same booth its own name.
            String ossFilePath = ossPath + session.getBusinessName() + "/" + session.getBoothNo() + "/已确认_展品申报单" + System.currentTimeMillis() + suffix;
            try (InputStream in = file.getInputStream()) {
                return ossService.uploadObject(in, ossFilePath);
            }
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new ServiceException("上传失败");
        }
    }

    /**
     * Fills the "hoisting_payment" template. The stamp variable is chosen by SponsorUtil from the
     * receipt bank account. finalAmount is in cents and is unboxed for the division: 56780 becomes
     * 567.8 and prints as "567.8".
     */
    private String createHoistingPaymentHtml(SmebExhibitorInfo smebExhibitorInfo, Integer finalAmount) {
        Context context = new Context();
        context.setVariable("stamp", SponsorUtil.getStamp(smebExhibitorInfo.getReceiptBankAccount()));
        context.setVariable("year", ExhibitorConstant.YEAR);
        context.setVariable("exhibitName", smebExhibitorInfo.getExhibitName());
        context.setVariable("exhibitTime", smebExhibitorInfo.getExhibitTime());
        context.setVariable("exhibitAddress", smebExhibitorInfo.getExhibitAddress());
        context.setVariable("sponsorWebsite", smebExhibitorInfo.getSponsorWebsite());
        context.setVariable("businessName", smebExhibitorInfo.getBusinessName());
        context.setVariable("boothNo", smebExhibitorInfo.getBoothNo());
        context.setVariable("boothType", smebExhibitorInfo.getBoothType());
        context.setVariable("contactName", smebExhibitorInfo.getContactName());
        context.setVariable("contactMobile", smebExhibitorInfo.getContactMobile());
        context.setVariable("amount", formatAmount(finalAmount / 100.00));
        context.setVariable("receiptBankAccount", smebExhibitorInfo.getReceiptBankAccount());
        context.setVariable("bank", smebExhibitorInfo.getBank());
        context.setVariable("accounts", smebExhibitorInfo.getAccounts());
        return templateEngine.process("hoisting_payment", context);
    }

    /**
     * Fills the "declaration" template. Money appears in two styles: formatAmount strings without
     * trailing zeros (e.g. "1500"), and BigDecimal values with scale 2, HALF_UP (e.g. 1500.00).
     * The template sees both, under different variable names.
     */
    private String createDeclarationHtml(ShipmentDeclare shipmentDeclare,
                                         List<ShipmentDeclareExhibit> shipmentDeclareExhibits,
                                         List<ShipmentDeclareService> shipmentDeclareServices,
                                         List<ShipmentDeclareDiscount> discountList, SmebExhibitorInfo smebExhibitorInfo) {
        Context context = new Context();
        context.setVariable("boothNo", smebExhibitorInfo.getBoothNo());
        context.setVariable("comFullName", smebExhibitorInfo.getBusinessName());
        context.setVariable("contactName", smebExhibitorInfo.getContactName());
        context.setVariable("contactMobile", shipmentDeclare.getContactMobile());
        // A missing work date becomes an empty string, so the template always gets text.
        context.setVariable("workDate", shipmentDeclare.getWorkDate() == null ? "": DateUtil.toDateShort(shipmentDeclare.getWorkDate()));
        context.setVariable("carNo", shipmentDeclare.getCarNo());

        context.setVariable("exhibitCount", shipmentDeclareExhibits.size());
        context.setVariable("serviceCount", shipmentDeclareServices.size());
        context.setVariable("exhibitList", convertExhibitNumberFormat(shipmentDeclareExhibits));
        context.setVariable("serviceList", convertServiceNumberFormat(shipmentDeclareServices));

        // Dividing by the double 100.00 promotes the integer cents to double before formatting.
        // 120000 becomes 1200.0, shown as "1200".
        context.setVariable("moneyTotalAmount", formatAmount(shipmentDeclare.getTotalAmount() / 100.00));
        context.setVariable("packageAmount", formatAmount(shipmentDeclare.getPackageAmount() / 100.00));
        context.setVariable("finalAmount", formatAmount(shipmentDeclare.getActualAmount() / 100.00));
        // The same actual amount in cents is also converted to a BigDecimal and passed to
        // NumberUpper to produce the amount written in Chinese characters.
        context.setVariable("finalAmountStr", NumberUpper.number2CNMontrayUnit(BigDecimal.valueOf(shipmentDeclare.getActualAmount() / 100.00)));

        // The discount total is derived, not summed from discountList. It is totalAmount minus
        // actualAmount in cents, so 120000 and 100000 give 200.00, and it is negative when actual
        // exceeds total.
        context.setVariable("discountTotalAmount", calculateDiscountTotalAmount(shipmentDeclare));
        context.setVariable("discounts", convertDiscountNumberFormat(discountList));

        context.setVariable("receiptBankAccount", smebExhibitorInfo.getReceiptBankAccount());
        context.setVariable("bank", smebExhibitorInfo.getBank());
        context.setVariable("accounts", smebExhibitorInfo.getAccounts());

        context.setVariable("totalVolume", calculateExhibitTotalVolume(shipmentDeclareExhibits));
        context.setVariable("totalWeight", calculateExhibitTotalWeight(shipmentDeclareExhibits));
        context.setVariable("totalPackageVolume", calculateExhibitTotalPackageVolume(shipmentDeclareExhibits));
        context.setVariable("totalEmptyContainerAmount", calculateExhibitTotalEmptyContainerAmount(
                shipmentDeclareExhibits));

        context.setVariable("totalPackageAmount", calculateExhibitTotalPackageAmount(shipmentDeclareExhibits));
        context.setVariable("totalTransportAmount", calculateExhibitTotalTransportAmount(shipmentDeclareExhibits));
        context.setVariable("totalOverRunWeightAmount", calculateExhibitTotalOverRunWeightAmount(
                shipmentDeclareExhibits));

        // Scale 2 with HALF_UP keeps cents exact: 12345 becomes 123.45 and 5 becomes 0.05.
        context.setVariable("originEmptyContainerAmount", BigDecimal.valueOf(shipmentDeclare.getOriginEmptyContainerAmount())
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        context.setVariable("emptyContainerAmount", BigDecimal.valueOf(shipmentDeclare.getEmptyContainerAmount())
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        // This is the reduction from the original transport charge, not the charge itself. An
        // origin of 30000 and a current value of 20000 give 100.00.
        context.setVariable("transportAmount", BigDecimal.valueOf(
                        shipmentDeclare.getOriginTransportAmount() - shipmentDeclare.getTransportAmount())
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        // The reduction across overrun and overweight together. Origins 5000 + 3000, minus current
        // 3000 + 2000, gives 3000 cents, or 30.00.
        context.setVariable("overrunAmount", BigDecimal.valueOf(
                        shipmentDeclare.getOriginOverrunAmount() + shipmentDeclare.getOriginOverweightAmount() -
                                shipmentDeclare.getOverweightAmount() - shipmentDeclare.getOverrunAmount())
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));

        // A boolean that is true only when the actual amount is strictly greater than the total
        // amount.
        context.setVariable("isOneCube", shipmentDeclare.getActualAmount() >
                shipmentDeclare.getTotalAmount());
        context.setVariable("actualAmount",
                BigDecimal.valueOf(shipmentDeclare.getActualAmount())
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        context.setVariable("discountAmount",
                BigDecimal.valueOf(shipmentDeclare.getDiscountAmount())
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        return templateEngine.process("declaration", context);
    }

    /**
     * Counts only exhibits whose packageType equals HAS_WRAPPER's type. packageVolume is already a
     * BigDecimal and is summed without any division, unlike the other totals.
     */
    private BigDecimal calculateExhibitTotalPackageVolume(List<ShipmentDeclareExhibit> shipmentDeclareExhibits) {
        return shipmentDeclareExhibits.stream().filter(
                exhibit -> exhibit.getPackageType().equals(PackageTypeEum.HAS_WRAPPER.getType())).
                map(ShipmentDeclareExhibit::getPackageVolume).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Each exhibit is rounded to 2 decimals before summing, so the total matches the sum of the
     * per-row values in the exhibit list.
     */
    private BigDecimal calculateExhibitTotalEmptyContainerAmount(List<ShipmentDeclareExhibit> shipmentDeclareExhibits) {
        return shipmentDeclareExhibits.stream().map(exhibit -> BigDecimal.valueOf(exhibit.getOriginEmptyContainerAmount())
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)).
                reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Shared by the discount total variable. The subtraction is done in integer cents before the
     * single division by 100.
     */
    private BigDecimal calculateDiscountTotalAmount(ShipmentDeclare shipmentDeclare) {
        return BigDecimal.valueOf(shipmentDeclare.getTotalAmount() - shipmentDeclare.getActualAmount())
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /**
     * Rounds each exhibit before adding. Two exhibits of 1,004,000 each give 1.00 + 1.00 = 2.00,
     * where rounding after summing would give 2.01.
     */
    private BigDecimal calculateExhibitTotalVolume(List<ShipmentDeclareExhibit> exhibits) {
        return exhibits.stream().map(exhibit -> BigDecimal.valueOf(exhibit.getVolume())
                .divide(BigDecimal.valueOf(1000000), 2, RoundingMode.HALF_UP)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * The same per-exhibit rounding as volume, with a divisor of 1000: 2500 becomes 2.50.
     */
    private BigDecimal calculateExhibitTotalWeight(List<ShipmentDeclareExhibit> exhibits) {
        return exhibits.stream().map(exhibit -> BigDecimal.valueOf(exhibit.getWeight())
                .divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Uses the original package amount, not the current one, matching the packageAmount shown per
     * row in convertExhibitNumberFormat.
     */
    private BigDecimal calculateExhibitTotalPackageAmount(List<ShipmentDeclareExhibit> exhibits) {
        return exhibits.stream().map(exhibit -> BigDecimal.valueOf(exhibit.getOriginPackageAmount())
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private BigDecimal calculateExhibitTotalTransportAmount(List<ShipmentDeclareExhibit> exhibits) {
        return exhibits.stream().map(exhibit -> BigDecimal.valueOf(exhibit.getOriginTransportAmount())
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Delegates per-exhibit rounding to getOriginOverRunWeightAmount, so the total equals the sum
     * of the row values.
     */
    private BigDecimal calculateExhibitTotalOverRunWeightAmount(List<ShipmentDeclareExhibit> exhibits) {
        return exhibits.stream().map(this::getOriginOverRunWeightAmount)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * The JSON round trip copies each bean's serialized properties into a map-like JSONObject that
     * the template can read by name. The cent fields are then overwritten with values divided by
     * 100 at scale 2.
     */
    private List<JSONObject> convertServiceNumberFormat(List<ShipmentDeclareService> shipmentDeclareServices) {
        return shipmentDeclareServices.stream().map(service -> {
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(service));
            jsonObject.put("price", BigDecimal.valueOf(service.getPrice()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            jsonObject.put("totalAmount", BigDecimal.valueOf(service.getTotalAmount()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            return jsonObject;
        }).collect(Collectors.toList());
    }

    /**
     * Overwrites the row fields so the template shows converted numbers. packageAmount,
     * transportAmount and emptyContainerAmount take the original amounts, not the current ones,
     * and a combined overRunWeightAmount is added.
     */
    private List<JSONObject> convertExhibitNumberFormat(List<ShipmentDeclareExhibit> shipmentDeclareExhibits) {
        return shipmentDeclareExhibits.stream().map(exhibit -> {
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(exhibit));
            jsonObject.put("volume", BigDecimal.valueOf(exhibit.getVolume()).divide(BigDecimal.valueOf(1000000), 2, RoundingMode.HALF_UP));
            jsonObject.put("weight", BigDecimal.valueOf(exhibit.getWeight()).divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP));
            jsonObject.put("packageAmount", BigDecimal.valueOf(exhibit.getOriginPackageAmount()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            jsonObject.put("transportAmount", BigDecimal.valueOf(exhibit.getOriginTransportAmount()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            jsonObject.put("emptyContainerAmount", BigDecimal.valueOf(exhibit.getOriginEmptyContainerAmount())
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            jsonObject.put("overRunWeightAmount", getOriginOverRunWeightAmount(exhibit));
            return jsonObject;
        }).collect(Collectors.toList());
    }

    /**
     * Adds the two original cent amounts before a single division, e.g. 150 + 255 = 405 becomes
     * 4.05, so only one rounding happens.
     */
    private BigDecimal getOriginOverRunWeightAmount(ShipmentDeclareExhibit exhibit) {
       return BigDecimal.valueOf(exhibit.getOriginOverweightAmount() + exhibit.getOriginOverrunAmount())
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /**
     * Like the other converters: the bean is copied to a JSONObject and discountAmount is replaced
     * by its cents divided by 100, e.g. 2000 becomes 20.00.
     */
    private List<JSONObject> convertDiscountNumberFormat(List<ShipmentDeclareDiscount> discountList) {
        return discountList.stream().map(discount -> {
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(discount));
            jsonObject.put("discountAmount", BigDecimal.valueOf(discount.getDiscountAmount()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            return jsonObject;
        }).collect(Collectors.toList());
    }
}
