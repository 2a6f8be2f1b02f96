/*
 * Tests the exhibit catalogue through the service exports called directly. Rows for exhibits,
 * invitations, industries, categories and exhibit lists are inserted with jdbcTemplate, and the
 * tests then check how the exports join them: booth and exhibitor details on an exhibit, category
 * and industry filters, the launch list, saving an industry with its categories, hall-area name
 * rules and exhibit-list children. Every inserted name ends in the per-test tag so lookups by name
 * find only this test's rows.
 */
package com.melritra.exhibitor.exhibitors;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.basic.HallAreaDivide;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.dto.exhibitor.ExhibitApplicationIndustryDTO;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.dubbo.exhibit.ExhibitorInfoExhibitDubboService;
import com.melritra.exhibitor.export.ExhibitApplicationIndustryExport;
import com.melritra.exhibitor.export.HallAreaDivideExport;
import com.melritra.exhibitor.export.SmebExhibitListServiceExport;
import com.melritra.exhibitor.export.SmebExhibitsServiceExport;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;
import com.melritra.exhibitor.vo.exhibits.ExhibitApplicationIndustryVO;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.exception.ServiceException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The exhibit catalogue, exhibit categories, application industries and hall areas, over Dubbo.
 */
class ExhibitCatalogueDubboTest extends ExhibitorTestSupport {

    @Resource
    private SmebExhibitsServiceExport exhibitsServiceExport;
    @Resource
    private ExhibitorInfoExhibitDubboService exhibitDubboService;
    @Resource
    private ExhibitApplicationIndustryExport industryExport;
    @Resource
    private HallAreaDivideExport hallAreaDivideExport;
    @Resource
    private SmebExhibitListServiceExport exhibitListServiceExport;

    /**
     * JUnit creates a new instance for each test method by default, so each test gets its own
     * eight-character tag.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 8);

    private Integer id(String sql, Object... args) {
        return jdbcTemplate.queryForObject(sql, Integer.class, args);
    }

    /**
     * An exhibitor with exhibits "Pump", "Valve" (a world premiere) and "Gear"; returns the exhibitor's id.
     */
    private Integer exhibitorWithExhibits(String username) {
        // The exhibitor row already exists from newExhibitor; only its logo is set here, which
        // findById later reports.
        Integer exhibitorId = id("select id from smeb_exhibitor_info where username = ?", username);
        jdbcTemplate.update("update smeb_exhibitor_info set logo_url = 'http://files.example/logo.png' where id = ?", exhibitorId);
        // The create times are one and two seconds apart to give the three exhibits a fixed order;
        // only Valve has new_flag 1.
        jdbcTemplate.update("insert into smeb_exhibitor_info_exhibit (exhibitor_info_id, name, new_flag, create_time) values"
                + " (?, ?, 0, now()), (?, ?, 1, now() + interval 1 second), (?, ?, 0, now() + interval 2 second)",
                exhibitorId, "Pump " + tag, exhibitorId, "Valve " + tag, exhibitorId, "Gear " + tag);
        return exhibitorId;
    }

    private Integer exhibit(String name) {
        return id("select id from smeb_exhibitor_info_exhibit where name = ?", name + " " + tag);
    }

    @Test
    void exhibitsCarryTheirExhibitorAndTheBoothOfTheInvitationThatListsThem() {
        String username = newExhibitor();
        Integer exhibitorId = exhibitorWithExhibits(username);
        Integer pump = exhibit("Pump");
        Integer valve = exhibit("Valve");
        // The invitation lists exhibits as a comma-separated id string, "0," followed by the Valve
        // id, so Valve is listed and Pump is not.
        jdbcTemplate.update("insert into smeb_exhibitor_info_invitation (unique_id, name, booth_no, exhibits) values (?, 'Brand', '9Z99', ?)",
                "U" + username, "0," + valve);

        SmebExhibitorInfoExhibit found = exhibitsServiceExport.findById(valve);
        // Valve takes the booth of the invitation that lists it, 9Z99, while Pump, listed by none,
        // keeps the booth stored on the exhibitor; an unknown id gives null.
        assertEquals("9Z99", found.getExhibitorBoothNo());
        assertEquals(username + " Co.", found.getExhibitorName());
        assertEquals("http://files.example/logo.png", found.getExhibitorLogUrl());
        String boothNo = jdbcTemplate.queryForObject("select booth_no from smeb_exhibitor_info where id = ?", String.class, exhibitorId);
        assertEquals(boothNo, exhibitsServiceExport.findById(pump).getExhibitorBoothNo());
        assertNull(exhibitsServiceExport.findById(-1));

        SmebExhibitorInfoExhibit byExhibitor = new SmebExhibitorInfoExhibit();
        byExhibitor.setExhibitorInfoId(exhibitorId);
        // pageSize 2 against three exhibits gives a total of 3 and a page of 2.
        byExhibitor.setPageSize(2);
        PageInfo<SmebExhibitorInfoExhibit> page = exhibitsServiceExport.findPageByItem(byExhibitor);
        assertEquals(3, page.getTotal());
        assertEquals(2, page.getList().size());
        SmebExhibitorInfoExhibit collected = new SmebExhibitorInfoExhibit();
        List<Integer> ids = List.of(pump, valve);
        collected.setIds(ids);
        assertEquals(2, exhibitsServiceExport.collectExhibitPage(collected).getTotal());
        assertEquals(2, exhibitsServiceExport.listByIds(ids).size());
    }

