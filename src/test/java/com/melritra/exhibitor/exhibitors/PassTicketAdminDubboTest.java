/*
 * Calls the pass ticket and pass ticket total export services directly and checks them against
 * rows written with jdbcTemplate, including a stub ERP booth fee table. boothExhibitor builds a
 * fresh exhibitor with a booth area, an ERP id, the booth number "Z" plus the user name, and a
 * chosen number of tickets. A total row must first be created by initializePassTicketTotal,
 * refreshPassTicketTotal or refreshSingle, or the total helper finds nothing. costNumber must
 * grant extra allowance before accreditation beyond the standard count succeeds.
 */
package com.melritra.exhibitor.exhibitors;

import cn.hutool.core.date.DateUtil;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketCountInfoDTO;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketDetailsDTO;
import com.melritra.exhibitor.export.SmebPassTicketServiceExport;
import com.melritra.exhibitor.export.SmebPassTicketTotalServiceExport;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.example.common.exception.ServiceException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Pass tickets and their per-booth totals, over Dubbo.
 */
class PassTicketAdminDubboTest extends ExhibitorTestSupport {

    @Resource
    private SmebPassTicketServiceExport ticketExport;
    @Resource
    private SmebPassTicketTotalServiceExport totalExport;

    /**
     * A booth exhibitor of area boothArea with the ERP id erpId (none when null), holding `tickets` pass tickets; returns its user name.
     */
    private String boothExhibitor(double boothArea, Integer erpId, int tickets) {
        // The booth number is unique per exhibitor. The booth id is read back because it is not
        // set here.
        String username = newExhibitor();
        jdbcTemplate.update("update smeb_exhibitor_info set booth_area = ?, exhibitor_baseinfo_id = ?, booth_no = ? where username = ?",
                boothArea, erpId, "Z" + username, username);
        Map<String, Object> info = jdbcTemplate.queryForMap("select booth_no, booth_id from smeb_exhibitor_info where username = ?", username);
        for (int i = 0; i < tickets; i++) {
            // Each ticket gets unique_no "<user name>-<index>", a random ticket_id, number 26,
            // year 2025 and status 1, and is not yet accredited or received.
            jdbcTemplate.update("insert into smeb_pass_ticket (unique_no, exhibitor_unique_id, booth_id, booth_no, name, is_accredita, is_receive, ticket_id, number, year, status, create_time)"
                    + " values (?, ?, ?, ?, ?, 0, 0, ?, 26, 2025, 1, now())", username + "-" + i, "U" + username, info.get("booth_id"), info.get("booth_no"),
                    "Person " + i, (long) (Math.random() * 1e12));
        }
        return username;
    }

    private int erpId() {
        // Returns 2,000,000 to 2,999,999, a range apart from the one the invitation test uses.
        return (int) (Math.random() * 1_000_000) + 2_000_000;
    }

    private SmebPassTicketTotal total(String username) {
        SmebPassTicketTotal query = new SmebPassTicketTotal();
        query.setExhibitorUniqueId("U" + username);
        // get(0) throws when the exhibitor has no total row, so callers create or refresh totals
        // first.
        return totalExport.passTicketTotalPage(query).getList().get(0);
    }

    private String ids(String username) {
        // The ids are in id order and joined by commas; tests split at the last comma, so "7,8,9"
        // gives "7,8" and "9".
        return String.join(",", jdbcTemplate.queryForList("select id from smeb_pass_ticket where exhibitor_unique_id = ? order by id", String.class, "U" + username));
    }

