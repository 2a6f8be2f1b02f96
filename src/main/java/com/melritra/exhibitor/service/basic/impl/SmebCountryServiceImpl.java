/*
 * Reads country rows through the generated mapper, either all of them or the first one whose
 * country name equals the given text.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.melritra.exhibitor.bean.basic.SmebCountry;
import com.melritra.exhibitor.bean.basic.SmebCountryExample;
import com.melritra.exhibitor.dao.basic.SmebCountryMapper;
import com.melritra.exhibitor.service.basic.SmebCountryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebCountryServiceImpl implements SmebCountryService{
	
	@Autowired
	private SmebCountryMapper countryMapper;

	@Override
	public List<SmebCountry> countryAll() {
		return countryMapper.selectByExample(null);
	}

	@Override
	public SmebCountry findByName(String country) {
		SmebCountryExample example = new SmebCountryExample();
		SmebCountryExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andCountryEqualTo(country);
		// If several rows share the name, the first in the mapper's result order wins; with no
		// match the method returns null rather than throwing.
		List<SmebCountry> list = countryMapper.selectByExample(example);
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

}
