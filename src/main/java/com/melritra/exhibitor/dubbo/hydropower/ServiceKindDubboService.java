package com.melritra.exhibitor.dubbo.hydropower;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;

import java.util.List;

/**
 * 展商水电暖管理(SmebShipmentServiceKind)表服务接口
   
 */
public interface ServiceKindDubboService {
    /**
     * 查询listsm
     * @param smebShipmentServiceKind
     * @return
     */
    PageInfo<SmebServiceKind> findItemByPage(SmebServiceKind smebShipmentServiceKind);

    /**
     * 查询
     * @param id
     * @return
     */
    SmebServiceKind findById(Integer id);

	/**
     * 保存
     */
    boolean save(SmebServiceKind smebShipmentServiceKind,List<SmebRoleServiceKind> list);

    /**
     * 修改
     */
    boolean update(SmebServiceKind smebShipmentServiceKind,List<SmebRoleServiceKind> list);

    /**
     * 删除根据id
     */
    boolean delete(Integer id);

    /**
     * 查询所有
     */
    List<SmebServiceKind> serviceKindAll(SmebServiceKind smebServiceKind);
}
