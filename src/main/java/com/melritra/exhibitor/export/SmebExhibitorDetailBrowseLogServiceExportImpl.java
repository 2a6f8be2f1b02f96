/*
 * Records and queries exhibitor detail browse logs as a Dubbo service. Saving, updating and
 * filtering logs are forwarded to the log service. selectCount first lists exhibitors for a given
 * number through the exhibitor info service, collects their unique ids and asks the log service
 * for counts over those ids, which come back as log objects.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorDetailBrowseLog;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorDetailBrowseLogService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 展商详情浏览记录
 */
@Service
public class SmebExhibitorDetailBrowseLogServiceExportImpl implements SmebExhibitorDetailBrowseLogServiceExport{

    @Autowired
    private SmebExhibitorDetailBrowseLogService logService;

    @Autowired
    private SmebExhibitorInfoService infoService;

    @Override
    public boolean update(SmebExhibitorDetailBrowseLog smebExhibitorDetailBrowseLog) {
        return logService.update(smebExhibitorDetailBrowseLog);
    }

    @Override
    public boolean save(SmebExhibitorDetailBrowseLog smebExhibitorDetailBrowseLog) {
        return logService.save(smebExhibitorDetailBrowseLog);
    }

    @Override
    public List<SmebExhibitorDetailBrowseLog> findList(SmebExhibitorDetailBrowseLog smebExhibitorDetailBrowseLog) {
        return logService.findList(smebExhibitorDetailBrowseLog);
    }

    @Override
    public List<SmebExhibitorDetailBrowseLog> findByParams(String exhibitorUniqueId, Integer exhibitorBaseinfoId, String appId, String openId) {
        return logService.findByParams(exhibitorUniqueId, exhibitorBaseinfoId, appId, openId);
    }

    @Override
    public List<SmebExhibitorDetailBrowseLog> selectCount(Integer number) {
        List<SmebExhibitorInfo> exhibitorInfoList = infoService.listByNumber(number);
        // Maps each exhibitor to its unique id in list order, passing duplicates or null ids on
        // unchanged.
        List<String> exhibitorUniqueIds = exhibitorInfoList.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        // An empty exhibitor list yields an empty id list, which goes to the log service as it is.
        return logService.selectCountByUniqueIds(exhibitorUniqueIds);
    }

}
