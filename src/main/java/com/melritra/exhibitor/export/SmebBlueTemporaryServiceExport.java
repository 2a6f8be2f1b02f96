/*
 * Provides a paged query and a batch insert for SmebBlueTemporary records, with the bean itself
 * acting as the page's filter criteria.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebBlueTemporary;

import java.util.List;

/**
 * <p>
 * 临时试用蓝牌 服务接口
 * </p>
 */
public interface SmebBlueTemporaryServiceExport {
    PageInfo<SmebBlueTemporary> yellowTemporaryPage(SmebBlueTemporary smebBlueTemporary);

    void batchInsert(List<SmebBlueTemporary> smebBlueTemporarys);
}
