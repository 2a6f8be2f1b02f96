/*
 * Exposes one GET endpoint under /hall that passes back the online hall list fetched from a remote
 * Dubbo service. The controller does no filtering or processing of the list.
 */
package com.melritra.exhibitor.controller.exhibits;

import com.joneying.common.annotation.ExculdeSecurity;
import com.melritra.erp.dubbo.hall.service.HallDubboService;

import java.util.List;

import org.apache.dubbo.config.annotation.Reference;
import org.example.common.domain.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/hall")
public class HallController {
    /**
     * check = false lets the application start even when no provider of this service is reachable
     * at startup.
     */
    @Reference(check = false)
    private HallDubboService hallDubboService;


    @GetMapping(value = "/list")
    @ExculdeSecurity
    public R<List<String>> list(){
        return R.ok(hallDubboService.findOnlineHallList());
    }
}
