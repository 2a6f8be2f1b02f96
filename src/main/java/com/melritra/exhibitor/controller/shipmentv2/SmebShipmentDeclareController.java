/*
 * Builds, stores and accepts back an exhibitor's shipment declaration.
 * downloadDeclarationByUniqueId asks ShipmentAmountCalculateService for the pre-declaration
 * amounts. createDeclarationZipFile then renders the declaration and hoisting_payment Thymeleaf
 * templates to HTML, converts each to PDF, zips the PDFs and uploads the zip to OSS. The resulting
 * URL, the time and the final amount are then saved on the SmebShipmentBase record. Later, upload
 * stores the signed file the exhibitor sends back and locks the declaration. All money values
 * arrive as integers in hundredths and are divided by 100 for display, while volume and weight are
 * scaled down by 1,000,000 and 1,000.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.utils.FileUtil;
import com.melritra.exhibitor.common.utils.NumberUpper;
import com.melritra.exhibitor.common.utils.SponsorUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.v2shipment.ShipmentAmountCalculateService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountCalculateResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.example.common.oss.OssService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;

@RestController
@Api(tags = "承运承建-申报展品")
public class SmebShipmentDeclareController extends BaseController {

    @Resource
    private SmebShipmentBaseService shipmentBaseService;

    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;

    @Resource
    private TemplateEngine templateEngine;

    @Resource
    private ShipmentAmountCalculateService shipmentAmountCalculateService;

    @Resource
    private OssService ossService;

    /**
     * Local directory prefixes for the generated PDF, HTML and zip files. Paths are built by plain
     * string concatenation, so each configured value must end with its own separator.
     */
    @Value("${agreement.pdfFilePath}")
    private String pdfPath;
    @Value("${agreement.htmlFilePath}")
    private String htmlPath;
    @Value("${agreement.zipFilePath}")
    private String zipPath;
    /**
     * Key prefix for every object uploaded to OSS, shared by upload and createDeclarationZipFile.
     */
    @Value("${oss.ossFilePath}")
    private String ossPath;

    /**
     * Accepts the signed declaration for the session's record, stores it in OSS and returns the
     * OSS URL to the caller.
     */
    @PostMapping
    @ApiOperation(value = "回传申报单", httpMethod = "POST", notes = "回传申报单")
    public R<String> upload(@ApiParam(required = true, value = "上传文件") MultipartFile file) throws Exception {
        // 存储文件到OSS 并更新shipmentBase表数据
        String uniqueId = this.getSession().getUniqueId();
        // Requires an existing base record for the session, because its company name and booth
        // number become folders in the OSS key.
        SmebShipmentBase base = shipmentBaseService.findByUniqueId(uniqueId);
        String name = file.getOriginalFilename();
        assert name != null;
        int index = name.lastIndexOf(".");
        // The suffix keeps the dot, e.g. 'scan.pdf' gives '.pdf', so the stored object ends in the
        // uploaded file's extension.
        String suffix = name.substring(index);
        // The millisecond timestamp keeps repeated uploads for the same booth from sharing one
        // key.
        String ossFilePath = ossPath + base.getComFullName() + "/" + base.getBoothNo() + "/已确认_展品申报单" + System.currentTimeMillis() + suffix;
        String declarationSignUrl = ossService.uploadObject(file.getInputStream(), ossFilePath);
        // The upload runs before any field is set, so if uploadObject throws, the record is
        // neither locked nor changed.
        base.setDeclarationSignUrl(declarationSignUrl);
        // 锁定申报单
        base.setDeclarationLock(true);
        base.setDeclarationSignTime(new Date());
        // Persists the sign URL, lock flag and sign time set just above in a single selective
        // update.
        shipmentBaseService.updateByPrimaryKeySelective(base);
        return R.ok(declarationSignUrl);
    }

    /**
     * Exhibitor-facing entry point: it resolves the uniqueId from the session and delegates, so it
     * behaves exactly like the by-id variant.
     */
    @GetMapping
    @ApiOperation(value = "下载申报单-展商", httpMethod = "GET", notes = "下载申报单-展商")
    public R<String> downloadDeclaration() throws Exception {
        String uniqueId = this.getSession().getUniqueId();
        return downloadDeclarationByUniqueId(uniqueId);
    }

    /**
     * Recalculates amounts and regenerates the zip on every call, so each request overwrites
     * declarationUrl, declarationTime and totalAmount on the record.
     */
    @GetMapping
    @ApiOperation(value = "提交申报", httpMethod = "GET", notes = "计算预申报金额")
    public R<String> downloadDeclarationByUniqueId(@PathVariable("uniqueId") String uniqueId) {
        ShipmentAmountCalculateResult amountCalculateResult = shipmentAmountCalculateService.calculatePreDeclareAmount(uniqueId);
        SmebShipmentBase base = shipmentBaseService.findByUniqueId(uniqueId);
        // Argument order matters here: exhibits, services and discounts come first, then total,
        // final, package and overrun amounts, all in hundredths.
        String url = createDeclarationZipFile(base, amountCalculateResult.getExhibits(), amountCalculateResult.getServices(),amountCalculateResult.getDiscounts(),
                amountCalculateResult.getTotalAmount(), amountCalculateResult.getFinalAmount(), amountCalculateResult.getPackageDiscountAmount(),
                amountCalculateResult.getOverrunDiscountAmount());
        base.setDeclarationUrl(url);
        base.setDeclarationTime(new Date());
        // The record's totalAmount receives the final, post-discount amount rather than the
        // pre-discount total.
        base.setTotalAmount(amountCalculateResult.getFinalAmount());
        shipmentBaseService.updateByPrimaryKeySelective(base);
        return R.ok(url);
    }

    /**
     * 生成压缩文件
     *
     * @return 生成文件路径
     */
    private String createDeclarationZipFile(SmebShipmentBase base, List<SmebShipmentExhibit> exhibits, List<SmebShipmentService> services,
                                            List<SmebShipmentDiscount> discounts, int totalAmount, int finalAmount, int packageAmount, int overrunDiscountAmount) {
        // Collects every local file created so that the finally block deletes them whether
        // generation succeeds or fails.
        List<String> files = new ArrayList<>();
        try {
            //生成申报单
            String declarationHtml = this.createDeclarationHtml(base, exhibits, services,discounts, totalAmount, finalAmount, packageAmount, overrunDiscountAmount);
            // HTML names use only a timestamp, while PDF names carry the whitespace-stripped
            // company name and booth number, which are also the names that end up inside the zip.
            String declarationHtmlPath = htmlPath + System.currentTimeMillis() + ".html";
            String companyName = StringUtils.trimAllWhitespace(base.getComFullName());
            String declarationPdfPath = pdfPath + companyName + "-" + base.getBoothNo() + "-展品申报单" + "-" + System.currentTimeMillis() + ".pdf";
            // The HTML must be on disk before htmlToPdf reads it from that path.
            FileUtil.writerFile(declarationHtmlPath, declarationHtml);
            FileUtil.htmlToPdf(declarationHtmlPath, declarationPdfPath);

            files.add(declarationHtmlPath);
            files.add(declarationPdfPath);

            //生成吊装付款通知
            String hoistingPaymentHtml = this.createHoistingPaymentHtml(base, finalAmount);
            String hoistingPaymentHtmlPath = htmlPath + System.currentTimeMillis() + ".html";
            String hoistingPaymentPdfPath = pdfPath + companyName + "-" + base.getBoothNo() + "-吊装付款通知函" + "-" + System.currentTimeMillis() + ".pdf";
            FileUtil.writerFile(hoistingPaymentHtmlPath, hoistingPaymentHtml);
            FileUtil.htmlToPdf(hoistingPaymentHtmlPath, hoistingPaymentPdfPath);

            files.add(hoistingPaymentHtmlPath);
            files.add(hoistingPaymentPdfPath);
            //压缩
            String zipFilePath = zipPath + companyName + "-" + base.getBoothNo() + ".zip";
            // Only the two PDFs go into the zip; the HTML files are intermediates and are deleted
            // afterwards.
            FileUtil.zip(new String[]{declarationPdfPath, hoistingPaymentPdfPath}, zipFilePath);
            files.add(zipFilePath);
            // 上传oss
            File f = new File(zipFilePath);
            try (InputStream in = Files.newInputStream(f.toPath())) {
                // Unlike upload, this OSS key has no timestamp, so every regeneration for a
                // company and booth targets the same key.
                String ossFilePath = ossPath + companyName + "-" + base.getBoothNo() + ".zip";
                // Returns from inside try-with-resources, so the stream is closed before the
                // finally block deletes the local zip.
                return ossService.uploadObject(in, ossFilePath);
            }

        } catch (Exception e) {
            // Any failure is logged with its cause and rethrown as an unchecked exception with a
            // fixed message, so callers see only that message.
            logger.error(e.getMessage(), e);
            throw new RuntimeException("申报单pdf生成失败");
        } finally {
            FileUtil.delF(files.toArray(new String[0]));
        }
    }

    /**
     * Renders the hoisting payment notice from exhibitor info plus the final amount, passing the
     * amount as a trimmed decimal string, e.g. 123450 becomes '1234.5'.
     */
    private String createHoistingPaymentHtml(SmebShipmentBase base, int finalAmount) {
        //参会基础信息
        SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoService.findByUniqueId(base.getUniqueId());

        Context context = new Context();
        // The stamp value comes from SponsorUtil, looked up by the exhibitor's receipt bank
        // account.
        context.setVariable("stamp", SponsorUtil.getStamp(smebExhibitorInfo.getReceiptBankAccount()));
        context.setVariable("year", ExhibitorConstant.YEAR);
        context.setVariable("exhibitName", smebExhibitorInfo.getExhibitName());
        context.setVariable("exhibitTime", smebExhibitorInfo.getExhibitTime());
        context.setVariable("exhibitAddress", smebExhibitorInfo.getExhibitAddress());
        context.setVariable("sponsorWebsite", smebExhibitorInfo.getSponsorWebsite());
        context.setVariable("businessName", base.getComFullName());
        context.setVariable("boothNo", base.getBoothNo());
        context.setVariable("boothType", smebExhibitorInfo.getBoothType());
        context.setVariable("contactName", smebExhibitorInfo.getContactName());
        context.setVariable("contactMobile", smebExhibitorInfo.getContactMobile());
        context.setVariable("amount", formatAmount(finalAmount / 100.0));
        context.setVariable("receiptBankAccount", smebExhibitorInfo.getReceiptBankAccount());
        context.setVariable("bank", smebExhibitorInfo.getBank());
        context.setVariable("accounts", smebExhibitorInfo.getAccounts());

        return templateEngine.process("hoisting_payment", context);
    }

    /**
     * 生成展品申报单
     *
     * @param base         基本信息
     * @param exhibits     展品信息
     * @param services     服务信息
     * @param discounts     优惠信息
     * @param totalAmount       总金额（折扣前）
     * @param finalAmount       实际应付
     * @param packageAmount       套餐折扣
     * @param overrunDiscountAmount   超面积优惠
     * @return 生成的HTML内容
     */
    private String createDeclarationHtml(SmebShipmentBase base, List<SmebShipmentExhibit> exhibits,
                                         List<SmebShipmentService> services, List<SmebShipmentDiscount> discounts, Integer totalAmount,
                                         Integer finalAmount, Integer packageAmount, Integer overrunDiscountAmount) {
        //参会基础信息
        SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoService.findByUniqueId(base.getUniqueId());


        Context context = new Context();
        context.setVariable("boothNo", base.getBoothNo());
        context.setVariable("comFullName", base.getComFullName());
        context.setVariable("contactName", base.getContactName());
        context.setVariable("contactMobile", base.getContactMobile());
        // A missing work date renders as an empty string instead of null.
        context.setVariable("workDate", base.getWorkDate() == null ? "" : DateUtil.toDateShort(base.getWorkDate()));
        context.setVariable("carNo", base.getCarNo());
        context.setVariable("exhibitCount", exhibits.size());
        context.setVariable("serviceCount", services.size());
        // Lists are passed as converted JSON objects so the template shows scaled decimals rather
        // than the raw stored integers.
        context.setVariable("exhibitList", convertExhibitNumberFormat(exhibits));
        context.setVariable("serviceList", convertServiceNumberFormat(services));

        //金额等于 w元
        //套餐折扣等于 w元
        //超面积同时超重优惠 w元
        //应付金额 W元 大写（生成分、元）
        //优惠 合计= 优惠券 + 套餐折扣 + 超面积同时超重优惠

        context.setVariable("moneyTotalAmount", formatAmount(totalAmount / 100.0));
        context.setVariable("packageAmount", formatAmount(packageAmount / 100.0));
        context.setVariable("finalAmount", formatAmount(finalAmount / 100.0));
        // The amount goes through a double before BigDecimal, e.g. 123456 gives 1234.56, which is
        // then handed to NumberUpper for the uppercase form.
        context.setVariable("finalAmountStr", NumberUpper.number2CNMontrayUnit(BigDecimal.valueOf(finalAmount / 100.0)));
        context.setVariable("overrunDiscountAmount", formatAmount(overrunDiscountAmount / 100.0));
        // Unlike the neighbouring amounts, this is a two-decimal BigDecimal, not a formatAmount
        // string. For example, coupons of 500 and 300 plus a package discount of 1000 and an
        // overrun discount of 200 sum to 2000 and render as 20.00, where formatAmount would print
        // '20'.
        context.setVariable("discountTotalAmount", BigDecimal.valueOf(
                discounts.stream().mapToInt(SmebShipmentDiscount::getDiscountAmount).sum() + packageAmount + overrunDiscountAmount)
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        context.setVariable("discounts", this.convertDiscountNumberFormat(discounts));
        context.setVariable("receiptBankAccount", smebExhibitorInfo.getReceiptBankAccount());
        context.setVariable("bank", smebExhibitorInfo.getBank());
        context.setVariable("accounts", smebExhibitorInfo.getAccounts());
        // Each total sums per-exhibit values that were already rounded to two places, so it
        // matches the rows shown in exhibitList.
        context.setVariable("totalVolume", this.calculateExhibitTotalVolume(exhibits));
        context.setVariable("totalWeight", this.calculateExhibitTotalWeight(exhibits));
        context.setVariable("totalPackageAmount", this.calculateExhibitTotalPackageAmount(exhibits));
        context.setVariable("totalTransportAmount", this.calculateExhibitTotalTransportAmount(exhibits));
        context.setVariable("totalOverRunWeightAmount", this.calculateExhibitTotalOverRunWeightAmount(exhibits));
        return templateEngine.process("declaration", context);
    }

    /**
     * 计算展品总体积
     *
     * @return 单位：立方米/M3
     */
    private BigDecimal calculateExhibitTotalVolume(List<SmebShipmentExhibit> exhibits) {
        // Each volume is divided by 1,000,000 and rounded half-up to two places before summing.
        // For example, two exhibits of 4,000 each become 0.00 apiece and total 0.00. An empty list
        // yields zero.
        return exhibits.stream()
                .map(exhibit -> BigDecimal.valueOf(exhibit.getVolume())
                        .divide(BigDecimal.valueOf(1_000_000), 2, RoundingMode.HALF_UP))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * 计算展品总重量
     *
     * @return 单位：吨
     */
    private BigDecimal calculateExhibitTotalWeight(List<SmebShipmentExhibit> exhibits) {
        // Weights are divided by 1000 and rounded per exhibit before summing, e.g. 1,234 and 2,345
        // give 1.23 + 2.35 = 3.58.
        return exhibits.stream()
                .map(exhibit -> BigDecimal.valueOf(exhibit.getWeight())
                        .divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * 计算展品总打包费
     *
     * @return 单位：元
     */
    private BigDecimal calculateExhibitTotalPackageAmount(List<SmebShipmentExhibit> exhibits) {
        // Per-exhibit packing fees are scaled from hundredths to two decimals and then summed.
        return exhibits.stream()
                .map(exhibit -> BigDecimal.valueOf(exhibit.getPackageAmount())
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * 计算展品总运费
     *
     * @return 单位：元
     */
    private BigDecimal calculateExhibitTotalTransportAmount(List<SmebShipmentExhibit> exhibits) {
        // Per-exhibit transport fees are scaled from hundredths to two decimals and then summed.
        return exhibits.stream()
                .map(exhibit -> BigDecimal.valueOf(exhibit.getTransportAmount())
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * 计算展品总超重超面积及优惠费用
     *
     * @return 单位：元
     */
    private BigDecimal calculateExhibitTotalOverRunWeightAmount(List<SmebShipmentExhibit> exhibits) {
        // Sums the figure that getOverRunWeightAmount gives for each exhibit, so the total follows
        // the same overweight/overrun rule as the row data.
        return exhibits.stream()
                .map(this::getOverRunWeightAmount)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * 格式化优惠
     */
    private List<JSONObject> convertDiscountNumberFormat(List<SmebShipmentDiscount> discounts) {
        return discounts.stream().map(discount -> {
            // A JSON round trip yields a separate mutable map, so discountAmount can be replaced
            // by its scaled value without touching the bean.
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(discount));
            jsonObject.put("discountAmount", BigDecimal.valueOf(discount.getDiscountAmount())
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            return jsonObject;
        }).collect(Collectors.toList());
    }


    /**
     * 格式化服务信息
     */
    private List<JSONObject> convertServiceNumberFormat(List<SmebShipmentService> services) {
        return services.stream().map(service -> {
            // price and totalAmount are replaced with two-decimal values, while the other fields
            // keep their serialized form.
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(service));
            jsonObject.put("price", BigDecimal.valueOf(service.getPrice())
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            jsonObject.put("totalAmount", BigDecimal.valueOf(service.getTotalAmount())
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            return jsonObject;
        }).collect(Collectors.toList());
    }

    /**
     * 格式化展品信息
     */
    private List<JSONObject> convertExhibitNumberFormat(List<SmebShipmentExhibit> exhibits) {
        return exhibits.stream().map(exhibit -> {
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(exhibit));
            // Rescales volume, weight and both fees exactly as the total methods do, and adds
            // overRunWeightAmount as a new key.
            jsonObject.put("volume", BigDecimal.valueOf(exhibit.getVolume())
                    .divide(BigDecimal.valueOf(1_000_000), 2, RoundingMode.HALF_UP));
            jsonObject.put("weight", BigDecimal.valueOf(exhibit.getWeight())
                    .divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP));
            jsonObject.put("packageAmount", BigDecimal.valueOf(exhibit.getPackageAmount())
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            jsonObject.put("transportAmount", BigDecimal.valueOf(exhibit.getTransportAmount())
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            jsonObject.put("overRunWeightAmount", this.getOverRunWeightAmount(exhibit));
            return jsonObject;
        }).collect(Collectors.toList());

    }

    /**
     * Picks one surcharge per exhibit. When both the overweight and overrun amounts are positive,
     * only the overweight amount counts; otherwise the larger of the two counts. For example, 3000
     * and 5000 give 30.00, and 0 and 5000 give 50.00.
     */
    private BigDecimal getOverRunWeightAmount(SmebShipmentExhibit exhibit) {
        Integer overweightAmount = exhibit.getOverweightAmount();
        Integer overrunAmount = exhibit.getOverrunAmount();
        if (overweightAmount > 0 && overrunAmount > 0) {
            return BigDecimal.valueOf(overweightAmount)
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        }
        return BigDecimal.valueOf(Math.max(overweightAmount, overrunAmount))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /**
     * 金额格式化
     */
    private final DecimalFormat format = new DecimalFormat("##0.##");

    /**
     * DecimalFormat is not thread-safe and one formatter instance is shared across requests, so
     * calls are serialized on it. The pattern drops trailing zeros, e.g. 1234.50 prints as
     * '1234.5' and 100.00 as '100'.
     */
    private String formatAmount(double amount) {
        synchronized (format) {
            return format.format(amount);
        }
    }

}
