/*
 * Exercises the auth, role, worksheet and role-worksheet export services against the shared test
 * database, and checks one login through MockMvc. The helpers menu, role and sheet save through
 * the services and assert that each save succeeded. The helpers roleAuth and link only build link
 * objects, which the batchInsert, save or update calls then persist. Each test puts a nanoTime tag
 * in front of its names and filters every listing by that tag, so rows left by other tests or
 * earlier runs cannot change the expected order. The tests rely on jdbcTemplate, mockMvc,
 * newExhibitor and PASSWORD from ExhibitorTestSupport.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.basic.SmebAuth;
import com.melritra.exhibitor.bean.basic.SmebRole;
import com.melritra.exhibitor.bean.basic.SmebRoleAuth;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.vo.workcontent.WorksheetVO;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Menus with their buttons, roles and their permissions, pre-show worksheets reached through an exhibitor's roles.
 */
class RoleMenuWorksheetTest extends ExhibitorTestSupport {

    @Resource
    private SmebAuthServiceExport authServiceExport;

    @Resource
    private SmebRoleServiceExport roleServiceExport;

    @Resource
    private SmebWorksheetServiceExport worksheetServiceExport;

    @Resource
    private SmebRoleWorksheetServiceExport roleWorksheetServiceExport;

    /**
     * Saves an auth row with status 1, the given parent id and the given buttons as its button
     * configurations. An isMenu of 1 makes it a menu and 0 does not. The returned object carries
     * the id the save filled in, which later calls use as parent, role binding or delete target.
     */
    private SmebAuth menu(String name, int sort, int isMenu, int enable, Integer pid, Integer... buttons) {
        SmebAuth auth = new SmebAuth();
        auth.setName(name);
        auth.setSort(sort);
        auth.setIsMenu(isMenu);
        auth.setEnable(enable);
        auth.setStatus(1);
        auth.setPid(pid);
        // With no button arguments this gives an empty list, which is why the child later reads
        // back with an empty button configuration list.
        auth.setButtonConfigurations(Arrays.asList(buttons));
        assertTrue(authServiceExport.save(auth));
        return auth;
    }

    private Integer role(String name) {
        SmebRole role = new SmebRole();
        role.setName(name);
        assertTrue(roleServiceExport.save(role));
        // The id is read from the saved object, so this depends on save filling in the generated
        // key.
        return role.getId();
    }

    private SmebRoleAuth roleAuth(Integer roleId, Integer authId) {
        SmebRoleAuth roleAuth = new SmebRoleAuth();
        roleAuth.setRoleId(roleId);
        roleAuth.setAuthId(authId);
        return roleAuth;
    }

    /**
     * Only roleId is set here; the worksheet save or update that receives the link ties it to its
     * sheet.
     */
    private SmebRoleWorksheet link(Integer roleId) {
        SmebRoleWorksheet link = new SmebRoleWorksheet();
        link.setRoleId(roleId);
        return link;
    }

    private SmebWorksheet sheet(String name, Integer serviceType, int sorting, int isTop, Integer... roleIds) {
        // Status is always 1 here, while sorting and isTop are the values that decide the order
        // findAllByUserId returns.
        SmebWorksheet sheet = SmebWorksheet.builder().entryName(name).serviceType(serviceType).status(1).sorting(sorting).isTop(isTop).build();
        assertTrue(worksheetServiceExport.save(sheet, Arrays.stream(roleIds).map(this::link).collect(Collectors.toList())));
        return sheet;
    }

    @Test
    void menusKeepTheirButtonsInStepAndSwapTheirPlaces() {
        String tag = "M" + System.nanoTime();
        SmebAuth parent = menu(tag + "展前", 1, 1, 1, 0, 1, 2);
        SmebAuth child = menu(tag + "展商证", 2, 1, 1, parent.getId());
        // Has isMenu 0, enable -1 and its own button 9; it never appears in the menuAllWithButton
        // listing below, and it is the row used to check that delete cascades.
        SmebAuth disabled = menu(tag + "停用", 3, 0, -1, parent.getId(), 9);
        assertEquals(Arrays.asList(1, 2), authServiceExport.findById(parent.getId()).getButtonConfigurations());

        // The update replaces the stored buttons rather than adding to them: [1, 2] becomes [2,
        // 5], not [1, 2, 5].
        parent.setButtonConfigurations(Arrays.asList(2, 5));
        assertTrue(authServiceExport.update(parent));
        assertEquals(Arrays.asList(2, 5), authServiceExport.findById(parent.getId()).getButtonConfigurations());

        // Only parent (sort 1) and child (sort 2) come back, in that order; the entry with isMenu
        // 0 and enable -1 is left out.
        List<SmebAuth> withButtons = authServiceExport.menuAllWithButton().stream().filter(a -> a.getName().startsWith(tag)).collect(Collectors.toList());
        assertEquals(Arrays.asList(parent.getId(), child.getId()), withButtons.stream().map(SmebAuth::getId).collect(Collectors.toList()));
        assertEquals(Arrays.asList(2, 5), withButtons.get(0).getButtonConfigurations());
        assertEquals(Collections.emptyList(), withButtons.get(1).getButtonConfigurations());

        // After changeSort the two menus trade places, so menuAll now lists child ahead of parent.
        authServiceExport.changeSort(parent.getId(), child.getId());
        assertEquals(Arrays.asList(child.getId(), parent.getId()), authServiceExport.menuAll().stream().filter(a -> a.getName().startsWith(tag))
                .map(SmebAuth::getId).collect(Collectors.toList()));

        assertTrue(authServiceExport.delete(disabled.getId()));
        // Deleting a menu also removes its rows in smeb_menu_button_configuration, here the row
        // for button 9.
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from smeb_menu_button_configuration where menu_id = ?", Integer.class, disabled.getId()));
        assertNull(authServiceExport.findById(disabled.getId()));
    }

