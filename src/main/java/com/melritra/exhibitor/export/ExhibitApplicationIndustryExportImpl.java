/*
 * Exposes exhibit application industry operations as a Dubbo service, passing paging, saving,
 * updating and listing straight through to the industry service. Only findById does its own work:
 * it loads the industry entity, copies its properties into a view object and then attaches the
 * categories linked to that id, fetched from the category service. Category deletion is sent to
 * the category service rather than the industry service, so this class is where the two services
 * meet.
 */
package com.melritra.exhibitor.export;

import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;
import com.melritra.exhibitor.dto.exhibitor.ExhibitApplicationIndustryDTO;
import com.melritra.exhibitor.service.exhibitors.ExhibitCategoryService;
import com.melritra.exhibitor.service.exhibits.SmebExhibitApplicationIndustryService;
import com.melritra.exhibitor.vo.exhibits.ExhibitApplicationIndustryVO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class ExhibitApplicationIndustryExportImpl implements ExhibitApplicationIndustryExport{
    @Resource
    private SmebExhibitApplicationIndustryService exhibitApplicationIndustryService;
    @Resource
    private ExhibitCategoryService exhibitCategoryService;

    @Override
    public PageInfo<ExhibitApplicationIndustryVO> page(ExhibitApplicationIndustryDTO exhibitApplicationIndustryDTO) {
        return exhibitApplicationIndustryService.findPage(exhibitApplicationIndustryDTO);
    }

    @Override
    public boolean update(ExhibitApplicationIndustryDTO exhibitApplicationIndustryDTO) {
        return exhibitApplicationIndustryService.update(exhibitApplicationIndustryDTO);
    }

    @Override
    public boolean save(ExhibitApplicationIndustryDTO exhibitApplicationIndustryDTO) {
        return exhibitApplicationIndustryService.save(exhibitApplicationIndustryDTO);
    }

    @Override
    public ExhibitApplicationIndustryVO findById(Integer id) {
        SmebExhibitApplicationIndustry exhibitApplicationIndustry = exhibitApplicationIndustryService.findById(id);
        // Properties with matching names and types are copied into a fresh view object, and the
        // child list is filled in only afterwards from a separate query.
        ExhibitApplicationIndustryVO exhibitApplicationIndustryVO = CglibUtil.copy(exhibitApplicationIndustry, ExhibitApplicationIndustryVO.class);
        // Children are looked up by the id passed in, not by a field read from the loaded entity.
        exhibitApplicationIndustryVO.setChildList(exhibitCategoryService.findByApplicationIndustryId(id));
        return exhibitApplicationIndustryVO;
    }

    @Override
    public List<ExhibitApplicationIndustryVO> list(SmebExhibitApplicationIndustry exhibitApplicationIndustry) {
        return exhibitApplicationIndustryService.list(exhibitApplicationIndustry);
    }

    @Override
    public void deleteExhibitCategory(Integer id) {
        exhibitCategoryService.delete(id);
    }
}
