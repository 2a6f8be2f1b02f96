/*
 * Declares the service contract for exhibit application-industry records. Writes and paged queries
 * take ExhibitApplicationIndustryDTO, results come back as ExhibitApplicationIndustryVO, and list
 * alone filters by the SmebExhibitApplicationIndustry bean.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;
import com.melritra.exhibitor.dto.exhibitor.ExhibitApplicationIndustryDTO;
import com.melritra.exhibitor.vo.exhibits.ExhibitApplicationIndustryVO;

import java.util.List;

public interface ExhibitApplicationIndustryExport {

    /**
     * Returns one PageHelper PageInfo, which holds the page's view objects together with paging
     * totals.
     */
    PageInfo<ExhibitApplicationIndustryVO> page(ExhibitApplicationIndustryDTO dto);

    boolean update(ExhibitApplicationIndustryDTO exhibitApplicationIndustry);

    boolean save(ExhibitApplicationIndustryDTO exhibitApplicationIndustry);

    ExhibitApplicationIndustryVO findById(Integer id);

    List<ExhibitApplicationIndustryVO> list(SmebExhibitApplicationIndustry exhibitApplicationIndustry);

    void deleteExhibitCategory(Integer id);
}
