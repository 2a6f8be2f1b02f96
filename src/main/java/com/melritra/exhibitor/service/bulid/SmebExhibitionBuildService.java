package com.melritra.exhibitor.service.bulid;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.List;

/**
 * 展会搭建表
 */
public interface SmebExhibitionBuildService {
    /**
     * 新增搭建申请
     * @param exhibitionBuild
     */
    void create(SmebExhibitionBuild exhibitionBuild);

    /**
     * 修改搭建申请
     * @param exhibitionBuild
     */
    void update(SmebExhibitionBuild exhibitionBuild);

    /**
     * 根据条件查询搭建信息
     * @param exhibitionBuild
     * @return
     */
    List<SmebExhibitionBuild> findByModel(SmebExhibitionBuild exhibitionBuild);

    /**
     * 查询企业特装搭建信息
     * @param exhibitionBuild
     * @param exhibitorUniqueIds
     * @return
     */
    List<SmebExhibitionBuild> findExhibitionBuild(SmebExhibitionBuild exhibitionBuild, List<String> exhibitorUniqueIds);

    /**
     * 根据展商id查询特装申请
     * @param uniqueIds
     * @return
     */
    List<SmebExhibitionBuild> listByUniqueIds(List<String> uniqueIds);

    /**
     * 根据展商id查询特装申请
     * @param uniqueId
     * @return
     */
    List<SmebExhibitionBuild> listByUniqueId(String uniqueId);

    /**
     * 分页列表
     * @param exhibitionBuild
     * @param uniqueIds
     * @return
     */
    PageInfo<SmebExhibitionBuild> findItemByPage(SmebExhibitionBuild exhibitionBuild, List<String> uniqueIds);

    /**
     * Same paging as the two-argument form, but a non-empty buildIds also limits results to those
     * build ids. A null or empty buildIds adds no id filter. An empty uniqueIds still yields an
     * empty page whatever buildIds holds.
     */
    PageInfo<SmebExhibitionBuild>findItemByPage(SmebExhibitionBuild exhibitionBuild, List<String> uniqueIds, List<Integer> buildIds);

    /**
     * 更新展商的展台信息
     * @param uniqueId
     * @param boothId
     * @param boothNo
     */
    void updateBooth(String uniqueId, String boothId, String boothNo);

    /**
     * 未提交搭建申请的展商列表
     * @return
     */
    List<ExhibitorProgressExcelVO> findUnSubmitBuildExhibitorList();
}
