/*
 * Checks the submission counts for one show. The setup inserts exhibitors and their forms straight
 * into the tables. The export service then reports them per project (submitted and not-submitted
 * exhibitor ids, sent compressed), per exhibitor (one flag per form), and as a progress list of
 * missing items. A random tag in the show name also forms the usernames and business names, so
 * each assertion sees only this run's rows. The assertions show that b's sub-account, with pid 1
 * and no unique id, is never counted as a fourth exhibitor.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.ExhibitorData;
import com.melritra.exhibitor.common.utils.CompressionUtil;
import com.melritra.exhibitor.dto.exhibitor.ProjectDimensionDTO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * What each exhibitor of a show has submitted, per project and per exhibitor.
 */
class DataCountTest extends ExhibitorTestSupport {

    @Resource
    private SmebDataCountServiceExport dataCountExport;

    /**
     * Everything after the first five characters is the random tag used to name a, b and c.
     */
    private final String show = "Expo " + UUID.randomUUID().toString().substring(0, 8);

    private String a;
    private String b;
    private String c;

    /**
     * Three exhibitors of the show: a (approved, video, two pass tickets, hoisting), b (not approved, as the schema
     * leaves a new exhibitor; a pass ticket, a service order), c (approved again, a stand fascia) and b's sub-account.
     */
    @BeforeEach
    void exhibitors() {
        String tag = show.substring(5);
        a = "A" + tag;
        b = "B" + tag;
        c = "C" + tag;
        // Every row shares booth H1, area 18, booth type 1, year 2025 and number 77. Each row's
        // unique id is its username.
        String insert = "insert into smeb_exhibitor_info (pid, username, unique_id, business_name, booth_no, booth_id, booth_area, booth_type,"
                + " year, number, exhibit_name, enable, status, exhibitor_baseinfo_id, synthesis_video_url) values (?, ?, ?, ?, ?, 'H1', 18, 1, 2025, 77, ?, 1, 1, ?, ?)";
        jdbcTemplate.update(insert, 0, a, a, a + " Co.", "2B01", show, 601, "http://video.example/a.mp4");
        jdbcTemplate.update(insert, 0, b, b, b + " Co.", "2B02", show, 602, null);
        // c's video address is a single space, which must count as no video, just like b's null.
        jdbcTemplate.update(insert, 0, c, c, c + " Co.", "2B03", show, 603, " ");
        jdbcTemplate.update(insert, 1, b + "s", null, b + " Co.", "2B02", show, 602, null);
        // Only a and c are updated: a gets approval status 1 and c gets 3, while b keeps what the
        // insert left.
        jdbcTemplate.update("update smeb_exhibitor_info set approve_status = case unique_id when ? then 1 else 3 end where unique_id in (?, ?)", a, a, c);
        // c's only ticket has status -1, so c counts as not having submitted tickets.
        jdbcTemplate.update("insert into smeb_pass_ticket (exhibitor_unique_id, status) values (?, 1), (?, 1), (?, 1), (?, -1)", a, a, b, c);
        jdbcTemplate.update("insert into smeb_service_order (exhibitor_unique_id, status) values (?, 1)", b);
        jdbcTemplate.update("insert into smeb_exhibition_build (exhibitor_unique_id) values (?)", c);
        jdbcTemplate.update("insert into shipment_declare (unique_id) values (?)", a);
        jdbcTemplate.update("insert into shipment_declare_exhibit (unique_id) values (?)", a);
    }

    /**
     * Uncompresses a comma-joined id list. The empty case is handled apart because splitting an
     * empty string yields one empty element, not none.
     */
    private static List<String> ids(String compressed) {
        String text = CompressionUtil.uncompress(compressed);
        return text.isEmpty() ? Collections.emptyList() : Arrays.asList(text.split(","));
    }

