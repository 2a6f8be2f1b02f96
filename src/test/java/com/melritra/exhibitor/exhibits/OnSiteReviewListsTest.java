/*
 * Exercises the organiser's review lists for the on-site forms. Exhibitors file forms through the
 * web endpoints with a login cookie, or rows go straight into the tables, and the lists are then
 * read back through the export services. Each test starts from two fresh exhibitors moved into an
 * exhibit name of their own, so exact counts cannot pick up rows from other tests. Most list calls
 * take that one-name list plus the numbers 26 and 2025. An exhibit name no exhibitor has must give
 * an empty page.
 */
package com.melritra.exhibitor.exhibits;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionInfoRespDTO;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionRespDTO;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;
import com.melritra.exhibitor.bean.exhibits.SmebLeakageProtectionCommitment;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;
import com.melritra.exhibitor.export.SmebElectricboxImgServiceExport;
import com.melritra.exhibitor.export.SmebEpidemicPreventionExport;
import com.melritra.exhibitor.export.SmebForkliftServiceExport;
import com.melritra.exhibitor.export.SmebLeakageProtectionCommitmentServiceExport;
import com.melritra.exhibitor.export.SmebPaymentVoucherServiceExport;
import com.melritra.exhibitor.export.SmebSmallExhibitorExpressServiceExport;
import com.melritra.exhibitor.export.SmebTwexhibitRecordServiceExport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.example.common.domain.R;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The organiser's review lists of the on-site forms, over Dubbo, limited to the exhibitors of the chosen exhibit.
 */
class OnSiteReviewListsTest extends ExhibitorTestSupport {

    @Resource
    private SmebElectricboxImgServiceExport electricboxImgServiceExport;
    @Resource
    private SmebLeakageProtectionCommitmentServiceExport leakageServiceExport;
    @Resource
    private SmebForkliftServiceExport forkliftServiceExport;
    @Resource
    private SmebSmallExhibitorExpressServiceExport expressServiceExport;
    @Resource
    private SmebTwexhibitRecordServiceExport twexhibitRecordServiceExport;
    @Resource
    private SmebEpidemicPreventionExport epidemicPreventionExport;
    @Resource
    private SmebPaymentVoucherServiceExport paymentVoucherServiceExport;

    private String exhibit;
    private List<String> exhibits;
    private String first;
    private String second;

    @BeforeEach
    void twoExhibitorsOfOneExhibit() {
        // The eight random characters make the exhibit name unique to each run, which keeps the
        // exact totals below from counting other tests' rows.
        exhibit = "展" + UUID.randomUUID().toString().substring(0, 8);
        exhibits = Collections.singletonList(exhibit);
        first = newExhibitor();
        second = newExhibitor();
        // Only these two main accounts are moved into the exhibit; an exhibitor made later in a
        // test keeps another exhibit name and falls outside the lists.
        jdbcTemplate.update("update smeb_exhibitor_info set exhibit_name = ? where username in (?, ?)", exhibit, first, second);
    }

    @Test
    void electricBoxDrawingsAndLeakageWaiversAreListedPerExhibit() throws Exception {
        // Each exhibitor uploads two electric-box drawings, the second with company name and
        // booth, then one leakage waiver. Each booth number is built from three characters of that
        // exhibitor's own username.
        for (String user : Arrays.asList(first, second)) {
            Cookie ticket = login(user);
            mockMvc.perform(post("/smeb/electricbox/img/createElectricboxImg").cookie(ticket).param("fileUrl", "http://files.example/old.png"));
            mockMvc.perform(post("/smeb/electricbox/img/createElectricboxImg").cookie(ticket).param("fileUrl", "http://files.example/new.png")
                    .param("comFullName", user + " Co.").param("boothNo", "1A" + user.substring(1, 4)));
            mockMvc.perform(post("/smeb/leakage/protection/commitment/create").cookie(ticket).param("commitmentUrl", "http://files.example/c.pdf"));
        }
        SmebElectricboxImg img = new SmebElectricboxImg();
        // Two drawings for each of two exhibitors give 4 rows with no filter. With status 1 only 2
        // are left, and for first that row is the later upload, new.png.
        assertEquals(4, electricboxImgServiceExport.findElectricboxImgPage(img, exhibits, 26, 2025, null).getTotal());
        img.setStatus(1);
        assertEquals(2, electricboxImgServiceExport.findElectricboxImgPage(img, exhibits, 26, 2025, null).getTotal());
        // The filter value is the bare username, while the stored company name is the username
        // plus " Co.", yet one row still matches.
        img.setComFullName(first);
        List<SmebElectricboxImg> found = electricboxImgServiceExport.findElectricboxImg(img, exhibits, 26, 2025, null);
        assertEquals(1, found.size());
        assertEquals("http://files.example/new.png", found.get(0).getFileUrl());
        // The assertions take an exhibitor's unique id to be "U" plus its username. Listing one
        // exhibitor returns both of its uploads, while listing two ids gives two rows in all.
        assertEquals(2, electricboxImgServiceExport.listElectricboxImg("U" + first).size());
        assertEquals(2, electricboxImgServiceExport.listByUniqueIds(Arrays.asList("U" + first, "U" + second)).size());
        // An exhibit name that no exhibitor carries must give an empty page, not every row.
        assertEquals(0, electricboxImgServiceExport.findElectricboxImgPage(new SmebElectricboxImg(), Collections.singletonList("无此展"), 26, 2025, null).getTotal());

        SmebLeakageProtectionCommitment commitment = new SmebLeakageProtectionCommitment();
        PageInfo<SmebLeakageProtectionCommitment> page = leakageServiceExport.findLeakageProtectionCommitmentPage(commitment, exhibits, 26, 2025, null);
        assertEquals(2, page.getTotal());
        commitment.setComFullName(second);
        // With the company filter set to second, the first match is second's waiver, and exactly
        // one waiver is listed for second by unique id.
        assertEquals("U" + second, leakageServiceExport.finLeakageProtectionCommitment(commitment, exhibits, 26, 2025, null).get(0).getExhibitorUniqueId());
        assertEquals(1, leakageServiceExport.listLeakageProtectionCommitment("U" + second).size());
    }

