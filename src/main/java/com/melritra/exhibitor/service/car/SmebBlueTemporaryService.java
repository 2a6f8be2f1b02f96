package com.melritra.exhibitor.service.car;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebBlueTemporary;

/**
 * Blue temporary passes: paging, an existence check, creation, and lookup by traffic number.
 */
public interface SmebBlueTemporaryService {

    /**
     * 临时通行证分页
     * @param smebBlueTemporary
     * @return
     */
    PageInfo<SmebBlueTemporary> yellowTemporaryPage(SmebBlueTemporary smebBlueTemporary);

    /**
     * 根据No判断是否存在
     * @param trafficNo
     * @return
     */
    boolean isExistByNo(String trafficNo);

    /**
     *新建
     * @param smebBlueTemporary
     */
    void create(SmebBlueTemporary smebBlueTemporary);

    /**
     * 根据临时通行证查询
     * @param temporaryNo
     * @return
     */
    SmebBlueTemporary fingByTrafficNo(String temporaryNo);

}
