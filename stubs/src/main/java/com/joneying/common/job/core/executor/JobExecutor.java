// Stand-in for the in-house job library com.joneying.common (its executor): keeps the @JobHandler beans by name and runs one with its parameter when the scheduler asks on the executor's port.
package com.joneying.common.job.core.executor;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.joneying.common.job.core.biz.model.ReturnT;
import com.joneying.common.job.core.handler.IJobHandler;
import com.joneying.common.job.core.handler.annotation.JobHandler;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

@Component
public class JobExecutor implements SmartInitializingSingleton, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(JobExecutor.class);

    private final Map<String, IJobHandler> handlers = new ConcurrentHashMap<>();

    private final ApplicationContext applicationContext;

    @Value("${job.executor.port}")
    private int port;

    private HttpServer server;

    public JobExecutor(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterSingletonsInstantiated() {
        applicationContext.getBeansWithAnnotation(JobHandler.class).values().forEach(bean ->
                handlers.put(AnnotationUtils.findAnnotation(bean.getClass(), JobHandler.class).value(), (IJobHandler) bean));
        try {
            server = HttpServer.create(new InetSocketAddress(port), 0);
            server.createContext("/run", this::handle);
            server.start();
            log.info("job executor: handlers {} on port {}", handlers.keySet(), getPort());
        } catch (IOException e) {
            log.error("job executor: port {} cannot be opened, no job is run here", port, e);
        }
    }

    /**
     * Runs the handler of that name once with the parameter; an unknown name or a failing run answers code 500.
     */
    public ReturnT<String> run(String name, String param) {
        IJobHandler handler = handlers.get(name);
        if (handler == null) {
            return new ReturnT<>(500, "job handler [" + name + "] not found.", null);
        }
        log.info("job executor: run {} with [{}]", name, param);
        try {
            return handler.execute(param);
        } catch (Exception e) {
            log.error("job executor: {} failed", name, e);
            return new ReturnT<>(500, e.toString(), null);
        }
    }

    /**
     * The port the executor listens on (the setting, or the free port chosen for 0).
     */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * POST /run {"executorHandler": name, "executorParams": parameter}: answers the run's ReturnT as JSON.
     */
    private void handle(HttpExchange exchange) throws IOException {
        ReturnT<String> result;
        if (!"POST".equals(exchange.getRequestMethod())) {
            result = new ReturnT<>(500, "POST only", null);
        } else {
            JSONObject trigger = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            result = trigger == null ? new ReturnT<>(500, "no trigger given", null)
                    : run(trigger.getString("executorHandler"), trigger.getString("executorParams"));
        }
        byte[] body = JSON.toJSONBytes(result);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void destroy() {
        if (server != null) {
            server.stop(0);
        }
    }
}
