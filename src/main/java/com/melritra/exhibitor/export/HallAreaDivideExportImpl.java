/*
 * Exposes hall area division records as a Dubbo service, delegating paging, update, lookup by id
 * and listing to the hall area service. save runs a duplicate check first: it counts stored rows
 * with the same name and year and refuses to insert if any exist.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.HallAreaDivide;
import com.melritra.exhibitor.bean.basic.HallAreaDivideExample;
import com.melritra.exhibitor.service.basic.HallAreaDivideService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

/**
 * 场馆分区表
 */
@Service
public class HallAreaDivideExportImpl implements HallAreaDivideExport {
    @Resource
    private HallAreaDivideService hallAreaDivideService;

    @Override
    public PageInfo<HallAreaDivide> page(HallAreaDivide hallAreaDivide) {
        return hallAreaDivideService.page(hallAreaDivide);
    }

    @Override
    public boolean update(HallAreaDivide hallAreaDivide) {
        return hallAreaDivideService.update(hallAreaDivide);
    }

    @Override
    public boolean save(HallAreaDivide hallAreaDivide) {
        HallAreaDivideExample example = new HallAreaDivideExample();
        // Name and year together form the uniqueness key, so one name may repeat across different
        // years, and update does not run this check at all.
        example.createCriteria().andNameEqualTo(hallAreaDivide.getName()).andYearEqualTo(hallAreaDivide.getYear());
        int count = hallAreaDivideService.countByExample(example);
        if (count > 0) {
            throw new RuntimeException("名称重复");
        }
        return hallAreaDivideService.save(hallAreaDivide);
    }

    @Override
    public HallAreaDivide findById(Integer id) {
        return hallAreaDivideService.findById(id);
    }

    @Override
    public List<HallAreaDivide> list(HallAreaDivide hallAreaDivide) {
        return hallAreaDivideService.list(hallAreaDivide);
    }
}
