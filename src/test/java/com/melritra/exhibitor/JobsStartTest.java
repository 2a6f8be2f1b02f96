/*
 * Checks that the started context holds three binlog subscribers and three job handlers, and that
 * the servlet entry lists ExhibitorApiApplication as a source. It also checks that the job
 * executor answers over plain HTTP on its own port. post sends a raw body to the executor's run
 * path and returns the answer text, so refusals are compared as whole JSON strings.
 */
package com.melritra.exhibitor;

import com.gitee.Jmysy.binlog4j.core.IBinlogEventHandler;
import com.joneying.common.job.core.executor.JobExecutor;
import com.joneying.common.job.core.handler.annotation.JobHandler;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * S5 and the job executor: the start class brings up the handlers, the executor and the binlog subscribers;
 * the executor runs a handler by name on its port and refuses an unknown one.
 */
class JobsStartTest extends ExhibitorTestSupport {

    @Resource
    private JobExecutor jobExecutor;

    @Resource
    private ApplicationContext context;

    @Test
    void theStartClassBringsUpEveryJobAndTheServletEntryUsesIt() {
        assertEquals(3, context.getBeansOfType(IBinlogEventHandler.class).size());
        assertEquals(3, context.getBeansWithAnnotation(JobHandler.class).size());
        // Building an application from JobApplication's configure shows which sources the servlet
        // entry registers.
        assertTrue(new JobApplication().configure(new SpringApplicationBuilder()).build().getAllSources()
                .contains(ExhibitorApiApplication.class));
    }

    @Test
    void anUnknownHandlerIsRefused() throws Exception {
        assertEquals("{\"code\":500,\"msg\":\"job handler [noSuchHandler] not found.\"}",
                post("{\"executorHandler\":\"noSuchHandler\",\"executorParams\":\"x\"}"));
        // An empty body gets its own refusal rather than the not-found one.
        assertEquals("{\"code\":500,\"msg\":\"no trigger given\"}", post(""));
    }

    private String post(String body) throws Exception {
        // The executor listens on the loopback address at its own port, outside MockMvc, so a real
        // HTTP client is needed.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + jobExecutor.getPort() + "/run"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }
}