    @Test
    void rolesBindPermissionsThatTheExhibitorGetsAtLogin() throws Exception {
        String tag = "R" + System.nanoTime();
        SmebAuth menu = menu(tag + "菜单", 1, 1, 1, 0);
        SmebAuth button = menu(tag + "按钮", 2, 0, 1, menu.getId());
        Integer roleId = role(tag);
        // With a null id, checkRoleName returns the roles having that name.
        assertEquals(roleId, roleServiceExport.checkRoleName(tag, null).get(0).getId());
        // Passing the role's own id excludes it, so renaming a role to its current name is not
        // reported as a clash.
        assertTrue(roleServiceExport.checkRoleName(tag, roleId).isEmpty(), "a role keeps its own name");
        SmebRole byName = new SmebRole();
        byName.setName(tag);
        assertEquals(1, roleServiceExport.findItemByPage(byName).getTotal());

        assertTrue(roleServiceExport.batchInsert(Arrays.asList(roleAuth(roleId, menu.getId()), roleAuth(roleId, button.getId()))));
        // roleBindAuth returns the bound auth ids in binding order: menu first, then button.
        assertEquals(Arrays.asList(menu.getId(), button.getId()), roleServiceExport.roleBindAuth(roleId));

        String username = newExhibitor();
        // The role is assigned to the new exhibitor by direct SQL with status 1, so the login
        // below picks it up.
        jdbcTemplate.update("insert into smeb_exhibitor_info_role (exhibitor_info_id, role_id, status) select id, ?, 1 from smeb_exhibitor_info where username = ?",
                roleId, username);
        // The login response lists the role, both bound auths under auths, and only the isMenu 1
        // entry under menuAuths.
        mockMvc.perform(post("/login/login").param("userName", username).param("password", PASSWORD))
                .andExpect(jsonPath("$.data.roleIds", contains(roleId)))
                .andExpect(jsonPath("$.data.auths[*].name", containsInAnyOrder(tag + "菜单", tag + "按钮")))
                .andExpect(jsonPath("$.data.menuAuths[*].name", contains(tag + "菜单")));

        // The role's auth bindings are cleared before the role itself is deleted.
        roleServiceExport.deleteRoleAuthByRoleId(roleId);
        assertTrue(roleServiceExport.roleBindAuth(roleId).isEmpty());
        assertTrue(roleServiceExport.delete(roleId));
        assertNull(roleServiceExport.findById(roleId));
    }

    @Test
    void worksheetsReachAnExhibitorThroughItsRolesWithTheirStatus() {
        String tag = "W" + System.nanoTime();
        Integer roleId = role(tag);
        Integer otherRole = role(tag + "other");
        String username = newExhibitor();
        Integer userId = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info where username = ?", Integer.class, username);
        jdbcTemplate.update("update smeb_exhibitor_info set com_business_name = 'Robot Ltd' where id = ?", userId);
        // Only roleId is given to the exhibitor; otherRole stays unassigned, so sheets bound only
        // to otherRole must stay hidden.
        jdbcTemplate.update("insert into smeb_exhibitor_info_role (exhibitor_info_id, role_id, status) values (?, ?, 1)", userId, roleId);

        // information is bound to both roles, order only to roleId with isTop 1, and hidden only
        // to otherRole with a null service type.
        SmebWorksheet information = sheet(tag + "展商资料", 2, 2, 0, roleId, otherRole);
        SmebWorksheet order = sheet(tag + "水电", 3, 5, 1, roleId);
        SmebWorksheet hidden = sheet(tag + "他人", null, 1, 0, otherRole);
        assertEquals(Arrays.asList(roleId, otherRole), worksheetServiceExport.findById(information.getId()).getRoleIds());

        // The result holds order first because isTop 1 outranks its sorting of 5, then
        // information; hidden is left out because the exhibitor lacks otherRole.
        List<WorksheetVO> sheets = worksheetServiceExport.findAllByUserId(userId, "U" + username);
        assertEquals(Arrays.asList(tag + "水电", tag + "展商资料"), sheets.stream().map(WorksheetVO::getEntryName).collect(Collectors.toList()));
        // serviceStatus is false for order and true for information.
        assertFalse(sheets.get(0).getServiceStatus());
        assertTrue(sheets.get(1).getServiceStatus());

        // the worksheet's roles are replaced; its top flag is changed alone
        assertTrue(worksheetServiceExport.update(hidden, Arrays.asList(link(roleId))));
        order.setIsTop(0);
        assertTrue(worksheetServiceExport.updateInfo(order));
        // With no sheet on top, the order follows sorting: hidden 1, information 2, order 5.
        assertEquals(Arrays.asList(tag + "他人", tag + "展商资料", tag + "水电"),
                worksheetServiceExport.findAllByUserId(userId, "U" + username).stream().map(WorksheetVO::getEntryName).collect(Collectors.toList()));
        // Only the new roleId link remains for hidden; the earlier otherRole link is gone.
        assertEquals(Collections.singletonList(roleId), roleWorksheetServiceExport.listByWSId(hidden.getId()).stream()
                .map(SmebRoleWorksheet::getRoleId).collect(Collectors.toList()));

        // Deleting information removes it from the exhibitor's listing and leaves the other two in
        // sorting order.
        assertTrue(worksheetServiceExport.delete(information.getId()));
        assertEquals(Arrays.asList(tag + "他人", tag + "水电"),
                worksheetServiceExport.findAllByUserId(userId, "U" + username).stream().map(WorksheetVO::getEntryName).collect(Collectors.toList()));
    }
}
