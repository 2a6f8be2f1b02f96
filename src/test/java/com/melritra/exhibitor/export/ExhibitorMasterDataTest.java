/*
 * Exercises the exhibitor master-data export over Dubbo against rows prepared with JDBC. It covers
 * booth moves, which must be copied onto every form table, and cancellation, which removes or
 * cancels an exhibitor's tickets and orders and reports invalidated favourites to a stub. It also
 * covers the money waiting for confirmation, keyword and id searches, saving accounts with roles,
 * and the online directory with its exhibits and site activities. Results are read back from the
 * service or straight from the tables through row. Random base info ids and tags keep each test's
 * rows apart from other exhibitors in the shared database.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRole;
import com.melritra.exhibitor.dubbo.basic.SiteActivityDubboService;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.exception.ServiceException;
import org.junit.jupiter.api.Test;

import stub.helper.HelperCollectStub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Exhibitor master data over Dubbo: searches, booth moves with their cascade, money to confirm, cancelling and
 * freezing, the online directory and site activities.
 */
class ExhibitorMasterDataTest extends ExhibitorTestSupport {

    @Resource
    private SmebExhibitorInfoServiceExport exhibitorInfoServiceExport;

    @Resource
    private SiteActivityDubboService siteActivityDubboService;

    /**
     * Records the favourites invalidations the service sends; the cancel test reads them back.
     */
    @Resource
    private HelperCollectStub helperCollectStub;

    /**
     * Reads the main account row (pid 0) as a column map, used to check what the service wrote.
     */
    private Map<String, Object> row(String username) {
        return jdbcTemplate.queryForMap("select * from smeb_exhibitor_info where username = ? and pid = 0", username);
    }

    /**
     * Builds the booth change the tests send: booth id "ID" plus the booth number, area 36, booth
     * type 2 and number 26. The exhibitor is named by base info id or by unique id, whichever the
     * caller passes.
     */
    private ExhibitorBooth booth(Integer baseInfoId, String uniqueId, String oldBoothNo, String boothNo) {
        ExhibitorBooth booth = new ExhibitorBooth();
        booth.setExhibitorBaseinfoId(baseInfoId);
        booth.setUniqueId(uniqueId);
        booth.setOldBoothNo(oldBoothNo);
        booth.setBoothNo(boothNo);
        booth.setBoothId("ID" + boothNo);
        booth.setBoothArea("36");
        booth.setBoothType(2);
        booth.setNumber(26);
        return booth;
    }

    @Test
    void boothMoveIsRepeatedOnEveryFormOfTheExhibitor() {
        String username = newExhibitor();
        String uniqueId = "U" + username;
        // A base info id taken from the clock and reduced below one billion so it fits an int,
        // making a clash with another row unlikely.
        int baseInfoId = (int) (System.nanoTime() % 1_000_000_000);
        jdbcTemplate.update("update smeb_exhibitor_info set exhibitor_baseinfo_id = ? where username = ?", baseInfoId, username);
        String oldBooth = (String) row(username).get("booth_no");
        // Each form table gets one row at the old booth, keyed by exhibitor unique id. The
        // invitation and shipment tables are keyed by unique_id and get their rows just below.
        String[] tables = {"smeb_bluecar_info", "smeb_electricbox_img", "smeb_exhibition_build", "smeb_forklift", "smeb_pass_ticket",
                "smeb_service_order", "smeb_twexhibit_record", "smeb_yellowcar_info"};
        for (String table : tables) {
            jdbcTemplate.update("insert into " + table + " (exhibitor_unique_id, booth_no) values (?, ?)", uniqueId, oldBooth);
        }
        jdbcTemplate.update("insert into smeb_exhibitor_info_invitation (unique_id, booth_no) values (?, ?)", uniqueId, oldBooth);
        jdbcTemplate.update("insert into shipment_declare (unique_id, booth_no) values (?, ?)", uniqueId, oldBooth);
        String newBooth = "N" + username;

        // A move without a booth area is refused with false and leaves the booth number as it was.
        ExhibitorBooth withoutArea = booth(baseInfoId, null, oldBooth, newBooth);
        withoutArea.setBoothArea(null);
        assertFalse(exhibitorInfoServiceExport.updateExhibitorBooth(withoutArea));
        assertEquals(oldBooth, row(username).get("booth_no"));

        // The full move rewrites booth number, id and area on the exhibitor, with the area text 36
        // read back as 36.0. It also rewrites the booth number on every form table, and the booth
        // id on the invitation and shipment rows.
        assertTrue(exhibitorInfoServiceExport.updateExhibitorBooth(booth(baseInfoId, null, oldBooth, newBooth)));
        Map<String, Object> moved = row(username);
        assertEquals(newBooth, moved.get("booth_no"));
        assertEquals("ID" + newBooth, moved.get("booth_id"));
        assertEquals(36.0, ((Number) moved.get("booth_area")).doubleValue());
        for (String table : tables) {
            assertEquals(newBooth, jdbcTemplate.queryForObject("select booth_no from " + table + " where exhibitor_unique_id = ?", String.class, uniqueId), table);
        }
        assertEquals("ID" + newBooth, jdbcTemplate.queryForObject("select booth_id from smeb_exhibitor_info_invitation where unique_id = ?", String.class, uniqueId));
        assertEquals("ID" + newBooth, jdbcTemplate.queryForObject("select booth_id from shipment_declare where unique_id = ?", String.class, uniqueId));

        // the same move by unique id, with the bank details
        ExhibitorBooth again = booth(null, uniqueId, newBooth, "M" + username);
        // The second move starts from the booth just set and also writes the bank. findByBoothNo
        // then finds the exhibitor at its latest booth.
        again.setBank("招商银行");
        assertTrue(exhibitorInfoServiceExport.updateExhibitorBoothForOther(again));
        assertEquals("招商银行", row(username).get("bank"));
        assertEquals(uniqueId, exhibitorInfoServiceExport.findByBoothNo("M" + username).getUniqueId());
    }

