/*
 * Returns an upload signature for object storage. The single GET handler asks the injected
 * OssService for a POST-upload signature under the fixed "exhibitor/" prefix and returns that map
 * unchanged inside R.ok. It carries @ExculdeLogin and never reads the session.
 */
package com.melritra.exhibitor.controller.oss;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.example.common.oss.OssService;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "OSS签名")
@RestController
public class OssSignatureController extends BaseController {

    @Resource
    private OssService ossService;

    /**
     * 获取文件上传签名
     *
     * @return
     */
    @GetMapping
    @ExculdeLogin
    @ApiOperation(value = "获取oss文件上传签名", httpMethod = "GET", notes = "获取oss文件上传签名")
    public R<Map<String, Object>> getSignature() {

        // The prefix is hard-coded, so every caller gets a signature for the same path root,
        // whoever they are.
        Map<String, Object> RMap = ossService.getPostSignature("exhibitor/");
        return R.ok(RMap);
    }

}
