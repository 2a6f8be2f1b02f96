/*
 * Holds one set of exhibition criteria (exhibit names, period number, year, booth, exhibitor IDs,
 * an exclude flag, status and booth type) in nullable wrapper fields, so any criterion can be left
 * unset.
 */
package com.melritra.exhibitor.dto.exhibitor;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ProjectDimensionDTO implements Serializable {

    /**
     * 展览名称
     */
    private List<String> exhibitName;

    /**
     * 期数
     */
    private Integer number;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 展位号
     */
    private String boothId;

    /**
     * 展商ID
     */
    private List<Integer> exhibitorIds;


    /**
     * 是否排除
     */
    private Boolean exclude;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 展位类型
     */
    private Integer boothType;
}
