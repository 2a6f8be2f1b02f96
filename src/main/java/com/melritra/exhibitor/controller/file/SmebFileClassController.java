/*
 * Two endpoints return every file category from SmebFileClassService.fileClassAll. One converts
 * each entity into a FileClassVO and wraps the list in R, while the other returns the raw entity
 * list unwrapped and is annotated to skip the login and security checks.
 */
package com.melritra.exhibitor.controller.file;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.file.SmebFileClass;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.file.SmebFileClassService;
import com.melritra.exhibitor.vo.file.FileClassVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "资料分类")
@RestController
public class SmebFileClassController extends BaseController {

    @Autowired
    private SmebFileClassService smebFileClassService;

    @PostMapping
    @ApiOperation(value = "资料分类列表", notes = "资料分类列表")
    public R<List<FileClassVO>> fileClassAll() {
        R<List<FileClassVO>> r = new R<>();
        List<SmebFileClass> smebFileClasss = smebFileClassService.fileClassAll();
        List<FileClassVO> vos = new ArrayList<>();
        // Each category becomes one FileClassVO in the same order, so an empty service list yields
        // an empty data list.
        for (SmebFileClass smebFileClass : smebFileClasss) {
            FileClassVO vo = new FileClassVO();
            vo.conversion(smebFileClass);
            vos.add(vo);
        }
       return R.ok(vos);
    }

    /**
     * The result is a bare List instead of R, so callers of this endpoint receive a plain JSON
     * array of entities with no wrapper fields.
     */
    @ExculdeLogin
    @ExculdeSecurity
    @GetMapping
    public  List<SmebFileClass> listAll() {
        return smebFileClassService.fileClassAll();
    }
}
