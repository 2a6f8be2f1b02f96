/*
 * Exposes epidemic prevention queries as a Dubbo service, routing the same query object to two
 * services: the prevention service for its records and the prevention info service for the info
 * records. Both return the service's R wrapper unchanged.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionService;

import org.apache.dubbo.config.annotation.Service;
import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebEpidemicPreventionExportImpl implements SmebEpidemicPreventionExport {

    @Autowired
    private SmebEpidemicPreventionService epidemicPreventionService;

    @Autowired
    private SmebEpidemicPreventionInfoService epidemicPreventionInfoService;

    @Override
    public R<Object> findByParam(SmebEpidemicPreventionQueryDTO queryDTO) {
        return epidemicPreventionService.findByParam(queryDTO);
    }

    /**
     * Takes the same query DTO as findByParam but is answered by the separate info service.
     */
    @Override
    public R<Object> findInfoByParam(SmebEpidemicPreventionQueryDTO queryDTO) {
        return epidemicPreventionInfoService.findInfoByParam(queryDTO);
    }
}
