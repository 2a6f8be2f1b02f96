package com.melritra.exhibitor.service.reservation;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;

import java.util.List;

/**
 * <p>
 * 服务分类表 服务类
 * </p>
 *
 */
public interface SmebServiceKindService {


    /**
     * 分页查询服务分类表列表
     *
     * @param smebServiceKind 条件
     * @return PageInfo<SmebServiceKind>分页信息
     */
    PageInfo<SmebServiceKind> findItemByPage(SmebServiceKind smebServiceKind);

    /**
     * 主键查询服务分类表信息
     *
     * @param id 主键id
     * @return SmebServiceKind服务分类表信息
     */
    SmebServiceKind findById(Integer id);

    /**
     * 保存服务分类表信息
     *
     * @param smebServiceKind 服务分类表信息
     * @return 是否成功
     */
    boolean save(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> smebRoleServiceKindList);

    /**
     * 修改服务分类表信息
     *
     * @param smebServiceKind 服务分类表信息
     * @return 是否成功
     */
    boolean update(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> smebRoleServiceKindList);

    /**
     * 根据主键删除服务分类表信息
     *
     * @param id 主键ID
     * @return 是否成功
     */
    boolean delete(Integer id);

    /**
     * 根据参展商身份查询所有上架分类
     * @param smebServiceKind
     * @return
     */
    List<SmebServiceKind> serviceKindAllByRole(SmebServiceKind smebServiceKind);

    /**
     * 查询所有上架分类
     * @param smebServiceKind
     * @return
     */
    List<SmebServiceKind> serviceKindAll(SmebServiceKind smebServiceKind);

    /**
     * Looks up service kinds by several ids in one call, although the parameter name is singular.
     */
    List<SmebServiceKind> findByIds(List<Integer> serviceKindId);
}
