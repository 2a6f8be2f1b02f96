/*
 * Exposes service-kind operations over Dubbo by passing every call unchanged to the injected
 * SmebServiceKindService. It holds no state and adds no checks, so paging, lookups and the removal
 * of a kind all happen in that service.
 */
package com.melritra.exhibitor.dubbo.hydropower;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.service.reservation.SmebServiceKindService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class ServiceKindDubboServiceImpl implements ServiceKindDubboService {

    @Resource
    private SmebServiceKindService smebServiceKindService;

    @Override
    public PageInfo<SmebServiceKind> findItemByPage(SmebServiceKind smebServiceKind) {
        return smebServiceKindService.findItemByPage(smebServiceKind);
    }

    @Override
    public SmebServiceKind findById(Integer id) {
        return smebServiceKindService.findById(id);
    }

    /**
     * The kind and its role links are handed over together, so the service can store the kind and
     * the roles allowed to use it in one call; update takes the same pair.
     */
    @Override
    public boolean save(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> roleServiceKindList) {
        return smebServiceKindService.save(smebServiceKind, roleServiceKindList);
    }

    @Override
    public boolean update(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> roleServiceKindList) {
        return smebServiceKindService.update(smebServiceKind, roleServiceKindList);
    }

    @Override
    public boolean delete(Integer id) {
        return smebServiceKindService.delete(id);
    }

    @Override
    public List<SmebServiceKind> serviceKindAll(SmebServiceKind serviceKind) {
        return smebServiceKindService.serviceKindAll(serviceKind);
    }
}