    @Test
    void totalsTakeTheBoothFeeFromTheErpAndTheStandardCountFromTheBoothArea() {
        int owing = erpId();
        int paid = erpId();
        // The owing ERP id has paid 100000 of 500000; the paid one has paid 300000 of 300000.
        jdbcTemplate.update("insert into stub_erp_booth_fee (exhibitor_baseinfo_id, amount, paid_amount) values (?, 500000, 100000), (?, 300000, 300000)", owing, paid);
        String debtor = boothExhibitor(18, owing, 10);
        String payer = boothExhibitor(9, paid, 1);
        String temporary = boothExhibitor(20, null, 0);

        // The debtor owes part of its fee, so boothCost is 0. Area 18 gives a standard number of
        // 8; with 10 claimed, unCostNumber is 10 − 8 = 2.
        totalExport.initializePassTicketTotal();
        SmebPassTicketTotal debtorTotal = total(debtor);
        assertEquals(0, debtorTotal.getBoothCost());
        assertEquals(1, debtorTotal.getExhibitorCost());
        assertEquals(8, debtorTotal.getStandardNumber());
        assertEquals(10, debtorTotal.getClaimedNumber());
        assertEquals(2, debtorTotal.getUnCostNumber());
        // The payer paid in full, so boothCost is 1, and area 9 gives a standard number of 4.
        assertEquals(1, total(payer).getBoothCost());
        assertEquals(4, total(payer).getStandardNumber());
        // Without an ERP id the total is flagged temporary and boothCost stays null.
        assertTrue(total(temporary).getTmpFlag());
        assertNull(total(temporary).getBoothCost());

        // After the fee is paid and one extra is granted, refreshSingle gives boothCost 1,
        // costNumber 1 and unCostNumber 10 − 8 − 1 = 1.
        jdbcTemplate.update("update stub_erp_booth_fee set paid_amount = amount where exhibitor_baseinfo_id = ?", owing);
        assertTrue(totalExport.costNumber(debtorTotal.getId(), 1, "admin"));
        totalExport.refreshSingle(debtorTotal.getId());
        SmebPassTicketTotal refreshed = total(debtor);
        assertEquals(1, refreshed.getBoothCost());
        assertEquals(1, refreshed.getCostNumber());
        assertEquals(1, refreshed.getUnCostNumber());

        // updateStatus sets boothCost to 0. refreshPassTicketTotal reads the ERP again, restoring
        // it to 1, and still leaves a single total row.
        totalExport.updateStatus("U" + debtor, 0, null);
        assertEquals(0, total(debtor).getBoothCost());
        totalExport.refreshPassTicketTotal("U" + debtor);
        assertEquals(1, total(debtor).getBoothCost());
        assertEquals(1, jdbcTemplate.queryForObject("select count(*) from smeb_pass_ticket_total where exhibitor_unique_id = ?", Integer.class, "U" + debtor));
    }

    @Test
    void accreditationSignAndReceiveKeepTheCountersAndAreRefusedBeyondTheAllowance() {
        // Area 4.5, no ERP id, three tickets.
        String username = boothExhibitor(4.5, null, 3);
        totalExport.refreshPassTicketTotal("U" + username);
        Integer totalId = total(username).getId();
        totalExport.refreshSingle(totalId);
        String ids = ids(username);

        // Before anything is granted, accrediting all three tickets is refused; after costNumber
        // grants one, the same call succeeds.
        assertFalse(ticketExport.accreditation(ids, totalId));
        assertTrue(totalExport.costNumber(totalId, 1, "admin"));
        assertTrue(ticketExport.accreditation(ids, totalId));
        // The first two tickets are signed by "First" and the last by "Second", then
        // updateReceivePerson adds "Third". signPerson stays "First", and receivePerson holds both
        // later names.
        assertTrue(ticketExport.signAndReceive(ids.substring(0, ids.lastIndexOf(',')), totalId, "First", "13700000001", "clerk"));
        assertTrue(ticketExport.signAndReceive(ids.substring(ids.lastIndexOf(',') + 1), totalId, "Second", "13700000002", "clerk"));
        assertTrue(totalExport.updateReceivePerson(totalId, "Third", "13700000003", "clerk"));
        SmebPassTicketTotal total = total(username);
        assertEquals(3, total.getAccreditationNumber());
        assertEquals(3, total.getReceiveNumber());
        assertEquals("First", total.getSignPerson());
        assertTrue(total.getReceivePerson().contains("Second") && total.getReceivePerson().contains("Third"));
        assertEquals(3, ticketExport.findByUniqueId("U" + username).stream().filter(t -> t.getIsAccredita() == 1 && t.getIsReceive() == 1).count());

        // Re-accrediting the last ticket resets its received flag to 0.
        assertTrue(ticketExport.reAccreditation(ids.substring(ids.lastIndexOf(',') + 1), totalId));
        assertEquals(0, ticketExport.findByIds(List.of(Integer.valueOf(ids.substring(ids.lastIndexOf(',') + 1)))).get(0).getIsReceive());

        // The booth id of these exhibitors is expected to be "B" plus the user name.
        String boothId = "B" + username;
        SmebPassTicketCountInfoDTO count = totalExport.countByBoothId().stream().filter(c -> boothId.equals(c.getBoothId())).findFirst().orElseThrow();
        assertEquals(1, count.getSignInNum());
        SmebPassTicketDetailsDTO signed = new SmebPassTicketDetailsDTO();
        signed.setBoothId(boothId);
        signed.setSignInStatus(1);
        // Signed-in rows carry the first signer's mobile; asking for status 0 gives an empty list.
        assertEquals("13700000001", totalExport.findSignInInfo(signed).getList().get(0).getSignMobile());
        signed.setSignInStatus(0);
        assertTrue(totalExport.findSignInInfoList(signed).isEmpty());
        assertTrue(totalExport.listCountByBoothId().stream().anyMatch(t -> boothId.equals(t.getBoothId()) && t.getReceiveNumber() == 3));
        // Today's date must appear among the per-sign-time counts.
        assertTrue(totalExport.listCountBySignTime().stream().anyMatch(t -> DateUtil.isSameDay(t.getSignTime(), new Date())));
    }

