/*
 * Contract for reading exhibit records. It offers a paged query driven by a filter DTO that
 * returns view objects, a single view lookup by id, and plain entity lists filtered by application
 * industry or limited to exhibits slated for launch.
 */
package com.melritra.exhibitor.dubbo.exhibit;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;

import java.util.List;

public interface ExhibitorInfoExhibitDubboService {

    PageInfo<ExhibitorInfoExhibitVO> findPage(ExhibitorInfoExhibitorDto exhibitorDto);

    ExhibitorInfoExhibitVO findExhibitVOById(Integer id);

    List<SmebExhibitorInfoExhibit> findByApplicationIndustryId(Integer id);

    /**
     * 获取拟上市展品
     * @return
     */
    List<SmebExhibitorInfoExhibit> findLaunchExhibitList();
}
