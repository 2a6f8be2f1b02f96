/*
 * Manages the exhibitor's forklift lifting bookings: creating them with contact data copied from
 * the session, deleting only owned ones, listing them, and emailing them to the configured
 * carriers. sendEmail takes the records returned by findByUniqueIdAndApply and exports them to an
 * .xls file in temp/ under the classpath root. It mails that file to each carrier address, deletes
 * the file, and then sets isApply to 1 on every exported record. getFCOTitles supplies the
 * export's column order.
 */
package com.melritra.exhibitor.controller.exhibits;

import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.utils.EMailUtil;
import com.melritra.exhibitor.common.utils.ExcelUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibits.SmebForkliftService;
import com.melritra.exhibitor.vo.exhibits.ForkliftVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "展品吊装")
@RestController
public class SmebForkliftController extends BaseController {
    @Autowired
    private SmebForkliftService smebForkliftService;
    /**
     * Holds the carrier addresses from the email.carriers property, separated by commas. sendEmail
     * splits on commas without trimming, so any spaces around a comma stay in the address.
     */
    @Value("${email.carriers}")
    private String email;

    @PostMapping
    @ApiOperation(value = "新增叉车预约", httpMethod = "POST", notes = "新增叉车预约")
    public R save(@ModelAttribute SmebForklift smebForklift) {
        UserSession userSession = getSession();
        String uniqueId = userSession.getUniqueId();
        // Identity and contact fields are overwritten with session values, replacing whatever the
        // request bound for them.
        smebForklift.setExhibitorUniqueId(uniqueId);
        smebForklift.setComFullName(userSession.getBusinessName());
        smebForklift.setContactMobile(userSession.getContactMobile());
        smebForklift.setContactName(userSession.getContactName());
        smebForklift.setBoothId(userSession.getBoothId());
        supplementBasic(smebForklift);
        smebForkliftService.create(smebForklift);
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "删除", httpMethod = "POST", notes = "删除")
    public R deleteById(@ApiParam("id") Integer id) {
        UserSession userSession = getSession();
        // Ownership holds only when the id appears among the session exhibitor's own bookings. A
        // null id or a null list leaves isOwner false, and the request fails before remove runs.
        List<SmebForklift> owned = smebForkliftService.findByExhibitorUniqueId(userSession.getUniqueId());
        boolean isOwner = false;
        if (id != null && owned != null) {
            for (SmebForklift smebForklift : owned) {
                if (id.equals(smebForklift.getId())) {
                    isOwner = true;
                    break;
                }
            }
        }
        if (!isOwner) {
            return R.fail();
        }
        smebForkliftService.remove(id);
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "叉车预约列表", httpMethod = "POST", notes = "叉车预约列表")
    public R<List<ForkliftVO>> forkliftAll() {
        UserSession userSession = getSession();
        String uniqueId = userSession.getUniqueId();
        List<SmebForklift> list = smebForkliftService.findByExhibitorUniqueId(uniqueId);
        // A null or empty result returns R.ok() with no data, not an empty list.
        if (CollectionUtils.isEmpty(list)) {
            return R.ok();
        }

        List<ForkliftVO> vos = new ArrayList<>();
        for (SmebForklift smebForklift : list) {
            ForkliftVO vo = new ForkliftVO();
            vo.conversion(smebForklift);
            vos.add(vo);
        }
        return R.ok(vos);
    }

