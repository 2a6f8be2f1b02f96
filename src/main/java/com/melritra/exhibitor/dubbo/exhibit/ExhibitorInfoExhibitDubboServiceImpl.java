/*
 * Dubbo-exported service for exhibitor exhibits that mostly delegates to
 * SmebExhibitorInfoExhibitService. Paging and the single-VO lookup pass straight through. The
 * industry lookup chains three services: from application industry to exhibit categories, from
 * category ids to exhibit ids, then from exhibit ids to exhibit rows, stopping early with an empty
 * list when a step finds nothing. The launch list bypasses the service and queries the mapper
 * directly with an example filter.
 */
package com.melritra.exhibitor.dubbo.exhibit;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibitExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.exhibitors.SmebExhibitorInfoExhibitMapper;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.service.exhibitors.ExhibitCategoryRelationService;
import com.melritra.exhibitor.service.exhibitors.ExhibitCategoryService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoExhibitService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ExhibitorInfoExhibitDubboServiceImpl implements ExhibitorInfoExhibitDubboService {

    @Resource
    private SmebExhibitorInfoExhibitService exhibitorInfoExhibitService;
    @Resource
    private ExhibitCategoryService exhibitCategoryService;
    @Resource
    private ExhibitCategoryRelationService exhibitCategoryRelationService;
    @Resource
    private SmebExhibitorInfoExhibitMapper exhibitorInfoExhibitMapper;


    public PageInfo<ExhibitorInfoExhibitVO> findPage(ExhibitorInfoExhibitorDto exhibitorInfoExhibitorDto){
        return exhibitorInfoExhibitService.findPage(exhibitorInfoExhibitorDto);
    }

    public ExhibitorInfoExhibitVO findExhibitVOById(Integer id){
        return exhibitorInfoExhibitService.findExhibitVOById(id);
    }

    @Override
    public List<SmebExhibitorInfoExhibit> findByApplicationIndustryId(Integer applicationIndustryId) {
        // 1.根据applicationIndustryId查询展品范围列表
        List<ExhibitCategory> exhibitCategoryList = exhibitCategoryService.findByApplicationIndustryId(applicationIndustryId);
        // Returning early keeps an empty id list out of the next query and gives callers an empty,
        // immutable list rather than null.
        if (CollectionUtils.isEmpty(exhibitCategoryList)){
            return Collections.emptyList();
        }
        List<Integer> exhibitCategoryIdList = exhibitCategoryList.stream().map(ExhibitCategory::getId).collect(Collectors.toList());
        // 2.根据展品范围id列表查询展品id
        List<Integer> exhibitIds = exhibitCategoryRelationService.findExhibitIdByExhibitCategoryIds(exhibitCategoryIdList);
        // Same short-circuit: categories with no related exhibits end the lookup before listByIds
        // is reached.
        if (CollectionUtils.isEmpty(exhibitIds)) {
            return Collections.emptyList();
        }
        // 3.拿展品id查询展品信息
        return exhibitorInfoExhibitService.listByIds(exhibitIds);
    }

    /**
     * 拟上市展品: the exhibits flagged as new (newFlag 1 全球首发 or 2 中国首发).
     */
    @Override
    public List<SmebExhibitorInfoExhibit> findLaunchExhibitList() {
        SmebExhibitorInfoExhibitExample example = new SmebExhibitorInfoExhibitExample();
        // Keeps only rows whose newFlag is strictly greater than ExhibitorConstant.STATUS_NO. With
        // no other criteria and no ordering set, every such exhibit is returned in whatever order
        // the database gives.
        example.createCriteria().andNewFlagGreaterThan(ExhibitorConstant.STATUS_NO);
        return exhibitorInfoExhibitMapper.selectByExample(example);
    }
}