    @Test
    void cancellingAnExhibitorDropsItsTicketsOrdersAndFavouritesOrCancelsItsOrders() {
        String username = newExhibitor();
        String uniqueId = "U" + username;
        int baseInfoId = (int) (System.nanoTime() % 1_000_000_000);
        jdbcTemplate.update("update smeb_exhibitor_info set exhibitor_baseinfo_id = ? where username = ?", baseInfoId, username);
        Map<String, Object> info = row(username);
        String boothNo = (String) info.get("booth_no");
        // Two exhibit rows, types 1 and 2, which the favourites invalidation must report.
        jdbcTemplate.update("insert into smeb_exhibitor_info_exhibit (exhibitor_info_id, type) values (?, 1), (?, 2)", info.get("id"), info.get("id"));
        jdbcTemplate.update("insert into smeb_pass_ticket (exhibitor_unique_id, booth_no, year) values (?, ?, 2025)", uniqueId, boothNo);
        jdbcTemplate.update("insert into smeb_service_order (exhibitor_unique_id, status) values (?, 1)", uniqueId);
        jdbcTemplate.update("insert into smeb_service_order_detail (exhibitor_unique_id, status) values (?, 1)", uniqueId);

        // Status 2 on the booth change cancels the exhibitor found by base info id; the new booth
        // number is left null.
        ExhibitorBooth cancel = booth(baseInfoId, null, boothNo, null);
        cancel.setStatus(2);
        assertTrue(exhibitorInfoServiceExport.updateExhibitorInfo(cancel));
        assertEquals(2, row(username).get("status"));
        // The three counts are summed, so a single zero shows that the ticket at the booth, the
        // service order and its detail row are all deleted.
        assertEquals(0, jdbcTemplate.queryForObject("select (select count(*) from smeb_pass_ticket where booth_no = ?)"
                + " + (select count(*) from smeb_service_order where exhibitor_unique_id = ?)"
                + " + (select count(*) from smeb_service_order_detail where exhibitor_unique_id = ?)", Integer.class, boothNo, uniqueId, uniqueId));
        List<Integer> exhibitIds = jdbcTemplate.queryForList("select id from smeb_exhibitor_info_exhibit where exhibitor_info_id = ? order by id", Integer.class, info.get("id"));
        // The stub must hold one invalidation naming this exhibitor's id and its exhibit ids
        // joined by commas in id order, for example "5,6" for exhibit rows 5 and 6.
        assertTrue(helperCollectStub.getInvalidated().stream().anyMatch(json -> info.get("id").equals(json.getInteger("exhibitorInfoId"))
                && exhibitIds.stream().map(String::valueOf).collect(Collectors.joining(",")).equals(json.getString("exhibitInfoId"))));

        // Cancelling by unique id keeps the service order but sets its status to 3 with a fixed
        // cancel reason, unlike the deletion above.
        String other = newExhibitor();
        jdbcTemplate.update("insert into smeb_service_order (exhibitor_unique_id, status) values (?, 1)", "U" + other);
        ExhibitorBooth cancelOther = booth(null, "U" + other, (String) row(other).get("booth_no"), null);
        cancelOther.setStatus(2);
        assertTrue(exhibitorInfoServiceExport.updateExhibitorInfoForOther(cancelOther));
        assertEquals("3|作废账号", jdbcTemplate.queryForObject("select concat(status, '|', cancel_reason) from smeb_service_order where exhibitor_unique_id = ?",
                String.class, "U" + other));

        String third = newExhibitor();
        // The third exhibitor gets a base info id one above the first's, so cancelling it cannot
        // touch the first. Its enable -1 puts it in the freeze list queried with 2025 and 30.
        jdbcTemplate.update("update smeb_exhibitor_info set exhibitor_baseinfo_id = ?, enable = -1 where username = ?", baseInfoId + 1, third);
        assertTrue(exhibitorInfoServiceExport.findFreezeExhibitorInfoList(2025, 30).stream().anyMatch(i -> i.getUsername().equals(third)));
        // Cancelling by base info id sets status 2 and takes the exhibitor off the freeze list.
        exhibitorInfoServiceExport.cancelExhibitorData(String.valueOf(baseInfoId + 1), 26);
        assertEquals(2, row(third).get("status"));
        assertFalse(exhibitorInfoServiceExport.findFreezeExhibitorInfoList(2025, 30).stream().anyMatch(i -> i.getUsername().equals(third)));
    }

