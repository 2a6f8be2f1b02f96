package com.melritra.exhibitor.service.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.dto.shipment.ShipmentDeclareDTO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclarePageVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclareVO;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Declarations are keyed by uniqueId. save and modify both return a String, documented as the
 * unique number for modify.
 */
public interface ShipmentDeclareService {

    /**
     * 保存运送申报数据
     *
     * @param shipmentDeclare
     * @return java.lang.String
     */
    String save(ShipmentDeclare shipmentDeclare);

    /**
     * @param uniqueId 参数uniqueId
     */
    ShipmentDeclare findByUniqueId(String uniqueId);

    /**
     * @param uniqueIds 参数uniqueId
     */
    List<ShipmentDeclare> findByUniqueIds(List<String> uniqueIds);

    /**
     * @param shipmentDeclare table参数
     */
    void updateById(ShipmentDeclare shipmentDeclare);

    /**
     * 保存运送申报
     *
     * @param shipmentDeclare 参数declare
     * @return java.lang.String 唯一编号
     */
    String modify(ShipmentDeclare shipmentDeclare);

    /**
     * 上传申报签字文件
     *
     * @param file
     * @return java.lang.Boolean
     */
    Boolean uploadDeclarationSign(MultipartFile file);

    /**
     * 根据会刊页申报id查询运送申报详情
     *
     * @param uniqueId 会刊页申报id
     * @return com.melritra.exhibitor.vo.shipment.ShipmentDeclareVO
     */
    ShipmentDeclareVO findDeclareDetailByUniqueId(String uniqueId);

    /**
     * 分页查询运送申报情况
     *
     * @param shipmentDeclareDTO 分页查询条件
     * @return com.github.pagehelper.PageInfo<com.melritra.exhibitor.vo.shipment.ShipmentDeclarePageVO>
     */
    PageInfo<ShipmentDeclarePageVO> findPage(ShipmentDeclareDTO shipmentDeclareDTO);

    /**
     * Takes only the uniqueId and returns nothing, so its outcome reaches callers only through an
     * exception or stored state.
     */
    void checkSubmit(String uniqueId);

    /**
     * Returns a boxed Boolean. Callers that unbox it must allow for null.
     */
    Boolean checkUnSubmitDeclare(String uniqueId);

    /**
     * Keyed by the same uniqueId as checkSubmit and checkUnSubmitDeclare.
     */
    void unLock(String uniqueId);

    /**
     * 更新用户展位信息
     *
     * @param uniqueId
     * @param boothNo
     * @param name
     */
    void updateBooth(String uniqueId, String boothNo, String name);

    /**
     * @description: 查询未提交物流展商列表
     */

    List<ExhibitorProgressExcelVO> findUnSubmitShipmentDeclareExhibitorList();
}
