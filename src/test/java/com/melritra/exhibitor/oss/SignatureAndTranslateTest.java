/*
 * Checks the OSS upload signature and the translate endpoint. The signature's policy and signature
 * are replayed against a stub OSS upload endpoint to show that uploads are confined to the
 * returned directory. Translate calls are captured by RecordingTranslationService. A logged-in
 * call is forwarded and answered, while a call without a cookie gets code 401.
 */
package com.melritra.exhibitor.oss;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.ExhibitorTestSupport;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.annotation.Resource;

import org.example.common.trans.RecordingTranslationService;
import org.example.common.trans.TranslationRequest;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The OSS upload signature and translation.
 */
class SignatureAndTranslateTest extends ExhibitorTestSupport {

    @Resource
    private RecordingTranslationService translationService;

    @Test
    void signatureLetsABrowserUploadIntoTheExhibitorFolderOnly() throws Exception {
        // The signature is fetched without a login cookie.
        JSONObject signature = JSON.parseObject(mockMvc.perform(get("/oss/signature/getSignature"))
                .andReturn().getResponse().getContentAsString()).getJSONObject("data");
        assertEquals("exhibitor/", signature.getString("dir"));

        // A random key under the returned dir, so an object left by an earlier run cannot satisfy
        // the read-back.
        String key = "exhibitor/" + UUID.randomUUID() + ".txt";
        MockMultipartFile file = new MockMultipartFile("file", "a.txt", "text/plain", "hello".getBytes(StandardCharsets.UTF_8));
        // The stub accepts the upload with 204, and a GET of the same key returns the uploaded
        // bytes.
        mockMvc.perform(multipart("/stub/oss").file(file).param("key", key)
                .param("policy", signature.getString("policy")).param("signature", signature.getString("signature")))
                .andExpect(status().isNoContent());
        mockMvc.perform(get("/stub/oss/" + key)).andExpect(content().string("hello"));
        // The same policy and signature with a key outside exhibitor/ are rejected with 403.
        mockMvc.perform(multipart("/stub/oss").file(file).param("key", "other/" + key)
                .param("policy", signature.getString("policy")).param("signature", signature.getString("signature")))
                .andExpect(status().isForbidden());
    }

    @Test
    void translationGoesToTheTranslationServiceForALoggedInExhibitor() throws Exception {
        String text = "展位 " + UUID.randomUUID();
        String request = "{\"text\":\"" + text + "\",\"from\":\"zh\",\"to\":\"en\"}";
        // data equals the input text, since the recording service answers with the text it was
        // given.
        mockMvc.perform(post("/translate").cookie(login()).contentType(MediaType.APPLICATION_JSON).content(request))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data").value(text));
        // The last recorded request must be this call, with its text and target language.
        TranslationRequest last = translationService.getRequests().get(translationService.getRequests().size() - 1);
        assertEquals(text, last.getText());
        assertEquals("en", last.getTo());
        // The same request without a login cookie gets code 401.
        mockMvc.perform(post("/translate").contentType(MediaType.APPLICATION_JSON).content(request)).andExpect(jsonPath("$.code").value("401"));
    }
}