    @Test
    void ticketsAreFoundByEditionUpdatedSignedInAndClearedByBooth() {
        String username = boothExhibitor(9, erpId(), 2);
        // Takes the second of the exhibitor's two tickets.
        SmebPassTicket first = ticketExport.findByUniqueId("U" + username).get(1);
        SmebPassTicket query = new SmebPassTicket();
        query.setBoothNo(first.getBoothNo());
        // The booth number filter with number 26 and year 2025 finds both tickets; year 1999 finds
        // none.
        assertEquals(2, ticketExport.findPassTicketPage(query, null, 26, 2025, null).getTotal());
        assertEquals(0, ticketExport.findPassTicketPage(new SmebPassTicket(), null, 26, 1999, null).getTotal());
        assertEquals(2, ticketExport.findPassTicket(query, null, 26, 2025, null).size());

        // The sit time is set by ticket id; a later call with a null ticket id leaves it
        // unchanged.
        ticketExport.updateSitStatusAndTime(first.getTicketId(), null, "2026-05-01 09:00:00");
        assertEquals("2026-05-01 09:00:00", ticketExport.findById(first.getId()).getSitTime());
        ticketExport.updateSitStatusAndTime(null, null, "2026-05-01 10:00:00");
        assertEquals("2026-05-01 09:00:00", ticketExport.findById(first.getId()).getSitTime());

        SmebPassTicket change = new SmebPassTicket();
        change.setId(first.getId());
        change.setEmail("changed@mail.example");
        // The update carries only the id and email, and the new email is read back.
        ticketExport.updatePassTicket(change);
        assertEquals("changed@mail.example", ticketExport.findById(first.getId()).getEmail());
        SmebPassTicket country = new SmebPassTicket();
        country.setCountryName("中国");
        Integer exhibitorId = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info where username = ?", Integer.class, username);
        // The country is applied to every ticket of the exhibitor, so both tickets match the
        // country filter.
        ticketExport.updateByExhibitorInfoId(country, exhibitorId);
        SmebPassTicket byCountry = new SmebPassTicket();
        byCountry.setExhibitorUniqueId("U" + username);
        byCountry.setCountryName("中国");
        assertEquals(2, ticketExport.passTicketAll(byCountry).size());
        // An empty ticket is rejected with a ServiceException.
        assertThrows(ServiceException.class, () -> ticketExport.savePassTicket(new SmebPassTicket()));

        ticketExport.removeByBoothNo("");
        // Removing by this exhibitor's booth number deletes both of its tickets.
        ticketExport.removeByBoothNo(first.getBoothNo());
        assertTrue(ticketExport.findByUniqueId("U" + username).isEmpty());
    }
}