    @Test
    void exhibitsAreFoundByCategoryIndustryAndLaunchFlag() {
        String username = newExhibitor();
        exhibitorWithExhibits(username);
        Integer pump = exhibit("Pump");
        Integer valve = exhibit("Valve");
        // Two industries: Energy gets the Solar category linked to Pump and Valve, and Empty gets
        // a category with no exhibits, so it finds nothing.
        jdbcTemplate.update("insert into smeb_exhibit_application_industry (name, parent_id, year, sort, status) values (?, 0, 2025, 1, 1), (?, 0, 2025, 2, 1)",
                "Energy " + tag, "Empty " + tag);
        Integer energy = id("select id from smeb_exhibit_application_industry where name = ?", "Energy " + tag);
        Integer empty = id("select id from smeb_exhibit_application_industry where name = ?", "Empty " + tag);
        jdbcTemplate.update("insert into exhibit_category (application_industry_id, name, sort, status) values (?, ?, 1, 1), (?, ?, 1, 1)",
                energy, "Solar " + tag, empty, "Unused " + tag);
        Integer solar = id("select id from exhibit_category where name = ?", "Solar " + tag);
        jdbcTemplate.update("insert into exhibit_category_relation (exhibit_id, exhibit_category_id) values (?, ?), (?, ?)", pump, solar, valve, solar);

        ExhibitorInfoExhibitorDto query = new ExhibitorInfoExhibitorDto();
        query.setExhibitCategoryIds(List.of(solar));
        query.setName("Pump " + tag);
        // The category and name filters together leave only Pump, which carries its exhibitor's
        // business name and its category.
        PageInfo<ExhibitorInfoExhibitVO> page = exhibitDubboService.findPage(query);
        assertEquals(1, page.getTotal());
        assertEquals(username + " Co.", page.getList().get(0).getBusinessName());
        assertEquals("Solar " + tag, page.getList().get(0).getExhibitCategoryList().get(0).getName());

        ExhibitorInfoExhibitVO vo = exhibitDubboService.findExhibitVOById(pump);
        assertEquals("Energy " + tag, vo.getExhibitApplicationIndustryList().get(0).getName());
        // The other exhibits of Pump's exhibitor are Valve and Gear, so there are two of them.
        assertEquals(2, vo.getOtherExhibitList().size());

        // The ids are sorted before comparing so the check does not depend on result order.
        assertEquals(List.of(pump, valve), exhibitDubboService.findByApplicationIndustryId(energy).stream()
                .map(SmebExhibitorInfoExhibit::getId).sorted().collect(Collectors.toList()));
        assertTrue(exhibitDubboService.findByApplicationIndustryId(empty).isEmpty());
        List<String> launched = exhibitDubboService.findLaunchExhibitList().stream().map(SmebExhibitorInfoExhibit::getName).collect(Collectors.toList());
        // Only Valve has new_flag 1, and the launch list holds it and not Pump.
        assertTrue(launched.contains("Valve " + tag) && !launched.contains("Pump " + tag));
    }

