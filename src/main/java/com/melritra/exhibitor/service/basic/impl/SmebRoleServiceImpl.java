/*
 * Roles are read, paged, inserted, updated, deleted and checked for duplicate names, each
 * operation delegating to one mapper call. Write operations turn the mapper's affected-row count
 * into a boolean. Paging relies on PageHelper's thread-bound startPage before the model query.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebRole;
import com.melritra.exhibitor.bean.basic.SmebRoleExample;
import com.melritra.exhibitor.dao.basic.SmebRoleMapper;
import com.melritra.exhibitor.service.basic.SmebRoleAuthService;
import com.melritra.exhibitor.service.basic.SmebRoleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Role CRUD and paging.
 */
@Service
public class SmebRoleServiceImpl implements SmebRoleService {

	@Autowired
	private SmebRoleMapper smebRoleMapper;

	@Autowired
	private SmebRoleAuthService smebRoleAuthService;

	@Override
	public PageInfo<SmebRole> findItemByPage(SmebRole smebRole) {
		// startPage binds to the next query on this thread, so it must directly precede
		// selectByModel.
		PageHelper.startPage(smebRole.getPageNum(), smebRole.getPageSize());
		List<SmebRole> list = smebRoleMapper.selectByModel(smebRole);
		// PageInfo reads its totals and page numbers from the paged list.
		PageInfo<SmebRole> page = new PageInfo(list);
		return page;
	}

	@Override
	public SmebRole findById(Integer id) {
		return smebRoleMapper.selectByPrimaryKey(id);
	}

	@Override
	public boolean save(SmebRole smebRole) {
		int i = smebRoleMapper.insertSelective(smebRole);
		// False when no row was inserted.
		return i > 0;
	}

	@Override
	public boolean update(SmebRole smebRole) {
		int i = smebRoleMapper.updateByPrimaryKeySelective(smebRole);
		// False when no row matches the primary key, e.g. an unknown id.
		return i > 0;
	}

	@Override
	public List<SmebRole> checkRoleName(String roleName, Integer id) {
		SmebRoleExample example = new SmebRoleExample();
		SmebRoleExample.Criteria criteria = example.createCriteria();
		criteria.andNameEqualTo(roleName);
		// With a null id every role with that name is returned; with an id that role is excluded,
		// so role 5 keeping its own name yields an empty list unless another role shares it.
		if (id != null) {
			criteria.andIdNotEqualTo(id);
		}
		return smebRoleMapper.selectByExample(example);
	}

	@Override
	public boolean delete(Integer id) {
		int i = smebRoleMapper.deleteByPrimaryKey(id);
		// False when no row had that id.
		return i > 0;
	}

	@Override
	public List<SmebRole> roleAll(SmebRole smebRole) {
		// Same query as findItemByPage but without startPage, so every match is returned.
		return smebRoleMapper.selectByModel(smebRole);
	}

}
