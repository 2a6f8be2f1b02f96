/*
 * Exposes auth and menu operations as a Dubbo service, and every method forwards its arguments to
 * the auth service and returns its result unchanged. It covers single-record create, read, update
 * and delete by id, listing all menus with or without their button configuration, updating a
 * menu's buttons, and reordering one entry against another.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.basic.SmebAuth;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;
import com.melritra.exhibitor.service.basic.SmebAuthService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class SmebAuthServiceExportImpl implements SmebAuthServiceExport {

    @Resource
    private SmebAuthService smebAuthService;

    @Override
    public SmebAuth findById(Integer id) {
        return smebAuthService.findById(id);
    }

    @Override
    public boolean save(SmebAuth smebAuth) {
        return smebAuthService.save(smebAuth);
    }

    @Override
    public boolean update(SmebAuth smebAuth) {
        return smebAuthService.update(smebAuth);
    }

    @Override
    public boolean delete(Integer id) {
        return smebAuthService.delete(id);
    }

    @Override
    public List<SmebAuth> menuAll() {
        return smebAuthService.menuAll();
    }

    @Override
    public List<SmebAuth> menuAllWithButton() {
        return smebAuthService.menuAllWithButton();
    }

    @Override
    public boolean updateMenuButton(SmebMenuButtonConfiguration smebMenuButtonConfiguration) {
        return smebAuthService.updateMenuButton(smebMenuButtonConfiguration);
    }

    /**
     * Takes the id of the entry being moved and the id of the entry it is placed against; the
     * actual reordering happens inside the auth service.
     */
    @Override
    public void changeSort(Integer id, Integer targetId) {
        smebAuthService.changeSort(id, targetId);
    }

}
