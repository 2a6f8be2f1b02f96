package com.melritra.exhibitor;

import io.seata.spring.annotation.datasource.EnableAutoDataSourceProxy;

import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * 商服启动类
 */
@EnableDubbo
@EnableSwagger2
@ServletComponentScan
@EnableAutoDataSourceProxy(useJdkProxy = true)
@SpringBootApplication
@ComponentScan(basePackages = {"com.melritra.exhibitor","com.joneying.common"}, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = "com.melritra.exhibitor.dao.*", nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
public class ExhibitorApiApplication {

    // Component scanning is explicit, so beans outside com.melritra.exhibitor and com.joneying.common
    // are not picked up. Seata uses JDK proxies, so proxied data sources are injected by
    // interface.
    public static void main(String[] args) {
        SpringApplication.run(ExhibitorApiApplication.class, args);
    }
}
