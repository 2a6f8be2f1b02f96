/*
 * Walks through all pass tickets that already have a ticket id, one page of 100 per run, and
 * pushes each one to the external fair system as a normal-status update. A Redis counter shared
 * between runs holds the page number. Each run increments it first, an empty page deletes it, and
 * a failure steps it back so the same page is retried.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StopWatch;

/**
 * 定时更新昆仑一发展商证数据
 */
@Component
@JobHandler("eastFairUpdateHandler")
public class EastFairUpdateHandler extends IJobHandler {

    private static final Logger log = LoggerFactory.getLogger(EastFairUpdateHandler.class);

    @Resource
    private SmebPassTicketService passTicketService;
    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    @Override
    public ReturnT<String> execute(String s) {
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();

        // Increment returns the new value and creates the key at 0 if it is absent, so the first
        // run reads page 1 and the next reads page 2. With 250 matching rows, run 3 gets 50 rows
        // and run 4 gets none and resets the counter.
        Long increment = redisTemplate.opsForValue().increment("ticket:query:page", 1L);
        assert increment != null;
        // This must sit right before the query, because the page setting only affects the next
        // statement.
        PageHelper.startPage(  increment.intValue(), 100);
        List<SmebPassTicket> passTickets = passTicketService.findListByTicketIdIsNotNull();
        // The counter has already moved past this empty page, so it is cleared and the next run reads page 1 again.
        if (CollectionUtils.isEmpty(passTickets)) {
            redisTemplate.delete("ticket:query:page");
            return ReturnT.SUCCESS;
        }

        try {
            for (SmebPassTicket smebPassTicket : passTickets) {
                passTicketService.updateEastFair(smebPassTicket, EastFairConstant.TICKET_STATUS_NORMAL);
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // 失败时回退页码，下次重试本页
            redisTemplate.opsForValue().increment("ticket:query:page", -1L);
        }

        stopWatch.stop();
        log.info("更新展商证数据到昆仑一发，耗时{}", stopWatch.getTotalTimeSeconds());
        return ReturnT.SUCCESS;
    }
}
