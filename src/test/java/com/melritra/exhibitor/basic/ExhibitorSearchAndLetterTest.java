/*
 * Checks the exhibitor search, which needs no login, against rows marked with one unique tag. Also
 * checks the confirmation letter against sales and payments posted to the sale paths.
 */
package com.melritra.exhibitor.basic;

import com.melritra.exhibitor.ExhibitorTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The public exhibitor search and the participation-confirmation letter, given once the booth is paid.
 */
class ExhibitorSearchAndLetterTest extends ExhibitorTestSupport {

    @Test
    void searchFindsNormalMainAccountsOfThisShowByNameOrBooth() throws Exception {
        // Nanosecond time makes the tag unique, so only this test's rows can match.
        String tag = "S" + System.nanoTime();
        String first = newExhibitor();
        String second = newExhibitor();
        String cancelled = newExhibitor();
        String child = newExhibitor();
        jdbcTemplate.update("update smeb_exhibitor_info set business_name = concat(?, username) where username in (?, ?, ?, ?)", tag, first, second, cancelled, child);
        jdbcTemplate.update("update smeb_exhibitor_info set status = 2 where username = ?", cancelled);
        // newExhibitor writes status 1 and pid 0. The cancelled row gets status 2 and the child
        // row gets pid 1, and neither appears in the results.
        jdbcTemplate.update("update smeb_exhibitor_info set pid = 1 where username = ?", child);
        // Business names start with the tag but never with B plus the tag, so the booth search can
        // match only second.
        jdbcTemplate.update("update smeb_exhibitor_info set booth_no = ? where username = ?", "B" + tag, second);

        mockMvc.perform(post("/smeb/exhibitor/info/exhibitorListBySearchKey").contentType(MediaType.APPLICATION_JSON).content("{\"searchKey\":\"" + tag + "\"}"))
                .andExpect(jsonPath("$.data[*].username", containsInAnyOrder(first, second)));
        mockMvc.perform(post("/smeb/exhibitor/info/exhibitorListBySearchKey").contentType(MediaType.APPLICATION_JSON)
                .content("{\"searchKey\":\"B" + tag + "\"}"))
                .andExpect(jsonPath("$.data[*].username", contains(second)));
    }

    @Test
    void letterIsGivenOnlyWhenTheBoothFeesArePaid() throws Exception {
        String booth = "L" + System.nanoTime();
        // Worked case: with a sale of 50000, the letter is refused outright. After 20000 is paid
        // it is still refused, and after 30000 more brings the total paid to 50000, the letter URL
        // is returned.
        mockMvc.perform(post("/stub/sale/booth").param("boothNo", booth).param("amount", "50000"));
        mockMvc.perform(get("/smeb/exhibitor/info/getExhibitionLetterUrl").param("boothNo", booth))
                .andExpect(jsonPath("$.msg").value("请先缴清展位费用，再下载参展确认函"));
        mockMvc.perform(post("/stub/sale/pay").param("boothNo", booth).param("amount", "20000"));
        // A part payment gives code 500, checked here without the message.
        mockMvc.perform(get("/smeb/exhibitor/info/getExhibitionLetterUrl").param("boothNo", booth)).andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(post("/stub/sale/pay").param("boothNo", booth).param("amount", "30000"));
        mockMvc.perform(get("/smeb/exhibitor/info/getExhibitionLetterUrl").param("boothNo", booth))
                .andExpect(jsonPath("$.data", endsWith("/stub/sale/letter/" + booth + ".pdf")));
        // A booth that was never sold also gives code 500.
        mockMvc.perform(get("/smeb/exhibitor/info/getExhibitionLetterUrl").param("boothNo", "unsold" + booth)).andExpect(jsonPath("$.code").value("500"));
    }
}
