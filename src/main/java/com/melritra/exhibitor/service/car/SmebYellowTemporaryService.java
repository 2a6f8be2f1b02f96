package com.melritra.exhibitor.service.car;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebYellowTemporary;

/**
 * Yellow temporary passes. randomOne picks a pass and updateStatusByNo marks a pass number as
 * taken. Lookups and existence checks go by traffic number.
 */
public interface SmebYellowTemporaryService {

    /**
     * 随机获取一个
     * @return
     */
    SmebYellowTemporary randomOne();

    /**
     * 占用随机临时通行证
     * @param no
     */
    void updateStatusByNo(String no);

    /**
     * 临时通行证分页
     * @param smebYellowTemporary
     * @return
     */
    PageInfo<SmebYellowTemporary> yellowTemporaryPage(SmebYellowTemporary smebYellowTemporary);

    /**
     * 根据No判断是否存在
     * @param trafficNo
     * @return
     */
    boolean isExistByNo(String trafficNo);

    /**
     * 新建
     * @param smebYellowTemporary
     */
    void create(SmebYellowTemporary smebYellowTemporary);

    /**
     * 根据临时通行证查询
     * @param temporaryNo
     * @return
     */
    SmebYellowTemporary fingByTrafficNo(String temporaryNo);


}
