/*
 * Imports blue temporary passes in bulk and links each one to the key vehicle record with the same
 * licence number. batchInsert skips rows missing a traffic or licence number or whose traffic
 * number is already stored, stamps the rest with the fixed number and a creation time, and when a
 * vehicle matches copies the pass number and validity window onto it and marks both as matched.
 * Unmatched passes are still stored, flagged as unmatched. Paging of yellow passes is a plain
 * pass-through.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.car.SmebBlueTemporary;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.service.car.SmebBlueTemporaryService;
import com.melritra.exhibitor.service.car.SmebBluecarInfoService;

import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebBlueTemporaryServiceExportImpl implements SmebBlueTemporaryServiceExport {

    @Autowired
    private SmebBlueTemporaryService smebBlueTemporaryService;
    @Autowired
    private SmebBluecarInfoService smebBluecarInfoService;

    @Override
    public PageInfo<SmebBlueTemporary> yellowTemporaryPage(SmebBlueTemporary smebBlueTemporary) {
        return smebBlueTemporaryService.yellowTemporaryPage(smebBlueTemporary);
    }

    @Override
    public void batchInsert(List<SmebBlueTemporary> list) {
        if(ArrayUtil.isEmpty(list)){
            return;
        }
        for (SmebBlueTemporary smebBlueTemporary: list) {
            String trafficNo = smebBlueTemporary.getTrafficNo();
            String licenseNo = smebBlueTemporary.getLicenseNo();
            // Rows lacking either number are dropped silently, and the caller gets no count of
            // what was skipped.
            if(StringUtil.isBlank(trafficNo) || StringUtil.isBlank(licenseNo))continue;
            boolean b = smebBlueTemporaryService.isExistByNo(trafficNo);
            // The traffic number is the duplicate key; a pass already stored is left untouched
            // rather than updated.
            if(b)continue;
            smebBlueTemporary.setNumber(ExhibitorConstant.NUMBER);
            smebBlueTemporary.setCreateTime(new Date());
            //重点车信息更新
            SmebBluecarInfo smebBluecarInfo = smebBluecarInfoService.findByLicenseNo(licenseNo);
            if(smebBluecarInfo!=null){
                smebBluecarInfo.setTemporaryNo(trafficNo);
                smebBluecarInfo.setEffectiveStartTime(smebBlueTemporary.getEffectiveStartTime());
                smebBluecarInfo.setEffectiveEndTime(smebBlueTemporary.getEffectiveEndTime());
                smebBluecarInfo.setApproveStatus(ExhibitorConstant.STATUS_NORMAL);
                smebBlueTemporary.setMatchStatus(ExhibitorConstant.STATUS_NORMAL);
                smebBluecarInfo.setLastUpdateTime(new Date());
                // The vehicle record is saved before the pass row is created, each through its own
                // service call.
                smebBluecarInfoService.update(smebBluecarInfo);
            }else {
                //未匹配
                smebBlueTemporary.setMatchStatus(ExhibitorConstant.STATUS_NO);
            }
            smebBlueTemporaryService.create(smebBlueTemporary);
        }
    }
}
