/*
 * Takes a submitted feedback record over POST, passes it through BaseController.supplementBasic,
 * then saves it with SmebFeedbackService and turns the service's boolean result into a success or
 * failure R.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.basic.SmebFeedback;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebFeedbackService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 意见反馈表
 * </p>
 *
 */
@RestController
@Api(tags = "意见反馈")
public class SmebFeedbackController extends BaseController {

    @Resource
    private SmebFeedbackService smebFeedbackService;

    /**
     * 保存意见反馈
     */
    @ApiOperation(value = "保存",httpMethod = "POST",notes = "保存")
    @PostMapping
    public R<Boolean> save(SmebFeedback smebFeedback) {
        // supplementBasic runs before save, so any fields it sets are already on the record when
        // it is stored.
        supplementBasic(smebFeedback);
        boolean b = smebFeedbackService.save(smebFeedback);
        // A false from save gives R.fail() with no detail, and true gives R.ok() with no data.
        return b ? R.ok() : R.fail();
    }
}