    @Test
    void forkliftExpressAndTaiwanFilingsAreListedPerExhibit() throws Exception {
        // The exhibit parameter sent with the forklift and Taiwan forms is only a form field. The
        // lists are still scoped by the exhibitor's exhibit name set in the setup.
        for (String user : Arrays.asList(first, second)) {
            Cookie ticket = login(user);
            mockMvc.perform(post("/smeb/forklift/save").cookie(ticket).param("exhibit", "机床").param("boothNo", "1A" + user.substring(1, 4)));
            mockMvc.perform(post("/smeb/small/exhibitor/express/save").cookie(ticket)
                    .param("jsonStr", "[{\"itemName\":\"样品\",\"businessName\":\"" + user + " Co.\"}]"));
            mockMvc.perform(post("/smeb/twexhibit/record/save").cookie(ticket).param("exhibit", "镜片").param("comFullName", user + " Co.")
                    .param("boothNo", "1A" + user.substring(1, 4)));
        }
        SmebForklift forklift = new SmebForklift();
        assertEquals(2, forkliftServiceExport.findSmebForkliftPage(forklift, exhibits, 26, 2025, null).getTotal());
        // A search key of first's username narrows the two forklift rows to one. The key is
        // cleared before the booth filter, so each filter is checked on its own.
        forklift.setSearchKey(first);
        assertEquals(1, forkliftServiceExport.findSmebForklift(forklift, exhibits, 26, 2025, null).size());
        forklift.setSearchKey(null);
        forklift.setBoothNo("1A" + second.substring(1, 4));
        assertEquals("U" + second, forkliftServiceExport.findSmebForklift(forklift, exhibits, 26, 2025, null).get(0).getExhibitorUniqueId());

        SmebSmallExhibitorExpress express = new SmebSmallExhibitorExpress();
        assertEquals(2, expressServiceExport.findSmallExhibitorExpressPage(express, exhibits, 26, 2025, null).getTotal());
        // The filter uses the bare username, though the business name in the submitted JSON is the
        // username plus " Co.".
        express.setBusinessName(second);
        assertEquals(1, expressServiceExport.findSmallExhibitorExpress(express, exhibits, 26, 2025, null).size());

        SmebTwexhibitRecord record = new SmebTwexhibitRecord();
        assertEquals(2, twexhibitRecordServiceExport.findTwexhibitRecordPage(record, exhibits, 26, 2025, null).getTotal());
        // The booth filter stays set while the exhibit is swapped for an unknown one, so the empty
        // page comes from the exhibit limit alone.
        record.setBoothNo("1A" + first.substring(1, 4));
        assertEquals(1, twexhibitRecordServiceExport.findTwexhibitRecord(record, exhibits, 26, 2025, null).size());
        assertEquals(0, twexhibitRecordServiceExport.findTwexhibitRecordPage(record, Collections.singletonList("无此展"), 26, 2025, null).getTotal());
    }

