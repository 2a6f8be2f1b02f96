package com.melritra.exhibitor.bean.file;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 文件分类
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class SmebFileClass extends BaseBean {

    /**
     * 主键id
     */
    @ApiModelProperty(value = "主键id")
    private Integer id;
    /**
     * 分类名
     */
    @ApiModelProperty(value = "分类名")
    private String classifiyName;
    /**
     * 分类名英文
     */
    @ApiModelProperty(value = "分类名英文")
    private String classifiyNameEn;
    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sort;
    /**
     * 启用(1:是,0:否)
     */
    @ApiModelProperty(value = "启用(1:是,0:否)")
    private Integer enable;

}
