/*
 * Exposes exhibit list lookups as a Dubbo service, returning the entries the exhibit list service
 * finds for the given pid.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitListService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebExhibitListServiceExportImpl implements SmebExhibitListServiceExport {

    @Autowired
    private SmebExhibitListService exhibitListService;

    @Override
    public List<SmebExhibitList> findByPid(Integer pid) {
        return exhibitListService.findByPid(pid);
    }
}
