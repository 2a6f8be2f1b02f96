/*
 * Holds one button configuration entry for a menu, linking a menu id to a configuration type code
 * and its Chinese and English content, with Lombok-generated accessors and a builder.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

/**
 * 菜单按钮配置表
 */
@ApiModel
@Data
@Builder
public class SmebMenuButtonConfiguration extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "菜单id（smeb_auth.id）")
    private Integer menuId;

    @ApiModelProperty(value = "按钮配置（1：配置下载链接，2：配置重要提示，3：配置页面内容，4：配置字段内容）")
    private Integer buttonConfiguration;

    @ApiModelProperty(value = "按钮配置内容（下载链接已json格式存储，静态内容存样式标签跟文本）")
    private String content;

    @ApiModelProperty(value = "按钮配置英文内容（下载链接已json格式存储，静态内容存样式标签跟文本）")
    private String contentEn;

    public SmebMenuButtonConfiguration() {

    }

    /**
     * The Lombok builder's build() calls this constructor, so its parameter order must keep
     * matching the field declaration order.
     */
    public SmebMenuButtonConfiguration(Integer id, Integer menuId, Integer buttonConfiguration, String content, String contentEn) {
        this.id = id;
        this.menuId = menuId;
        this.buttonConfiguration = buttonConfiguration;
        this.content = content;
        this.contentEn = contentEn;
    }
}
