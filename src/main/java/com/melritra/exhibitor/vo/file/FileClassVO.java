/*
 * Holds one file category's id plus its name and English name, as given by the Swagger
 * descriptions; each field is read and written through plain getters and setters with no checks.
 */
package com.melritra.exhibitor.vo.file;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

public class FileClassVO extends BaseVO {

    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("分类名")
    private String classifiyName;

    /**
     * Set separately from classifiyName, so either name may be null or empty while the other is
     * filled.
     */
    @ApiModelProperty("分类名英文")
    private String classifiyNameEn;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getClassifiyName() {
        return classifiyName;
    }

    public void setClassifiyName(String classifiyName) {
        this.classifiyName = classifiyName;
    }

    public String getClassifiyNameEn() {
        return classifiyNameEn;
    }

    public void setClassifiyNameEn(String classifiyNameEn) {
        this.classifiyNameEn = classifiyNameEn;
    }
}
