/*
 * Serves the current exhibitor's epidemic-prevention personnel records through four handlers: a
 * paged listing, a single add, an owner-checked delete, and a bulk import from an uploaded Excel
 * declaration form. Each handler reads the caller's unique id from the session via getSession. It
 * uses that id to scope queries or to stamp new rows. The import needs an existing prevention
 * record for the exhibitor and validates every data row into a list before writing anything. Only
 * after that does it store the spreadsheet in object storage, append the file's URL to that
 * record's commitment URLs, and create the person rows.
 */
package com.melritra.exhibitor.controller.exhibitors;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageInfo;
import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPrevention;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionInfo;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.utils.ExcelUtil;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionService;
import com.melritra.exhibitor.vo.exhibitors.EpidemicPreventionInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.example.common.domain.R;
import org.example.common.oss.OssService;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 展商疫情防控-人员信息 前端控制器
 * </p>
 *
 */
@Api(tags = "展商疫情防控-人员信息")
@RestController
public class SmebEpidemicPreventionInfoController extends BaseController {
    /**
     * The prevention-info service holds the person rows. The prevention service holds the
     * per-exhibitor record whose commitment URL list grows on each upload. The exhibitor service
     * supplies the business name used in the storage path, and the OSS service stores the uploaded
     * file.
     */
    @Resource
    private SmebEpidemicPreventionInfoService epidemicPreventionInfoService;
    @Resource
    private SmebEpidemicPreventionService epidemicPreventionService;
    @Resource
    private SmebExhibitorInfoService exhibitorInfoService;
    @Resource
    private OssService ossService;

