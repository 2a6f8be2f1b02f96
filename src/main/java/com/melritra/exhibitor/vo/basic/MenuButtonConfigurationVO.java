/*
 * Swagger-documented, Lombok-built view of a button configuration attached to a menu, extending
 * BaseVO.
 */
package com.melritra.exhibitor.vo.basic;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MenuButtonConfigurationVO extends BaseVO {

    @ApiModelProperty(value = "菜单id（smeb_auth.id）")
    private Integer menuId;

    @ApiModelProperty(value = "按钮配置（1：配置下载链接，2：配置重要提示，3：配置页面内容，4：配置字段内容）")
    private Integer buttonConfiguration;

    @ApiModelProperty(value = "按钮配置内容（下载链接已json格式存储，静态内容存样式标签跟文本）")
    private String content;

    /**
     * English counterpart of content, kept in the same format.
     */
    @ApiModelProperty(value = "按钮配置英文内容（下载链接已json格式存储，静态内容存样式标签跟文本）")
    private String contentEn;
}
