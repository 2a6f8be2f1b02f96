/*
 * Manages vehicle info records. Create passes the record and the current session to
 * SupplementBasicUtil before inserting; update and delete work by primary key; the other methods
 * query by exhibitor unique ids, plate number or model fields. The two paging queries differ: one
 * hands the model to a mapper query, and the other builds an example with optional LIKE and date
 * filters, newest first. download turns a list of records into an .xls sheet built from a
 * classpath template plus one image folder per record. It then zips the working folder, uploads
 * the archive through OssService and returns the URL, or null on empty input or any error.
 */
package com.melritra.exhibitor.service.car.impl;

import cn.hutool.http.HttpUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.bean.car.SmebBluecarInfoExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.FileUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.common.utils.ZipUtil;
import com.melritra.exhibitor.dao.car.SmebBluecarInfoMapper;
import com.melritra.exhibitor.service.car.SmebBluecarInfoService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.example.common.oss.OssService;
import org.springframework.stereotype.Service;
import org.springframework.util.ClassUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ResourceUtils;
import org.springframework.util.StringUtils;

@Service
public class SmebBluecarInfoServiceImpl implements SmebBluecarInfoService {

    @Resource
    private SmebBluecarInfoMapper bluecarInfoMapper;

    @Resource
    private OssService ossService;

    @Override
    public void create(SmebBluecarInfo bluecarInfo) {
        UserSession session = SessionUtil.getCurrentSession();
        SupplementBasicUtil.supplementBasic(bluecarInfo, session);
        // insertSelective writes only the non-null fields of the record.
        bluecarInfoMapper.insertSelective(bluecarInfo);
    }

    @Override
    public void update(SmebBluecarInfo bluecarInfo) {
        // Selective update: null fields on the record leave the row's column as it is.
        bluecarInfoMapper.updateByPrimaryKeySelective(bluecarInfo);
    }

    @Override
    public void removeById(Integer id) {
        bluecarInfoMapper.deleteByPrimaryKey(id);
    }

    @Override
    public PageInfo<SmebBluecarInfo> page(SmebBluecarInfo bluecarInfo) {
        // PageHelper applies to the next query on this thread, which is the selectByModel below.
        PageHelper.startPage(bluecarInfo.getPageNum(), bluecarInfo.getPageSize());
        List<SmebBluecarInfo> list = bluecarInfoMapper.selectByModel(bluecarInfo);
        return new PageInfo<>(list);
    }

    @Override
    public PageInfo<SmebBluecarInfo> page(SmebBluecarInfo bluecarInfo, List<String> exhibitorUniqueIds) {
        SmebBluecarInfoExample example = new SmebBluecarInfoExample();
        SmebBluecarInfoExample.Criteria criteria = example.createCriteria();

        // A null or empty id list returns an empty page before paging starts or any query runs, so
        // no PageHelper state is left waiting for a later query.
        if (CollectionUtils.isEmpty(exhibitorUniqueIds)) {
            PageInfo<SmebBluecarInfo> page = new PageInfo<>(new ArrayList<>());
            return page;
        }
        criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);

        // The company name and booth filters here match anywhere in the column, e.g. booth "A1"
        // matches "HA12".
        if (!StringUtils.isEmpty(bluecarInfo.getComFullName())) {
            criteria.andComFullNameLike("%" + bluecarInfo.getComFullName() + "%");
        }
        if (!StringUtils.isEmpty(bluecarInfo.getBoothNo())) {
            criteria.andBoothNoLike("%" + bluecarInfo.getBoothNo() + "%");
        }
        // The dates form a half-open range: the start is included and the end is excluded, so a
        // start and end one day apart cover exactly that day.
        if (bluecarInfo.getStartDate() != null) {
            criteria.andCreateTimeGreaterThanOrEqualTo(bluecarInfo.getStartDate());
        }
        if (bluecarInfo.getEndDate() != null) {
            criteria.andCreateTimeLessThan(bluecarInfo.getEndDate());
        }
        // A booth number also adds a prefix match on the same column, ANDed with the contains
        // match above, so a row must pass both; the booth id is matched as a prefix on that column
        // as well.
        if (StringUtil.isNotBlank(bluecarInfo.getBoothNo())) {
            criteria.andBoothNoLike(bluecarInfo.getBoothNo() + "%");
        }
        if (bluecarInfo.getApproveStatus() != null) {
            criteria.andApproveStatusEqualTo(bluecarInfo.getApproveStatus());
        }
        if (StringUtil.isNotBlank(bluecarInfo.getBoothId())) {
            criteria.andBoothNoLike(bluecarInfo.getBoothId() + "%");
        }
        // A search key splits the query into three OR branches that all carry the filters built so
        // far: with booth like, with car number like, and the original criteria with company name
        // like. The copies are taken before the name condition is added to the original, so it
        // does not reach them. For example, key "8" matches a row whose booth, plate or company
        // name contains 8 and that passes every other filter.
        if (bluecarInfo.getSearchKey() != null) {
            SmebBluecarInfoExample.Criteria boothCriteria = example.or();
            boothCriteria.getCriteria().addAll(criteria.getCriteria());
            boothCriteria.andBoothNoLike("%" + bluecarInfo.getSearchKey() + "%");

            SmebBluecarInfoExample.Criteria carCriteria = example.or();
            carCriteria.getCriteria().addAll(criteria.getCriteria());
            carCriteria.andCarNoLike("%" + bluecarInfo.getSearchKey() + "%");

            criteria.andComFullNameLike("%" + bluecarInfo.getSearchKey() + "%");
        }



