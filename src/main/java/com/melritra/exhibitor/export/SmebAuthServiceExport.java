/*
 * Contract for maintaining feature-permission records. It covers create, read, update and delete
 * by id, listing menus with or without their buttons, saving a menu's button configuration, and
 * changing a record's sort order.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.basic.SmebAuth;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;

import java.util.List;

/**
 * SMEB_AUTH 功能设置表服务类
 */
public interface SmebAuthServiceExport {

    SmebAuth findById(Integer id);

    boolean save(SmebAuth smebAuth);

    boolean update(SmebAuth smebAuth);

    boolean delete(Integer id);

    List<SmebAuth> menuAll();

    List<SmebAuth> menuAllWithButton();

    boolean updateMenuButton(SmebMenuButtonConfiguration menuButtonConfiguration);

    void changeSort(Integer id, Integer sort);
}
