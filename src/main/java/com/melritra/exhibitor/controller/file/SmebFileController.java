/*
 * Lists files in two ways. A paged list is filtered by whatever SmebFile fields bind from the
 * request. An unpaged list is marked InnerApi and excluded from the login and security checks, and
 * it takes a JSON array of file class ids in the request body.
 */
package com.melritra.exhibitor.controller.file;

import com.github.pagehelper.PageInfo;
import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.common.anno.InnerApi;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.file.SmebFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "资料专区")

@RestController
public class SmebFileController extends BaseController {

    @Resource
    private SmebFileService smebFileService;

    @PostMapping
    @ApiOperation(value = "资料专区列表", notes = "资料专区列表")
    public R<PageInfo<SmebFile>> fileAllByClassIds(SmebFile smebFile) {
        // The bound SmebFile carries both the filters and the paging parameters, and the service's
        // PageInfo is returned unchanged inside R.
        PageInfo<SmebFile> page = smebFileService.fileAllByClassIds(smebFile);
        return R.ok(page);
    }

    @ExculdeLogin
    @ExculdeSecurity
    @InnerApi
    @PostMapping
    public List<SmebFile> list(@RequestBody List<Integer> fileClassIds) {
        // The ids are wrapped in an otherwise empty SmebFile, so fileClassIds is the only filter
        // the service receives.
        SmebFile file = new SmebFile();
        file.setFileClassIds(fileClassIds);
        return smebFileService.list(file);
    }
}
