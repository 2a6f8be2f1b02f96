/*
 * Offers paged and unpaged lookup, save, update and find-by-id for HallAreaDivide records, with
 * the same bean serving as both query criteria and result.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.HallAreaDivide;

import java.util.List;

public interface HallAreaDivideExport {

    PageInfo<HallAreaDivide> page(HallAreaDivide hallAreaDivide);

    boolean update(HallAreaDivide hallAreaDivide);

    boolean save(HallAreaDivide hallAreaDivide);

    HallAreaDivide findById(Integer id);

    List<HallAreaDivide> list(HallAreaDivide hallAreaDivide);
}