    @PostMapping
    @ApiOperation(value = "发送邮件到承运商", httpMethod = "POST", notes = "发送邮件到承运商")
    public R sendEmail() {
        UserSession userSession = getSession();
        List<SmebForklift> list = smebForkliftService.findByUniqueIdAndApply(userSession.getUniqueId());
        String boothNoStr = userSession.getBoothNo();
        String boothIdStr = userSession.getBoothId();

        try {
            // The export file is written under temp/ inside the classpath root directory and is
            // named after the session's business name with an .xls extension.
            String path = Thread.currentThread().getContextClassLoader().getResource("").getPath();
            path = path + "temp/";
            String fileName = userSession.getBusinessName() + ".xls";
            // Column headers and their order come from getFCOTitles.
            ExcelUtil.exportExcel(path, getFCOTitles(), list, "序号", 0, 1, 1, "", fileName);
            String[] split = email.split(",");
            List<String> emails = Arrays.asList(split);
            // The HTML body is built by concatenation. Null contact name, phone and email are
            // rendered as empty strings, while business name, booth id and booth number are
            // inserted as they are.
            String content = "";
            content += "<div><font color=\"#000000\">尊敬的承运商：</font></div>";
            content += "<div>&nbsp;</div>";
            content += "<div><font color=\"#000000\">附件为 " + userSession.getBusinessName() + " 的吊装申请，请注意查收！</font></div>";
            content += "<div>&nbsp;</div>";
            content += "<div><font color=\"#548DD4\">展商名称：" + userSession.getBusinessName() + "</font></div>";
            content += "<div><font color=\"#548DD4\">展馆：" + boothIdStr + " 号馆</font></div>";
            content += "<div><font color=\"#548DD4\">展位号：" + boothNoStr + "</font></div>";
            content += "<div><font color=\"#548DD4\">展商联系人：" + (userSession.getContactName() == null ? "" : userSession.getContactName()) + "</font></div>";
            content += "<div><font color=\"#548DD4\">展商联系电话：" + (userSession.getContactMobile() == null ? "" : userSession.getContactMobile()) + "</font></div>";
            content += "<div><font color=\"#548DD4\">展商联系邮箱：" + (userSession.getContactEmail() == null ? "" : userSession.getContactEmail()) + "</font></div>";
            content += "<div>&nbsp;</div>";
            content += "<div><font color=\"#000000\">以上，谢谢！</font></div>";
            content += "<div>&nbsp;</div>";
            content += "<div><font color=\"#ff0000\">请勿直接回复该邮件，谢谢！<br />若我们的邮件在您的“垃圾箱”中，请点击邮件上方的“这不是垃圾邮件”或将我们的邮箱 service@mail.example 加入您邮箱的白名单中。方便您以后能顺利的收到我们的邮件。</font></div>";
            // Sends one message per carrier address, each with the same attachment. If any send
            // throws, control jumps to the catch, so the file is not deleted and no record is
            // flagged.
            for (String email : emails) {
                EMailUtil.send(email, getSession().getBusinessName()+"--ITES深圳工业展吊装申请", content, path + fileName, "service@mail.example");
            }
            // The temporary file is removed only after every send has completed without an
            // exception.
            File file = new File(path + fileName);
            file.delete();
            // Marks each exported booking with isApply 1 and refreshes its update metadata before
            // saving it.
            for (SmebForklift smebForklift : list) {
                smebForklift.setIsApply(1);
                supplementLastUpdate(smebForklift);
                smebForkliftService.update(smebForklift);
            }
        } catch (Exception e) {
            // Any exception, whether from export, mail or update, ends the request with R.fail().
            // Records updated before the exception keep their new flag.
            e.printStackTrace();
            return R.fail();
        }
        return R.ok();
    }

    /**
     * LinkedHashMap keeps insertion order, so the export columns appear exactly in the order of
     * these puts.
     */
    private Map<String, String> getFCOTitles() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("ComFullName", "公司名称");
        map.put("BoothId", "展馆");
        map.put("BoothNo", "展位号");
        map.put("ContactName", "联系人");
        map.put("ContactMobile", "联系电话");
        map.put("Exhibit", "展品");
        map.put("Length", "长(米)");
        map.put("Width", "宽(米)");
        map.put("Height", "高(米)");
        map.put("Weight", "重量(吨)");
        map.put("Total", "数量(个)");

        return map;
    }
}
