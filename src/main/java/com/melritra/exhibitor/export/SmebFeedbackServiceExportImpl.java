/*
 * Exposes feedback paging and flag updates as a Dubbo service, passing each call unchanged to the
 * local feedback service and returning its result.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebFeedback;
import com.melritra.exhibitor.service.basic.SmebFeedbackService;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebFeedbackServiceExportImpl implements SmebFeedbackServiceExport {
    @Autowired
    private SmebFeedbackService smebFeedbackService;

    @Override
    public PageInfo<SmebFeedback> pageInfo(SmebFeedback smebFeedback) {
        return smebFeedbackService.page(smebFeedback);
    }

    /**
     * The flag value is forwarded without any range check, and the boolean is whatever the
     * feedback service reports for that id.
     */
    @Override
    public boolean updateFlag(Integer id, Integer updateFlag) {
        return smebFeedbackService.updateFlag(id, updateFlag);
    }

}
