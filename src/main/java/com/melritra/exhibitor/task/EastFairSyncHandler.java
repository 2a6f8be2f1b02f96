/*
 * Links local pass tickets that have no ticket id yet to tickets in the external fair system,
 * thirty per run. Execute reads one page of such tickets and looks each one up remotely by its
 * unique number. When a match is found it stores the first remote ticket id locally; otherwise it
 * hands the ticket to the service to be saved with normal status. Each run always reads page one.
 */
package com.melritra.exhibitor.task;

import com.github.pagehelper.PageHelper;
import com.joneying.common.job.core.biz.model.ReturnT;
import com.joneying.common.job.core.handler.IJobHandler;
import com.joneying.common.job.core.handler.annotation.JobHandler;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.service.exhibitors.SmebPassTicketService;

import java.util.List;

import javax.annotation.Resource;

import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.TicketItem;
import org.example.ef.service.EastFairService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 展商证同步到昆仑一发
 */
@Component
@JobHandler("eastFairSyncHandler")
public class EastFairSyncHandler extends IJobHandler {

    private static final Logger log = LoggerFactory.getLogger(EastFairSyncHandler.class);

    @Resource
    private SmebPassTicketService passTicketService;
    @Resource
    private EastFairService eastFairService;

    @Override
    public ReturnT<String> execute(String param) {
        log.info("同步展商证到昆仑一发=====>开始");
        // PageHelper limits only the next query on this thread, so this call must come directly
        // before the lookup; it caps the result at the first 30 rows.
        PageHelper.startPage(1, 30);
        List<SmebPassTicket> passTickets = passTicketService.findTicketIdIsNullList();
        if (CollectionUtils.isEmpty(passTickets)) {
            log.info("同步展商证到昆仑一发=====>记录为空");
            return ReturnT.SUCCESS;
        }

        log.info("同步展商证到昆仑一发=====>{}", passTickets.size());
        for (SmebPassTicket smebPassTicket : passTickets) {
            // Only whether a match exists and what the first hit is matter here, so the remote
            // query asks for page 1 with at most 2 items, keyed by the card number.
            List<TicketItem> items = eastFairService.getTicketList(EastFairQueryRequest.builder().cardNo(smebPassTicket.getUniqueNo()).current(1).size(2).build());
            if (!CollectionUtils.isEmpty(items)) {
                passTicketService.updateTicketIdById(smebPassTicket.getId(), items.get(0).getTicketId());
            } else {
                passTicketService.saveEastFair(smebPassTicket, EastFairConstant.TICKET_STATUS_NORMAL);
            }
        }
        log.info("同步展商证到昆仑一发=====>结束");
        return ReturnT.SUCCESS;
    }

}
