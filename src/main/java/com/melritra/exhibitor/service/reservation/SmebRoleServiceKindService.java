/*
 * Contract for the links between roles and service kinds: bulk insert, and delete or list by
 * service kind id.
 */
package com.melritra.exhibitor.service.reservation;

import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;

import java.util.List;

public interface SmebRoleServiceKindService{
    void batchInsert(List<SmebRoleServiceKind> smebRoleServiceKindList);

    void deleteBySKId(Integer id);

    List<SmebRoleServiceKind> listBySKId(Integer serviceKindId);
}