        // Order and paging are set last; startPage must stay directly before selectByExample so
        // the limit falls on that query.
        example.setOrderByClause("create_time desc");
        PageHelper.startPage(bluecarInfo.getPageNum(), bluecarInfo.getPageSize());
        List<SmebBluecarInfo> list = bluecarInfoMapper.selectByExample(example);

        return new PageInfo<>(list);
    }

    @Override
    public List<SmebBluecarInfo> findBluecarInfo(SmebBluecarInfo bluecarInfo, List<String> exhibitorUniqueIds) {
        SmebBluecarInfoExample example = new SmebBluecarInfoExample();
        SmebBluecarInfoExample.Criteria criteria = example.createCriteria();

        // Unlike the paged version, no ids gives null rather than an empty list, so callers must
        // handle null.
        if (CollectionUtils.isEmpty(exhibitorUniqueIds)) {
            return null;
        }
        criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);

        // The company name is used as the LIKE pattern unchanged, with no wildcards added, while
        // the search key below is wrapped in % on both sides. Nothing is paged, so every match
        // comes back.
        if (!StringUtils.isEmpty(bluecarInfo.getComFullName())) {
            criteria.andComFullNameLike(bluecarInfo.getComFullName());
        }
        if (bluecarInfo.getStartDate() != null) {
            criteria.andCreateTimeGreaterThanOrEqualTo(bluecarInfo.getStartDate());
        }
        if (bluecarInfo.getEndDate() != null) {
            criteria.andCreateTimeLessThan(bluecarInfo.getEndDate());
        }
        if (bluecarInfo.getSearchKey() != null) {
            criteria.andComFullNameLike("%" + bluecarInfo.getSearchKey() + "%");
        }
        if (StringUtil.isNotBlank(bluecarInfo.getBoothId())) {
            criteria.andBoothNoLike(bluecarInfo.getBoothId() + "%");
        }
        if (StringUtil.isNotBlank(bluecarInfo.getBoothNo())) {
            criteria.andBoothNoLike(bluecarInfo.getBoothNo() + "%");
        }

        example.setOrderByClause("create_time desc");
        List<SmebBluecarInfo> list = bluecarInfoMapper.selectByExample(example);

        return list;
    }

    @Override
    public List<SmebBluecarInfo> listByUniqueIds(List<String> uniqueIds) {
        SmebBluecarInfoExample example = new SmebBluecarInfoExample();
        SmebBluecarInfoExample.Criteria criteria = example.createCriteria();
        // Unpaged: every row whose exhibitor unique id is in the list is returned.
        criteria.andExhibitorUniqueIdIn(uniqueIds);
        List<SmebBluecarInfo> list = bluecarInfoMapper.selectByExample(example);
        return list;
    }

    @Override
    public List<SmebBluecarInfo> listByUniqueId(String uniqueId) {
        SmebBluecarInfoExample example = new SmebBluecarInfoExample();
        SmebBluecarInfoExample.Criteria criteria = example.createCriteria();
        // Exact match on one exhibitor unique id, all matching rows, unpaged.
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        List<SmebBluecarInfo> list = bluecarInfoMapper.selectByExample(example);
        return list;
    }

    @Override
    public SmebBluecarInfo findByLicenseNo(String licenseNo) {
        SmebBluecarInfoExample example = new SmebBluecarInfoExample();
        SmebBluecarInfoExample.Criteria criteria = example.createCriteria();
        criteria.andCarNoEqualTo(licenseNo);
        // Newest first, so when one plate has several records the most recently created one is
        // returned; no match gives null.
        example.setOrderByClause(" create_time desc");
        List<SmebBluecarInfo> smebBluecarInfos = bluecarInfoMapper.selectByExample(example);

        if (ArrayUtil.isNotEmpty(smebBluecarInfos)) {
            return smebBluecarInfos.get(0);
        }
        return null;
    }

    @Override
    public void updateBooth(String uniqueId, String boothNo) {
        // Only the fields set here, booth number and last update time, are written, to every row
        // whose exhibitor unique id equals the first parameter. The selective update skips a null
        // booth number, which then leaves only the time changed.
        SmebBluecarInfo smebBluecarInfo = new SmebBluecarInfo();
        smebBluecarInfo.setBoothNo(boothNo);
        smebBluecarInfo.setLastUpdateTime(new Date());
        SmebBluecarInfoExample example = new SmebBluecarInfoExample();
        SmebBluecarInfoExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        bluecarInfoMapper.updateByExampleSelective(smebBluecarInfo, example);
    }

    @Override
    public List<SmebBluecarInfo> listAll() {
        // A null example means no where clause, so every row is read.
        return bluecarInfoMapper.selectByExample(null);
    }

    @Override
    public String download(List<SmebBluecarInfo> list) {

        // A null or empty list gives null without touching the file system; any failure below also
        // ends in null, so callers cannot tell the two apart.
        if (ArrayUtil.isEmpty(list)) {
            return null;
        }

        try {
            // One random id per call keys the local working folder, so calls running at the same
            // time work in separate folders.
            String batchId = UUID.randomUUID().toString();
            String temporaryPath = "static/" + batchId + "/blueCarTemporary";
            // The working folder is static/<per-call id>/blueCarTemporary under the classpath root directory.
            String path = ClassUtils.getDefaultClassLoader().getResource("").getPath() + temporaryPath;
            // Emptied first, so that no folder or image of an earlier package is zipped with this one.
            cn.hutool.core.io.FileUtil.del(path);
            FileUtil.isExist(path);

            // Each download starts from the template shipped on the classpath. Rows are added to
            // its first sheet and the result is saved as a new file, so the template itself is
            // never written back.
            File file = ResourceUtils.getFile("classpath:static/blueCar/2020非深圳号牌车辆临时通行证申请表P.xls");

            // HSSF handles the binary .xls format, matching the template and the output file name.
            Workbook workbook = new HSSFWorkbook(new FileInputStream(file));

            Sheet sheet = workbook.getSheetAt(0);

            // One style is built and shared by every data cell; an .xls file allows only a limited
            // number of cell styles, so making one per cell could run past it on long lists.
            CellStyle style = workbook.createCellStyle();
            style.setBorderBottom(BorderStyle.THIN); //下边框
            style.setBorderTop(BorderStyle.THIN);//上边框
            style.setBorderRight(BorderStyle.THIN);
            style.setBorderLeft(BorderStyle.THIN);
            style.setAlignment(HorizontalAlignment.CENTER);

            Font font = workbook.createFont();
            font.setColor((short) 32767);
            font.setFontHeightInPoints((short) 16);
            font.setFontName("仿宋_GB2312");
            style.setFont(font);

            // 获取当前sheet最后一行的行号
            int rowNum = sheet.getLastRowNum();
            Row row = null;
            Cell cell = null;
            String imgPath = null;
            for (int i = 0; i < list.size(); i++) {
                // Record i goes to row index rowNum + i, e.g. with rowNum 5 the third record (i =
                // 2) is written at index 7.
                int index = rowNum + i;
                row = sheet.createRow(index);

                SmebBluecarInfo smebBluecarInfo = list.get(i);

                // 编号
                cell = row.createCell(0);
                // The sequence number starts at 1 and is the same number that names the record's
                // image folder below.
                cell.setCellValue(i + 1);
                cell.setCellStyle(style);
                // 车牌号码
                cell = row.createCell(1);
                // Columns 1 and 3 hold fixed labels, while columns 2 and 4 hold the record's plate
                // and owner.
                cell.setCellValue("车牌号码");
                cell.setCellStyle(style);

                cell = row.createCell(2);
                cell.setCellValue(smebBluecarInfo.getCarNo());
                cell.setCellStyle(style);

                // 车辆所有人
                cell = row.createCell(3);
                cell.setCellValue("车辆所有人");
                cell.setCellStyle(style);

                cell = row.createCell(4);
                cell.setCellValue(smebBluecarInfo.getCarOwner());
                cell.setCellStyle(style);

                // The folder is named by the sequence number, e.g. record i = 0 gets folder 1 with
                // image 1.jpeg, so each image lines up with column 0 of its row.
                imgPath = path + "/" + (i + 1);
                FileUtil.isExist(imgPath);

                // 下载图片
                String fileUrl = smebBluecarInfo.getSynthesisFileUrl();
                // A record without a composite file URL gets no image, but its row is still
                // written.
                if (StringUtil.isNotBlank(fileUrl)) {
                    String imgFilePath = imgPath + "/" + (i + 1) + ".jpeg";
                    FileUtil.isFile(imgFilePath);
                    File fileImg = new File(imgFilePath);
                    // Hutool downloads the URL's content into the local file.
                    HttpUtil.downloadFile(fileUrl, fileImg);
                }

            }

            // The filled sheet is saved inside the working folder next to the image folders, so
            // the zip holds both.
            FileOutputStream fileOutputStream = new FileOutputStream(path + "/2020非深圳号牌车辆临时通行证申请表P.xls");
            workbook.write(fileOutputStream);
            fileOutputStream.flush();
            // The stream is closed before zipping so the file is complete on disk.
            fileOutputStream.close();

            // zip
            File zipFile = ZipUtil.zipCompress(new File(path), true);

            // 上传
            String url = ossService.uploadObject(new FileInputStream(zipFile), "blueCar/download/" + batchId + "/2020非深圳号牌车辆临时通行证.zip");

            // Every call uploads under its own object key. Afterwards the local archive at path +
            // ".zip" and the per-call folder are deleted.
            FileUtil.delF(path + ".zip");
            // new File(path).getParentFile() is static/<batchId>, one level above the working
            // folder.
            cn.hutool.core.io.FileUtil.del(new File(path).getParentFile());
            return url;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
