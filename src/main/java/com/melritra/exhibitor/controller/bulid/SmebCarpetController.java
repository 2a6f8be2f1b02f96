/*
 * Serves the carpet-laying schedule as a read-only list. Every record the service returns is
 * copied into a CarpetVO through its conversion method and wrapped in an R success result, with no
 * session or filter applied.
 */
package com.melritra.exhibitor.controller.bulid;

import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.bulid.SmebCarpet;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.bulid.SmebCarpetService;
import com.melritra.exhibitor.vo.bulid.CarpetVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "铺地毯时间表")
@RestController
public class SmebCarpetController extends BaseController {

	@Autowired
	private SmebCarpetService carpetService;

	@GetMapping
	@ApiOperation(value = "获取铺地毯时间表", notes = "获取铺地毯时间表")
	public R<List<CarpetVO>> findCarpet() {
		R<List<CarpetVO>> result = new R<>();
		List<SmebCarpet> list = carpetService.findAll();
		// An empty or null list gives a success result with no data instead of an empty list, so
		// callers must accept a missing payload.
		if(CollectionUtils.isEmpty(list)){
			return R.ok();
		}
		List<CarpetVO> vos =new ArrayList<>();
		for(SmebCarpet carpet :list){
			CarpetVO vo =new CarpetVO();
			vo.conversion(carpet);
			vos.add(vo);
		}
		return R.ok(vos);
	}
}
