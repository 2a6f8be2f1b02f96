/*
 * Looks up city rows through the generated mapper: by primary key, all rows, every city under a
 * given pid, or the first city whose name matches exactly. Each method builds at most one example
 * and makes one mapper call, so calls share nothing but the injected mapper.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.melritra.exhibitor.bean.basic.SmebCity;
import com.melritra.exhibitor.bean.basic.SmebCityExample;
import com.melritra.exhibitor.dao.basic.SmebCityMapper;
import com.melritra.exhibitor.service.basic.SmebCityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebCityServiceImpl implements SmebCityService{

    @Autowired
    private SmebCityMapper cityMapper;

	@Override
	public SmebCity queryObject(Integer id) {
		return cityMapper.selectByPrimaryKey(id);
	}

	@Override
	public List<SmebCity> queryList() {
		// No example object is built, so this method adds no filter criteria to the query.
		return cityMapper.selectByExample(null);
	}

	@Override
	public List<SmebCity> findCityByPid(Integer pid) {
		SmebCityExample example = new SmebCityExample();
		SmebCityExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andPidEqualTo(pid);
		return cityMapper.selectByExample(example);
	}

	@Override
	public SmebCity findByName(String city) {
		SmebCityExample example = new SmebCityExample();
		SmebCityExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andCityEqualTo(city);
		List<SmebCity> list = cityMapper.selectByExample(example);
		// Spring's isEmpty treats a null and an empty result alike, and either gives null back.
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

}