    @Test
    @SuppressWarnings("unchecked")
    void epidemicCommitmentsShowWhetherStaffWereDeclaredAndListTheStaff() {
        // Commitments are inserted directly, first's with the earlier create time, so the two have
        // a set order by time.
        jdbcTemplate.update("insert into smeb_epidemic_prevention (unique_id, file_url, create_time) values (?, 'http://files.example/1.pdf', '2025-09-01 10:00:00'),"
                + " (?, 'http://files.example/2.pdf', '2025-09-02 10:00:00')", "U" + first, "U" + second);
        // Both staff rows belong to first, so first counts as having declared staff and second as
        // not. The two rows differ in condition (1 and 0) and in their date.
        jdbcTemplate.update("insert into smeb_epidemic_prevention_info (exhibitor_unique_id, name, identity_card, `condition`, temperature, date, create_time)"
                + " values (?, '甲', '440301199001011234', 1, '36.5', '2025-10-01', '2025-09-03 10:00:00'),"
                + " (?, '乙', '440301199001015678', 0, '36.7', '2025-10-02', '2025-09-03 11:00:00')", "U" + first, "U" + first);

        SmebEpidemicPreventionQueryDTO query = new SmebEpidemicPreventionQueryDTO();
        query.setExhibitName(exhibit);
        // Without page number and size the result data is a plain list. Second, whose commitment
        // is the later one, comes ahead of first.
        List<SmebEpidemicPreventionRespDTO> all = (List<SmebEpidemicPreventionRespDTO>) data(epidemicPreventionExport.findByParam(query));
        assertEquals(Arrays.asList("U" + second, "U" + first), Arrays.asList(all.get(0).getUniqueId(), all.get(1).getUniqueId()));
        // The staff status is 0 for second, which has no staff rows, and 1 for first. The create
        // time comes back as the same text that was inserted.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(all.get(0).getPersonnelApplyStatus(), all.get(1).getPersonnelApplyStatus()));
        assertEquals("2025-09-01 10:00:00", all.get(1).getCreateTime());

        // Setting page number and size switches the data to a PageInfo, hence the different cast.
        // The status filter 0 then leaves only second.
        query.setPersonnelApplyStatus(0);
        query.setPageNum(1);
        query.setPageSize(10);
        PageInfo<SmebEpidemicPreventionRespDTO> undeclared = (PageInfo<SmebEpidemicPreventionRespDTO>) data(epidemicPreventionExport.findByParam(query));
        assertEquals(1, undeclared.getTotal());
        // The assertion takes a new exhibitor's business name to be its username plus " Co.".
        assertEquals(second + " Co.", undeclared.getList().get(0).getBusinessName());

        SmebEpidemicPreventionQueryDTO infoQuery = new SmebEpidemicPreventionQueryDTO();
        infoQuery.setExhibitName(exhibit);
        // Staff listed by exhibit give first's two rows. The date filter then keeps only the
        // second staff row, with condition 0 and first's business name.
        assertEquals(2, ((List<?>) data(epidemicPreventionExport.findInfoByParam(infoQuery))).size());
        infoQuery.setPersonnelApplyDate("2025-10-02");
        List<SmebEpidemicPreventionInfoRespDTO> staff = (List<SmebEpidemicPreventionInfoRespDTO>) data(epidemicPreventionExport.findInfoByParam(infoQuery));
        assertEquals(1, staff.size());
        assertEquals("乙", staff.get(0).getName());
        assertEquals(0, (int) staff.get(0).getCondition());
        assertEquals(first + " Co.", staff.get(0).getBusinessName());
    }

    /**
     * Unwraps the data of an R result. Callers cast it to the list or page they expect, since the
     * paging fields decide which one comes back.
     */
    private static Object data(Object result) {
        return ((R<?>) result).getData();
    }

    @Test
    void paymentVouchersAreLimitedToTheExhibitorsOfTheExhibit() {
        // The outsider is made after the setup, so it keeps another exhibit name while still
        // getting a voucher.
        String outsider = newExhibitor();
        for (String user : Arrays.asList(first, second, outsider)) {
            jdbcTemplate.update("insert into smeb_payment_voucher (unique_id, name, payment_type, url, business_name) values (?, ?, 1, 'http://files.example/v.png', ?)",
                    "U" + user, "付款 " + user, user + " Co.");
        }
        // Three vouchers exist, but only the two exhibitors of the exhibit are counted.
        PageInfo<SmebPaymentVoucher> page = paymentVoucherServiceExport.findPaymentVoucherPage(new SmebPaymentVoucher(), exhibits, 26, 2025, null);
        assertEquals(2, page.getTotal());
        assertTrue(page.getList().stream().noneMatch(v -> v.getUniqueId().equals("U" + outsider)));
        assertEquals(0, paymentVoucherServiceExport.findPaymentVoucherPage(new SmebPaymentVoucher(), Collections.singletonList("无此展"), 26, 2025, null).getTotal());

        // Paging by unique id alone takes no exhibit list, so the outsider's voucher is found
        // there.
        SmebPaymentVoucher one = new SmebPaymentVoucher();
        one.setUniqueId("U" + outsider);
        assertEquals(1, paymentVoucherServiceExport.page(one).getTotal());
    }
}
