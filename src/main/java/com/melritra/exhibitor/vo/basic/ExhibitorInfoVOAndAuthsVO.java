/*
 * Serializable holder pairing an exhibitor's ExhibitorInfoVO with two AuthVO lists.
 */
package com.melritra.exhibitor.vo.basic;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class ExhibitorInfoVOAndAuthsVO implements Serializable {

    private static final long serialVersionUID = 6585022644722918554L;

    private ExhibitorInfoVO infoVO;

    /**
     * Both lists start empty, so a new instance returns empty lists rather than null.
     */
    private List<AuthVO> auths = new ArrayList<>();

    private List<AuthVO> menuAuths = new ArrayList<>();

}
