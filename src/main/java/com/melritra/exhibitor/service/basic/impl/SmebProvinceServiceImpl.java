/*
 * Reads province rows through the generated mapper: every row, one by primary key, or the first
 * whose province name matches exactly.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.melritra.exhibitor.bean.basic.SmebProvince;
import com.melritra.exhibitor.bean.basic.SmebProvinceExample;
import com.melritra.exhibitor.dao.basic.SmebProvinceMapper;
import com.melritra.exhibitor.service.basic.SmebProvinceService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebProvinceServiceImpl implements SmebProvinceService{

	@Autowired
	private SmebProvinceMapper provinceMapper;

	@Override
	public List<SmebProvince> provinceAll() {
		// No example is passed, so this method adds no filter to the query.
		return provinceMapper.selectByExample(null);
	}

	@Override
	public SmebProvince selectByPrimaryKey(Integer id) {
		return provinceMapper.selectByPrimaryKey(id);
	}

	@Override
	public SmebProvince findByName(String province) {
		SmebProvinceExample example = new SmebProvinceExample();
		SmebProvinceExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andProvinceEqualTo(province);
		List<SmebProvince> list = provinceMapper.selectByExample(example);
		// Spring's isEmpty treats a null and an empty result alike, and either gives null back to
		// the caller.
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}
}
