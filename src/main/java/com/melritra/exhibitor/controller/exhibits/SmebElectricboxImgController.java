/*
 * Serves the logged-in exhibitor's electric-box location images: listing, creating, deleting and
 * updating records through SmebElectricboxImgService, and streaming a bundled PNG as a download.
 * Listing and the ownership check both query by the session's exhibitor unique id. Delete and
 * update call isOwnImg first, so they act only on ids that appear among that exhibitor's records.
 * Entities are mapped one by one into ElectricboxImgVO before they are returned.
 */
package com.melritra.exhibitor.controller.exhibits;

import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibits.SmebElectricboxImgService;
import com.melritra.exhibitor.vo.exhibits.ElectricboxImgVO;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmebElectricboxImgController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(SmebElectricboxImgController.class);

    @Resource
    private SmebElectricboxImgService electricboxImgService;

    /**
     * 查询电箱位置图列表
     */
    @GetMapping
    @ApiOperation(value = "查询电箱位置图列表", notes = "查询电箱位置图列表")
    public R<List<ElectricboxImgVO>> findAll() {
        // Builds a query model that carries normal status and the session's unique id, and
        // findByModel receives it as the filter.
        SmebElectricboxImg electricboxImg = new SmebElectricboxImg();
        electricboxImg.setStatus(ExhibitorConstant.STATUS_NORMAL);
        electricboxImg.setExhibitorUniqueId(getSession().getUniqueId());
        List<SmebElectricboxImg> list = electricboxImgService.findByModel(electricboxImg);
        // An empty result gives an empty list, not the data-less R.ok() that the forklift and
        // express list endpoints return.
        List<ElectricboxImgVO> vos = new ArrayList<>();
        for (SmebElectricboxImg img : list) {
            ElectricboxImgVO vo = new ElectricboxImgVO();
            vo.conversion(img);
            vos.add(vo);
        }

        return R.ok(vos);
    }

    /**
     * 创建电箱位置图
     */
    @PostMapping
    @ApiOperation(value = "创建电箱位置图", notes = "创建电箱位置图")
    public R<Boolean> createElectricboxImg(SmebElectricboxImg electricboxImg) {
        // The booth id always comes from the session and overwrites any value bound from the
        // request.
        electricboxImg.setBoothId(getSession().getBoothId());
        electricboxImgService.create(electricboxImg);
        return R.ok();
    }

    /**
     * 删除电箱位置图
     */
    @GetMapping
    @ApiOperation(value = "删除电箱位置图", notes = "删除电箱位置图")
    public R<List<ElectricboxImgVO>> delete(Integer id) {
        // Ids the current exhibitor does not own, including null, are rejected before delete is
        // called.
        if (!isOwnImg(id)) {
            return R.fail();
        }
        electricboxImgService.delete(id);
        return R.ok();
    }

    /**
     * 修改电箱位置图
     */
    @PostMapping
    @ApiOperation(value = "修改电箱位置图", notes = "修改电箱位置图")
    public R<List<ElectricboxImgVO>> updateElectricboxImg(SmebElectricboxImg electricboxImg) {
        // A null body or a missing id fails without any query. Otherwise ownership is checked
        // against the stored records, not against fields carried in the request body.
        if (electricboxImg == null || electricboxImg.getId() == null || !isOwnImg(electricboxImg.getId())) {
            return R.fail();
        }
        electricboxImgService.update(electricboxImg);
        return R.ok();
    }

    /**
     * Loads every record of the session's exhibitor, with no status filter, and scans for a
     * matching id, so the cost grows with that exhibitor's record count. A null id never matches.
     * Example: with stored ids 4 and 9, id 9 gives true and id 5 gives false.
     */
    private boolean isOwnImg(Integer id) {
        SmebElectricboxImg query = new SmebElectricboxImg();
        query.setExhibitorUniqueId(getSession().getUniqueId());
        for (SmebElectricboxImg img : electricboxImgService.findByModel(query)) {
            if (id != null && id.equals(img.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载电箱位置图
     */
    @GetMapping
    @ApiOperation(value = "下载电箱位置图", notes = "下载电箱位置图")
    public R<Boolean> downloadTemplate() {
        // The image is read from the classpath under static/png, so it has to be packaged with the
        // application.
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/png/" + "设施位置图.png");
        response.setContentType("image/png");
        //获取响应的输出流
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String fileName = "设施位置图.png";
            // The UTF-8 bytes of the file name are reinterpreted as ISO-8859-1 so the non-ASCII
            // name goes into the header as raw bytes.
            response.setHeader("Content-Disposition", "attachment;fileName="
                    + new String(fileName.getBytes("UTF-8"), "iso-8859-1"));
            //写入输出流
            int b = 0;
            // Copies in chunks of up to 1,000,000 bytes. read returns -1 at the end of the stream,
            // which ends the loop without a write.
            byte[] buffer = new byte[1000000];
            while (b != -1) {
                b = inputStream.read(buffer);
                if (b != -1)
                    out.write(buffer, 0, b);
            }
            //关闭输入流
            inputStream.close();
            //关闭输出流
            out.close();
            //流刷新
            out.flush();
        } catch (IOException e) {
            // I/O errors are only logged, and the method still returns R.ok() after the catch.
            logger.error(e.getMessage(), e);
        }
        return R.ok();
    }
}
