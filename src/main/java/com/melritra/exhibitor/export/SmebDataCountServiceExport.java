package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.ExhibitorData;
import com.melritra.exhibitor.dto.exhibitor.ProjectDimensionDTO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.List;

/**
 * 数据统计
 */
public interface SmebDataCountServiceExport {

    /**
     * 项目维度统计
     *
     * @param dto 统计条件
     * @return List<ExhibitorData>
     */
    List<ExhibitorData> projectDimension(ProjectDimensionDTO dto);

    /**
     * 展商
     *
     * @param smebExhibitorInfo
     * @return
     */
    PageInfo<SmebExhibitorInfo> pageInfoExhibitor(SmebExhibitorInfo smebExhibitorInfo, String statusCodes);

    /**
     * 展商维度统计
     *
     * @param data
     * @return PageInfo<SmebExhibitorInfo>
     */
    PageInfo<SmebExhibitorInfo> exhibitorDimension(SmebExhibitorInfo data, List<String> ids, Integer pageNum, Integer pageSize, List<Integer> itemIds);

    /**
     * 展商
     *
     * @param smebExhibitorInfo
     * @return
     */
    PageInfo<SmebExhibitorInfo> findExhibitorInfoPage(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * 统计管理excel导出数据
     */
    List<ExhibitorProgressExcelVO> findExhibitorProgress(ProjectDimensionDTO dto);

    /**
     * 根据展商标识 判断当前展商需要显示的信息
     * @param exhibitorInfo
     * @return
     */
    SmebExhibitorInfo isFlagByUniqueId(SmebExhibitorInfo exhibitorInfo);

}
