/*
 * Declares lookups of area records: the full list, one by id, those under a parent id, and one by
 * name.
 */
package com.melritra.exhibitor.service.basic;

import com.melritra.exhibitor.bean.basic.SmebArea;

import java.util.List;

public interface SmebAreaService {
    List<SmebArea> areaAll();

    SmebArea findAreaById(Integer id);

    List<SmebArea> findAreaByPid(Integer pid);

    SmebArea findByName(String areaName);
}
