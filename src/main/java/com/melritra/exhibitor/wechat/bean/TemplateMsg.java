/*
 * Holds the template id of a WeChat official-account template message, set through the only
 * constructor. The nested TMsg carries the link to open and, for each template field, its value
 * and colour map.
 */
package com.melritra.exhibitor.wechat.bean;

import lombok.Data;

import java.util.Map;

/**
 * 公众号模板消息
 */
@Data
public class TemplateMsg {

    private String templateId;

    public TemplateMsg(String templateId) {
        this.templateId = templateId;
    }

    /**
     * 模板消息内容: the page opened from the message, and per template field its values (e.g.
     * "first" -> {"value": "...", "color": "#173177"}).
     */
    @Data
    public static class TMsg {

        private String url;

        private Map<String, Map<String, String>> data;
    }
}
