/*
 * Binds the east-fair settings: the API base address, which keeps EastFairConstant.EAST_FAIR_URL
 * unless overridden, plus the client credentials, the exhibition id and the source, all null until
 * configured.
 */
package org.example.ef.config;

import lombok.Data;
import org.example.ef.constant.EastFairConstant;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Settings of the East Fair client.
 */
@Data
@ConfigurationProperties(prefix = "east-fair")
public class EastFairProperties {

    /**
     * Base address of the East Fair API; it takes the place of EastFairConstant.EAST_FAIR_URL in the
     * constants' URLs.
     */
    private String url = EastFairConstant.EAST_FAIR_URL;

    private String clientId;

    private String clientSecret;

    private String exhibitionId;

    private String source;
}