    @Test
    void industriesAreSavedWithTheirCategoriesUpdatedPagedAndCategoriesInUseAreKept() {
        ExhibitApplicationIndustryDTO industry = new ExhibitApplicationIndustryDTO();
        industry.setName("Medical " + tag);
        industry.setParentId(0);
        industry.setYear(2025);
        industry.setStatus(1);
        industry.setChildList(new ArrayList<>(List.of(category("Imaging", null), category("Supplies", null))));
        // The industry is saved together with its two child categories, which findById returns.
        assertTrue(industryExport.save(industry));
        Integer id = id("select id from smeb_exhibit_application_industry where name = ?", "Medical " + tag);
        ExhibitApplicationIndustryVO saved = industryExport.findById(id);
        assertEquals(2, saved.getChildList().size());

        ExhibitApplicationIndustryDTO update = new ExhibitApplicationIndustryDTO();
        update.setId(id);
        update.setName("Medicine " + tag);
        // The category whose id is given is renamed, and the one without an id is added; Supplies,
        // left out of the list, remains, so three categories follow.
        update.setChildList(new ArrayList<>(List.of(category("Medical imaging", saved.getChildList().get(0).getId()), category("Rehab", null))));
        assertTrue(industryExport.update(update));
        ExhibitApplicationIndustryVO updated = industryExport.findById(id);
        assertEquals("Medicine " + tag, updated.getName());
        assertEquals("Medical imaging", updated.getChildList().get(0).getName());
        assertEquals(List.of("Medical imaging", "Rehab", "Supplies"), updated.getChildList().stream().map(ExhibitCategory::getName).sorted().collect(Collectors.toList()));
        ExhibitApplicationIndustryDTO all = new ExhibitApplicationIndustryDTO();
        // A large page size makes sure the new industry appears among all stored ones.
        all.setPageSize(10000);
        assertTrue(industryExport.page(all).getList().stream().anyMatch(v -> id.equals(v.getId())));

        ExhibitApplicationIndustryDTO childless = new ExhibitApplicationIndustryDTO();
        childless.setName("Childless " + tag);
        // Saving an industry with no categories throws and stores no row.
        assertThrows(ServiceException.class, () -> industryExport.save(childless));
        assertEquals(0, id("select count(*) from smeb_exhibit_application_industry where name = ?", "Childless " + tag));

        Integer inUse = updated.getChildList().get(0).getId();
        // A relation row, even for the exhibit id -1, marks the category as in use, so deleting it
        // throws, while the other category is deleted and two remain.
        jdbcTemplate.update("insert into exhibit_category_relation (exhibit_id, exhibit_category_id) values (-1, ?)", inUse);
        assertThrows(ServiceException.class, () -> industryExport.deleteExhibitCategory(inUse));
        industryExport.deleteExhibitCategory(updated.getChildList().get(1).getId());
        assertEquals(2, industryExport.findById(id).getChildList().size());
    }

    /**
     * Categories without an id get sort 9 and existing ones sort 1, so the update sends a mix of
     * both kinds.
     */
    private ExhibitCategory category(String name, Integer id) {
        ExhibitCategory category = new ExhibitCategory();
        category.setId(id);
        category.setName(name);
        category.setSort(id == null ? 9 : 1);
        category.setStatus(1);
        return category;
    }

    @Test
    void hallAreasRefuseASecondNameInTheSameYearAndCategoriesAreListedByParent() {
        // The first save of a name in a year succeeds and a second save of the same name in that
        // year throws; the same name in another year is accepted.
        HallAreaDivide area = HallAreaDivide.builder().name("Hall " + tag).boothId("1A/1B").year(2025).status(1).build();
        assertTrue(hallAreaDivideExport.save(area));
        assertThrows(RuntimeException.class, () -> hallAreaDivideExport.save(HallAreaDivide.builder().name("Hall " + tag).year(2025).build()));
        assertTrue(hallAreaDivideExport.save(HallAreaDivide.builder().name("Hall " + tag).boothId("3A").year(2024).status(1).build()));
        // The update sends only id and boothId, and the stored booth list changes to the new
        // value.
        assertTrue(hallAreaDivideExport.update(HallAreaDivide.builder().id(area.getId()).boothId("1A/1B/1C").build()));
        assertEquals("1A/1B/1C", hallAreaDivideExport.findById(area.getId()).getBoothId());
        // Filtering by name finds the entries for both years; with pageSize 1 the page total still
        // counts both.
        assertEquals(2, hallAreaDivideExport.list(HallAreaDivide.builder().name("Hall " + tag).build()).size());
        HallAreaDivide paged = HallAreaDivide.builder().name("Hall " + tag).build();
        paged.setPageSize(1);
        assertEquals(2, hallAreaDivideExport.page(paged).getTotal());

        // A top-level exhibit-list row has a null pid, and findByPid returns the child rows whose
        // pid is its id.
        jdbcTemplate.update("insert into smeb_exhibit_list (pid, exhibit, status) values (null, ?, 1)", "Machines " + tag);
        Integer top = id("select id from smeb_exhibit_list where exhibit = ?", "Machines " + tag);
        jdbcTemplate.update("insert into smeb_exhibit_list (pid, exhibit, status) values (?, 'Pumps', 1)", top);
        assertEquals("Pumps", exhibitListServiceExport.findByPid(top).get(0).getExhibit());
    }
}
