/*
 * Serves the list of hall area divisions to anyone, with no login or security check. It builds a
 * probe HallAreaDivide carrying the normal status and the configured year, and it passes the probe
 * to the service as the filter.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.melritra.exhibitor.bean.basic.HallAreaDivide;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.service.basic.HallAreaDivideService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/hall/area/divide")
public class HallAreaDivideController {

    @Resource
    private HallAreaDivideService hallAreaDivideService;

    @GetMapping("/list")
    @ExculdeLogin
    @ExculdeSecurity
    public List<HallAreaDivide> list(){
        HallAreaDivide hallAreaDivide = new HallAreaDivide();
        // The filter values come from ExhibitorConstant, so switching year means changing that
        // constant.
        hallAreaDivide.setStatus(ExhibitorConstant.STATUS_NORMAL);
        hallAreaDivide.setYear(ExhibitorConstant.YEAR);
        return hallAreaDivideService.list(hallAreaDivide);
    }
}
