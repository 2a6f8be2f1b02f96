/*
 * Checks the document centre from two sides: the HTTP endpoints an exhibitor calls, and the file
 * and file-class export services used for administration. Every class and file name gets a random
 * eight-character tag, so the rows from each test can be told apart in the shared database.
 * newClass and newFile save rows along with their class links. names() strips the tag back off so
 * responses can be compared with plain names. Some endpoints take the login cookie, one listing is
 * called without it, and /smeb/file/list is called with a source header and a JSON array of class
 * ids.
 */
package com.melritra.exhibitor.file;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.bean.file.SmebFileClass;
import com.melritra.exhibitor.bean.file.SmebFileFileClass;
import com.melritra.exhibitor.export.SmebFileClassServiceExport;
import com.melritra.exhibitor.export.SmebFileServiceExport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The document centre for exhibitors and its admin over Dubbo.
 */
class DocumentCentreTest extends ExhibitorTestSupport {

    @Resource
    private SmebFileServiceExport fileExport;

    @Resource
    private SmebFileClassServiceExport fileClassExport;

    /**
     * JUnit 5 creates a new test instance for each test method by default, so each test gets its
     * own tag.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 8);

    /**
     * Saves a class whose classifiyName has the tag appended, and returns the id filled in by the
     * save.
     */
    private Integer newClass(String name, int sort, int enable) {
        SmebFileClass fileClass = SmebFileClass.builder().classifiyName(name + tag).sort(sort).enable(enable).build();
        assertTrue(fileClassExport.save(fileClass));
        return fileClass.getId();
    }

    /**
     * Each link carries only the class id; fileExport.save ties the links to the new file.
     */
    private Integer newFile(String name, int sort, int top, int enable, Integer... classIds) {
        SmebFile file = SmebFile.builder().fileName(name + tag).fileUrl("http://files.example/" + name).sort(sort).isTop(top).enable(enable).build();
        List<SmebFileFileClass> links = Arrays.stream(classIds).map(id -> {
            SmebFileFileClass link = new SmebFileFileClass();
            link.setFileClassId(id);
            return link;
        }).collect(Collectors.toList());
        assertTrue(fileExport.save(file, links));
        return file.getId();
    }

    /**
     * Each element is cast to a JSONObject, and its fileName is returned with the tag removed.
     */
    private List<String> names(JSONArray files) {
        return files.stream().map(f -> ((com.alibaba.fastjson2.JSONObject) f).getString("fileName").replace(tag, "")).collect(Collectors.toList());
    }

    @Test
    void exhibitorListsEnabledClassesAndTheEnabledFilesOfTheChosenClassesTopFirst() throws Exception {
        Integer manual = newClass("manual", 2, 1);
        // rules has sort 1 and manual has sort 2, so rules is listed first; old is disabled.
        Integer rules = newClass("rules", 1, 1);
        Integer old = newClass("old", 0, 0);
        // Fixtures: guide has sort 1; notice has sort 2, is on top and is in both classes; draft
        // is disabled; terms has sort 0 and is only in rules.
        newFile("guide", 1, 0, 1, manual);
        newFile("notice", 2, 1, 1, manual, rules);
        newFile("draft", 0, 0, 0, manual);
        newFile("terms", 0, 0, 1, rules);
        Cookie ticket = login();

        String body = mockMvc.perform(post("/smeb/file/class/fileClassAll").cookie(ticket)).andReturn().getResponse().getContentAsString();
        List<Integer> ids = JSON.parseObject(body).getJSONArray("data").stream()
                .map(c -> ((com.alibaba.fastjson2.JSONObject) c).getInteger("id")).collect(Collectors.toList());
        // Both checks are needed: indexOf gives -1 for a missing id, which would otherwise pass
        // the less-than test.
        assertTrue(ids.indexOf(rules) < ids.indexOf(manual) && ids.indexOf(rules) >= 0);
        assertFalse(ids.contains(old));
        // listAll is called without a cookie and still returns the tagged class.
        assertTrue(mockMvc.perform(get("/smeb/file/class/listAll")).andReturn().getResponse().getContentAsString().contains("rules" + tag));

        body = mockMvc.perform(post("/smeb/file/fileAllByClassIds").cookie(ticket).param("fileClassIds", manual.toString()))
                .andReturn().getResponse().getContentAsString();
        // For manual, notice comes before guide because it is on top, even though its sort value
        // is higher; draft is missing because it is disabled.
        assertEquals(Arrays.asList("notice", "guide"), names(JSON.parseObject(body).getJSONObject("data").getJSONArray("list")));

        body = mockMvc.perform(post("/smeb/file/fileAllByClassIds").cookie(ticket).param("fileClassIds", manual + "," + rules)
                .param("pageNum", "1").param("pageSize", "2")).andReturn().getResponse().getContentAsString();
        // For manual plus rules, the total is 3 (guide, notice and terms), so notice is counted
        // once although it is in both classes.
        assertEquals(3, JSON.parseObject(body).getJSONObject("data").getIntValue("total"));
        // The first page of 2 holds notice, which is on top, then terms with sort 0 ahead of guide
        // with sort 1.
        assertEquals(Arrays.asList("notice", "terms"), names(JSON.parseObject(body).getJSONObject("data").getJSONArray("list")));

        body = mockMvc.perform(post("/smeb/file/list").header("source", "ites-oa").contentType(MediaType.APPLICATION_JSON)
                .content("[" + rules + "]")).andReturn().getResponse().getContentAsString();
        assertEquals(Arrays.asList("notice", "terms"), names(JSON.parseArray(body)));
    }

