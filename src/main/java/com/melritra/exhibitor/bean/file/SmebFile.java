package com.melritra.exhibitor.bean.file;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 文件
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class SmebFile extends BaseBean {

    /**
     * 主键id
     */
    @ApiModelProperty(value = "主键id")
    private Integer id;
    /**
     * 文件名
     */
    @ApiModelProperty(value = "文件名")
    private String fileName;
    /**
     * 文件名英文
     */
    @ApiModelProperty(value = "文件名英文")
    private String fileNameEn;
    /**
     * 文件url
     */
    @ApiModelProperty(value = "文件url")
    private String fileUrl;
    /**
     * 英文文件url
     */
    @ApiModelProperty(value = "英文文件url")
    private String fileUrlEn;
    /**
     * 描述
     */
    @ApiModelProperty(value = "描述")
    private String describtion;
    /**
     * 英文描述
     */
    @ApiModelProperty(value = "英文描述")
    private String describtionEn;
    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sort;
    /**
     * 是否置顶（0：否，1：是）
     */
    @ApiModelProperty(value = "是否置顶（0：否，1：是）")
    private Integer isTop;
    /**
     * 启用(1:是,0:否)
     */
    @ApiModelProperty(value = "启用(1:是,0:否)")
    private Integer enable;
    /**
     * 分类
     */
    @ApiModelProperty(value = "分类")
    private List<Integer> fileClassIds;
    /**
     * 分类
     */
    @ApiModelProperty(value = "分类")
    private List<SmebFileClass> fileClassList;

}
