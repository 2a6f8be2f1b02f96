// Stand-in for the OSS server's HTTP side: serves stored objects (GET /stub/oss/**) and takes browser form uploads (POST /stub/oss).
package org.example.common.oss;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.UriUtils;

@RestController
@RequestMapping("/stub/oss")
public class OssStubController {

    private static final String PREFIX = "/stub/oss/";

    private final LocalOssService localOssService;

    public OssStubController(LocalOssService localOssService) {
        this.localOssService = localOssService;
    }

    @GetMapping("/**")
    public ResponseEntity<Resource> get(HttpServletRequest request) {
        String path = request.getRequestURI().substring(request.getContextPath().length());
        String key = UriUtils.decode(path.substring(PREFIX.length()), StandardCharsets.UTF_8);
        Path file = localOssService.find(key);
        if (file == null) {
            return ResponseEntity.notFound().build();
        }
        MediaType mediaType = MediaTypeFactory.getMediaType(file.getFileName().toString())
                .orElse(MediaType.APPLICATION_OCTET_STREAM);
        return ResponseEntity.ok().contentType(mediaType).body(new FileSystemResource(file));
    }

    /**
     * The browser's direct upload with the policy from OssService.getPostSignature; 204 when stored.
     */
    @PostMapping
    public ResponseEntity<String> upload(@RequestParam("key") String key, @RequestParam("policy") String policy,
                                         @RequestParam("signature") String signature,
                                         @RequestParam("file") MultipartFile file) throws IOException {
        String refusal = localOssService.checkPostPolicy(key, policy, signature);
        if (refusal != null) {
            return ResponseEntity.status(HttpStatus.FORBIDDEN).body(refusal);
        }
        localOssService.store(key, file.getInputStream());
        return ResponseEntity.noContent().build();
    }
}
