/*
 * Request body for generating a mini-program code, with bean-validation rules on every field
 * except the optional line colour.
 */
package com.melritra.exhibitor.wechat.dto;

import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class WxQrCodeDTO {
    @NotBlank(message = "path不能为空")
    private String path;
    @NotNull(message = "width不能为空")
    private Integer width;
    @NotNull(message = "autoColor不能为空")
    private Boolean autoColor;
    /**
     * Optional: read by key "r", "g" and "b". When null or empty, the service draws black lines.
     */
    private Map<String, String> lineColor;
    @NotNull(message = "isHyaline不能为空")
    private Boolean isHyaline;//是否需要透明底色
    @NotBlank(message = "appid不能为空")
    private String appid;
}
