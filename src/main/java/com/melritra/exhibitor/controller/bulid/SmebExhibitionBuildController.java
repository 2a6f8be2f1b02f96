/*
 * Lets the logged-in exhibitor read, submit and change standard-booth build declarations. Every
 * method takes the exhibitor's unique id from SessionUtil's current session and writes it onto the
 * record or query model. Submit and update also set the booth id from the session, replacing any
 * value sent in the request body.
 */
package com.melritra.exhibitor.controller.bulid;

import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.bulid.SmebExhibitionBuildService;
import com.melritra.exhibitor.vo.bulid.ExhibitionBuildVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "展位搭建申报信息")
@RestController
public class SmebExhibitionBuildController extends BaseController {

	@Resource
	private SmebExhibitionBuildService exhibitionBuildService;

	@GetMapping
	@ApiOperation(value = "获取标摊展位申报信息", notes = "获取标摊展位申报信息")
	public R<List<ExhibitionBuildVO>> findByExhibitionBulid(){
		R<List<ExhibitionBuildVO>> result = new R<>();
		SmebExhibitionBuild exhibitionBuild = new SmebExhibitionBuild();
		exhibitionBuild.setExhibitorUniqueId(SessionUtil.getCurrentSession().getUniqueId());
		List<SmebExhibitionBuild> exhibitionBuilds = exhibitionBuildService.findByModel(exhibitionBuild);
		// No declarations gives a success result with no data, not an empty list.
		if(CollectionUtils.isEmpty(exhibitionBuilds)){
			return R.ok();
		}
		List<ExhibitionBuildVO> vos = new ArrayList<>();
		for(SmebExhibitionBuild build :exhibitionBuilds){
			ExhibitionBuildVO vo= new ExhibitionBuildVO();
			vo.conversion(build);
			vos.add(vo);
		}
		return R.ok(vos);
	}

	@PostMapping
	@ApiOperation(value = "提交标摊展位申报信息", notes = "提交标摊展位申报信息")
	public R<SmebExhibitionBuild> createExhibitionBulid(@RequestBody SmebExhibitionBuild exhibitionBuild){
		String uniqueId = SessionUtil.getCurrentSession().getUniqueId();
		exhibitionBuild.setExhibitorUniqueId(uniqueId);
		// Creation time is stamped on the server, and the returned record is the same object that
		// was passed to create.
		exhibitionBuild.setCreateTime(new Date());
		exhibitionBuild.setBoothId(SessionUtil.getCurrentSession().getBoothId());
		exhibitionBuildService.create(exhibitionBuild);
		return R.ok(exhibitionBuild);
	}


	@PostMapping
	@ApiOperation(value = "修改标摊展位申报信息", notes = "修改标摊展位申报信息")
	public R<SmebExhibitionBuild> updateExhibitionBulid(@RequestBody SmebExhibitionBuild exhibitionBuild){
		String uniqueId = SessionUtil.getCurrentSession().getUniqueId();
		// Builds a probe from the requested id and the session's exhibitor id. If findByModel
		// finds nothing, the record is missing or belongs to another exhibitor, and the update is
		// refused before anything is written.
		SmebExhibitionBuild owned = new SmebExhibitionBuild();
		owned.setId(exhibitionBuild.getId());
		owned.setExhibitorUniqueId(uniqueId);
		if(CollectionUtils.isEmpty(exhibitionBuildService.findByModel(owned))){
			return R.fail("申报信息不存在");
		}
		// Exhibitor and booth are reset from the session after the check, so the body cannot move
		// the record to another exhibitor or booth.
		exhibitionBuild.setExhibitorUniqueId(uniqueId);
		exhibitionBuild.setBoothId(SessionUtil.getCurrentSession().getBoothId());
		exhibitionBuildService.update(exhibitionBuild);
		return R.ok(exhibitionBuild);
	}

}
