/*
 * Uploads a signed PDF through the declaration upload endpoint, then checks the returned storage
 * URL and the shipment base row the upload updates. The base is first touched through the base
 * update call with only the unique id, so a row exists for the upload to write into. The row is
 * then read back by unique id and must hold the same URL, the lock flag set and a sign time.
 */
package com.melritra.exhibitor.shipmentv2;

import com.alibaba.fastjson2.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The signed declaration form goes to OSS and locks the declaration.
 */
class ShipmentDeclareTest extends ShipmentV2TestSupport {

    @Test
    void uploadStoresTheSignedFormAndLocksTheDeclaration() throws Exception {
        Exhibitor e = exhibitor(0);
        call(post("/smeb/shipment/base/update"), e.ticket(), "{\"uniqueId\":\"" + e.uniqueId() + "\"}");
        MockMultipartFile signed = new MockMultipartFile("file", "signed.pdf", "application/pdf", "%PDF-1.4 signed".getBytes());

        JSONObject answer = call(multipart("/smeb/shipment/declare/upload").file(signed), e.ticket());
        String url = answer.getString("data");
        // The folder is the username with " Co." appended, under the stub storage prefix.
        assertTrue(url.contains("/stub/oss/exhibitor/agreement/" + e.username() + " Co./"), url);
        assertTrue(url.endsWith(".pdf") && url.contains("已确认_展品申报单"), url);

        Map<String, Object> base = jdbcTemplate.queryForMap("select declaration_sign_url, declaration_lock, declaration_sign_time"
                + " from smeb_shipment_base where unique_id = ?", e.uniqueId());
        assertEquals(url, base.get("declaration_sign_url"));
        assertEquals(true, base.get("declaration_lock"));
        assertTrue(base.get("declaration_sign_time") != null);
    }
}