    @Test
    void adminKeepsFilesWithTheirClasses() {
        Integer manual = newClass("manual", 1, 1);
        Integer rules = newClass("rules", 2, 1);
        Integer guide = newFile("guide", 1, 0, 1, manual, rules);
        Integer notice = newFile("notice", 2, 0, 1, rules);

        PageInfo<SmebFile> page = fileExport.fileList(SmebFile.builder().fileName("guide" + tag).build());
        // fileList returns each file with its classes, here manual then rules for guide.
        assertEquals(Arrays.asList("manual" + tag, "rules" + tag),
                page.getList().get(0).getFileClassList().stream().map(SmebFileClass::getClassifiyName).collect(Collectors.toList()));

        SmebFileFileClass link = new SmebFileFileClass();
        link.setFileId(guide);
        link.setFileClassId(manual);
        // The update is given only the manual link, so guide loses its rules link.
        assertTrue(fileExport.update(SmebFile.builder().id(guide).fileName("guide2" + tag).fileUrl("http://files.example/g2").sort(1).isTop(0).enable(1).build(),
                Collections.singletonList(link)));
        assertTrue(fileExport.updateIstop(notice, 1));
        // updateIstop returns false for an id that matches no file.
        assertFalse(fileExport.updateIstop(-1, 1));
        // After the update, rules holds only notice and manual holds only guide.
        assertEquals(Collections.singletonList(notice), fileExport.findByClassIds(Collections.singletonList(rules)).stream().map(SmebFile::getId).collect(Collectors.toList()));
        assertEquals(Collections.singletonList(guide), fileExport.findByClassIds(Collections.singletonList(manual)).stream().map(SmebFile::getId).collect(Collectors.toList()));

        // batchDelete still returns true when the list also has the unknown id -1.
        assertTrue(fileExport.batchDelete(Arrays.asList(guide, -1)));
        assertTrue(fileExport.delete(notice));
        // Deleting files also removes their rows in smeb_file_file_class.
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from smeb_file_file_class where file_id in (?, ?)", Integer.class, guide, notice));
        // A second delete of the same file returns false.
        assertFalse(fileExport.delete(notice));
    }

    @Test
    void adminKeepsFileClasses() {
        Integer first = newClass("first", 1, 1);
        Integer second = newClass("second", 2, 1);
        // The update carries only the id and the English name, and the read-back below shows that
        // name was stored.
        assertTrue(fileClassExport.update(SmebFileClass.builder().id(first).classifiyNameEn("First").build()));
        // Disabling second removes it from fileClassAll, which returns enabled classes only.
        assertTrue(fileClassExport.updateEnable(second, 0));
        // updateEnable returns false for an id that matches no class.
        assertFalse(fileClassExport.updateEnable(-1, 0));
        List<Integer> enabled = fileClassExport.fileClassAll().stream().map(SmebFileClass::getId).collect(Collectors.toList());
        assertTrue(enabled.contains(first));
        assertFalse(enabled.contains(second));

        PageInfo<SmebFileClass> page = fileClassExport.fileClassList(SmebFileClass.builder().classifiyName("first" + tag).build());
        assertEquals("First", page.getList().get(0).getClassifiyNameEn());

        // batchDelete returns true with the unknown id -1 in the list, while deleting the same
        // class twice returns false the second time.
        assertTrue(fileClassExport.batchDelete(Arrays.asList(first, -1)));
        assertTrue(fileClassExport.delete(second));
        assertFalse(fileClassExport.delete(second));
    }
}
