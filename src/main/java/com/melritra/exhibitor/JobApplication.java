/*
 * Lets a servlet container start the same Spring application as ExhibitorApiApplication by
 * registering that class as the configuration source.
 */
package com.melritra.exhibitor;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

/**
 * 商服任务启动类
 */

public class JobApplication extends SpringBootServletInitializer {


    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        return application.sources(ExhibitorApiApplication.class);
    }
}
