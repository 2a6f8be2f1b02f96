/*
 * Exposes SmebSiteActivityService's lookup of site activities by exhibitor id as a Dubbo service,
 * through the Dubbo @Service annotation, with the local service injected by @Resource.
 */
package com.melritra.exhibitor.dubbo.basic;

import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivity;
import com.melritra.exhibitor.service.exhibitors.SmebSiteActivityService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class SiteActivityDubboServiceImpl implements SiteActivityDubboService {

    @Resource
    private SmebSiteActivityService smebSiteActivityService;

    @Override
    public List<SmebSiteActivity> findByExhibitorId(Integer exhibitorId) {
        return smebSiteActivityService.findByExhibitorId(exhibitorId);
    }

}