    @Test
    void projectDimensionSplitsTheShowsExhibitorsIntoSubmittedAndNot() {
        ProjectDimensionDTO dto = new ProjectDimensionDTO();
        dto.setExhibitName(Collections.singletonList(show));
        dto.setYear(2025);
        List<ExhibitorData> projects = dataCountExport.projectDimension(dto);
        // Fourteen projects are reported; they are keyed here by project name.
        assertEquals(14, projects.size());
        Map<String, ExhibitorData> byName = projects.stream().collect(Collectors.toMap(ExhibitorData::getProjectName, Function.identity()));

        // a and b each have a status-1 ticket, so both count as submitted, with a's two tickets
        // counted once, and c does not. The exhibitor-data project counts a and c, with approval
        // statuses 1 and 3, but not b.
        ExhibitorData tickets = byName.get("展商参观证");
        assertEquals(2, tickets.getHasCommitCount());
        assertEquals(Arrays.asList(a, b), ids(tickets.getHasCommitExhibitorUnqiueIds()).stream().sorted().collect(Collectors.toList()));
        assertEquals(Collections.singletonList(c), ids(tickets.getNoCommitExhibitorUnqiueIds()));
        assertEquals(Arrays.asList(a, c), ids(byName.get("展商资料").getHasCommitExhibitorUnqiueIds()));
        assertEquals(Collections.singletonList(a), ids(byName.get("合成宣传视频").getHasCommitExhibitorUnqiueIds()));
        assertEquals(Collections.singletonList(c), ids(byName.get("楣板资料").getHasCommitExhibitorUnqiueIds()));
        assertEquals(Collections.singletonList(b), ids(byName.get("服务订单").getHasCommitExhibitorUnqiueIds()));
        assertEquals(Collections.singletonList(a), ids(byName.get("展品吊装").getHasCommitExhibitorUnqiueIds()));
        // No epidemic commitments were inserted, so all three main accounts are missing it.
        assertEquals(3, byName.get("防疫承诺书").getNoCommitCount());

        SmebExhibitorInfo query = new SmebExhibitorInfo();
        query.setPageSize(2);
        // The compressed not-submitted id list is passed back in as it is. With page size 2 the
        // page holds two of the three exhibitors.
        PageInfo<SmebExhibitorInfo> page = dataCountExport.pageInfoExhibitor(query, byName.get("付款凭证").getNoCommitExhibitorUnqiueIds());
        assertEquals(3, page.getTotal());
        assertEquals(2, page.getList().size());

        // With exclude set and booth type 2, which none of the three has, and again with an
        // unknown show, the result is null rather than an empty list.
        dto.setExclude(true);
        dto.setBoothType(2);
        assertNull(dataCountExport.projectDimension(dto));
        dto.setExhibitName(Collections.singletonList(show + " none"));
        dto.setBoothType(null);
        assertNull(dataCountExport.projectDimension(dto));
    }

    @Test
    void exhibitorPagesCarryWhatEachExhibitorHasSubmitted() {
        SmebExhibitorInfo query = new SmebExhibitorInfo();
        query.setExhibitName(show);
        // pid 0 keeps b's sub-account out, so exactly three exhibitors come back.
        query.setPid(0);
        Map<String, SmebExhibitorInfo> byId = dataCountExport.findExhibitorInfoPage(query).getList().stream()
                .collect(Collectors.toMap(SmebExhibitorInfo::getUniqueId, Function.identity()));
        assertEquals(3, byId.size());
        // a has no forklift row, so its forklift flag rests on its shipment declaration rows. b's
        // exhibitor-info flag stays false because b was never approved. c's ticket flag is false
        // because its ticket has status -1.
        assertTrue(byId.get(a).getPassTicketflag() && byId.get(a).getExhibitorInfoflag() && byId.get(a).getForkliftflag());
        assertFalse(byId.get(a).getBuildflag() || byId.get(a).getServiceOrderflag());
        assertTrue(byId.get(b).getServiceOrderflag() && byId.get(b).getPassTicketflag());
        assertFalse(byId.get(b).getExhibitorInfoflag());
        assertTrue(byId.get(c).getBuildflag());
        assertFalse(byId.get(c).getPassTicketflag());

        // The base info ids 601 and 603 pick a and c out of the show, and they come back with c
        // first.
        PageInfo<SmebExhibitorInfo> page = dataCountExport.exhibitorDimension(new SmebExhibitorInfo(), Collections.singletonList(show), 77, 2025, Arrays.asList(601, 603));
        assertEquals(Arrays.asList(c, a), page.getList().stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList()));
        // Unlike projectDimension, an unknown show gives an empty list here, not null.
        assertTrue(dataCountExport.exhibitorDimension(new SmebExhibitorInfo(), Collections.singletonList(show + " none"), null, null, null).getList().isEmpty());
    }

    @Test
    void progressListsWhatEachExhibitorOfTheYearHasNotSubmitted() {
        // An empty query covers every exhibitor. Rows are therefore narrowed to this run by the
        // business-name suffix and grouped by its first letter, A, B or C.
        List<ExhibitorProgressExcelVO> rows = dataCountExport.findExhibitorProgress(new ProjectDimensionDTO());
        Map<String, List<String>> missing = rows.stream().filter(row -> row.getBusinessName().endsWith(show.substring(5) + " Co."))
                .collect(Collectors.groupingBy(row -> row.getBusinessName().substring(0, 1), Collectors.mapping(ExhibitorProgressExcelVO::getItem, Collectors.toList())));
        // Each list holds the missing items in the order they come back. b's sub-account shares
        // b's business name, so the exact list for B also shows that it adds no rows.
        assertEquals(Arrays.asList("楣板资料", "电箱位置图", "服务订单"), missing.get("A"));
        assertEquals(Arrays.asList("展商资料", "楣板资料", "电箱位置图", "材料出入"), missing.get("B"));
        assertEquals(Arrays.asList("展商参观证", "电箱位置图", "服务订单", "材料出入"), missing.get("C"));
        ExhibitorProgressExcelVO row = rows.stream().filter(r -> r.getBusinessName().equals(b + " Co.")).findFirst().get();
        assertEquals("2B02", row.getBoothNo());
        // The numeric booth area 18 comes back as the text 18.0.
        assertEquals("18.0", row.getBoothArea());
    }
}
