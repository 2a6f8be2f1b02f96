/*
 * Serves the exhibitor pass-ticket endpoints: paged listing, create, edit and delete, uniqueness
 * checks, the booth allowance summary, and spreadsheet template download, upload and export.
 * Session endpoints take the exhibitor unique id from getSession() and overwrite whatever the
 * request carried, and edits and deletes first confirm ownership through belongsToExhibitor.
 * Deletions then push the exhibitor's new ticket count to the ERP host in domain.erp on a
 * background task. The free allowance is booth area divided by 2.25 and rounded, in both
 * passTicketInfo and getFreeCount. Endpoints prefixed inner and marked InnerApi take entities as
 * JSON bodies and pass them straight to the service without session scoping.
 */
package com.melritra.exhibitor.controller.exhibitors;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONWriter;
import com.github.pagehelper.PageInfo;
import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.anno.InnerApi;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketService;
import com.melritra.exhibitor.vo.exhibitors.PassTicketExportExcelVO;
import com.melritra.exhibitor.vo.exhibitors.PassTicketInfoVO;
import com.melritra.exhibitor.vo.exhibitors.PassTicketVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.example.common.oss.OssService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "展商证")
@RestController
public class SmebPassTicketController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(SmebPassTicketController.class);

    @Resource
    private SmebPassTicketService smebPassTicketService;
    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;
    @Resource
    private OssService ossService;
    /**
     * Base URL that syncErpExhibitorCards prefixes to the ERP update path.
     */
    @Value("${domain.erp}")
    private String domain;

    @PostMapping
    @ApiOperation(value = "展商证列表-分页" ,notes = "展商证列表-分页")
    public R<PageInfo<PassTicketVO>> passTicketList(@ModelAttribute SmebPassTicket smebPassTicket){
        UserSession userSession = getSession();
        // Replacing the filter's exhibitor id with the session's limits the page to the caller's
        // own tickets, whatever id the client sent.
        smebPassTicket.setExhibitorUniqueId(userSession.getUniqueId());

        PageInfo<SmebPassTicket> page = smebPassTicketService.findItemByPage(smebPassTicket);
        List<PassTicketVO> vos = new ArrayList<>();
        for (SmebPassTicket passTicket :page.getList()){
            PassTicketVO vo = new PassTicketVO();
            vo.conversion(passTicket);
            vos.add(vo);
        }

        // The page metadata is combined with the converted list, so paging totals come from the
        // entity query while the items are VOs.
        PageInfo<PassTicketVO> pageInfo = PageInfoUtil.conversion(page,new PageInfo<PassTicketVO>(),vos);

        return R.ok(pageInfo );
    }


    @PostMapping
    @ApiOperation(value = "新增展商证" ,notes = "新增展商证")
    public R<Boolean> save(@ModelAttribute SmebPassTicket smebPassTicket ){

        // Business name, person name and the abroad flag are required. A missing one fails before
        // the exhibitor id is stamped from the session.
        if(StringUtil.isBlank(smebPassTicket.getBusinessName())
                || StringUtil.isBlank(smebPassTicket.getName())
                ||Objects.isNull(smebPassTicket.getIsAbroad())){
            return R.fail();
        }

        smebPassTicket.setExhibitorUniqueId(getSession().getUniqueId());
        Boolean result = smebPassTicketService.savePassTicket(smebPassTicket);

        return result ? R.ok() : R.fail();
    }

    @PostMapping
    @ExculdeSecurity
    @ExculdeLogin
    @InnerApi
    public R<Boolean> innerSave(@RequestBody SmebPassTicket smebPassTicket) {
        // The body is saved exactly as sent, including its exhibitor id. No field check is done
        // here, unlike save.
        boolean save = smebPassTicketService.savePassTicket(smebPassTicket);
        return save ? R.ok(true) : R.fail("500", false);
    }

    @PostMapping
    @ExculdeSecurity
    @ExculdeLogin
    @InnerApi
    public Boolean innerUpdate(@RequestBody SmebPassTicket smebPassTicket) {
        return smebPassTicketService.update(smebPassTicket);
    }

    @GetMapping
    @ExculdeSecurity
    @ExculdeLogin
    @InnerApi
    public List<SmebPassTicket> innerListByExhibitorUniqueId(@RequestParam String exhibitorUniqueId) {
        return smebPassTicketService.listByUniqueId(exhibitorUniqueId);
    }

    @GetMapping
    @ExculdeSecurity
    @ExculdeLogin
    @InnerApi
    public SmebPassTicket innerDetail(@RequestParam Integer id) {
        return smebPassTicketService.findById(id);
    }

    /**
     * @param smebPassTicket 人员信息
     * @return 是否操作成功
     */
    @PostMapping
    @ApiOperation(value = "新增展商证" ,notes = "新增展商证")
    @ExculdeSecurity
    @ExculdeLogin
    public R<Boolean> savePassTicket(@ModelAttribute SmebPassTicket smebPassTicket ){

        // This variant has no session, so the exhibitor unique id must arrive in the request. Only
        // isAbroad equal to 1 is accepted: null, 0 or any other value returns a failure.
        if(StringUtil.isBlank(smebPassTicket.getBusinessName())
                || StringUtil.isBlank(smebPassTicket.getName())
                ||StringUtil.isBlank(smebPassTicket.getExhibitorUniqueId())){
            return R.fail();
        }
        if(smebPassTicket.getIsAbroad() == null || smebPassTicket.getIsAbroad() != 1) {
            return R.fail();
        }
        Boolean result = smebPassTicketService.savePassTicket(smebPassTicket);

        return result ? R.ok() : R.fail();
    }
    @PostMapping
    @ApiOperation(value = "校验手机号码唯一性" ,notes = "校验手机号码唯一性")
    @ExculdeSecurity
    @ExculdeLogin
    public R<Boolean> validateMobile(String phone,Integer id){

        if(StringUtil.isBlank(phone)){
            return R.fail();
        }
        // The id is passed through as given and may be null. The boolean from the service is
        // returned inside R.ok, so a taken number still gives a successful response carrying its
        // result.
        Boolean result = smebPassTicketService.validateMobile(phone,id);
        return R.ok(result);
    }

    @PostMapping
    @ApiOperation(value = "校验邮箱唯一性" ,notes = "校验邮箱唯一性")
    @ExculdeSecurity
    @ExculdeLogin
    public R<Boolean> validateEmail(String email,Integer id){

        if(StringUtil.isBlank(email)){
            return R.fail();
        }
        // Same pattern as validateMobile: a blank email fails, otherwise the service's answer is
        // wrapped in R.ok.
        Boolean result = smebPassTicketService.validateEmail(email,id);
        return R.ok(result);
    }
    @PostMapping
    @ApiOperation(value = "编辑展商证" ,notes = "编辑展商证")
    public R<Boolean> update(@ModelAttribute SmebPassTicket smebPassTicket ){

        if(StringUtil.isBlank(smebPassTicket.getBusinessName())
                || smebPassTicket.getId() == null
                || StringUtil.isBlank(smebPassTicket.getName())){
            return R.fail();
        }
        String uniqueId = getSession().getUniqueId();
        // Ownership is checked against the stored ticket before anything changes. Re-stamping the
        // session id afterwards keeps the update from moving a ticket to another exhibitor.
        if (!belongsToExhibitor(smebPassTicket.getId(), uniqueId)) {
            return R.fail();
        }
        smebPassTicket.setExhibitorUniqueId(uniqueId);

        supplementLastUpdate(smebPassTicket);

        boolean b = smebPassTicketService.update(smebPassTicket);
        return b ? R.ok() : R.fail();
    }

    @PostMapping
    @ApiOperation(value = "删除展商证" ,notes = "删除展商证")
    public R<Boolean> delete(@RequestParam Integer id){
        log.info("展商证删除:{}",id);
        // Ownership is verified before deletion; a ticket of another exhibitor, or an unknown id,
        // fails without deleting.
        if (!belongsToExhibitor(id, getSession().getUniqueId())) {
            return R.fail();
        }
        boolean result = smebPassTicketService.delete(id);

        // The exhibitor record is loaded on the request thread, so the background task never calls
        // getSession. The sync runs on the common pool and is not awaited, so the response does
        // not wait for the ERP call. It runs even when the delete reports false.
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(getSession().getUniqueId());
        CompletableFuture.runAsync(() -> syncErpExhibitorCards(smebExhibitorInfo));

        return result ? R.ok() : R.fail();
    }

    @PostMapping
    @ApiOperation(value = "批量删除展商证" ,notes = "批量删除展商证")
    public R<Boolean> batchDelete(Integer[] ids){
        log.info("展商证删除:{}",ids);
        if(ArrayUtil.isEmpty(ids)){
            return R.fail();
        }
        String uniqueId = getSession().getUniqueId();
        // Every id is checked before any deletion. One foreign or unknown id rejects the whole
        // batch, so nothing is deleted.
        for (Integer id : ids) {
            if (!belongsToExhibitor(id, uniqueId)) {
                return R.fail();
            }
        }
        boolean result = smebPassTicketService.batchDelete(Arrays.asList(ids));

        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(getSession().getUniqueId());
        CompletableFuture.runAsync(() -> syncErpExhibitorCards(smebExhibitorInfo));

        return result ? R.ok() : R.fail();
    }

    @PostMapping
    @ApiOperation(value = "获取展商证信息" ,notes = "获取展商证信息")
    public R<List<PassTicketInfoVO>> passTicketInfo(){
        UserSession userSession = getSession();
        String uniqueId = userSession.getUniqueId();

        List<PassTicketInfoVO> list = new ArrayList<>();
        PassTicketInfoVO vo = new PassTicketInfoVO();

        vo.setAgreementName(userSession.getBusinessName());
        String boothNo = userSession.getBoothNo();
        vo.setBoothNo(boothNo);
        vo.setBoothArea(String.valueOf(userSession.getBoothArea()));

        // The free allowance is booth area divided by 2.25, rounded half up. Area 10 gives 4.44,
        // so 4 free. Six claimed tickets then give 6 - 4 = 2 charged, while three claimed give
        // max(-1, 0) = 0.
        double a = (double) userSession.getBoothArea() / 2.25;
        long round = Math.round(a);
        vo.setFreeTicketCount(round);

        // Only tickets for the session's current booth number are counted as claimed here, unlike
        // export and the ERP sync, which count all of the exhibitor's tickets.
        List<SmebPassTicket> smebPassTickets = smebPassTicketService.listByUniqueIdAndboothNo(uniqueId, boothNo);

        int claimTicketCount = smebPassTickets.size();
        vo.setClaimTicketCount(claimTicketCount);
        int i = claimTicketCount - (int) round;
        vo.setChargeTicketCount(Math.max(i,0));
        list.add(vo);
        return R.ok(list);
    }


    /**
     * @description: 导出
     * @return: org.example.common.domain.R
     */
    @GetMapping
    @ApiOperation(value = "导出" ,notes = "导出")
    public R<String> export() throws UnsupportedEncodingException {
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/excel/展商证申领表-导出.xlsx");
        String businessName = this.getSession().getBusinessName();
        // The storage key depends only on the business name, so repeated exports by the same
        // business target the same object path.
        String fileSavePath = "exhibitor/passticket/" + businessName + "/展商证申领表.xlsx";

        List<SmebPassTicket> smebPassTickets = smebPassTicketService.listByUniqueId(getSession().getUniqueId());
        // With no tickets, nothing is filled or uploaded, and a successful response without a URL
        // is returned.
        if (ArrayUtil.isEmpty(smebPassTickets)) {
            return R.ok();
        }
        List<PassTicketExportExcelVO> data = smebPassTickets.stream().map(obj -> {
            PassTicketExportExcelVO ticketExportExcelVO = CglibUtil.copy(obj, PassTicketExportExcelVO.class);
            // The numeric abroad flag becomes a yes/no label for the sheet; every other field is
            // copied by matching property names.
            ticketExportExcelVO.setIsAbroad(obj.getIsAbroad() == 1 ? "是" : "否");
            return ticketExportExcelVO;
        }).collect(Collectors.toList());
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        //调用 填充之前制定模版的位置
        EasyExcel.write(os, PassTicketExportExcelVO.class)
                .withTemplate(inputStream)
                .sheet(0)
                .doFill(data);
        // The filled workbook is built fully in memory, then uploaded, and the returned object URL
        // is the response payload.
        InputStream is = new ByteArrayInputStream(os.toByteArray());
        String url = ossService.uploadObject(is, fileSavePath);
        return R.ok(url);
    }


    @GetMapping
    @ApiOperation(value = "下载展商证申领表" ,notes = "下载展商证申领表")
    public R downloadTemplate() {
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/excel/展商证申领表.xlsx");
        response.setContentType("application/zip");
        try {
            OutputStream out = response.getOutputStream();
            String fileName = "展商证申领表.xlsx";
            // The UTF-8 bytes of the Chinese file name are re-read as ISO-8859-1, so the header
            // carries the raw UTF-8 bytes unchanged.
            response.setHeader("Content-Disposition", "attachment;fileName=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1"));

            int b = 0;
            byte[] buffer = new byte[1000000];
            // The bundled template is copied in chunks of up to 1,000,000 bytes until read returns
            // -1. Each write uses only the b bytes actually read.
            while (b != -1) {
                b = inputStream.read(buffer);
                if (b != -1) {
                    out.write(buffer, 0, b); //将字节写入到流
                }
            }

            inputStream.close();
            out.close();
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "上传展商证申领表" ,notes = "上传展商证申领表")
    public R<String> upload(@RequestParam MultipartFile file) throws Exception{
        // The free remainder is computed after the upload call. Area 9 allows 4; with 1 free
        // ticket listed, freeCount is 3, and an upload of 5 reports 3 free and 2 charged. Uploads
        // within the remainder return a plain success.
        Integer size = smebPassTicketService.uploadPassTicket(file,getSession());

        int freeCount = getFreeCount();
        if(size > freeCount){
            return R.ok( "导入成功：免费证件导入" + freeCount + "个,收费证件导入："+( size - freeCount)+"个:");
        }

        return R.ok();
    }

    /**
     * sync exhibitor cards
     */
    private void syncErpExhibitorCards(SmebExhibitorInfo smebExhibitorInfo) {
        JSONObject params = new JSONObject();
        params.put("exhibitorId", smebExhibitorInfo.getExhibitorBaseinfoId());
        List<SmebPassTicket> tickets = smebPassTicketService.listByUniqueId(smebExhibitorInfo.getUniqueId());
        // cardsCount is the exhibitor's full ticket count read when the task runs, after the
        // delete, so the ERP receives the new total rather than a delta.
        params.put("cardsCount", tickets.size());
        params.put("boothNo", smebExhibitorInfo.getBoothNo());
        params.put("number", smebExhibitorInfo.getNumber());
        HttpUtil.HttpConnect(domain + "/smeb/pass/ticket/updateExhibitorCards",
                params.toJSONString(new JSONWriter.Feature[0]),
                HttpUtil.HttpMethodEnum.POST);
    }


    private boolean belongsToExhibitor(Integer id, String uniqueId) {
        SmebPassTicket ticket = id == null ? null : smebPassTicketService.findById(id);
        // A null id, a ticket that does not exist, or a null session id all count as not owned, so
        // callers fail closed.
        return ticket != null && uniqueId != null && Objects.equals(ticket.getExhibitorUniqueId(), uniqueId);
    }

    private Integer getFreeCount(){
        int size = smebPassTicketService.listFreeByUniqueId(getSession().getUniqueId()).size();

        double a =0;
        a = (double) getSession().getBoothArea() / 2.25;
        long round = Math.round(a);

        // Returns the allowance minus the tickets already listed as free, using the same 2.25 rule
        // as passTicketInfo. This can go negative when more free tickets exist than the area
        // allows; for example, area 4.5 gives 2, and 3 free tickets give -1.
        return (int)round - size;
    }
}
