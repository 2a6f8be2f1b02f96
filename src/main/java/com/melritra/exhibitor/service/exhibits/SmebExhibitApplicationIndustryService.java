/*
 * Declares the operations on exhibit-application industry entries. Writes take a DTO and report
 * the outcome as a boolean. Reads return either entity rows, looked up by id, by example model or
 * by parent id, or view objects, as a full list for an example entity or as a PageInfo page for a
 * DTO.
 */
package com.melritra.exhibitor.service.exhibits;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;
import com.melritra.exhibitor.dto.exhibitor.ExhibitApplicationIndustryDTO;
import com.melritra.exhibitor.vo.exhibits.ExhibitApplicationIndustryVO;

import java.util.List;

/**
 * 参展申请应用行业业务接口层
 * @className SmebExhibitApplicationIndustryService
 */
public interface SmebExhibitApplicationIndustryService {
    List<ExhibitApplicationIndustryVO> list(SmebExhibitApplicationIndustry applicationIndustry);

    boolean save(ExhibitApplicationIndustryDTO exhibitApplicationIndustryDTO);

    boolean update(ExhibitApplicationIndustryDTO exhibitApplicationIndustryDTO);

    SmebExhibitApplicationIndustry findById(Integer id);

    List<SmebExhibitApplicationIndustry> selectByModel(SmebExhibitApplicationIndustry exhibitApplicationIndustry);

    List<SmebExhibitApplicationIndustry> findByParentId(Integer id);

    PageInfo<ExhibitApplicationIndustryVO> findPage(ExhibitApplicationIndustryDTO exhibitApplicationIndustryDTO);
}
