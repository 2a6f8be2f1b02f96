/*
 * Handles the exhibitor's commitment to waive leakage protection. It reads the first normal-status
 * record, uploads a new one stamped with booth and contact data from the session, and deletes or
 * updates an existing one. Delete and update both go through isOwnRecord, which queries by the
 * given id together with the session's unique id. That way they act only on a record belonging to
 * the logged-in exhibitor.
 */
package com.melritra.exhibitor.controller.exhibits;

import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.exhibits.SmebLeakageProtectionCommitment;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibits.SmebLeakageProtectionCommitmentService;
import com.melritra.exhibitor.vo.exhibits.LeakageProtectionCommitmentVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "放弃漏掉保护承诺")
@RestController
public class SmebLeakageProtectionCommitmentController extends BaseController {
    @Autowired
    private SmebLeakageProtectionCommitmentService leakageProtectionCommitmentService;

    /**
     * 查询放弃漏掉保护承诺
     */
    @GetMapping
    @ApiOperation(value = "查询放弃漏掉保护承诺", notes = "查询放弃漏掉保护承诺")
    public R<LeakageProtectionCommitmentVO> findDetail() {
        SmebLeakageProtectionCommitment commitment = new SmebLeakageProtectionCommitment();
        commitment.setStatus(ExhibitorConstant.STATUS_NORMAL);
        commitment.setExhibitorUniqueId(getSession().getUniqueId());
        List<SmebLeakageProtectionCommitment> list = leakageProtectionCommitmentService.findByModel(commitment);
        // With no record, R.ok() carries no data. With several records, only the first one the
        // service returns is shown.
        if (CollectionUtils.isEmpty(list)) {
            return R.ok();
        }
        LeakageProtectionCommitmentVO vo = new LeakageProtectionCommitmentVO();
        vo.conversion(list.get(0));
        return R.ok(vo);
    }

    /**
     * 上传放弃漏电保护承诺书
     */
    @PostMapping
    @ApiOperation(value = "上传放弃漏电保护承诺书",notes = "上传放弃漏电保护承诺书")
    public R create(SmebLeakageProtectionCommitment commitment){
        UserSession session = getSession();
        // All identity, booth and contact fields are taken from the session and replace any values
        // bound from the request.
        commitment.setExhibitorUniqueId(session.getUniqueId());
        commitment.setBoothId(session.getBoothId());
        commitment.setBoothNo(session.getBoothNo());
        commitment.setComFullName(session.getBusinessName());
        commitment.setContactName(session.getContactName());
        commitment.setContactPhone(session.getContactMobile());
        leakageProtectionCommitmentService.create(commitment);
        return R.ok();
    }
    @GetMapping
    @ApiOperation(value = "删除",notes="删除放弃漏电保护承诺书")
    public R delete(Integer id){
        if (!isOwnRecord(id)) {
            return R.fail();
        }
        leakageProtectionCommitmentService.delete(id);
        return R.ok();
    }
    @PostMapping
    @ApiOperation(value = "修改",notes = "修改放弃漏电保护承诺书")
    public R update(SmebLeakageProtectionCommitment commitment){
        // A missing id fails the ownership check, so the update is never called.
        if (!isOwnRecord(commitment.getId())) {
            return R.fail();
        }
        // The exhibitor id is stamped from the session after the check, so the saved record keeps
        // the session exhibitor's id rather than one sent by the client.
        commitment.setExhibitorUniqueId(getSession().getUniqueId());
        leakageProtectionCommitmentService.update(commitment);
        return R.ok();
    }

    /**
     * Returns true when the service finds a record that matches both the id and the session's
     * unique id. A null id returns false without a query. Unlike isOwnImg, this asks for the
     * single id and exhibitor pair instead of scanning every record.
     */
    private boolean isOwnRecord(Integer id) {
        if (id == null) {
            return false;
        }
        SmebLeakageProtectionCommitment model = new SmebLeakageProtectionCommitment();
        model.setId(id);
        model.setExhibitorUniqueId(getSession().getUniqueId());
        return !CollectionUtils.isEmpty(leakageProtectionCommitmentService.findByModel(model));
    }
}
