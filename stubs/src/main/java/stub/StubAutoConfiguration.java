// Registers the stand-ins of the outside servers (package stub.*): their HTTP endpoints under /stub and the ERP's Dubbo providers, exported in this JVM.
package stub;

import org.apache.dubbo.config.spring.context.annotation.DubboComponentScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
@ComponentScan("stub")
@DubboComponentScan("stub")
public class StubAutoConfiguration {
}
