/*
 * Links one file to one file classification by their ids, one row per pair, with id as the row's
 * own key; Lombok @Data generates the accessors.
 */
package com.melritra.exhibitor.bean.file;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 文件与文件分类关联
 */
@Data
@ApiModel
public class SmebFileFileClass extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "文件id")
    private Integer fileId;

    /**
     * The link's other end: SmebFileClassMapper.listByFileId and the fileClassIds filter of SmebFile read it.
     */
    @ApiModelProperty(value = "文件分类id")
    private Integer fileClassId;
}