    @Test
    void moneyToConfirmIsAddedDeductedWhileItLastsAndRefunded() {
        String uniqueId = "U" + newExhibitor();
        // The waiting money starts at 1000. Adding 700 and 300 raises only the total, to 1000, and
        // deducting 400 leaves 600 waiting. Deducting 601 is more than the 600 left, so it throws
        // and changes nothing.
        jdbcTemplate.update("update smeb_exhibitor_info set wait_confirm_money = 1000 where unique_id = ?", uniqueId);
        exhibitorInfoServiceExport.addWaitConfirmTotalMoney(uniqueId, 700);
        exhibitorInfoServiceExport.addWaitConfirmTotalMoney(uniqueId, 300);
        exhibitorInfoServiceExport.reduceWaitConfirmMoney(uniqueId, 400);
        assertThrows(ServiceException.class, () -> exhibitorInfoServiceExport.reduceWaitConfirmMoney(uniqueId, 601));
        SmebExhibitorInfo info = exhibitorInfoServiceExport.selectByUniqueId(uniqueId);
        assertEquals(600, info.getWaitConfirmMoney());
        assertEquals(1000, info.getWaitConfirmTotalMoney());
        // Refunding returns the 600 still waiting and sets it to 0.
        assertEquals(600, exhibitorInfoServiceExport.refundWaitConfirmMoney(uniqueId));
        assertEquals(0, exhibitorInfoServiceExport.selectByUniqueId(uniqueId).getWaitConfirmMoney());
    }

    @Test
    void searchesPagesAndListsFilterTheExhibitors() {
        String tag = "K" + System.nanoTime();
        String first = newExhibitor();
        String second = newExhibitor();
        // Both business names start with the tag, so the keyword search finds exactly these two.
        jdbcTemplate.update("update smeb_exhibitor_info set business_name = concat(?, username) where username in (?, ?)", tag, first, second);
        // Only first has orders: two with status 1 and 300 and 200 unpaid, and one with status 3
        // and 900 unpaid.
        jdbcTemplate.update("insert into smeb_service_order (exhibitor_unique_id, status, unpaid_amount) values (?, 1, 300), (?, 1, 200), (?, 3, 900)",
                "U" + first, "U" + first, "U" + first);

        SmebExhibitorInfo query = new SmebExhibitorInfo();
        query.setSearchKey(tag);
        // Page size 1 still reports the total of 2.
        query.setPageSize(1);
        PageInfo<SmebExhibitorInfo> page = exhibitorInfoServiceExport.findPageByKeyWord(query);
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getList().size());
        SmebExhibitorInfo unpaid = new SmebExhibitorInfo();
        unpaid.setSearchKey(tag);
        // Only first is in the unpaid list, with 300 + 200 = 500; the status-3 order's 900 is not
        // added.
        List<SmebExhibitorInfo> unpaidList = exhibitorInfoServiceExport.unPaidAmountPage(unpaid).getList();
        assertEquals(1, unpaidList.size());
        assertEquals(500, unpaidList.get(0).getUnPaidAmountSmeb());
        SmebExhibitorInfo byIds = new SmebExhibitorInfo();
        // An id with no exhibitor is ignored, leaving second as the first entry.
        byIds.setUniqueIds(Arrays.asList("U" + second, "nobody"));
        assertEquals(second, exhibitorInfoServiceExport.findExhibitorInfoPage(byIds).getList().get(0).getUsername());
        // Listing by the tag finds both exhibitors. This check runs before the new account below
        // also takes the tag in its business name.
        assertEquals(2, exhibitorInfoServiceExport.findExhibitorInfoList(unpaid).size());

