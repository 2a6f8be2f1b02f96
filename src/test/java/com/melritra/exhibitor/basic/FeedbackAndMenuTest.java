/*
 * Saves feedback through the web layer, then reads and flags it through SmebFeedbackServiceExport.
 * Also checks that menu-button configuration rows come back only for the menu asked for.
 */
package com.melritra.exhibitor.basic;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.basic.SmebFeedback;
import com.melritra.exhibitor.export.SmebFeedbackServiceExport;

import java.util.Random;
import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Feedback and menu-button configuration, and the feedback admin.
 */
class FeedbackAndMenuTest extends ExhibitorTestSupport {

    @Resource
    private SmebFeedbackServiceExport feedbackExport;

    @Test
    void feedbackIsStoredWithItsAuthorAndTheAdminPagesAndFlagsIt() throws Exception {
        // The random suffix makes the remark unique, so the admin query sees only this test's
        // feedback.
        String text = "page does not open " + UUID.randomUUID();
        Cookie ticket = login();
        mockMvc.perform(post("/smeb/feedback/save").cookie(ticket).param("remark", text)).andExpect(jsonPath("$.code").value("200"));
        mockMvc.perform(post("/smeb/feedback/save").cookie(ticket).param("remark", text + " again")).andExpect(jsonPath("$.code").value("200"));

        SmebFeedback query = new SmebFeedback();
        query.setRemark(text);
        PageInfo<SmebFeedback> page = feedbackExport.pageInfo(query);
        // There is one result although two were saved: the second remark only starts with the
        // text, so the remark filter is not a prefix or substring match.
        assertEquals(1, page.getTotal());
        SmebFeedback feedback = page.getList().get(0);
        // createBy holds the same author id as createById, in string form.
        assertEquals(String.valueOf(feedback.getCreateById()), feedback.getCreateBy());

        assertTrue(feedbackExport.updateFlag(feedback.getId(), 1));
        assertEquals(1, feedbackExport.pageInfo(query).getList().get(0).getUpdateFlag());
        // The flag change records admin as the last updater.
        assertEquals("admin", feedbackExport.pageInfo(query).getList().get(0).getLastUpdateBy());
        // Flagging an id that does not exist throws instead of returning false.
        assertThrows(RuntimeException.class, () -> feedbackExport.updateFlag(-1, 1));
    }

    @Test
    void menuButtonsOfAMenuComeByKind() throws Exception {
        // A random id between 100000 and 1099999 avoids rows left by earlier runs.
        int menuId = 100000 + new Random().nextInt(1000000);
        // Two rows for this menu, kinds 2 then 1, and one row for the next menu id, which must not
        // appear.
        jdbcTemplate.update("insert into smeb_menu_button_configuration (menu_id, button_configuration, content, content_en) values (?, 2, '<p>注意</p>', '<p>Note</p>'), (?, 1, '[{\"url\":\"http://files.example/a\"}]', null), (?, 3, 'other menu', null)",
                menuId, menuId, menuId + 1);
        Cookie ticket = login();
        String body = mockMvc.perform(get("/smeb/menu/button/configuration/findByMenuId").cookie(ticket).param("menuId", String.valueOf(menuId)))
                .andReturn().getResponse().getContentAsString();
        JSONArray buttons = JSON.parseObject(body).getJSONArray("data");
        assertEquals(2, buttons.size());
        // The kind-1 row comes first although it was inserted second, and the kind-2 row keeps its
        // English content.
        assertEquals(1, buttons.getJSONObject(0).getIntValue("buttonConfiguration"));
        assertEquals("<p>Note</p>", buttons.getJSONObject(1).getString("contentEn"));

        // A menu with no rows answers 200 with no data rather than with an empty list.
        mockMvc.perform(get("/smeb/menu/button/configuration/findByMenuId").cookie(ticket).param("menuId", "-1"))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data").doesNotExist());
    }
}
