/*
 * Calls the WeChat endpoints and decodes the images they store. Both answer JSON whose data field
 * is a URL. image() fetches only that URL's path through MockMvc and reads the bytes with ImageIO,
 * so the stored file must be served by the same application.
 */
package com.melritra.exhibitor.wechat;

import com.alibaba.fastjson2.JSON;
import com.melritra.exhibitor.ExhibitorTestSupport;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URI;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The mini-program code (WeChat → OSS) and the WeCom "contact me" QR code.
 */
class WxControllerTest extends ExhibitorTestSupport {

    private BufferedImage image(String url) throws Exception {
        // Requires status 200. ImageIO.read returns null for bytes it cannot decode.
        byte[] bytes = mockMvc.perform(get(URI.create(url).getPath())).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        return ImageIO.read(new ByteArrayInputStream(bytes));
    }

    private String miniQrCode(String body) throws Exception {
        return mockMvc.perform(post("/wx/getMiniQrCode").contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse().getContentAsString();
    }

    @Test
    void miniProgramCodeIsDrawnForThePathAndStoredInOss() throws Exception {
        // Width 280 and a fixed line colour of red 200, green 0, blue 0, on an opaque background.
        String red = JSON.parseObject(miniQrCode("{\"path\":\"pages/index?boothNo=1A01\",\"width\":280,\"autoColor\":false,"
                + "\"lineColor\":{\"r\":\"200\",\"g\":\"0\",\"b\":\"0\"},\"isHyaline\":false,\"appid\":\"wx-mini-appid\"}")).getString("data");
        BufferedImage image = image(red);
        assertEquals(280, image.getWidth());
        // The mask drops alpha. 0xC80000 is red 200, green 0, blue 0, expected at x 2, y 140, the
        // left edge of the middle row.
        assertEquals(0xC80000, image.getRGB(2, 140) & 0xFFFFFF);

        String clear = JSON.parseObject(miniQrCode("{\"path\":\"pages/home\",\"width\":200,\"autoColor\":true,\"isHyaline\":true,\"appid\":\"wx-mini-appid\"}")).getString("data");
        assertNotEquals(red, clear);
        // getRGB >>> 24 is the alpha value; 0 at (100, 20) means isHyaline gives a transparent
        // background.
        assertEquals(0, image(clear).getRGB(100, 20) >>> 24);
    }

    @Test
    void miniProgramCodeNeedsAPathAndAKnownAppid() throws Exception {
        // Without a path the request is refused with 400.
        mockMvc.perform(post("/wx/getMiniQrCode").contentType(MediaType.APPLICATION_JSON)
                .content("{\"width\":200,\"autoColor\":true,\"isHyaline\":true,\"appid\":\"wx-mini-appid\"}")).andExpect(status().isBadRequest());
        // An unknown appid gets no answer. The IllegalArgumentException escapes the handler and
        // MockMvc rethrows it wrapped, hence the check of getCause.
        Exception refused = assertThrows(Exception.class, () -> miniQrCode(
                "{\"path\":\"pages/home\",\"width\":200,\"autoColor\":true,\"isHyaline\":true,\"appid\":\"unknown\"}"));
        assertTrue(refused.getCause() instanceof IllegalArgumentException);
    }

    @Test
    void contactWayQrCodeIsANewWeComContactWayEachTime() throws Exception {
        String first = JSON.parseObject(mockMvc.perform(get("/wx/getContactWay")).andReturn().getResponse().getContentAsString()).getString("data");
        String second = JSON.parseObject(mockMvc.perform(get("/wx/getContactWay")).andReturn().getResponse().getContentAsString()).getString("data");
        // Each call creates a new contact way, so the two URLs differ; the code is 430 pixels
        // wide.
        assertNotEquals(first, second);
        assertEquals(430, image(first).getWidth());
    }
}