        // a new account with its roles; only the other one has no power
        SmebExhibitorInfo account = new SmebExhibitorInfo();
        // The new account's username, unique id and business name all carry the tag, so later
        // searches by tag see it too.
        account.setUsername("n" + tag);
        account.setUniqueId("U" + tag);
        account.setBusinessName(tag + "new");
        account.setPid(0);
        account.setStatus(1);
        account.setNumber(26);
        account.setYear(2025);
        SmebExhibitorInfoRole role = new SmebExhibitorInfoRole();
        role.setRoleId(1);
        account.setExhibitorInfoRoleList(Arrays.asList(role));
        // Saving returns the stored account with its id, under which the single role is stored.
        Integer id = exhibitorInfoServiceExport.saveOrUpdat(account).getId();
        assertEquals(1, exhibitorInfoServiceExport.listByExhibitorInfoId(id).get(0).getRoleId());
        assertEquals("U" + tag, exhibitorInfoServiceExport.findByUserName("n" + tag).get(0).getUniqueId());
        // The new account matches the tag yet must be missing from the no-power list, while first
        // and second, which got no roles here, are in it.
        List<String> noPower = exhibitorInfoServiceExport.listExhibitorNoPower(unpaid).getList().stream()
                .map(SmebExhibitorInfo::getUsername).collect(Collectors.toList());
        assertTrue(noPower.containsAll(Arrays.asList(first, second)));
        assertFalse(noPower.contains("n" + tag));
    }

    @Test
    void onlineDirectoryShowsApprovedExhibitorsWithTheirExhibitsAndActivities() {
        String username = newExhibitor();
        Map<String, Object> info = row(username);
        Integer id = (Integer) info.get("id");
        // Approval status 1 admits the exhibitor to the directory. Industry is stored as a JSON
        // array of names, and brand as a JSON array of objects with a name.
        jdbcTemplate.update("update smeb_exhibitor_info set approve_status = 1, application_industry = '[\"汽车\",\"电子\"]',"
                + " brand_name = '[{\"name\":\"RoboX\"}]' where id = ?", id);
        // The exhibits are inserted as type 2 then type 1, yet the directory returns them as 1, 2.
        jdbcTemplate.update("insert into smeb_exhibitor_info_exhibit (exhibitor_info_id, type) values (?, 2), (?, 1)", id, id);
        jdbcTemplate.update("insert into smeb_site_activity (exhibitor_id, title, title_name) values (?, 1, '产品发布')", id);

        SmebExhibitorInfo query = new SmebExhibitorInfo();
        query.setSearchKey(username);
        PageInfo<ExhibitorInfoVO> page = exhibitorInfoServiceExport.findOnlineExhibitorList(query);
        ExhibitorInfoVO vo = page.getList().get(0);
        // The directory joins the industries with commas and keeps only each brand's name.
        assertEquals("汽车,电子", vo.getApplicationIndustry());
        assertEquals(Arrays.asList("RoboX"), vo.getBrandNames());
        assertEquals(Arrays.asList(1, 2), vo.getExhibitList().stream().map(e -> e.getType()).collect(Collectors.toList()));
        // Asking for an English introduction after the approval status is set to 3 gives no
        // entries, as either null or an empty list.
        query.setHasIntroduceEn(true);
        jdbcTemplate.update("update smeb_exhibitor_info set approve_status = 3 where id = ?", id);
        List<ExhibitorInfoVO> englishOnly = exhibitorInfoServiceExport.findOnlineExhibitorList(query).getList();
        assertTrue(englishOnly == null || englishOnly.isEmpty());

        // The detail is still returned after the status change. It carries the industries as a
        // list and the site activity's title name.
        ExhibitorInfoVO detail = exhibitorInfoServiceExport.findOnlineExhibitorDetail(id);
        assertEquals(Arrays.asList("汽车", "电子"), detail.getApplicationIndustrys());
        assertEquals("产品发布", detail.getSiteActivityDTOList().get(0).getTitleName());
        assertEquals(2, exhibitorInfoServiceExport.findInfoById(id).getExhibitList().size());
        // The site activity service finds the same activity by exhibitor id.
        assertEquals("产品发布", siteActivityDubboService.findByExhibitorId(id).get(0).getTitleName());
    }
}