    @PostMapping
    @ApiOperation(value = "人员列表-分页", notes = "人员列表-分页")
    public R<PageInfo<EpidemicPreventionInfoVO>> findPage(@ModelAttribute SmebEpidemicPreventionInfo info) {
        // The exhibitor id bound from the request is overwritten with the session's, so the page
        // only holds the caller's own rows.
        UserSession userSession = getSession();
        info.setExhibitorUniqueId(userSession.getUniqueId());
        PageInfo<SmebEpidemicPreventionInfo> page = this.epidemicPreventionInfoService.findItemByPage(info);
        List<EpidemicPreventionInfoVO> vos = new ArrayList<>();
        // Each entity is mapped to a VO. PageInfoUtil then receives the source page, an empty page
        // and the VO list, and builds the page that is returned.
        for (SmebEpidemicPreventionInfo preventionInfo : page.getList()) {
            EpidemicPreventionInfoVO vo = new EpidemicPreventionInfoVO();
            vo.conversion(preventionInfo);
            vos.add(vo);
        }
        PageInfo<EpidemicPreventionInfoVO> pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return R.ok(pageInfo);
    }

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "新增人员", notes = "新增人员")
    public R<Boolean> addInfo(SmebEpidemicPreventionInfo epidemicPreventionInfo) {
        // Basic fields are filled in from the session before the row is created.
        SupplementBasicUtil.supplementBasic(epidemicPreventionInfo, getSession());
        this.epidemicPreventionInfoService.create(epidemicPreventionInfo);
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "删除人员", notes = "删除人员")
    public R<Boolean> delete(Integer id) {
        // A missing id and a row owned by another exhibitor both get the same failure response,
        // and the delete runs only when the owner matches the session.
        SmebEpidemicPreventionInfo info = this.epidemicPreventionInfoService.findById(id);
        if (info == null || !Objects.equals(info.getExhibitorUniqueId(), getSession().getUniqueId())) {
            return R.fail();
        }
        this.epidemicPreventionInfoService.delete(id);
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "上传人员信息申报表", notes = "上传人员信息申报表")
    public R<Boolean> upload(@ApiParam(required = true, value = "上传文件") MultipartFile file) throws Exception {
        UserSession session = this.getSession();
        // Reused for each cell read in the loop below.
        String value = "";
        //判断文件是否存在
        if (file.isEmpty()) {
            throw new Exception("文件不存在！");
        }
        // Without a prevention record the upload fails here, because saveFile appends the file URL
        // to that record.
        SmebEpidemicPrevention epidemicPrevention = epidemicPreventionService.findByExhibitorUniqueId(session.getUniqueId());
        if (ObjectUtil.isNull(epidemicPrevention)){
            return R.fail("请先上传防疫承诺书");
        }
        //获取excel工作簿
        Workbook workbook = ExcelUtil.getWorkbook(file);
        // 获取工作表
        Sheet sheet = workbook.getSheetAt(0);
        Row row = null;
        // getLastRowNum is zero-based and the loop bound is inclusive, so the last row is read
        // too.
        int rowNum = sheet.getLastRowNum();
        String date = DateUtil.formatDate(new Date());

        List<SmebEpidemicPreventionInfo> list = new ArrayList<>();
        // Reading starts at zero-based row 5, the sixth row of the sheet, so rows 0 to 4 are never
        // read.
        for (int i = 5; i <= rowNum; i++) {
            SmebEpidemicPreventionInfo info = new SmebEpidemicPreventionInfo();
            row = sheet.getRow(i);
            // Rows that are absent, empty according to ExcelUtil, or blank in name, ID and phone
            // are skipped instead of failing the import.
            if (null == row || ExcelUtil.isRowEmpty(row)) {
                continue;
            }
            if (isEmpty(row)){
                continue;
            }


            // A blank required cell aborts the whole import with a message. Nothing has been saved
            // at that point, so no partial rows and no file are left behind.
            value = ExcelUtil.getStringCellValue(row.getCell(1)).trim();
            if (StringUtil.isBlank(value)) {
                return R.fail("姓名不能为空");
            }
            info.setName(value);
            //身份证号码验证
            value = ExcelUtil.getStringCellValue(row.getCell(2)).trim().replace(" ","");
            if (StringUtil.isBlank(value)) {
                return R.fail("身份证号码不能为空");
            }
            info.setIdentityCard(value);
            //手机号码验证
            value = ExcelUtil.getStringCellValue(row.getCell(3)).trim().replaceAll(" ", "");
            if (StringUtil.isBlank(value)) {
                return R.fail("手机号码不能为空");
            }
            info.setPhone(value);
            // Condition is set from the first non-blank column among columns 4 to 8, which map to
            // 1 to 5. For example, if columns 4 and 5 are blank and column 6 is filled, condition
            // is 3, and any later filled columns are ignored. If all five are blank, the import
            // fails.
            value = ExcelUtil.getStringCellValue(row.getCell(4)).trim().replaceAll(" ", "");
            if (StringUtil.isNotBlank(value)) {
                info.setCondition(1);
            } else if (StringUtil.isNotBlank(ExcelUtil.getStringCellValue(row.getCell(5)).trim().replaceAll(" ", ""))) {
                info.setCondition(2);
            } else if (StringUtil.isNotBlank(ExcelUtil.getStringCellValue(row.getCell(6)).trim().replaceAll(" ", ""))) {
                info.setCondition(3);
            } else if (StringUtil.isNotBlank(ExcelUtil.getStringCellValue(row.getCell(7)).trim().replaceAll(" ", ""))) {
                info.setCondition(4);
            } else if (StringUtil.isNotBlank(ExcelUtil.getStringCellValue(row.getCell(8)).trim().replaceAll(" ", ""))) {
                info.setCondition(5);
            } else {
                return R.fail("身体状况不能为空");
            }
            value = ExcelUtil.getStringCellValue(row.getCell(9)).trim().replaceAll(" ", "");
            if (StringUtil.isBlank(value)) {
                return R.fail("当前体温不能为空");
            }
            info.setTemperature(value);
            info.setExhibitorUniqueId(session.getUniqueId());
            // Every imported row gets the same day string, computed once before the loop.
            info.setDate(date);

            list.add(info);
        }
        // The file is stored and linked before any rows are created. So a sheet whose rows were
        // all skipped still uploads the file and returns success with no rows added.
        saveFile(session.getUniqueId(),file,epidemicPrevention);
        for (SmebEpidemicPreventionInfo info : list) {
            this.epidemicPreventionInfoService.create(info);
        }
        return R.ok();
    }

    /**
     * Builds a path under the exhibitor's business name, with a timestamp down to the second
     * placed directly before the original filename. It uploads the file and appends the returned
     * URL to a new list built from the current commitment URLs. It then writes that list back and
     * updates the record.
     */
    private void saveFile(String uniqueId, MultipartFile file, SmebEpidemicPrevention epidemicPrevention) throws IOException {
        SmebExhibitorInfo exhibitorInfo = exhibitorInfoService.findByUniqueId(uniqueId);
        String filePath = "exhibitor/epidemicPrevention/" + exhibitorInfo.getBusinessName() + '/'
                + DateUtil.format(new Date(),"yyyy-MM-dd-HH-mm-ss") + file.getOriginalFilename();
        String url = ossService.uploadObject(file.getInputStream(), filePath);
        String[] commitmentUrl = epidemicPrevention.getCommitmentUrl();
        List<String> newCommitmentUrl = CollectionUtil.newArrayList(commitmentUrl);
        newCommitmentUrl.add(url);
        epidemicPrevention.setCommitmentUrl(newCommitmentUrl.toArray(new String[0]));
        epidemicPreventionService.update(epidemicPrevention);
    }

    /**
     * Returns true only when the name, ID and phone cells are all empty after trimming. Other
     * columns are not checked, so a row with only a temperature filled in counts as empty.
     */
    private boolean isEmpty(Row row) {
        String name = ExcelUtil.getStringCellValue(row.getCell(1)).trim();
        String idCard = ExcelUtil.getStringCellValue(row.getCell(2)).trim();
        String mobile = ExcelUtil.getStringCellValue(row.getCell(3)).trim();
        if (StringUtils.isEmpty(name) && StringUtils.isEmpty(idCard) && StringUtils.isEmpty(mobile)){
            return true;
        }
        return false;
    }
}
