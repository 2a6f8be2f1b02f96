package com.melritra.exhibitor.service.car;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;

import java.util.List;

/**
 * Blue car records. The two page overloads differ. The one-argument form filters on the model
 * fields. The two-argument form only covers the given exhibitor unique ids and returns an empty
 * page when that list is empty.
 */
public interface SmebBluecarInfoService {

    /**
     * 新增
     * @param bluecarInfo
     */
    void create(SmebBluecarInfo bluecarInfo);

    /**
     * 跟新
     *
     * @param bluecarInfo
     */
    void update(SmebBluecarInfo bluecarInfo);

    /**
     * 删除
     *
     * @param id
     */
    void removeById(Integer id);

    /**
     * 分页
     *
     * @param bluecarInfo
     * @return
     */
    PageInfo<SmebBluecarInfo> page(SmebBluecarInfo bluecarInfo);

    /**
     * 参展商下所有分页
     *
     * @param smebBluecarInfo
     * @return
     */
    PageInfo<SmebBluecarInfo> page(SmebBluecarInfo smebBluecarInfo, List<String> exhibitorUniqueIds);


    /**
     * 查询展商下的所有信息
     *
     * @param smebBluecarInfo
     * @param exhibitorUniqueIds
     * @return
     */
    List<SmebBluecarInfo> findBluecarInfo(SmebBluecarInfo smebBluecarInfo, List<String> exhibitorUniqueIds);

    /**
     * 通过展商id查询
     *
     * @param uniqueIds
     * @return
     */
    List<SmebBluecarInfo> listByUniqueIds(List<String> uniqueIds);

    /**
     * 通过UniqueId查询
     *
     * @param uniqueId
     * @return
     */
    List<SmebBluecarInfo> listByUniqueId(String uniqueId);

    /**
     * 通过车牌号查询
     * @param licenseNo
     * @return
     */
    SmebBluecarInfo findByLicenseNo(String licenseNo);

    /**
     * 更新展位号
     * @param exhibitorNo
     * @param boothNo
     */
    void updateBooth(String exhibitorNo, String boothNo);

    /**
     * 查询所有
     * @return
     */
    List<SmebBluecarInfo> listAll();

    /**
     * 打包下载
     * @param list
     * @return
     */
    String download(List<SmebBluecarInfo> list);
}
