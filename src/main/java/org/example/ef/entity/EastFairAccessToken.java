/*
 * Plain holder for the token answer; both values, the lifetime included, are kept as strings.
 */
package org.example.ef.entity;

import lombok.Data;

/**
 * Token answer of the client-credentials sign-in; the names follow its JSON.
 */
@Data
public class EastFairAccessToken {

    private String access_token;

    /**
     * Lifetime in seconds.
     */
    private String expires_in;
}
