/*
 * Stores one epidemic-prevention record per exhibitor unique id and queries those records. Lookups
 * go by a single unique id, by a list of unique ids, or by a parameter DTO. The DTO query is paged
 * only when both a page number and a page size are given.
 */
package com.melritra.exhibitor.service.exhibitors.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPrevention;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionExample;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionRespDTO;
import com.melritra.exhibitor.dao.exhibitors.SmebEpidemicPreventionMapper;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionService;

import java.util.List;
import java.util.Objects;

import org.example.common.domain.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebEpidemicPreventionServiceImpl implements SmebEpidemicPreventionService {

    private static final Logger log = LoggerFactory.getLogger(SmebEpidemicPreventionServiceImpl.class);

    @Autowired
    private SmebEpidemicPreventionMapper epidemicPreventionMapper;


    @Override
    public void create(SmebEpidemicPrevention epidemicPrevention) {
        this.epidemicPreventionMapper.insertSelective(epidemicPrevention);
    }

    @Override
    public void delete(Integer id) {
        this.epidemicPreventionMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void update(SmebEpidemicPrevention epidemicPrevention) {
        // The selective update leaves columns unchanged where the passed fields are null.
        this.epidemicPreventionMapper.updateByPrimaryKeySelective(epidemicPrevention);
    }


    @Override
    public SmebEpidemicPrevention findByExhibitorUniqueId(String uniqueId) {
        SmebEpidemicPreventionExample example = new SmebEpidemicPreventionExample();
        example.createCriteria().andUniqueIdEqualTo(uniqueId);
        List<SmebEpidemicPrevention> list = this.epidemicPreventionMapper.selectByExample(example);
        // Returns null when no record matches; when several match, the first returned is used.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public List<SmebEpidemicPrevention> listByUniqueIds(List<String> uniqueIds) {
        SmebEpidemicPreventionExample example = new SmebEpidemicPreventionExample();
        // The unique id list is passed unchanged to the IN criterion.
        example.createCriteria().andUniqueIdIn(uniqueIds);
        return this.epidemicPreventionMapper.selectByExample(example);
    }

    @Override
    public R<Object> findByParam(SmebEpidemicPreventionQueryDTO queryDTO) {
        // The personnel apply status is copied into applyStatus before the query, replacing any
        // applyStatus the caller had set, so the mapper filters on that value.
        queryDTO.setApplyStatus(queryDTO.getPersonnelApplyStatus());
        log.info("findByParam.params: {}", queryDTO);
        // Page number 2 with page size 10 returns a PageInfo of rows 11 to 20; a null page number
        // or size returns every matching row as a plain list, so the type of the R payload depends
        // on the branch.
        if (!Objects.isNull(queryDTO.getPageNum()) && !Objects.isNull(queryDTO.getPageSize())) {
            // startPage must come directly before findByParam, because PageHelper pages only the
            // next query on the thread.
            PageHelper.startPage(queryDTO.getPageNum(), queryDTO.getPageSize());
            List<SmebEpidemicPreventionRespDTO> list = this.epidemicPreventionMapper.findByParam(queryDTO);
            log.info("findByParam.result: {}", list);
            PageInfo<SmebEpidemicPreventionRespDTO> pageInfo = new PageInfo(list);
            return R.ok(pageInfo);
        } else {
            List<SmebEpidemicPreventionRespDTO> list = this.epidemicPreventionMapper.findByParam(queryDTO);
            return R.ok(list);
        }
    }
}
