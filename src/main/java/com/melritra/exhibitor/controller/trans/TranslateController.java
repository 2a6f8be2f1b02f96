/*
 * Exposes POST /translate: the JSON body is bound to a TranslationRequest, handed as is to
 * TranslationService.translate, and the returned text comes back in R.ok.
 */
package com.melritra.exhibitor.controller.trans;

import com.joneying.common.annotation.ExculdeSecurity;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.example.common.trans.TranslationRequest;
import org.example.common.trans.TranslationService;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class TranslateController {

    @Resource
    private TranslationService translationService;

    @PostMapping(value = "/translate")
    @ExculdeSecurity
    public R<String> translate(@RequestBody TranslationRequest translationRequest) {
        String content = translationService.translate(translationRequest);
        return R.ok(content);
    }
}
