/*
 * Declares lookups of province records: the full list, one by primary key, and one by name.
 */
package com.melritra.exhibitor.service.basic;

import com.melritra.exhibitor.bean.basic.SmebProvince;

import java.util.List;

public interface SmebProvinceService {

    List<SmebProvince> provinceAll();

    SmebProvince selectByPrimaryKey(Integer id);

    SmebProvince findByName(String name);
}
