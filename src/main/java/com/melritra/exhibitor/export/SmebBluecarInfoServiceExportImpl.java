/*
 * Serves key vehicle queries and booth moves as a Dubbo service. Both find methods first resolve
 * exhibitor unique ids from the exhibit name, number, year and exhibitor id filters, then hand
 * those ids and the vehicle filter to the vehicle service for a paged or a full result. download
 * forwards to the service and returns its string. The booth move writes straight through the
 * mapper instead of the service.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.bean.car.SmebBluecarInfoExample;
import com.melritra.exhibitor.dao.car.SmebBluecarInfoMapper;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.car.SmebBluecarInfoService;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebBluecarInfoServiceExportImpl implements SmebBluecarInfoServiceExport {

    @Autowired
    private SmebBluecarInfoService bluecarInfoService;
    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;
    @Autowired
    private SmebBluecarInfoMapper bluecarInfoMapper;

    @Override
    public PageInfo<SmebBluecarInfo> findBluecarInfoPage(SmebBluecarInfo smebBluecarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        // The unique id list narrows vehicles to exhibitors matching the exhibit filters; how an
        // empty list is treated is left to the vehicle service.
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return bluecarInfoService.page(smebBluecarInfo, uniqueIds);
    }

    @Override
    public List<SmebBluecarInfo> findBluecarInfo(SmebBluecarInfo smebBluecarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return bluecarInfoService.findBluecarInfo(smebBluecarInfo, uniqueIds);
    }

    @Override
    public String download(List<SmebBluecarInfo> bluecarInfo) {
        return bluecarInfoService.download(bluecarInfo);
    }

    /**
     * The new booth number is the exhibitor's current one; only the cars still on oldBoothNo move.
     */
    @Override
    public void updateBoothNoByExhibitorUniqueId(String oldBoothNo, String exhibitorUniqueId) {
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(exhibitorUniqueId);
        // An unknown exhibitor means nothing is changed and no error is raised.
        if (Objects.isNull(exhibitorInfo)) {
            return;
        }
        SmebBluecarInfo smebBluecarInfo = new SmebBluecarInfo();
        smebBluecarInfo.setBoothNo(exhibitorInfo.getBoothNo());
        // Only the non-null fields, booth number and update time, are written, since
        // updateByExampleSelective skips null properties.
        smebBluecarInfo.setLastUpdateTime(new Date());
        SmebBluecarInfoExample example = new SmebBluecarInfoExample();
        // Example: an exhibitor moved from A1 to B2; its cars recorded on A1 become B2, while its
        // cars recorded on any other booth stay as they are.
        example.createCriteria().andExhibitorUniqueIdEqualTo(exhibitorUniqueId).andBoothNoEqualTo(oldBoothNo);
        bluecarInfoMapper.updateByExampleSelective(smebBluecarInfo, example);
    }
}
