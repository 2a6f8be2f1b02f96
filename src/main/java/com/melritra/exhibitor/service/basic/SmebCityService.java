package com.melritra.exhibitor.service.basic;

import com.melritra.exhibitor.bean.basic.SmebCity;

import java.util.List;

/**
 * City lookups by ID, by parent ID, or by exact name.
 */
public interface SmebCityService {
    /**
     * 通过ID 获取 市
     * 
     * @param id
     * @return
     */
    SmebCity queryObject(Integer id);

    /**
     * 获取所有 市
     * 
     * @return
     */
    List<SmebCity> queryList();

    /**
     * 通过pid 获取市
     * @param id
     * @return
     */
    List<SmebCity> findCityByPid(Integer id);


    SmebCity findByName(String name);

}
